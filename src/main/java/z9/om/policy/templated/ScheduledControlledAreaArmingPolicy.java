/*
 * A templated policy whose type the constructor fixes to SCHEDULED_CONTROLLED_AREA_ARMING. It
 * pairs a schedule with the arming state to apply, and both stay null until set.
 */
package z9.om.policy.templated;

import z9.obfuscation.Obfuscate;
import z9.om.dev.state.ArmingState;
import z9.om.policy.PolicyTemplateType;
import z9.om.sched.Sched;

/**
 * Arms or disarms an area on a schedule.
 */
@Obfuscate
public class ScheduledControlledAreaArmingPolicy extends TemplatedPolicy {
    /**
     * Separate from restrictToSched in TemplatedPolicy, and nothing here says how the two combine.
     */
    private Sched sched;
    private ArmingState armingState;

    public Sched getSched() {
        return sched;
    }

    public void setSched(Sched sched) {
        this.sched = sched;
    }

    public ArmingState getArmingState() {
        return armingState;
    }

    public void setArmingState(ArmingState armingState) {
        this.armingState = armingState;
    }

    public ScheduledControlledAreaArmingPolicy() {
        super(PolicyTemplateType.SCHEDULED_CONTROLLED_AREA_ARMING);
    }
}
