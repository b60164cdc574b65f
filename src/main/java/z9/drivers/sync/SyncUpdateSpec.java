package z9.drivers.sync;

import java.util.List;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;

/**
 * What a driver has written to a destination for one device: the remote tag (e.g. the numbers the
 * device got on a controller) and extra data, plus the same for the devices synced with it.
 */
@Obfuscate
public class SyncUpdateSpec {
    public final Dev dev;
    public final String remoteTag;
    public final String remoteExtra;
    /** specs of the devices synced together with this one; may be null */
    public List<SyncUpdateSpec> children;

    private SyncUpdateSpec(Dev dev, String remoteTag, String remoteExtra) {
        this.dev = dev;
        this.remoteTag = remoteTag;
        this.remoteExtra = remoteExtra;
    }

    /**
     * Leaves children null; set that field afterwards to attach the specs synced with this one.
     * The other three fields cannot change once built.
     */
    public static SyncUpdateSpec buildUpdate(Dev dev, String remoteTag, String remoteExtra) {
        return new SyncUpdateSpec(dev, remoteTag, remoteExtra);
    }
}
