/*
 * Narrows StateRestriction to ActivityState, and getActivityStates returns getStates under a typed
 * name.
 */
package z9.om.dev.state;

import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts by activity state.
 */
@Obfuscate
public class ActivityStateRestriction extends StateRestriction<ActivityState> {
    public Set<ActivityState> getActivityStates() {
        return getStates();
    }
}
