/*
 * Types a state restriction to masking states; getMaskingStates returns the inherited live set, so
 * adding to it edits this restriction.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts by masking state.
 */
@Obfuscate
public class MaskingStateRestriction extends StateRestriction<MaskingState> {
    public Set<MaskingState> getMaskingStates() {
        return getStates();
    }
}
