/*
 * Builds a simulated library on each request. JNAUtil.setNoSys() runs first on every call, then a
 * new SimMplLibrary with its own empty reply queue is returned; every library this factory builds
 * uses the one plan given here.
 */
package z9.drivers.mercury.sim;

import z9.drivers.mercury.JNAUtil;
import z9.drivers.mercury.MercuryLibrary;
import z9.drivers.mercury.MercuryLibraryFactory;
import z9.obfuscation.Obfuscate;

@Obfuscate
public class SimMplLibraryFactory implements MercuryLibraryFactory {
    private final MplSimPlan mplSimPlan;

    public SimMplLibraryFactory(MplSimPlan mplSimPlan) {
        this.mplSimPlan = mplSimPlan;
    }

    @Override
    public MercuryLibrary createMercuryLibrary() throws Exception {
        JNAUtil.setNoSys();
        return new SimMplLibrary(mplSimPlan);
    }
}
