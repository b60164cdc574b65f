package z9.om.policy.templated;

import z9.obfuscation.Obfuscate;
import z9.om.policy.PolicyTemplateType;
import z9.om.sched.Sched;

/**
 * Sets a door's mode from the levels of a multi-level schedule.
 */
@Obfuscate
public class ScheduledDoorModePolicy extends TemplatedPolicy {
    private Sched sched;

    public Sched getSched() {
        return sched;
    }

    public void setSched(Sched sched) {
        this.sched = sched;
    }

    /**
     * Sets the template type to SCHEDULED_DOOR_MODE; the schedule stays null until setSched.
     */
    public ScheduledDoorModePolicy() {
        super(PolicyTemplateType.SCHEDULED_DOOR_MODE);
    }
}
