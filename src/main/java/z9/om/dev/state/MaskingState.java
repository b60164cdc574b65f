package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * Whether alarms of a device are masked.
 */
@Obfuscate
public enum MaskingState {
    /**
     * A restriction listing both values matches every state; inverted, it matches none.
     */
    MASKED,
    UNMASKED
}
