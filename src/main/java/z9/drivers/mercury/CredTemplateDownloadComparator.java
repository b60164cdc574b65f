package z9.drivers.mercury;

import java.util.Comparator;

import z9.db.IntUniqueComparator;
import z9.db.PrioritizedComparator;
import z9.obfuscation.Obfuscate;
import z9.om.cred.CredTemplate;

/**
 * Determines the order in which templates are sent to a controller:
 * facility-code specific templates come first, and the general templates last.
 *
 * @see PrioritizedComparator
 * @see z9.db.IntUniqueComparator
 */
@Obfuscate
class CredTemplateDownloadComparator implements Comparator<CredTemplate> {

    /**
     * Templates with a facility code sort before those without; ties within the facility-code
     * group use only the ID, while the general group uses priority and then the ID.
     */
    @Override
    public int compare(CredTemplate o1, CredTemplate o2) {
        // Both facility codes are null:
        if (o1.getCardPinTemplate().getFacilityCode() == null && o2.getCardPinTemplate().getFacilityCode() == null) {
            {
                // sort by priority first
                int compare = new PrioritizedComparator().compare(o1, o2);
                if (compare != 0) {
                    return compare;
                }
            }
            // sort by ID number
            return new IntUniqueComparator().compare(o1, o2);
        }

        // if o1 has no facility code but o2 does, then o2 < o1
        if (o1.getCardPinTemplate().getFacilityCode() == null) {
            // Positive return places o1 after o2, pushing general templates to the end.
            return 1;
        }
        // if o2 has no facility code but o1 does, then o1 < o2
        if (o2.getCardPinTemplate().getFacilityCode() == null) {
            return -1;
        }

        {
            // sort by ID number
            int compare = new IntUniqueComparator().compare(o1, o2);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }
}
