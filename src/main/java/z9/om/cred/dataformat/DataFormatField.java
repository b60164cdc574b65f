package z9.om.cred.dataformat;

import z9.obfuscation.Obfuscate;

/**
 * A field of credential data.
 */
@Obfuscate
public enum DataFormatField {
    /**
     * Each field element names one of these as the value it carries.
     */
    CRED_NUM,
    FACILITY_CODE,
    ISSUE_CODE
}
