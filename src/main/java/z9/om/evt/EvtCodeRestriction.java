package z9.om.evt;

import java.util.LinkedHashSet;
import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts to some event codes (or all others, when inverted).
 */
@Obfuscate
public class EvtCodeRestriction {
    /**
     * Insertion ordered with no duplicates; unlike StateRestriction, this class has no isEmpty.
     */
    private Set<EvtCode> evtCodes = new LinkedHashSet<>();
    private boolean invert;

    public Set<EvtCode> getEvtCodes() {
        return evtCodes;
    }

    public boolean getInvert() {
        return invert;
    }

    public void setInvert(boolean invert) {
        this.invert = invert;
    }
}
