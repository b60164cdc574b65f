package z9.om.cred.dataformat;

import z9.obfuscation.Obfuscate;

/**
 * The encoding of a data format.
 */
@Obfuscate
public enum DataFormatType {
    /**
     * Each value matches one DataFormat subclass, so check it before casting.
     */
    ANSI_ISO_BCD,
    BINARY
}
