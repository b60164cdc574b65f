package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.CredReader;

/**
 * Reference to a {@link CredReader}, for log text.
 */
@Obfuscate
public class CredReaderRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public CredReaderRef(CredReader credReader) {
        super("CredReader", credReader);
    }
}
