package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * The power source of a device.
 */
@Obfuscate
public enum PowerState {
    /**
     * With two values, inverting a restriction of one selects the other.
     */
    PRIMARY_POWER,
    OFF_PRIMARY_POWER
}
