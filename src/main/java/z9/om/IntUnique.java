package z9.om;

import z9.obfuscation.Obfuscate;

/**
 * An object identified by a unique integer id (its unid).
 */
@Obfuscate
public interface IntUnique {
    /**
     * May return null. The implementations shown keep it in a boxed field.
     */
    Integer getUnid();
}
