package z9.om.cred.priv;

import z9.obfuscation.Obfuscate;

/**
 * The kind of a privilege.
 */
@Obfuscate
public enum PrivType {
    /**
     * A new value must be handled wherever Priv.getPrivType is switched on.
     */
    DOOR,
    KEYPAD_COMMAND
}
