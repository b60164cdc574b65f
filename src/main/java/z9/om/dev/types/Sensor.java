package z9.om.dev.types;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevType;

/**
 * An input.
 */
@Obfuscate
public class Sensor extends Dev {
    private ControlledArea controlledArea;

    public ControlledArea getControlledArea() {
        return controlledArea;
    }

    public void setControlledArea(ControlledArea controlledArea) {
        this.controlledArea = controlledArea;
    }

    public Sensor() {
        super(DevType.SENSOR);
    }
}
