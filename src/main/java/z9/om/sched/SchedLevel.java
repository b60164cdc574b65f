package z9.om.sched;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.DoorModeType;

/**
 * A level of a multi-level schedule, mapped to a door mode.
 */
@Obfuscate
public class SchedLevel {
    /**
     * Null until set; the level number is the key in Sched.levelMappings, not a field here.
     */
    private DoorModeType doorModeType;

    public DoorModeType getDoorModeType() {
        return doorModeType;
    }

    public void setDoorModeType(DoorModeType doorModeType) {
        this.doorModeType = doorModeType;
    }
}
