/*
 * Narrows StateRestriction to ArmingState, and getArmingStates returns getStates under a typed
 * name.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts by arming state.
 */
@Obfuscate
public class ArmingStateRestriction extends StateRestriction<ArmingState> {
    public Set<ArmingState> getArmingStates() {
        return getStates();
    }
}
