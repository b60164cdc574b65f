package z9.om.policy.expression;

import z9.obfuscation.Obfuscate;

/**
 * How a device expression selects devices.
 */
@Obfuscate
public enum DevExpressionType {
    /**
     * The only value, so DevExpression.getType returns SPECIFIC or null.
     */
    SPECIFIC
}
