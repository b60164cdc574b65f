/*
 * Gives the time an asserted state holds as an IntExpression counted in seconds, rather than as a
 * fixed int. It is null until set.
 */
package z9.om.dev.actions;

import z9.obfuscation.Obfuscate;
import z9.om.policy.expression.IntExpression;

/**
 * How long an asserted state holds.
 */
@Obfuscate
public class AssertionConditions {
    private IntExpression durationSecsExpression;

    public IntExpression getDurationSecsExpression() {
        return durationSecsExpression;
    }

    public void setDurationSecsExpression(IntExpression durationSecsExpression) {
        this.durationSecsExpression = durationSecsExpression;
    }
}
