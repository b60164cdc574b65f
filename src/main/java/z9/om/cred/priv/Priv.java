/*
 * Identifies a privilege by an integer unid and a name, and holds its PrivType, which is DOOR or
 * KEYPAD_COMMAND. PrivBinding points to a Priv to grant it.
 */
package z9.om.cred.priv;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;

/**
 * A privilege granted to credentials through a PrivBinding.
 */
@Obfuscate
public class Priv implements IntUnique, Named {
    private Integer unid;
    private String name;
    private PrivType privType;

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

    public PrivType getPrivType() {
        return privType;
    }

    public void setPrivType(PrivType privType) {
        this.privType = privType;
    }
}
