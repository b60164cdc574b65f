/*
 * A holiday type with only an id and a name. Hol and SchedElement each hold sets of these to say
 * which holidays they cover.
 */
package z9.om.sched;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;

/**
 * A type of holiday.
 */
@Obfuscate
public class HolType implements IntUnique, Named {
    private Integer unid;
    private String name;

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
}
