/*
 * Captures a device's unid, name, DevType and DevMod into final fields when built, giving a
 * reference that fulfils DevOrEvtDevRef without holding the Dev itself.
 */
package z9.om.evt;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.DevOrEvtDevRef;
import z9.om.dev.DevType;

/**
 * Reference to the device of an event.
 */
@Obfuscate
public class EvtDevRef implements DevOrEvtDevRef {
    private final Integer unid;
    private final String name;
    private final DevType devType;
    private final DevMod devMod;

    public Integer getUnid() {
        return unid;
    }

    public String getName() {
        return name;
    }

    public DevType getDevType() {
        return devType;
    }

    public DevMod getDevMod() {
        return devMod;
    }

    /**
     * Reads four getters from the device once; a null device throws a NullPointerException, and
     * later renames of the device are not reflected here.
     */
    public EvtDevRef(Dev dev) {
        this.unid = dev.getUnid();
        this.name = dev.getName();
        this.devType = dev.getDevType();
        this.devMod = dev.getDevMod();
    }
}
