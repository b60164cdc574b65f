/*
 * Narrows StateRestriction to CommState, and getCommStates returns getStates under a typed name.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts by comm state.
 */
@Obfuscate
public class CommStateRestriction extends StateRestriction<CommState> {
    public Set<CommState> getCommStates() {
        return getStates();
    }
}
