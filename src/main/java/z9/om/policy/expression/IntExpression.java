/*
 * An integer expression made of a type tag and a boxed value. CONSTANT is the only type, so
 * constantValue holds the value, and it is null until set.
 */
package z9.om.policy.expression;

import z9.obfuscation.Obfuscate;

/**
 * An integer value of a policy.
 */
@Obfuscate
public class IntExpression {
    private IntExpressionType type;
    private Integer constantValue;

    public IntExpressionType getType() {
        return type;
    }

    public void setType(IntExpressionType type) {
        this.type = type;
    }

    public Integer getConstantValue() {
        return constantValue;
    }

    public void setConstantValue(Integer constantValue) {
        this.constantValue = constantValue;
    }
}
