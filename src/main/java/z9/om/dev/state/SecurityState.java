package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * The alarm state of a device.
 */
@Obfuscate
public enum SecurityState {
    SECURE,
    ALARM,
    /**
     * ALARM_CANCELLED is distinct from SECURE, so a restriction must list it separately.
     */
    ALARM_CANCELLED
}
