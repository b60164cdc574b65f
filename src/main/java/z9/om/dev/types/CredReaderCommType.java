package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * How a reader talks to its board.
 */
@Obfuscate
public enum CredReaderCommType {
    DATA01,
    CLOCK_DATA,
    /**
     * Half-duplex OSDP is a separate value from OSDP.
     */
    OSDP,
    OSDP_HALF_DUPLEX,
    MERCURY_MSP1
}
