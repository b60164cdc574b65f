/*
 * Holds a device's identity, type, model, addressing and model configuration, and links the device
 * into two separate trees, physical and logical. Each tree is kept on both sides, as a parent
 * reference on the child and a children list on the parent. The two parent setters update both
 * sides together, so a parent should be changed only through them and not by editing a children
 * list directly. Com ports are looked up by address with a linear scan.
 */
package z9.om.dev;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;

/**
 * A device. Devices form two trees, physical (wiring) and logical (function), navigable both ways.
 */
@Obfuscate
public class Dev implements IntUnique, Named, DevOrEvtDevRef {
    private Integer unid;
    private String uuid;
    private String name;
    private DevType devType;
    private DevUse devUse;
    private DevMod devMod;
    private DevSubType devSubType;
    private CommFamily commFamily;
    private String address;
    private Integer port;
    private Integer logicalAddress;
    /**
     * Starts as TRUE, so a new device counts as enabled until it is set otherwise. The setter also
     * accepts null.
     */
    private Boolean enabled = Boolean.TRUE;
    private DevModConfig devModConfig;
    /**
     * These lists start empty and have no setters, so they are never null and are changed through
     * the list each getter returns.
     */
    private List<DevComPort> comPorts = new ArrayList<>();
    private List<Dev> physicalChildren = new ArrayList<>();
    private List<Dev> logicalChildren = new ArrayList<>();
    private Dev physicalParent;
    private Dev logicalParent;

    public Integer getUnid() {
        return unid;
    }

    public void setUnid(Integer unid) {
        this.unid = unid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DevType getDevType() {
        return devType;
    }

    public void setDevType(DevType devType) {
        this.devType = devType;
    }

    public DevUse getDevUse() {
        return devUse;
    }

    public void setDevUse(DevUse devUse) {
        this.devUse = devUse;
    }

    public DevMod getDevMod() {
        return devMod;
    }

    public void setDevMod(DevMod devMod) {
        this.devMod = devMod;
    }

    public DevSubType getDevSubType() {
        return devSubType;
    }

    public void setDevSubType(DevSubType devSubType) {
        this.devSubType = devSubType;
    }

    public CommFamily getCommFamily() {
        return commFamily;
    }

    public void setCommFamily(CommFamily commFamily) {
        this.commFamily = commFamily;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getLogicalAddress() {
        return logicalAddress;
    }

    public void setLogicalAddress(Integer logicalAddress) {
        this.logicalAddress = logicalAddress;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public DevModConfig getDevModConfig() {
        return devModConfig;
    }

    public void setDevModConfig(DevModConfig devModConfig) {
        this.devModConfig = devModConfig;
    }

    public List<DevComPort> getComPorts() {
        return comPorts;
    }

    public List<Dev> getPhysicalChildren() {
        return physicalChildren;
    }

    public List<Dev> getLogicalChildren() {
        return logicalChildren;
    }

    public Dev() {
    }

    /**
     * Lets a subclass fix its DevType at construction. The public no-argument constructor leaves
     * the type null until setDevType is called.
     */
    protected Dev(DevType devType) {
        this.devType = devType;
    }

    public Dev getPhysicalParent() {
        return physicalParent;
    }

    /**
     * Moves this device under the given physical parent, updating both parents' children.
     */
    public void setPhysicalParent(Dev parent) {
        // Detaches this device from its old parent first. List.remove drops the first element
        // equal to this device, and Dev does not override equals, so the match is by identity.
        if (physicalParent != null) {
            physicalParent.physicalChildren.remove(this);
        }
        physicalParent = parent;
        // With null, the device becomes a root of the physical tree; otherwise it is appended to
        // the end of the new parent's children. Passing the current parent again removes the
        // device and adds it back, which moves it from, say, position 0 of 3 to position 2.
        if (parent != null) {
            parent.physicalChildren.add(this);
        }
    }

    public Dev getLogicalParent() {
        return logicalParent;
    }

    /**
     * Moves this device under the given logical parent, updating both parents' children.
     */
    public void setLogicalParent(Dev parent) {
        // Follows the same steps as setPhysicalParent, but on the logical tree. The two trees are
        // independent, so a device can have different physical and logical parents.
        if (logicalParent != null) {
            logicalParent.logicalChildren.remove(this);
        }
        logicalParent = parent;
        if (parent != null) {
            parent.logicalChildren.add(this);
        }
    }

    /**
     * @return the com port with that address, or null
     */
    public DevComPort getComPort(String address) {
        // Scans the ports in list order and returns the first whose address equals the argument,
        // so a later duplicate is never returned. Objects.equals makes a null argument match a
        // port whose address is null.
        for (DevComPort p : comPorts) {
            if (Objects.equals(p.getAddress(), address)) {
                return p;
            }
        }
        return null;
    }
}
