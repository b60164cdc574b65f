package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * When a door strike is released.
 */
@Obfuscate
public enum DoorStrikeReleaseMode {
    END_OF_STRIKE_TIME,
    ON_CLOSE,
    /**
     * Either event, door close or end of strike time, releases the strike.
     */
    ON_CLOSE_OR_END_OF_STRIKE_TIME
}
