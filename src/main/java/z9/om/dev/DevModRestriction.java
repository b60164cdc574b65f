package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * Restricts to devices of some models; empty allows all.
 */
@Obfuscate
public class DevModRestriction {
    /**
     * The array is kept by reference, so changing it later changes this restriction.
     */
    private final DevMod[] devMods;

    public DevMod[] getDevMods() {
        return devMods;
    }

    public DevModRestriction(DevMod[] devMods) {
        this.devMods = devMods;
    }
}
