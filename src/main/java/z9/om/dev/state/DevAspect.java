package z9.om.dev.state;

import z9.obfuscation.Obfuscate;

/**
 * An aspect of a device that has its own state.
 */
@Obfuscate
public enum DevAspect {
    /**
     * Each constant keys at most one entry in a DevStateRecord's per-aspect map.
     */
    PRIMARY,
    DOOR_FORCED,
    DOOR_HELD,
    INTRUSION
}
