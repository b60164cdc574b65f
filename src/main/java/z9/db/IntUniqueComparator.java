/*
 * Compares model objects by their integer unid, in ascending order, for use in sorting.
 */
package z9.db;

import java.util.Comparator;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;

/**
 * Orders by unid, null last.
 */
@Obfuscate
public class IntUniqueComparator implements Comparator<IntUnique> {
    @Override
    public int compare(IntUnique o1, IntUnique o2) {
        // Example: unids 3, null and 1 sort as 1, 3, null, and two nulls compare equal.
        return Comparator.nullsLast(Comparator.<Integer>naturalOrder()).compare(o1.getUnid(), o2.getUnid());
    }
}
