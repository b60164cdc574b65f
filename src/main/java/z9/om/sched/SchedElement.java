/*
 * One interval of a schedule: a start and stop time, the week days and holiday types it applies
 * to, an extra day count, a custom cycle and a level. The two sets start empty and are returned
 * live by their getters. The holidays flag and plusDays are primitives defaulting to false and 0,
 * and the other fields stay null until set.
 */
package z9.om.sched;

import java.sql.Time;
import java.util.LinkedHashSet;
import java.util.Set;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;

/**
 * An interval of a schedule: start to stop on some days of the week and/or on holidays.
 */
@Obfuscate
public class SchedElement implements IntUnique {
    private Integer unid;
    private Time start;
    private Time stop;
    /**
     * A set of enum values in a LinkedHashSet: adding a day twice keeps one entry, in the order it
     * was first added.
     */
    private Set<SchedDay> schedDays = new LinkedHashSet<>();
    private boolean holidays;
    private Set<HolType> holTypes = new LinkedHashSet<>();
    /**
     * Zero by default, and no range is enforced on it.
     */
    private int plusDays;
    private CustomCycle customCycle;
    /**
     * Boxed, so null is possible when no level is set.
     */
    private Integer level;

    public Integer getUnid() {
        return unid;
    }

    public void setUnid(Integer unid) {
        this.unid = unid;
    }

    public Time getStart() {
        return start;
    }

    public void setStart(Time start) {
        this.start = start;
    }

    public Time getStop() {
        return stop;
    }

    public void setStop(Time stop) {
        this.stop = stop;
    }

    public Set<SchedDay> getSchedDays() {
        return schedDays;
    }

    public boolean isHolidays() {
        return holidays;
    }

    public void setHolidays(boolean holidays) {
        this.holidays = holidays;
    }

    public Set<HolType> getHolTypes() {
        return holTypes;
    }

    public int getPlusDays() {
        return plusDays;
    }

    public void setPlusDays(int plusDays) {
        this.plusDays = plusDays;
    }

    public CustomCycle getCustomCycle() {
        return customCycle;
    }

    public void setCustomCycle(CustomCycle customCycle) {
        this.customCycle = customCycle;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
