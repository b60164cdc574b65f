/*
 * Identifies a keypad key layout by an integer unid and a name; nothing else about the layout is
 * held here.
 */
package z9.om.dev;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;

/**
 * The key layout of a reader keypad.
 */
@Obfuscate
public class KeyMap implements IntUnique, Named {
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
