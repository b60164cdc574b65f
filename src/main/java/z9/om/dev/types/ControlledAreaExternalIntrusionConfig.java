package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * Timings of an area armed by an external intrusion panel (seconds, pulse in milliseconds).
 */
@Obfuscate
public class ControlledAreaExternalIntrusionConfig {
    private Boolean armPulse;
    private Integer armPulseMillis;
    private Integer armingTimeout;
    private Integer preArmTime;
    private Integer extendPreArmTime;
    private Integer armRetryDelay;
    private Integer disarmRetryDelay;

    public Boolean getArmPulse() {
        return armPulse;
    }

    public Integer getArmPulseMillis() {
        return armPulseMillis;
    }

    public Integer getArmingTimeout() {
        return armingTimeout;
    }

    public Integer getPreArmTime() {
        return preArmTime;
    }

    public Integer getExtendPreArmTime() {
        return extendPreArmTime;
    }

    public Integer getArmRetryDelay() {
        return armRetryDelay;
    }

    public void setArmRetryDelay(Integer armRetryDelay) {
        this.armRetryDelay = armRetryDelay;
    }

    public Integer getDisarmRetryDelay() {
        return disarmRetryDelay;
    }

    public void setDisarmRetryDelay(Integer disarmRetryDelay) {
        this.disarmRetryDelay = disarmRetryDelay;
    }
}
