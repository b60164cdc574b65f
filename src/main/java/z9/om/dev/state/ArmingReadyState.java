package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * Whether an area could be armed.
 */
@Obfuscate
public enum ArmingReadyState {
    /**
     * Two values only. Any other readiness cannot be expressed here.
     */
    READY,
    NOT_READY
}
