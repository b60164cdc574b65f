package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * A reader state shown on its LEDs.
 */
@Obfuscate
public enum CredReaderDisplayStateType {
    /**
     * Declaration order sets ordinal(). Append new states to keep existing ordinals.
     */
    AWAITING_HOST,
    COMMAND_KEY_READ,
    DENY,
    GRANT,
    NEXT_CRED_CONFIRMING_PIN_READ,
    NEXT_CRED_IDLE
}
