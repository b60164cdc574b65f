package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * Which arming delay is running.
 */
@Obfuscate
public enum DelayState {
    ENTRY_DELAY,
    EXIT_DELAY,
    /**
     * NONE is a value of its own, so a restriction can list it alongside the two delays.
     */
    NONE
}
