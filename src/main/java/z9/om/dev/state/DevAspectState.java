/*
 * Holds the communication and arming state of one device aspect; both fields start null and are
 * plain mutable values that are set without checks.
 */
package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * The state of one aspect of a device.
 */
@Obfuscate
public class DevAspectState {
    private CommState commState;
    private ArmingState armingState;

    public CommState getCommState() {
        return commState;
    }

    public void setCommState(CommState commState) {
        this.commState = commState;
    }

    public ArmingState getArmingState() {
        return armingState;
    }

    public void setArmingState(ArmingState armingState) {
        this.armingState = armingState;
    }
}
