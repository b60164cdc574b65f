/*
 * Holds a door's default mode, extended strike and held times, and the door-use tracking applied
 * after an access grant. Fields start null and are set without checks, so the default mode may be
 * null or an empty DoorMode, which DoorMode.isEmpty reports.
 */
package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * Configuration of a door.
 */
@Obfuscate
public class DoorConfig {
    private DoorMode defaultDoorMode;
    /**
     * Boxed, so null stays distinct from a configured zero; unboxing a null value throws.
     */
    private Integer extendedStrikeTime;
    private Integer extendedHeldTime;
    private DoorUseTracking accessGrantedDoorUseTracking;

    public DoorMode getDefaultDoorMode() {
        return defaultDoorMode;
    }

    public void setDefaultDoorMode(DoorMode defaultDoorMode) {
        this.defaultDoorMode = defaultDoorMode;
    }

    public Integer getExtendedStrikeTime() {
        return extendedStrikeTime;
    }

    public void setExtendedStrikeTime(Integer extendedStrikeTime) {
        this.extendedStrikeTime = extendedStrikeTime;
    }

    public Integer getExtendedHeldTime() {
        return extendedHeldTime;
    }

    public void setExtendedHeldTime(Integer extendedHeldTime) {
        this.extendedHeldTime = extendedHeldTime;
    }

    public DoorUseTracking getAccessGrantedDoorUseTracking() {
        return accessGrantedDoorUseTracking;
    }

    public void setAccessGrantedDoorUseTracking(DoorUseTracking accessGrantedDoorUseTracking) {
        this.accessGrantedDoorUseTracking = accessGrantedDoorUseTracking;
    }
}
