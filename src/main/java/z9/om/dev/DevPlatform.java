package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * The hardware platform (driver family) of a device.
 */
@Obfuscate
public enum DevPlatform {
    /**
     * Set on Supervision through setDevPlatform. It stays null there until set.
     */
    MERCURY,
    HID_AERO
}
