package z9.om.cred;

import z9.obfuscation.Obfuscate;
import z9.om.cred.datalayout.DataLayout;

/**
 * The card/PIN part of a credential template: its data layout and facility code.
 */
@Obfuscate
public class CardPinTemplate {
    private DataLayout dataLayout;
    /**
     * Boxed, so it may be null. BasicDataLayout keeps a separate facility code of its own.
     */
    private Integer facilityCode;

    public DataLayout getDataLayout() {
        return dataLayout;
    }

    public void setDataLayout(DataLayout dataLayout) {
        this.dataLayout = dataLayout;
    }

    public Integer getFacilityCode() {
        return facilityCode;
    }

    public void setFacilityCode(Integer facilityCode) {
        this.facilityCode = facilityCode;
    }
}
