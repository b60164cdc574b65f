package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.Actuator;

/**
 * Reference to a {@link Actuator}, for log text.
 */
@Obfuscate
public class ActuatorRef extends Ref {
    /**
     * The kind is a literal rather than taken from the class, so the log text does not depend on
     * the class name.
     */
    public ActuatorRef(Actuator actuator) {
        super("Actuator", actuator);
    }
}
