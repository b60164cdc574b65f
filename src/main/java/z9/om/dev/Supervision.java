/*
 * Serves as the base of BuiltInSupervision and ExplicitSupervision. Each subclass reports its kind
 * through getType, and all of them share the device platform field.
 */
package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * Supervision (end-of-line resistance) of an input.
 */
@Obfuscate
public abstract class Supervision {
    private DevPlatform devPlatform;

    public DevPlatform getDevPlatform() {
        return devPlatform;
    }

    public void setDevPlatform(DevPlatform devPlatform) {
        this.devPlatform = devPlatform;
    }

    public abstract SupervisionType getType();
}
