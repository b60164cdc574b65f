/*
 * Types a state restriction to supervision states; getSupervisionStates returns the inherited live
 * set, so adding to it edits this restriction.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts by supervision state.
 */
@Obfuscate
public class SupervisionStateRestriction extends StateRestriction<SupervisionState> {
    public Set<SupervisionState> getSupervisionStates() {
        return getStates();
    }
}
