/*
 * Types a state restriction to tamper states; getTamperStates returns the inherited live set, so
 * adding to it edits this restriction.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts by tamper state.
 */
@Obfuscate
public class TamperStateRestriction extends StateRestriction<TamperState> {
    public Set<TamperState> getTamperStates() {
        return getStates();
    }
}
