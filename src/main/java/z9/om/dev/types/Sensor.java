/*
 * Models an input device tagged SENSOR through the Dev base. It can refer to the controlled area
 * it belongs to and carries its wiring supervision settings; both references start null and are
 * set independently.
 */
package z9.om.dev.types;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevType;
import z9.om.dev.Supervision;

/**
 * An input.
 */
@Obfuscate
public class Sensor extends Dev {
    private ControlledArea controlledArea;
    private Supervision supervision;

    public ControlledArea getControlledArea() {
        return controlledArea;
    }

    public void setControlledArea(ControlledArea controlledArea) {
        this.controlledArea = controlledArea;
    }

    public Supervision getSupervision() {
        return supervision;
    }

    public void setSupervision(Supervision supervision) {
        this.supervision = supervision;
    }

    public Sensor() {
        super(DevType.SENSOR);
    }
}
