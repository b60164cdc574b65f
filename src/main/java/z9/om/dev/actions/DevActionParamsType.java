package z9.om.dev.actions;

import z9.obfuscation.Obfuscate;

/**
 * The kind of parameters of a device action.
 */
@Obfuscate
public enum DevActionParamsType {
    ACTUATOR_PULSE,
    ACTUATOR_REPEATING_PULSE,
    ASSERTION_CONDITIONS,
    /**
     * DoorModeDevActionParams extends AssertionConditionsDevActionParams but reports this value
     * instead.
     */
    DOOR_MODE,
    DOOR_MOMENTARY_UNLOCK
}
