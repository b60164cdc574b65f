package z9.om;

import z9.obfuscation.Obfuscate;

/**
 * An object ordered by a priority; a lower number sorts first, null sorts last.
 */
@Obfuscate
public interface Prioritized {
    /**
     * Null means no priority. For example, 1, 5 and null sort in that order.
     */
    Integer getPriority();
}
