package z9.om.cred.dataformat.bcd;

import z9.obfuscation.Obfuscate;

/**
 * An element of a BCD format.
 */
@Obfuscate
public abstract class BcdElement {
    /**
     * Tells the subclass apart, so callers know which cast applies.
     */
    public abstract BcdElementType getType();
}
