/*
 * Wraps one RepeatingPulsePattern, and ActuatorRepeatingPulseDevActionParams carries it to pulse
 * an output repeatedly.
 */
package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * A repeating pulse of an output.
 */
@Obfuscate
public class RepeatingPulseConfig {
    private RepeatingPulsePattern pattern;

    public RepeatingPulsePattern getPattern() {
        return pattern;
    }

    public void setPattern(RepeatingPulsePattern pattern) {
        this.pattern = pattern;
    }
}
