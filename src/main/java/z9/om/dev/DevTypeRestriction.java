package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * Restricts to devices of some types; empty allows all.
 */
@Obfuscate
public class DevTypeRestriction {
    /**
     * The array is stored and returned by reference, so later edits change what the restriction
     * allows.
     */
    private final DevType[] devTypes;

    public DevType[] getDevTypes() {
        return devTypes;
    }

    public DevTypeRestriction(DevType[] devTypes) {
        this.devTypes = devTypes;
    }
}
