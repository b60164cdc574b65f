package z9.om.cred.dataformat.binary;

import z9.obfuscation.Obfuscate;

/**
 * An element of a binary format.
 */
@Obfuscate
public abstract class BinaryElement {
    /**
     * Tells the subclass apart, so callers know which cast applies.
     */
    public abstract BinaryElementType getType();
}
