package z9.drivers.access;

import java.util.Date;

import z9.obfuscation.Obfuscate;
import z9.om.cred.Cred;
import z9.om.credholder.CredHolder;

/**
 * The validity period of a credential, taking its holder's into account.
 */
@Obfuscate
public class AccessTransaction {

    /**
     * @return the later of the credential's and its holder's effective dates, or null if neither
     *         is set
     */
    public static Date getEffective(Cred cred) {
        // The holder may be null, and then only the credential's date counts.
        CredHolder holder = cred.getCredHolder();
        Date holderEffective = holder == null ? null : holder.getEffective();
        if (cred.getEffective() == null) {
            return holderEffective;
        }
        if (holderEffective == null) {
            return cred.getEffective();
        }
        // Giving the later date yields the overlap of both periods. For example, a credential from
        // day 5 and a holder from day 9 give day 9. Equal dates give the holder's.
        return cred.getEffective().after(holderEffective) ? cred.getEffective() : holderEffective;
    }

    /**
     * @return the earlier of the credential's and its holder's expiry dates, or null if neither is
     *         set
     */
    public static Date getExpires(Cred cred) {
        CredHolder holder = cred.getCredHolder();
        Date holderExpires = holder == null ? null : holder.getExpires();
        if (cred.getExpires() == null) {
            return holderExpires;
        }
        if (holderExpires == null) {
            return cred.getExpires();
        }
        // Giving the earlier date yields the overlap. For example, a credential expiring day 20
        // and a holder expiring day 12 give day 12. Equal dates give the holder's.
        return cred.getExpires().before(holderExpires) ? cred.getExpires() : holderExpires;
    }
}
