/*
 * Holds one display rule: a door mode type together with a reader display state, such as GRANT,
 * DENY or AWAITING_HOST, maps to a CredReaderDisplayPattern. CredReaderDisplayConfig holds a list
 * of these rules. All three fields are null until set.
 */
package z9.om.dev;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.DoorModeType;

/**
 * What a reader shows in one door mode or state.
 */
@Obfuscate
public class CredReaderDisplayConfigElement {
    private DoorModeType doorModeType;
    private CredReaderDisplayStateType state;
    private CredReaderDisplayPattern pattern;

    public DoorModeType getDoorModeType() {
        return doorModeType;
    }

    public void setDoorModeType(DoorModeType doorModeType) {
        this.doorModeType = doorModeType;
    }

    public CredReaderDisplayStateType getState() {
        return state;
    }

    public void setState(CredReaderDisplayStateType state) {
        this.state = state;
    }

    public CredReaderDisplayPattern getPattern() {
        return pattern;
    }

    public void setPattern(CredReaderDisplayPattern pattern) {
        this.pattern = pattern;
    }
}
