package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * Whether an area is armed.
 */
@Obfuscate
public enum ArmingState {
    /**
     * How an area is armed is kept apart, in ArmingTypeState.
     */
    ARMED,
    DISARMED
}
