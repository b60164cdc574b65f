package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.Controller;

/**
 * Reference to a {@link Controller}, for log text.
 */
@Obfuscate
public class ControllerRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public ControllerRef(Controller controller) {
        super("Controller", controller);
    }
}
