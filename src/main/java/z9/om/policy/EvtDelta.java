package z9.om.policy;

import java.util.HashMap;
import java.util.Map;

import z9.obfuscation.Obfuscate;

/**
 * Changes a policy makes to events; empty when it makes none.
 */
@Obfuscate
public class EvtDelta {
    /**
     * HashMap: changes have no set order, and one value per key.
     */
    private Map<String, String> changes = new HashMap<>();

    public Map<String, String> getChanges() {
        return changes;
    }

    public boolean isEmpty() {
        return changes.isEmpty();
    }
}
