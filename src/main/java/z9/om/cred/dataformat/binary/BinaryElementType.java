package z9.om.cred.dataformat.binary;

import z9.obfuscation.Obfuscate;

/**
 * The kind of an element of a binary format.
 */
@Obfuscate
public enum BinaryElementType {
    /**
     * FIELD matches FieldBinaryElement and PARITY matches ParityBinaryElement.
     */
    FIELD,
    PARITY
}
