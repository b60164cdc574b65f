/*
 * Holds three boxed millisecond values for a repeating pulse: pulse limit, pulse spacing and
 * sub-pulse width. Each is null until set and is stored exactly as given, with no check between
 * them.
 */
package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * Timing of a repeating pulse, in milliseconds.
 */
@Obfuscate
public class RepeatingPulsePattern {
    private Integer pulseLimit;
    private Integer pulseSpacing;
    private Integer subPulseWidth;

    public Integer getPulseLimit() {
        return pulseLimit;
    }

    public void setPulseLimit(Integer pulseLimit) {
        this.pulseLimit = pulseLimit;
    }

    public Integer getPulseSpacing() {
        return pulseSpacing;
    }

    public void setPulseSpacing(Integer pulseSpacing) {
        this.pulseSpacing = pulseSpacing;
    }

    public Integer getSubPulseWidth() {
        return subPulseWidth;
    }

    public void setSubPulseWidth(Integer subPulseWidth) {
        this.subPulseWidth = subPulseWidth;
    }
}
