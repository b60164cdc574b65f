/*
 * Base for card data layouts. It holds the unid and enabled flag that every subclass shares, while
 * each subclass names its kind through getLayoutType.
 */
package z9.om.cred.datalayout;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;

/**
 * How credential data is laid out on a card.
 */
@Obfuscate
public abstract class DataLayout implements IntUnique {
    private Integer unid;
    /**
     * Boolean, so enabled may be null until set.
     */
    private Boolean enabled;

    public Integer getUnid() {
        return unid;
    }

    public void setUnid(Integer unid) {
        this.unid = unid;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public abstract DataLayoutType getLayoutType();
}
