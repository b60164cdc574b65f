package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Supervision;

/**
 * Reference to a {@link Supervision}, for log text.
 */
@Obfuscate
public class SupervisionRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public SupervisionRef(Supervision supervision) {
        super("Supervision", supervision);
    }
}
