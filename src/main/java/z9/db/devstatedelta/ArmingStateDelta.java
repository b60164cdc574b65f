/*
 * A delta that overwrites only the arming state of the aspect it names when it is applied. The
 * other fields of the DevAspectState are left as they were.
 */
package z9.db.devstatedelta;

import z9.obfuscation.Obfuscate;
import z9.om.dev.state.ArmingState;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.DevAspectState;

/**
 * Sets the arming state of an aspect of a device.
 */
@Obfuscate
public class ArmingStateDelta extends DevAspectStateDelta {
    private final ArmingState armingState;

    public ArmingStateDelta(DevAspect devAspect, ArmingState armingState) {
        super(devAspect);
        this.armingState = armingState;
    }

    @Override
    public void applyTo(DevAspectState state) {
        state.setArmingState(armingState);
    }

    @Override
    public String toString() {
        // This text is used in debug logging and names the aspect before the new arming state.
        return getDevAspect() + " ArmingState " + armingState;
    }
}
