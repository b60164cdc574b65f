/*
 * Policy action of type DELAY carrying a wait in milliseconds as a primitive int, so it defaults
 * to 0 and can never be null.
 */
package z9.om.policy;

import z9.obfuscation.Obfuscate;

/**
 * Wait before the next action.
 */
@Obfuscate
public class DelayPolicyAction extends PolicyAction {
    private int delayMillis;

    public int getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public DelayPolicyAction() {
        super(PolicyActionType.DELAY);
    }
}
