package z9.om.sched;

import z9.obfuscation.Obfuscate;

/**
 * What a schedule is used for.
 */
@Obfuscate
public class SchedUses {
    /**
     * Boxed; null is distinct from false.
     */
    private Boolean doorMode;

    public Boolean getDoorMode() {
        return doorMode;
    }

    public void setDoorMode(Boolean doorMode) {
        this.doorMode = doorMode;
    }
}
