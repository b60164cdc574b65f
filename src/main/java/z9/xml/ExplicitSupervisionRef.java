package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.dev.ExplicitSupervision;

/**
 * Reference to a {@link ExplicitSupervision}, for log text.
 */
@Obfuscate
public class ExplicitSupervisionRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public ExplicitSupervisionRef(ExplicitSupervision explicitSupervision) {
        super("ExplicitSupervision", explicitSupervision);
    }
}
