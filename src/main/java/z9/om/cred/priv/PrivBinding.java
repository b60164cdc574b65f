/*
 * Attaches either a Priv or a single device in devAsDoorAccessPriv to whoever holds the binding,
 * with its own schedule restriction and effective-to-expires window. CredHolder keeps a list of
 * these bindings.
 */
package z9.om.cred.priv;

import java.util.Date;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.sched.SchedRestriction;

/**
 * Binds a privilege to a credential or holder; or, with devAsDoorAccessPriv, grants access to one
 * door directly.
 */
@Obfuscate
public class PrivBinding {
    private Priv priv;
    private Dev devAsDoorAccessPriv;
    /**
     * This schedule and these dates belong to the binding. They are stored apart from the schedule
     * and dates that each DoorAccessPrivElement carries.
     */
    private SchedRestriction schedRestriction;
    private Date effective;
    private Date expires;

    public Priv getPriv() {
        return priv;
    }

    public void setPriv(Priv priv) {
        this.priv = priv;
    }

    public Dev getDevAsDoorAccessPriv() {
        return devAsDoorAccessPriv;
    }

    public void setDevAsDoorAccessPriv(Dev devAsDoorAccessPriv) {
        this.devAsDoorAccessPriv = devAsDoorAccessPriv;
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
