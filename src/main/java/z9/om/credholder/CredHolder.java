/*
 * Groups a holder's credentials with the settings they share: PIN, language, an enabled flag, an
 * effective-to-expires window and door access modifiers. It also holds the holder's privilege
 * bindings and privilege exclusions. Bindings grant a Priv or a single device, while exclusions
 * mark a device and a time window. Every field except the three lists is a plain value with a
 * getter and a setter.
 */
package z9.om.credholder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;
import z9.om.cred.Cred;
import z9.om.cred.priv.DoorAccessModifiers;
import z9.om.cred.priv.PrivBinding;
import z9.om.cred.priv.PrivExclusion;

/**
 * A person or other holder of credentials. PIN, privileges, dates and language set here apply to
 * all its credentials.
 */
@Obfuscate
public class CredHolder implements IntUnique, Named {
    private Integer unid;
    private String name;
    private String pin;
    private String language;
    /**
     * Boxed and null until set. Dev.enabled, by contrast, starts as TRUE.
     */
    private Boolean enabled;
    private Date effective;
    private Date expires;
    private DoorAccessModifiers doorAccessModifiers;
    /**
     * The three lists start empty and have no setters, so they are never null. Callers add and
     * remove items through the live list that each getter returns.
     */
    private List<Cred> creds = new ArrayList<>();
    private List<PrivBinding> privBindings = new ArrayList<>();
    private List<PrivExclusion> privExclusions = new ArrayList<>();

    public Integer getUnid() {
        return unid;
    }

    public void setUnid(Integer unid) {
        this.unid = unid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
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

    public List<Cred> getCreds() {
        return creds;
    }

    public List<PrivBinding> getPrivBindings() {
        return privBindings;
    }

    public List<PrivExclusion> getPrivExclusions() {
        return privExclusions;
    }
}
