/*
 * Carries a RepeatingPulseConfig, whose pattern gives the pulse timing. It reports
 * ACTUATOR_REPEATING_PULSE, so callers can pick this subclass by getType before casting.
 */
package z9.om.dev.actions;

import z9.obfuscation.Obfuscate;
import z9.om.dev.RepeatingPulseConfig;

/**
 * Pulse an output repeatedly.
 */
@Obfuscate
public class ActuatorRepeatingPulseDevActionParams extends DevActionParams {
    private RepeatingPulseConfig repeatingPulseConfig;

    public RepeatingPulseConfig getRepeatingPulseConfig() {
        return repeatingPulseConfig;
    }

    public void setRepeatingPulseConfig(RepeatingPulseConfig repeatingPulseConfig) {
        this.repeatingPulseConfig = repeatingPulseConfig;
    }

    @Override
    public DevActionParamsType getType() {
        return DevActionParamsType.ACTUATOR_REPEATING_PULSE;
    }
}
