package z9.db.devstatedelta;

import z9.obfuscation.Obfuscate;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.DevAspectState;

/**
 * A change to the state of one aspect of a device.
 */
@Obfuscate
public abstract class DevAspectStateDelta {
    private final DevAspect devAspect;

    protected DevAspectStateDelta(DevAspect devAspect) {
        this.devAspect = devAspect;
    }

    public DevAspect getDevAspect() {
        return devAspect;
    }

    /**
     * The caller passes the state of getDevAspect(). The delta does not look that state up itself.
     */
    public abstract void applyTo(DevAspectState state);
}
