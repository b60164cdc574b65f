/*
 * Records a device's state per aspect in an enum-keyed map that starts empty and is returned live,
 * so callers fill it in place.
 */
package z9.om.dev.state;

import java.util.EnumMap;
import java.util.Map;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;

/**
 * The stored state of a device, per aspect.
 */
@Obfuscate
public class DevStateRecord {
    private Dev dev;
    /**
     * EnumMap keeps its keys in DevAspect declaration order and rejects null keys.
     */
    private Map<DevAspect, DevAspectState> aspectStates = new EnumMap<>(DevAspect.class);

    public void setDev(Dev dev) {
        this.dev = dev;
    }

    public Map<DevAspect, DevAspectState> getAspectStates() {
        return aspectStates;
    }
}
