package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * How an elevator's floors are controlled.
 */
@Obfuscate
public enum ElevatorControlMode {
    BASIC,
    /**
     * Two modes only; a null mode in ElevatorConfig means unset.
     */
    WITH_FLOOR_FEEDBACK
}
