package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.policy.Policy;

/**
 * Reference to a {@link Policy}, for log text.
 */
@Obfuscate
public class PolicyRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public PolicyRef(Policy policy) {
        super("Policy", policy);
    }
}
