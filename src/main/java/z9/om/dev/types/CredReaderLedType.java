package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * How a reader's LEDs are driven.
 */
@Obfuscate
public enum CredReaderLedType {
    /**
     * The leading underscore lets these names start with a digit, which Java identifiers can't.
     */
    _1_WIRE,
    _2_WIRE,
    OSDP
}
