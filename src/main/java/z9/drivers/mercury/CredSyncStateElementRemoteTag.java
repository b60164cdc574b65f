/*
 * Encodes a credNum and an optional useLimit as text and decodes them again. A lone credNum is
 * written bare, and a useLimit is appended after a "|"; the credNum part is left empty when only
 * useLimit is set. parse splits on the first bar and reads each side on its own, so a malformed
 * half is logged and left null without losing the other. toRemoteTag rebuilds the same layout.
 */
package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;

import java.math.BigInteger;

import org.apache.logging.log4j.Logger;

import z9.obfuscation.Obfuscate;
import z9.util.UnobfuscatedLoggerFactory;

@Obfuscate
public class CredSyncStateElementRemoteTag {
    final static private Logger logger = UnobfuscatedLoggerFactory.getLogger(CredSyncStateElementRemoteTag.class,
            "z9.drivers.mercury", "CredSyncStateElementRemoteTag");
    public BigInteger credNum;
    public Integer useLimit;

    public CredSyncStateElementRemoteTag() {
        credNum = null;
        useLimit = null;
    }

    public CredSyncStateElementRemoteTag(
            BigInteger credNum,
            Integer useLimit
    ) {
        this.credNum = credNum;
        this.useLimit = useLimit;
    }

    @NonNull
    static public CredSyncStateElementRemoteTag parse(String remoteTag) {
        if (remoteTag == null || remoteTag.isEmpty()) {
            return new CredSyncStateElementRemoteTag();
        }

        CredSyncStateElementRemoteTag csse = new CredSyncStateElementRemoteTag();

        if (remoteTag.contains("|")) {
            // The limit of 2 splits only on the first bar, so "42|5|x" gives useLimit text "5|x",
            // which fails to parse. For "|7", the empty credNum part is skipped, leaving credNum
            // null and useLimit 7.
            String[] tagParts = remoteTag.split("\\|", 2);
            if (tagParts.length > 0 && !tagParts[0].isEmpty()) {
                try {
                    csse.credNum = new BigInteger(tagParts[0]);
                } catch (NumberFormatException e) {
                    logger.warn("Failed to parse credNum from string: " + tagParts[0], e);
                    csse.credNum = null;
                }
            }
            if (tagParts.length > 1 && !tagParts[1].isEmpty()) {
                try {
                    csse.useLimit = Integer.parseInt(tagParts[1]);
                } catch (NumberFormatException e) {
                    logger.warn("Failed to parse useLimit from string: " + tagParts[1], e);
                    csse.useLimit = null;
                }
            }
            // This only warns, and the instance with both fields null is still returned, for
            // example for "|" or "a|b".
            if (csse.credNum == null && csse.useLimit == null) {
                logger.warn("Parsed CredSyncStateElementRemoteTag with no credNum or useLimit from string: " + remoteTag);
            }
        } else {
            try {
                // Without a bar the whole text is taken as the credNum and useLimit stays null.
                // BigInteger accepts values beyond the long range.
                csse.credNum = new BigInteger(remoteTag);
            } catch (NumberFormatException e) {
                logger.warn("Failed to parse credNum from string: " + remoteTag, e);
                csse.credNum = null;
            }
        }

        return csse;
    }

    @CheckForNull
    public String toRemoteTag() {
        if (useLimit == null) {
            if (credNum == null)
                return null;
            return credNum.toString();
        }
        // use limit is present

        if (credNum == null) {
            // The leading bar marks the lone number as a useLimit, so parsing "|" + useLimit
            // restores a null credNum and the same limit.
            return "|" + useLimit;
        } else {
            return credNum + "|" + useLimit;
        }
    }
}
