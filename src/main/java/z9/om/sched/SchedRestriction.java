package z9.om.sched;

import z9.obfuscation.Obfuscate;

/**
 * Restricts something to when a schedule (or one level of it) is active, or inactive when
 * inverted.
 */
@Obfuscate
public class SchedRestriction {
    private Sched sched;
    private Integer level;
    private boolean invert;

    public Sched getSched() {
        return sched;
    }

    public void setSched(Sched sched) {
        this.sched = sched;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public boolean getInvert() {
        return invert;
    }

    public void setInvert(boolean invert) {
        this.invert = invert;
    }

    /**
     * Only the schedule decides emptiness, so a restriction with a level or invert set but no
     * schedule is still empty.
     */
    public boolean isEmpty() {
        return sched == null;
    }
}
