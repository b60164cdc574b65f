/*
 * A policy condition that wraps one schedule restriction and adds no logic of its own. The
 * restriction stays null until set, so readers must check it.
 */
package z9.om.policy;

import z9.obfuscation.Obfuscate;
import z9.om.sched.SchedRestriction;

/**
 * Holds while a schedule restriction is met.
 */
@Obfuscate
public class SchedPolicyCondition extends PolicyCondition {
    private SchedRestriction schedRestriction;

    public SchedRestriction getSchedRestriction() {
        return schedRestriction;
    }

    public void setSchedRestriction(SchedRestriction schedRestriction) {
        this.schedRestriction = schedRestriction;
    }
}
