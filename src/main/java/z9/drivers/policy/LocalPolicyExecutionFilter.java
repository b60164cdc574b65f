package z9.drivers.policy;

import z9.daemon.Z9DaemonGlobals;
import z9.db.SessionHolder;
import z9.obfuscation.Obfuscate;
import z9.om.dev.DevOrEvtDevRef;
import z9.om.policy.Policy;

/**
 * Implemented by a driver whose controllers can run policies themselves, so that the host can
 * leave such policies to them.
 */
@Obfuscate
public interface LocalPolicyExecutionFilter {

    /**
     * @param localDev the device whose controller would run the policy, or null to check the
     *                 policy alone
     * @return whether a controller (localDev's, when given) could run the policy
     */
    boolean couldExecuteLocally(Z9DaemonGlobals daemonGlobals, Policy policy, DevOrEvtDevRef localDev);

    /**
     * @return whether the policy would run on a controller and nowhere else
     */
    boolean wouldExecuteExclusivelyLocally(Z9DaemonGlobals daemonGlobals, Policy policy,
            PolicyTriggeringSource triggeringSource, SessionHolder sessionHolder);
}
