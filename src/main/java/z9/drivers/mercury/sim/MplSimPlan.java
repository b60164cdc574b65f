/*
 * Callbacks to which the simulated library forwards startup, config and debug calls, so that a
 * plan scripts the replies.
 */
package z9.drivers.mercury.sim;

import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.obfuscation.Obfuscate;

@Obfuscate
public interface MplSimPlan {
    void onScpStartup(MplSimControl simControl);

    void onScpConfigCommand(MplSimControl simControl, String command);

    void onScpDebugSet(int nLevel);

    void onScpCfgCmndWithTag(tagCFG_CMND cp);
}
