package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * How a device is connected to its parent.
 */
@Obfuscate
public enum CommFamily {
    /**
     * Declaration order sets ordinal(). Append new families to keep existing ordinals.
     */
    INTERNAL,
    NETWORK,
    SERIAL
}
