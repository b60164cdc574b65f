package z9.om.dev.types;

import z9.obfuscation.Obfuscate;

/**
 * Whether an access grant is followed by checking that the door was used.
 */
@Obfuscate
public enum DoorUseTracking {
    /**
     * NONE turns the after-grant check off; the other value turns it on.
     */
    NONE,
    USED_NOT_USED_WITH_PENDING
}
