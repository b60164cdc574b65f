/*
 * Converts the integer credHolderUnid to and from a plain decimal string. parse builds an instance
 * from the text, and toRemoteExtra writes it back, so any non-null value survives a round trip.
 */
package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;

import org.apache.logging.log4j.Logger;

import z9.obfuscation.Obfuscate;
import z9.util.UnobfuscatedLoggerFactory;

@Obfuscate
public class CredSyncStateElementRemoteExtra {
    final static private Logger logger = UnobfuscatedLoggerFactory.getLogger(CredSyncStateElementRemoteExtra.class,
            "z9.drivers.mercury", "CredSyncStateElementRemoteExtra");
    public Integer credHolderUnid;

    public CredSyncStateElementRemoteExtra() {
        credHolderUnid = null;
    }

    public CredSyncStateElementRemoteExtra(
            Integer credHolderUnid
    ) {
        this.credHolderUnid = credHolderUnid;
    }

    @NonNull
    static public CredSyncStateElementRemoteExtra parse(String remoteExtra) {
        // Null or empty input returns an instance whose credHolderUnid is null rather than
        // returning null, which keeps the @NonNull contract.
        if (remoteExtra == null || remoteExtra.isEmpty()) {
            return new CredSyncStateElementRemoteExtra();
        }

        CredSyncStateElementRemoteExtra csse = new CredSyncStateElementRemoteExtra();

        try {
            // Non-numeric or out-of-range text such as "12a" or "3000000000" is logged, leaving
            // credHolderUnid null instead of throwing.
            csse.credHolderUnid = Integer.parseInt(remoteExtra);
        } catch (NumberFormatException e) {
            logger.warn("Failed to parse credHolderUnid from string: " + remoteExtra, e);
            csse.credHolderUnid = null;
        }
        return csse;
    }

    @CheckForNull
    public String toRemoteExtra() {
        if (credHolderUnid == null)
            return null;
        return credHolderUnid.toString();
    }
}
