package z9.om.sync;

import z9.obfuscation.Obfuscate;

/**
 * Where synced data goes.
 */
@Obfuscate
public enum SyncDestinationType {
    /**
     * The only value, so a set destination is always DEV.
     */
    DEV
}
