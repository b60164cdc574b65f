package z9.om.cred.datalayout;

import z9.obfuscation.Obfuscate;

/**
 * The kind of a data layout.
 */
@Obfuscate
public enum DataLayoutType {
    /**
     * The only constant, matching BasicDataLayout.
     */
    BASIC
}
