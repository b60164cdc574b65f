/*
 * Models a door device tagged DOOR through the Dev base, holding a door configuration that starts
 * null until set.
 */
package z9.om.dev.types;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevType;

/**
 * A door.
 */
@Obfuscate
public class Door extends Dev {
    private DoorConfig doorConfig;

    public DoorConfig getDoorConfig() {
        return doorConfig;
    }

    public void setDoorConfig(DoorConfig doorConfig) {
        this.doorConfig = doorConfig;
    }

    public Door() {
        super(DevType.DOOR);
    }
}
