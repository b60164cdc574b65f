package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.dev.BuiltInSupervision;

/**
 * Reference to a {@link BuiltInSupervision}, for log text.
 */
@Obfuscate
public class BuiltInSupervisionRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public BuiltInSupervisionRef(BuiltInSupervision builtInSupervision) {
        super("BuiltInSupervision", builtInSupervision);
    }
}
