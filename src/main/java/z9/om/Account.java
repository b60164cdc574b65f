/*
 * Holds an account's unid and display name as plain getters and setters, so it can be handled both
 * as an IntUnique and as a Named object.
 */
package z9.om;

import z9.obfuscation.Obfuscate;

/**
 * The account that owns devices and credentials.
 */
@Obfuscate
public class Account implements IntUnique, Named {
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
