/*
 * Pairs one DataFormat with an optional facility code and reports BASIC as its layout kind. The
 * unid and enabled flag come from DataLayout.
 */
package z9.om.cred.datalayout.basic;

import z9.obfuscation.Obfuscate;
import z9.om.cred.dataformat.DataFormat;
import z9.om.cred.datalayout.DataLayout;
import z9.om.cred.datalayout.DataLayoutType;

/**
 * A layout of one data format, with an optional fixed facility code.
 */
@Obfuscate
public class BasicDataLayout extends DataLayout {
    /**
     * Typed as the abstract DataFormat, so it may hold an AnsiIsoBcdFormat or a BinaryFormat;
     * getDataFormatType tells them apart.
     */
    private DataFormat dataFormat;
    /**
     * Integer, so it is null when no fixed facility code is set.
     */
    private Integer facilityCode;

    public DataFormat getDataFormat() {
        return dataFormat;
    }

    public void setDataFormat(DataFormat dataFormat) {
        this.dataFormat = dataFormat;
    }

    public Integer getFacilityCode() {
        return facilityCode;
    }

    public void setFacilityCode(Integer facilityCode) {
        this.facilityCode = facilityCode;
    }

    @Override
    public DataLayoutType getLayoutType() {
        return DataLayoutType.BASIC;
    }
}
