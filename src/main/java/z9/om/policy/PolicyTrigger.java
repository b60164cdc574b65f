/*
 * A policy trigger tagged with its type. The protected constructor sets the type, as
 * KeypadCommandPolicyTrigger does, and setType can change it later.
 */
package z9.om.policy;

import z9.obfuscation.Obfuscate;

/**
 * What starts a policy.
 */
@Obfuscate
public class PolicyTrigger {
    private PolicyTriggerType type;

    public PolicyTriggerType getType() {
        return type;
    }

    public void setType(PolicyTriggerType type) {
        this.type = type;
    }

    protected PolicyTrigger(PolicyTriggerType type) {
        this.type = type;
    }
}
