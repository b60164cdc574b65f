package z9.om.policy.expression;

import z9.obfuscation.Obfuscate;

/**
 * How an integer expression gets its value.
 */
@Obfuscate
public enum IntExpressionType {
    /**
     * The only value, so IntExpression.getType returns CONSTANT or null.
     */
    CONSTANT
}
