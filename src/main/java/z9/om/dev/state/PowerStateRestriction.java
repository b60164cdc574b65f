/*
 * Types a state restriction to power states; getPowerStates returns the inherited live set, so
 * adding to it edits this restriction.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts by power state.
 */
@Obfuscate
public class PowerStateRestriction extends StateRestriction<PowerState> {
    public Set<PowerState> getPowerStates() {
        return getStates();
    }
}
