/*
 * A holiday record with a start date, a day count, repeat settings and the holiday types it
 * belongs to. All fields are plain state with no cross-field checks. A caller may therefore set
 * repeat without numYearsRepeat, or fill holTypes while allHolTypes is true.
 */
package z9.om.sched;

import java.sql.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;

/**
 * A holiday: a date, the days it lasts and its holiday types.
 */
@Obfuscate
public class Hol implements IntUnique, Named {
    private Integer unid;
    private String name;
    private Date date;
    /**
     * Defaults to 1, so a new holiday covers just its own date; setNumDays accepts any int,
     * including zero or a negative value.
     */
    private int numDays = 1;
    private boolean repeat;
    /**
     * Boxed, so it can be null whatever repeat holds.
     */
    private Integer numYearsRepeat;
    private boolean preserveSchedDay;
    private boolean allHolTypes;
    /**
     * A LinkedHashSet, so order of insertion is kept and the same HolType object added twice is
     * stored once. getHolTypes returns this live set for callers to fill.
     */
    private Set<HolType> holTypes = new LinkedHashSet<>();

    public Integer getUnid() {
        return unid;
    }

    public void setUnid(Integer unid) {
        this.unid = unid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getNumDays() {
        return numDays;
    }

    public void setNumDays(int numDays) {
        this.numDays = numDays;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public Integer getNumYearsRepeat() {
        return numYearsRepeat;
    }

    public void setNumYearsRepeat(Integer numYearsRepeat) {
        this.numYearsRepeat = numYearsRepeat;
    }

    public boolean isPreserveSchedDay() {
        return preserveSchedDay;
    }

    public void setPreserveSchedDay(boolean preserveSchedDay) {
        this.preserveSchedDay = preserveSchedDay;
    }

    public boolean isAllHolTypes() {
        return allHolTypes;
    }

    public void setAllHolTypes(boolean allHolTypes) {
        this.allHolTypes = allHolTypes;
    }

    public Set<HolType> getHolTypes() {
        return holTypes;
    }
}
