package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.Sensor;

/**
 * Reference to a {@link Sensor}, for log text.
 */
@Obfuscate
public class SensorRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public SensorRef(Sensor sensor) {
        super("Sensor", sensor);
    }
}
