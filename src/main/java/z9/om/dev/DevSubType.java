package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * A refinement of a device type; IO_CONTROLLER_SUB is an I/O board (SIO) below a panel.
 */
@Obfuscate
public enum DevSubType {
    /**
     * Dev.devSubType starts null, so a device has no value from this enum until one is set.
     */
    IO_CONTROLLER_SUB
}
