/*
 * Types a state restriction to delay states; getDelayStates returns the inherited live set, so
 * adding to it edits this restriction.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts by delay state.
 */
@Obfuscate
public class DelayStateRestriction extends StateRestriction<DelayState> {
    public Set<DelayState> getDelayStates() {
        return getStates();
    }
}
