/*
 * Describes how a door grants access: a static state plus seven tri-state flags for card, unique
 * PIN, confirming PIN with card, facility-code-only checks, REX, first-credential unlock and
 * emergency. Every field is boxed and starts null, so a fresh instance reports isEmpty as true,
 * and a caller can tell an explicit false from a flag that was never set.
 */
package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * How a door grants access; all properties null means unset.
 */
@Obfuscate
public class DoorMode {
    private DoorModeStaticState staticState;
    /**
     * Each Boolean here is TRUE, FALSE or null; unboxing a null one throws a NullPointerException,
     * so check for null before using it as a plain boolean.
     */
    private Boolean allowCard;
    private Boolean allowUniquePin;
    private Boolean requireConfirmingPinWithCard;
    private Boolean checkCardFacilityCodeOnly;
    private Boolean disableRex;
    private Boolean firstCredUnlock;
    private Boolean emergency;

    public DoorModeStaticState getStaticState() {
        return staticState;
    }

    public void setStaticState(DoorModeStaticState staticState) {
        this.staticState = staticState;
    }

    public Boolean getAllowCard() {
        return allowCard;
    }

    public void setAllowCard(Boolean allowCard) {
        this.allowCard = allowCard;
    }

    public Boolean getAllowUniquePin() {
        return allowUniquePin;
    }

    public void setAllowUniquePin(Boolean allowUniquePin) {
        this.allowUniquePin = allowUniquePin;
    }

    public Boolean getRequireConfirmingPinWithCard() {
        return requireConfirmingPinWithCard;
    }

    public void setRequireConfirmingPinWithCard(Boolean requireConfirmingPinWithCard) {
        this.requireConfirmingPinWithCard = requireConfirmingPinWithCard;
    }

    public Boolean getCheckCardFacilityCodeOnly() {
        return checkCardFacilityCodeOnly;
    }

    public void setCheckCardFacilityCodeOnly(Boolean checkCardFacilityCodeOnly) {
        this.checkCardFacilityCodeOnly = checkCardFacilityCodeOnly;
    }

    public Boolean getDisableRex() {
        return disableRex;
    }

    public void setDisableRex(Boolean disableRex) {
        this.disableRex = disableRex;
    }

    public Boolean getFirstCredUnlock() {
        return firstCredUnlock;
    }

    public void setFirstCredUnlock(Boolean firstCredUnlock) {
        this.firstCredUnlock = firstCredUnlock;
    }

    public Boolean getEmergency() {
        return emergency;
    }

    public void setEmergency(Boolean emergency) {
        this.emergency = emergency;
    }

    /**
     * Tests all eight fields for null; a single explicit FALSE, for example setAllowCard(false) on
     * a fresh instance, makes this return false, because a set value counts even when it is false.
     */
    public boolean isEmpty() {
        return staticState == null && allowCard == null && allowUniquePin == null
                && requireConfirmingPinWithCard == null && checkCardFacilityCodeOnly == null
                && disableRex == null && firstCredUnlock == null && emergency == null;
    }
}
