/*
 * Holds one credential's number, issue code, PIN, language, dates, access modifiers, privilege
 * lists, command behaviors and holder. Most members are plain accessors. Two methods do more:
 * setCredHolder keeps the holder's credential list in step with the back reference, and
 * getCommandBehavior hands back a fresh default when no behavior is stored for a presentation. The
 * list and map fields start empty and have getters but no setters, so callers change them in
 * place.
 */
package z9.om.cred;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;
import z9.om.cred.priv.DoorAccessModifiers;
import z9.om.cred.priv.PrivBinding;
import z9.om.cred.priv.PrivExclusion;
import z9.om.credholder.CredHolder;

/**
 * A credential (card and/or PIN) of a credential holder.
 */
@Obfuscate
public class Cred implements IntUnique, Named {
    private Integer unid;
    private String name;
    /**
     * Kept as BigInteger, which has no fixed width, so card numbers wider than a long still fit.
     */
    private BigInteger credNum;
    private BigInteger issueCode;
    private String pin;
    private String language;
    private Boolean enabled;
    private Date effective;
    private Date expires;
    private DoorAccessModifiers doorAccessModifiers;
    /**
     * Created empty and never reassigned in this class, so these getters never return null and
     * callers edit the returned collections directly.
     */
    private List<PrivBinding> privBindings = new ArrayList<>();
    private List<PrivExclusion> privExclusions = new ArrayList<>();
    private Map<CredPresentation, CredCommandBehavior> commandBehaviors = new HashMap<>();
    private CredHolder credHolder;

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

    public BigInteger getCredNum() {
        return credNum;
    }

    public void setCredNum(BigInteger credNum) {
        this.credNum = credNum;
    }

    public BigInteger getIssueCode() {
        return issueCode;
    }

    public void setIssueCode(BigInteger issueCode) {
        this.issueCode = issueCode;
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

    public List<PrivBinding> getPrivBindings() {
        return privBindings;
    }

    public List<PrivExclusion> getPrivExclusions() {
        return privExclusions;
    }

    public Map<CredPresentation, CredCommandBehavior> getCommandBehaviors() {
        return commandBehaviors;
    }

    public CredHolder getCredHolder() {
        return credHolder;
    }

    /**
     * Sets the holder and keeps the holder's list of credentials in step.
     */
    public void setCredHolder(CredHolder credHolder) {
        // Detaches from the old holder first. Without this, moving a credential would leave it
        // listed under both holders. Passing null only detaches.
        if (this.credHolder != null) {
            this.credHolder.getCreds().remove(this);
        }
        this.credHolder = credHolder;
        // The contains check keeps the credential from being listed twice when the holder's list
        // already has it, for example when the holder's side added it before this field was set.
        if (credHolder != null && !credHolder.getCreds().contains(this)) {
            credHolder.getCreds().add(this);
        }
    }

    /**
     * @return the behavior for that presentation; a default (not command-only) one when none is set
     */
    public CredCommandBehavior getCommandBehavior(CredPresentation presentation) {
        // When the map has no entry for the presentation, the result is a new CredCommandBehavior
        // whose commandOnly is null. It is not stored, so changes made to it are lost.
        CredCommandBehavior behavior = commandBehaviors.get(presentation);
        return behavior != null ? behavior : new CredCommandBehavior();
    }
}
