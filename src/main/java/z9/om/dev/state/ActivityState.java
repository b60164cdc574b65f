package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * Whether an input or output is active.
 */
@Obfuscate
public enum ActivityState {
    /**
     * WARNING is a third value, so ACTIVE and INACTIVE are not complementary.
     */
    ACTIVE,
    INACTIVE,
    WARNING
}
