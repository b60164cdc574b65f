/*
 * Narrows StateRestriction to ArmingReadyState, and getArmingReadyStates returns getStates under a
 * typed name.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts by arming ready state.
 */
@Obfuscate
public class ArmingReadyStateRestriction extends StateRestriction<ArmingReadyState> {
    public Set<ArmingReadyState> getArmingReadyStates() {
        return getStates();
    }
}
