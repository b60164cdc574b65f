package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * Whether a device is tampered with.
 */
@Obfuscate
public enum TamperState {
    /**
     * With two values, inverting a restriction of one selects the other.
     */
    NORMAL,
    TAMPER
}
