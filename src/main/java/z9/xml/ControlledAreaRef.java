package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.ControlledArea;

/**
 * Reference to a {@link ControlledArea}, for log text.
 */
@Obfuscate
public class ControlledAreaRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public ControlledAreaRef(ControlledArea controlledArea) {
        super("ControlledArea", controlledArea);
    }
}
