package z9.om.dev.state;

import java.util.LinkedHashSet;
import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts to some states (or to all others, when inverted); no states means no restriction.
 */
@Obfuscate
public class StateRestriction<T> {
    /**
     * LinkedHashSet drops duplicate states and keeps insertion order.
     */
    private Set<T> states = new LinkedHashSet<>();
    private boolean invert;

    public Set<T> getStates() {
        return states;
    }

    public boolean getInvert() {
        return invert;
    }

    public void setInvert(boolean invert) {
        this.invert = invert;
    }

    /**
     * Empty means no restriction at all, whatever invert is set to.
     */
    public boolean isEmpty() {
        return states.isEmpty();
    }
}
