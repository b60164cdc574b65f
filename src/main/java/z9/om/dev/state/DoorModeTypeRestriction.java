/*
 * Types a state restriction to door mode types; getDoorModeTypes returns the inherited live set,
 * so adding to it edits this restriction.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.DoorModeType;

/**
 * Restricts by door mode.
 */
@Obfuscate
public class DoorModeTypeRestriction extends StateRestriction<DoorModeType> {
    public Set<DoorModeType> getDoorModeTypes() {
        return getStates();
    }
}
