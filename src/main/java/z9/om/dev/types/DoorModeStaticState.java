package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * Whether a door is under access control or held locked or unlocked.
 */
@Obfuscate
public enum DoorModeStaticState {
    /**
     * Null in a DoorMode means unset, not ACCESS_CONTROLLED.
     */
    ACCESS_CONTROLLED,
    LOCKED,
    UNLOCKED
}
