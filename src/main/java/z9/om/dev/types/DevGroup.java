/*
 * Models a group of devices whose members live in an insertion-ordered set returned live; adding
 * the same device twice keeps one entry, as decided by Dev's equals and hashCode.
 */
package z9.om.dev.types;

import java.util.LinkedHashSet;
import java.util.Set;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevType;

/**
 * A group of devices.
 */
@Obfuscate
public class DevGroup extends Dev {
    private Set<Dev> members = new LinkedHashSet<>();

    public Set<Dev> getMembers() {
        return members;
    }

    public DevGroup() {
        super(DevType.DEV_GROUP);
    }
}
