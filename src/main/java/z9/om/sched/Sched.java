/*
 * A schedule made of its elements, an optional validity window, its uses and, for multi-level
 * schedules, a map from level number to SchedLevel. The collections and the uses object are
 * created with the schedule and handed out live by their getters. The multiLevel flag and both
 * dates are nullable references, and nothing checks them against each other.
 */
package z9.om.sched;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;

/**
 * A schedule.
 */
@Obfuscate
public class Sched implements IntUnique, Named {
    private Integer unid;
    private String name;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean multiLevel;
    private Date validFromDate;
    private Date validThroughDate;
    /**
     * Never null, since it is created here and has no setter; callers change it through getUses.
     */
    private SchedUses uses = new SchedUses();
    private List<SchedElement> elements = new ArrayList<>();
    /**
     * A TreeMap, so iteration runs in ascending level number: keys 3, 1 and 2 put in any order
     * come out as 1, 2, 3. A null key makes put throw NullPointerException.
     */
    private Map<Integer, SchedLevel> levelMappings = new TreeMap<>();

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

    public Boolean getMultiLevel() {
        return multiLevel;
    }

    public void setMultiLevel(Boolean multiLevel) {
        this.multiLevel = multiLevel;
    }

    public Date getValidFromDate() {
        return validFromDate;
    }

    public void setValidFromDate(Date validFromDate) {
        this.validFromDate = validFromDate;
    }

    public Date getValidThroughDate() {
        return validThroughDate;
    }

    public void setValidThroughDate(Date validThroughDate) {
        this.validThroughDate = validThroughDate;
    }

    public SchedUses getUses() {
        return uses;
    }

    public List<SchedElement> getElements() {
        return elements;
    }

    public Map<Integer, SchedLevel> getLevelMappings() {
        return levelMappings;
    }
}
