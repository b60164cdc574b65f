/*
 * Extends Priv with the settings of a door privilege: an enabled flag, an optional
 * SchedRestriction, effective and expiry dates, access modifiers and a list of
 * DoorAccessPrivElement entries. The constructor tags each instance with PrivType.DOOR, so code
 * that reads the type through Priv sees it as a door privilege.
 */
package z9.om.cred.priv;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import z9.obfuscation.Obfuscate;
import z9.om.sched.SchedRestriction;

/**
 * A door access privilege: which doors, when.
 */
@Obfuscate
public class DoorAccessPriv extends Priv {
    /**
     * Starts as TRUE, unlike Cred's enabled flag, which starts null. A new privilege therefore
     * counts as enabled until set otherwise.
     */
    private Boolean enabled = Boolean.TRUE;
    private SchedRestriction schedRestriction;
    private Date effective;
    private Date expires;
    private DoorAccessModifiers doorAccessModifiers;
    /**
     * Starts empty and has no setter; elements are added in place through getElements.
     */
    private List<DoorAccessPrivElement> elements = new ArrayList<>();

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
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

    public DoorAccessModifiers getDoorAccessModifiers() {
        return doorAccessModifiers;
    }

    public void setDoorAccessModifiers(DoorAccessModifiers doorAccessModifiers) {
        this.doorAccessModifiers = doorAccessModifiers;
    }

    public List<DoorAccessPrivElement> getElements() {
        return elements;
    }

    public DoorAccessPriv() {
        setPrivType(PrivType.DOOR);
    }
}
