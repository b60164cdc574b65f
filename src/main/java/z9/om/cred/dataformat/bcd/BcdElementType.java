package z9.om.cred.dataformat.bcd;

import z9.obfuscation.Obfuscate;

/**
 * The kind of an element of a BCD format.
 */
@Obfuscate
public enum BcdElementType {
    /**
     * The only constant, so every BcdElement returns FIELD.
     */
    FIELD
}
