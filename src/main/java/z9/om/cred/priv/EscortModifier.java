package z9.om.cred.priv;

import z9.obfuscation.Obfuscate;

/**
 * Whether a credential may escort, or must be escorted.
 */
@Obfuscate
public enum EscortModifier {
    /**
     * Declaration order fixes ordinal(), so add new values at the end to keep existing ordinals.
     */
    MAY_ESCORT,
    REQUIRES_ESCORT
}
