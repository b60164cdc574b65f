package z9.om.cred;

import z9.obfuscation.Obfuscate;

/**
 * How a credential is presented at a reader.
 */
@Obfuscate
public enum CredPresentation {
    /**
     * The only constant, so every key in Cred's behavior map is SINGLE.
     */
    SINGLE
}
