package z9.om.evt;

import z9.obfuscation.Obfuscate;

/**
 * An event code with its sub code.
 */
@Obfuscate
public enum EvtCodeAndSubCode {
    DOOR_ACCESS_DENIED,
    DOOR_ACCESS_GRANTED,
    DOOR_FORCED,
    DOOR_HELD,
    /**
     * The warning is its own code, separate from DOOR_HELD.
     */
    DOOR_HELD_WARNING,
    DURESS,
    MOMENTARY_UNLOCK,
    SENSOR_ACTIVE,
    TAMPER
}
