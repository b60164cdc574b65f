package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * The state of an input's wiring.
 */
@Obfuscate
public enum SupervisionState {
    NORMAL,
    /**
     * FAULT is separate from FAULT_CUT and FAULT_SHORT; listing it does not list those two.
     */
    FAULT,
    FAULT_CUT,
    FAULT_SHORT
}
