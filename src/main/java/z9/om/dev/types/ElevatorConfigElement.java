/*
 * Links one elevator floor to the button actuator, control actuator and button sensor that serve
 * it, plus a number. All fields start null and are set independently, so any of these points may
 * be absent.
 */
package z9.om.dev.types;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;

/**
 * A floor of an elevator and the points that serve it.
 */
@Obfuscate
public class ElevatorConfigElement {
    /**
     * Typed as the general Dev, so any device kind is accepted as the floor.
     */
    private Dev floor;
    /**
     * Boxed, so null is distinct from zero; uniqueness across elements is not checked here.
     */
    private Integer num;
    private Actuator buttonActuator;
    private Actuator controlActuator;
    private Sensor buttonSensor;

    public Dev getFloor() {
        return floor;
    }

    public void setFloor(Dev floor) {
        this.floor = floor;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Actuator getButtonActuator() {
        return buttonActuator;
    }

    public void setButtonActuator(Actuator buttonActuator) {
        this.buttonActuator = buttonActuator;
    }

    public Actuator getControlActuator() {
        return controlActuator;
    }

    public void setControlActuator(Actuator controlActuator) {
        this.controlActuator = controlActuator;
    }

    public Sensor getButtonSensor() {
        return buttonSensor;
    }

    public void setButtonSensor(Sensor buttonSensor) {
        this.buttonSensor = buttonSensor;
    }
}
