/*
 * Copies an account's unid and name into final fields at construction, so later changes to that
 * account do not reach this reference.
 */
package z9.om.evt;

import z9.obfuscation.Obfuscate;
import z9.om.Account;

/**
 * Reference to the account of an event.
 */
@Obfuscate
public class EvtAccountRef {
    private final Integer unid;
    private final String name;

    public Integer getUnid() {
        return unid;
    }

    public String getName() {
        return name;
    }

    /**
     * A null account throws a NullPointerException here.
     */
    public EvtAccountRef(Account account) {
        this.unid = account.getUnid();
        this.name = account.getName();
    }
}
