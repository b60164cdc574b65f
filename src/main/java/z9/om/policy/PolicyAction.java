/*
 * A policy action tagged with its type. The public constructor leaves the type null, while the
 * protected one sets it at creation.
 */
package z9.om.policy;

import z9.obfuscation.Obfuscate;

/**
 * An action of a policy.
 */
@Obfuscate
public class PolicyAction {
    private PolicyActionType type;

    public PolicyActionType getType() {
        return type;
    }

    public void setType(PolicyActionType type) {
        this.type = type;
    }

    public PolicyAction() {
    }

    protected PolicyAction(PolicyActionType type) {
        this.type = type;
    }
}
