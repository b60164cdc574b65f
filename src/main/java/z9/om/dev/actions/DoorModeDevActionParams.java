/*
 * Adds a target DoorMode to the inherited assertion conditions, so a mode change can be held for a
 * duration.
 */
package z9.om.dev.actions;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.DoorMode;

/**
 * Change a door's mode, optionally for a time.
 */
@Obfuscate
public class DoorModeDevActionParams extends AssertionConditionsDevActionParams {
    private DoorMode doorMode;

    public DoorMode getDoorMode() {
        return doorMode;
    }

    public void setDoorMode(DoorMode doorMode) {
        this.doorMode = doorMode;
    }

    /**
     * Overrides the parent's value, so code switching on getType sees DOOR_MODE for this subclass.
     */
    @Override
    public DevActionParamsType getType() {
        return DevActionParamsType.DOOR_MODE;
    }
}
