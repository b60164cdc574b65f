package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * How an input is supervised.
 */
@Obfuscate
public enum SupervisionType {
    /**
     * BUILT_IN pairs with BuiltInSupervision and EXPLICIT with ExplicitSupervision.
     */
    BUILT_IN,
    EXPLICIT
}
