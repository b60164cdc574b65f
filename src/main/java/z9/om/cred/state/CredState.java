package z9.om.cred.state;

import z9.obfuscation.Obfuscate;

/**
 * The runtime state of a credential kept by the platform.
 */
@Obfuscate
public class CredState {
    /**
     * Boxed, so an unset count is null. Unboxing it unchecked throws NullPointerException.
     */
    private Integer useCount;

    public Integer getUseCount() {
        return useCount;
    }

    public void setUseCount(Integer useCount) {
        this.useCount = useCount;
    }
}
