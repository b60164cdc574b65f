/*
 * Policy action of type DEV_ACTION naming which devices act, through a device expression, which
 * action they perform, and its parameters. All three start null and are set independently, so the
 * action type and params are not checked against each other.
 */
package z9.om.policy;

import z9.obfuscation.Obfuscate;
import z9.om.dev.actions.DevActionParams;
import z9.om.dev.actions.DevActionType;
import z9.om.policy.expression.DevExpression;

/**
 * Have devices perform an action.
 */
@Obfuscate
public class DevActionPolicyAction extends PolicyAction {
    private DevExpression devExpression;
    private DevActionType devActionType;
    /**
     * Kept apart from the action type, so changing the type leaves the old params in place unless
     * they are replaced too.
     */
    private DevActionParams devActionParams;

    public DevExpression getDevExpression() {
        return devExpression;
    }

    public void setDevExpression(DevExpression devExpression) {
        this.devExpression = devExpression;
    }

    public DevActionType getDevActionType() {
        return devActionType;
    }

    public void setDevActionType(DevActionType devActionType) {
        this.devActionType = devActionType;
    }

    public DevActionParams getDevActionParams() {
        return devActionParams;
    }

    public void setDevActionParams(DevActionParams devActionParams) {
        this.devActionParams = devActionParams;
    }

    public DevActionPolicyAction() {
        super(PolicyActionType.DEV_ACTION);
    }
}
