/*
 * Narrows StateRestriction to ArmingTypeState, and getArmingTypeStates returns getStates under a
 * typed name.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts by arming type.
 */
@Obfuscate
public class ArmingTypeStateRestriction extends StateRestriction<ArmingTypeState> {
    public Set<ArmingTypeState> getArmingTypeStates() {
        return getStates();
    }
}
