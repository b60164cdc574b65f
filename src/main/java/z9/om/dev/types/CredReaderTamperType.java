package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * How a reader reports tamper.
 */
@Obfuscate
public enum CredReaderTamperType {
    MERCURY,
    HID,
    /**
     * OSDP is also a separate constant in the comm and LED types.
     */
    OSDP
}
