package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.cred.Cred;

/**
 * Reference to a {@link Cred}, for log text.
 */
@Obfuscate
public class CredRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public CredRef(Cred cred) {
        super("Cred", cred);
    }
}
