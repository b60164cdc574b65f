package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * How an area is armed.
 */
@Obfuscate
public enum ArmingTypeState {
    /**
     * Kept separate from ArmingState, which says whether an area is armed.
     */
    AWAY,
    INSTANT,
    STAY
}
