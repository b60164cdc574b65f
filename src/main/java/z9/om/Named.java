package z9.om;

import z9.obfuscation.Obfuscate;

/**
 * An object with a display name.
 */
@Obfuscate
public interface Named {
    /**
     * No uniqueness or non-null rule. The setters shown accept any value.
     */
    String getName();
}
