/*
 * Builds the standard door configurations through two private helpers. One builds
 * access-controlled modes and sets which credential checks apply. The other builds fixed locked or
 * unlocked modes and sets only the REX flag. Each public method returns a new DoorMode, so a
 * caller can change its copy without touching any other.
 */
package z9.db.commondata;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.DoorMode;
import z9.om.dev.types.DoorModeStaticState;

/**
 * The common door modes, each a new DoorMode.
 */
@Obfuscate
public class CommonDoorModes {

    /**
     * The four flags are independent. For example, CARD_ONLY_OR_UNIQUE_PIN passes true, true,
     * false, false.
     */
    private static DoorMode accessControlled(boolean card, boolean uniquePin, boolean confirmingPin, boolean fcOnly) {
        DoorMode m = new DoorMode();
        m.setStaticState(DoorModeStaticState.ACCESS_CONTROLLED);
        m.setAllowCard(card);
        m.setAllowUniquePin(uniquePin);
        m.setRequireConfirmingPinWithCard(confirmingPin);
        m.setCheckCardFacilityCodeOnly(fcOnly);
        return m;
    }

    private static DoorMode staticState(DoorModeStaticState state, boolean disableRex) {
        DoorMode m = new DoorMode();
        m.setStaticState(state);
        m.setDisableRex(disableRex);
        return m;
    }

    /**
     * Cards are still allowed in this mode, but only their facility code is checked.
     */
    public static DoorMode FACILITY_CODE_ONLY() {
        return accessControlled(true, false, false, true);
    }

    public static DoorMode CARD_ONLY() {
        return accessControlled(true, false, false, false);
    }

    public static DoorMode UNIQUE_PIN_ONLY() {
        return accessControlled(false, true, false, false);
    }

    /**
     * A card is allowed, a unique PIN alone is not, and a PIN must follow the card.
     */
    public static DoorMode CARD_AND_CONFIRMING_PIN() {
        return accessControlled(true, false, true, false);
    }

    public static DoorMode CARD_ONLY_OR_UNIQUE_PIN() {
        return accessControlled(true, true, false, false);
    }

    /**
     * This is STATIC_STATE_LOCKED with REX disabled as well.
     */
    public static DoorMode STATIC_STATE_LOCKED_NO_REX() {
        return staticState(DoorModeStaticState.LOCKED, true);
    }

    public static DoorMode STATIC_STATE_LOCKED() {
        return staticState(DoorModeStaticState.LOCKED, false);
    }

    public static DoorMode STATIC_STATE_UNLOCKED() {
        return staticState(DoorModeStaticState.UNLOCKED, false);
    }
}
