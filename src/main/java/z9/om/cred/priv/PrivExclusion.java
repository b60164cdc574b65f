/*
 * Marks an effective-to-expires window tied to a device in devAsDoorAccessPriv. Unlike
 * PrivBinding, it has no Priv and no schedule restriction. CredHolder keeps a list of these.
 */
package z9.om.cred.priv;

import java.util.Date;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;

/**
 * A period during which a credential's access is suspended.
 */
@Obfuscate
public class PrivExclusion {
    private Dev devAsDoorAccessPriv;
    private Date effective;
    private Date expires;

    public Dev getDevAsDoorAccessPriv() {
        return devAsDoorAccessPriv;
    }

    public void setDevAsDoorAccessPriv(Dev devAsDoorAccessPriv) {
        this.devAsDoorAccessPriv = devAsDoorAccessPriv;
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
