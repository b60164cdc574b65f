package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * The type of a device.
 */
@Obfuscate
public enum DevType {
    /**
     * The no-argument Dev constructor leaves the type null. Dev(DevType) sets it at construction.
     */
    ACTUATOR,
    CONTROLLED_AREA,
    CRED_READER,
    DEV_GROUP,
    DOOR,
    ELEVATOR,
    ELEVATOR_FLOOR,
    IO_CONTROLLER,
    SENSOR
}
