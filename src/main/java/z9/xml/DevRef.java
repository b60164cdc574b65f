package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;

/**
 * Reference to a {@link Dev}, for log text.
 */
@Obfuscate
public class DevRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public DevRef(Dev dev) {
        super("Dev", dev);
    }
}
