/*
 * Models an output device; its constructor fixes the device type to ACTUATOR through the Dev base.
 */
package z9.om.dev.types;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevType;

/**
 * An output.
 */
@Obfuscate
public class Actuator extends Dev {
    public Actuator() {
        super(DevType.ACTUATOR);
    }
}
