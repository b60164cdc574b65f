/*
 * Holds one entry of a door access privilege: a door, a controlled area or a device group,
 * narrowed by a schedule restriction and an effective-to-expires window. The three target fields
 * have separate setters, and setting one leaves the other two unchanged.
 */
package z9.om.cred.priv;

import java.util.Date;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.ControlledArea;
import z9.om.dev.types.DevGroup;
import z9.om.dev.types.Door;
import z9.om.sched.SchedRestriction;

/**
 * One door, controlled area or group of elevator floors of a door access privilege, with its
 * schedule.
 */
@Obfuscate
public class DoorAccessPrivElement {
    private Door door;
    private ControlledArea controlledArea;
    private DevGroup devGroup;
    private SchedRestriction schedRestriction;
    /**
     * Date setters keep the object passed in rather than a copy, so a later change to that Date
     * also changes this element.
     */
    private Date effective;
    private Date expires;

    public Door getDoor() {
        return door;
    }

    public void setDoor(Door door) {
        this.door = door;
    }

    public ControlledArea getControlledArea() {
        return controlledArea;
    }

    public void setControlledArea(ControlledArea controlledArea) {
        this.controlledArea = controlledArea;
    }

    public DevGroup getDevGroup() {
        return devGroup;
    }

    public void setDevGroup(DevGroup devGroup) {
        this.devGroup = devGroup;
    }

    public SchedRestriction getSchedRestriction() {
        return schedRestriction;
    }

    public void setSchedRestriction(SchedRestriction schedRestriction) {
        this.schedRestriction = schedRestriction;
    }

    public Date getEffective() {
        return effective;
    }

    public void setEffective(Date effective) {
        this.effective = effective;
    }

    public Date getExpires() {
        return expires;
    }

    public void setExpires(Date expires) {
        this.expires = expires;
    }
}
