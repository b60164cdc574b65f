/*
 * Models an elevator device tagged ELEVATOR through the Dev base, with an elevator configuration
 * that starts null and is replaced wholesale by its setter.
 */
package z9.om.dev.types;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevType;

/**
 * An elevator.
 */
@Obfuscate
public class Elevator extends Dev {
    private ElevatorConfig elevatorConfig;

    public ElevatorConfig getElevatorConfig() {
        return elevatorConfig;
    }

    public void setElevatorConfig(ElevatorConfig elevatorConfig) {
        this.elevatorConfig = elevatorConfig;
    }

    public Elevator() {
        super(DevType.ELEVATOR);
    }
}
