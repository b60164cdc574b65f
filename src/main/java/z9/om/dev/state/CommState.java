package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * Whether a device communicates.
 */
@Obfuscate
public enum CommState {
    /**
     * Declaration order sets ordinal(). Append new values to keep existing ordinals.
     */
    ONLINE,
    OFFLINE
}
