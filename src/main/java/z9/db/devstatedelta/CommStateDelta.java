/*
 * A delta that always targets the PRIMARY aspect and overwrites only the comm state of that
 * aspect's state.
 */
package z9.db.devstatedelta;

import z9.obfuscation.Obfuscate;
import z9.om.dev.state.CommState;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.DevAspectState;

/**
 * Sets the comm state of a device (its primary aspect).
 */
@Obfuscate
public class CommStateDelta extends DevAspectStateDelta {
    private final CommState commState;

    public CommStateDelta(CommState commState) {
        // The aspect is fixed here, so callers give only the new comm state.
        super(DevAspect.PRIMARY);
        this.commState = commState;
    }

    @Override
    public void applyTo(DevAspectState state) {
        state.setCommState(commState);
    }

    @Override
    public String toString() {
        // The aspect is left out of this text because it is always PRIMARY.
        return "CommState " + commState;
    }
}
