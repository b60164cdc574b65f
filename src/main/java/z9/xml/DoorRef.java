package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.Door;

/**
 * Reference to a {@link Door}, for log text.
 */
@Obfuscate
public class DoorRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public DoorRef(Door door) {
        super("Door", door);
    }
}
