package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.cred.priv.DoorAccessPriv;

/**
 * Reference to a {@link DoorAccessPriv}, for log text.
 */
@Obfuscate
public class DoorAccessPrivRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public DoorAccessPrivRef(DoorAccessPriv doorAccessPriv) {
        super("DoorAccessPriv", doorAccessPriv);
    }
}
