/*
 * Holds the timing settings for arming a controlled area through an external intrusion panel, as
 * plain getter and setter pairs with no validation or cross-field checks. Every field is a boxed
 * type that starts null, so a reader must treat null as not set rather than unboxing it directly,
 * which would throw a NullPointerException.
 */
package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * Timings of an area armed by an external intrusion panel (seconds, pulse in milliseconds).
 */
@Obfuscate
public class ControlledAreaExternalIntrusionConfig {
    /**
     * armPulseMillis gives the length of this pulse; nothing here ties the two together or
     * requires a positive length.
     */
    private Boolean armPulse;
    private Integer armPulseMillis;
    private Integer armingTimeout;
    private Integer preArmTime;
    private Integer extendPreArmTime;
    /**
     * Arming and disarming retries each keep their own delay, so changing one leaves the other as
     * it was; zero or negative values are accepted as given.
     */
    private Integer armRetryDelay;
    private Integer disarmRetryDelay;

    public Boolean getArmPulse() {
        return armPulse;
    }

    public void setArmPulse(Boolean armPulse) {
        this.armPulse = armPulse;
    }

    public Integer getArmPulseMillis() {
        return armPulseMillis;
    }

    public void setArmPulseMillis(Integer armPulseMillis) {
        this.armPulseMillis = armPulseMillis;
    }

    public Integer getArmingTimeout() {
        return armingTimeout;
    }

    public void setArmingTimeout(Integer armingTimeout) {
        this.armingTimeout = armingTimeout;
    }

    public Integer getPreArmTime() {
        return preArmTime;
    }

    public void setPreArmTime(Integer preArmTime) {
        this.preArmTime = preArmTime;
    }

    public Integer getExtendPreArmTime() {
        return extendPreArmTime;
    }

    public void setExtendPreArmTime(Integer extendPreArmTime) {
        this.extendPreArmTime = extendPreArmTime;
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
