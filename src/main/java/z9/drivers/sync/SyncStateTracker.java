package z9.drivers.sync;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Logger;
import org.hibernate.Session;

import z9.obfuscation.Obfuscate;
import z9.om.dev.DevPlatform;
import z9.om.sync.SyncDestinationType;
import z9.util.UnobfuscatedLoggerFactory;

/**
 * Tracks what has been synced to one destination (e.g. one controller): the remote tag and extra
 * data last written for each device. Kept in memory; the session, when given, is not used.
 */
@Obfuscate
public class SyncStateTracker {
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(SyncStateTracker.class,
            "z9.drivers.sync", "SyncStateTracker");

    /** syncs devices of every platform */
    public static final DevPlatform[] NO_DEV_PLATFORM_FILTER = new DevPlatform[0];

    private final SyncDestinationType destinationType;
    private final String destinationId;
    private final Integer accountUnid;
    private final DevPlatform[] devPlatformFilter;
    private final String logPrefix;
    /**
     * The map is keyed by device unid, so a later spec for the same device replaces the earlier
     * one.
     */
    private final Map<Integer, SyncUpdateSpec> synced = new HashMap<>();
    private boolean open;

    public SyncStateTracker(SyncDestinationType destinationType, String destinationId, Integer accountUnid,
            DevPlatform[] devPlatformFilter, String logPrefix) {
        this.destinationType = destinationType;
        this.destinationId = destinationId;
        this.accountUnid = accountUnid;
        this.devPlatformFilter = devPlatformFilter;
        this.logPrefix = logPrefix;
    }

    /**
     * Starts tracking; what was synced before is forgotten.
     */
    public synchronized void open(Session session) {
        // Reopening drops everything recorded before.
        synced.clear();
        open = true;
        logger.debug(logPrefix + "sync state opened for " + destinationType + " " + destinationId
                + " account " + accountUnid + " platforms " + devPlatformFilter.length);
    }

    /**
     * Records the spec and its children.
     */
    public synchronized void execute(Session session, SyncUpdateSpec spec) {
        // Recording is only allowed between open and nothing else; before open it throws.
        if (!open) {
            throw new IllegalStateException("SyncStateTracker not open");
        }
        synced.put(spec.dev.getUnid(), spec);
        // Children are recorded recursively, each under its own device unid.
        if (spec.children != null) {
            for (SyncUpdateSpec child : spec.children) {
                execute(session, child);
            }
        }
    }

    /**
     * @return the remote tag last synced for the device, or null
     */
    public synchronized String getRemoteTag(Integer devUnid) {
        // Returns null for a device not recorded since the last open, and also when the recorded
        // spec's tag is null.
        SyncUpdateSpec spec = synced.get(devUnid);
        return spec == null ? null : spec.remoteTag;
    }
}
