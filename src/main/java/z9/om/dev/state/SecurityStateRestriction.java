/*
 * Types a state restriction to security states; getSecurityStates returns the inherited live set,
 * so adding to it edits this restriction.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts by security state.
 */
@Obfuscate
public class SecurityStateRestriction extends StateRestriction<SecurityState> {
    public Set<SecurityState> getSecurityStates() {
        return getStates();
    }
}
