package z9.drivers.access;

import z9.obfuscation.Obfuscate;
import z9.om.cred.Cred;
import z9.om.cred.priv.DoorAccessModifiers;
import z9.om.credholder.CredHolder;

/**
 * Door access settings of a credential, taking its holder's into account.
 */
@Obfuscate
public class DoorAccessTransaction {

    /**
     * @return the credential's modifiers, else its holder's, else empty ones; never null
     */
    public static DoorAccessModifiers getDoorAccessModifiers(Cred cred) {
        // The credential's own modifiers take precedence over the holder's, even when both are
        // set. Only when the credential has none does the holder count.
        if (cred.getDoorAccessModifiers() != null) {
            return cred.getDoorAccessModifiers();
        }
        CredHolder holder = cred.getCredHolder();
        if (holder != null && holder.getDoorAccessModifiers() != null) {
            return holder.getDoorAccessModifiers();
        }
        return new DoorAccessModifiers();
    }

    /**
     * @return false when the credential or its holder is disabled; an unset flag counts as enabled
     */
    public static boolean isEnabledIncludingCredHolder(Cred cred) {
        // Only an explicit FALSE disables. A null flag counts as enabled, on the credential as on
        // its holder.
        if (Boolean.FALSE.equals(cred.getEnabled())) {
            return false;
        }
        CredHolder holder = cred.getCredHolder();
        // A credential without a holder is judged by its own flag alone.
        return holder == null || !Boolean.FALSE.equals(holder.getEnabled());
    }
}
