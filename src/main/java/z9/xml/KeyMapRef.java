package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.dev.KeyMap;

/**
 * Reference to a {@link KeyMap}, for log text.
 */
@Obfuscate
public class KeyMapRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public KeyMapRef(KeyMap keyMap) {
        super("KeyMap", keyMap);
    }
}
