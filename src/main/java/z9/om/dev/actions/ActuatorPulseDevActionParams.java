/*
 * Holds one pulse duration in milliseconds and reports ACTUATOR_PULSE. There is no setter, so the
 * duration is fixed at construction, and the no-argument constructor leaves it null.
 */
package z9.om.dev.actions;

import z9.obfuscation.Obfuscate;

/**
 * Pulse an output for a time.
 */
@Obfuscate
public class ActuatorPulseDevActionParams extends DevActionParams {
    private Integer pulseMillis;

    public Integer getPulseMillis() {
        return pulseMillis;
    }

    public ActuatorPulseDevActionParams() {
    }

    public ActuatorPulseDevActionParams(Integer pulseMillis) {
        this.pulseMillis = pulseMillis;
    }

    @Override
    public DevActionParamsType getType() {
        return DevActionParamsType.ACTUATOR_PULSE;
    }
}
