/*
 * Groups the flags and limits that adjust door access: extDoorTime, exemptions from confirming
 * PIN, apb and emergency static locked state, a use limit and an escort setting. Cred and
 * DoorAccessPriv each hold one of these. All fields are plain properties with no rules between
 * them.
 */
package z9.om.cred.priv;

import z9.obfuscation.Obfuscate;

/**
 * Modifiers of door access for a credential.
 */
@Obfuscate
public class DoorAccessModifiers {
    /**
     * Every flag here is Boolean rather than boolean, so each can be null as well as true or
     * false. Code reading them must handle the null case before unboxing.
     */
    private Boolean extDoorTime;
    private Boolean confirmingPinExempt;
    private Boolean apbExempt;
    private Boolean emergencyStaticStateLockedExempt;
    /**
     * Integer, so the use limit is null until set.
     */
    private Integer useLimit;
    /**
     * Holds an EscortModifier, which stays null until set.
     */
    private EscortModifier escort;

    public Boolean getExtDoorTime() {
        return extDoorTime;
    }

    public void setExtDoorTime(Boolean extDoorTime) {
        this.extDoorTime = extDoorTime;
    }

    public Boolean getConfirmingPinExempt() {
        return confirmingPinExempt;
    }

    public void setConfirmingPinExempt(Boolean confirmingPinExempt) {
        this.confirmingPinExempt = confirmingPinExempt;
    }

    public Boolean getApbExempt() {
        return apbExempt;
    }

    public void setApbExempt(Boolean apbExempt) {
        this.apbExempt = apbExempt;
    }

    public Boolean getEmergencyStaticStateLockedExempt() {
        return emergencyStaticStateLockedExempt;
    }

    public void setEmergencyStaticStateLockedExempt(Boolean emergencyStaticStateLockedExempt) {
        this.emergencyStaticStateLockedExempt = emergencyStaticStateLockedExempt;
    }

    public Integer getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(Integer useLimit) {
        this.useLimit = useLimit;
    }

    public EscortModifier getEscort() {
        return escort;
    }

    public void setEscort(EscortModifier escort) {
        this.escort = escort;
    }
}
