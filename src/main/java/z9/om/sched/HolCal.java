/*
 * A named holiday calendar whose holidays sit in an ArrayList created with it. getElements returns
 * that live list, so adding to it changes the calendar, and duplicates and order are kept exactly
 * as added.
 */
package z9.om.sched;

import java.util.ArrayList;
import java.util.List;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;

/**
 * A holiday calendar.
 */
@Obfuscate
public class HolCal implements IntUnique, Named {
    private Integer unid;
    private String name;
    private List<Hol> elements = new ArrayList<>();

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

    public List<Hol> getElements() {
        return elements;
    }
}
