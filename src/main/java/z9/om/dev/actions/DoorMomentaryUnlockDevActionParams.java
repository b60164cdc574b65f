/*
 * Holds the settings for a single unlock: a flag for extended door time, plus strike, held and
 * held pre-alarm warning times in seconds. Each is boxed and null until set. It also holds a set
 * of elevator floor devices, which starts empty, has no setter and is filled through its getter.
 * That set keeps insertion order and holds each Dev object once.
 */
package z9.om.dev.actions;

import java.util.LinkedHashSet;
import java.util.Set;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;

/**
 * Unlock a door once; times in seconds.
 */
@Obfuscate
public class DoorMomentaryUnlockDevActionParams extends DevActionParams {
    private Boolean extDoorTime;
    private Integer strikeTime;
    private Integer heldTime;
    private Integer heldPreAlarmWarnTime;
    private Set<Dev> elevatorFloors = new LinkedHashSet<>();

    public Boolean getExtDoorTime() {
        return extDoorTime;
    }

    public void setExtDoorTime(Boolean extDoorTime) {
        this.extDoorTime = extDoorTime;
    }

    public Integer getStrikeTime() {
        return strikeTime;
    }

    public void setStrikeTime(Integer strikeTime) {
        this.strikeTime = strikeTime;
    }

    public Integer getHeldTime() {
        return heldTime;
    }

    public void setHeldTime(Integer heldTime) {
        this.heldTime = heldTime;
    }

    public Integer getHeldPreAlarmWarnTime() {
        return heldPreAlarmWarnTime;
    }

    public void setHeldPreAlarmWarnTime(Integer heldPreAlarmWarnTime) {
        this.heldPreAlarmWarnTime = heldPreAlarmWarnTime;
    }

    public Set<Dev> getElevatorFloors() {
        return elevatorFloors;
    }

    /**
     * Reports DOOR_MOMENTARY_UNLOCK so callers can select this subclass by type before casting.
     */
    @Override
    public DevActionParamsType getType() {
        return DevActionParamsType.DOOR_MOMENTARY_UNLOCK;
    }
}
