/*
 * Compares Prioritized objects by their integer priority, so the smaller numbers sort first.
 */
package z9.db;

import java.util.Comparator;

import z9.obfuscation.Obfuscate;
import z9.om.Prioritized;

/**
 * Orders by priority, lowest first, null last.
 */
@Obfuscate
public class PrioritizedComparator implements Comparator<Prioritized> {
    @Override
    public int compare(Prioritized o1, Prioritized o2) {
        // Example: priorities 5, null and 2 sort as 2, 5, null, and null priorities tie with each
        // other.
        return Comparator.nullsLast(Comparator.<Integer>naturalOrder()).compare(o1.getPriority(), o2.getPriority());
    }
}
