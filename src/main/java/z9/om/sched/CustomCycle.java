package z9.om.sched;

import z9.obfuscation.Obfuscate;

/**
 * A repeating cycle other than the week.
 */
@Obfuscate
public class CustomCycle {
    /**
     * Boolean, not boolean, so null is a third state besides true and false.
     */
    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
