/*
 * Holds an elevator's control mode, its per-floor elements and two default floor groups. The
 * element list and both groups are created up front and returned live, so callers fill them in
 * place; only the control mode has a setter, and it starts null.
 */
package z9.om.dev.types;

import java.util.ArrayList;
import java.util.List;

import z9.obfuscation.Obfuscate;

/**
 * Configuration of an elevator.
 */
@Obfuscate
public class ElevatorConfig {
    private ElevatorControlMode controlMode;
    private List<ElevatorConfigElement> elements = new ArrayList<>();
    private DevGroup defaultFreeAccessFloors = new DevGroup();
    private DevGroup defaultFacilityCodeFloors = new DevGroup();

    public ElevatorControlMode getControlMode() {
        return controlMode;
    }

    public void setControlMode(ElevatorControlMode controlMode) {
        this.controlMode = controlMode;
    }

    public List<ElevatorConfigElement> getElements() {
        return elements;
    }

    public DevGroup getDefaultFreeAccessFloors() {
        return defaultFreeAccessFloors;
    }

    public DevGroup getDefaultFacilityCodeFloors() {
        return defaultFacilityCodeFloors;
    }
}
