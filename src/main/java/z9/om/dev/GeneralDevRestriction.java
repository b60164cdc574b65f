/*
 * Combines an explicit set of devices with an optional type restriction and an optional model
 * restriction. The set is a LinkedHashSet, so it keeps insertion order and holds each Dev object
 * once. Because Dev compares by identity, two distinct objects describing the same device both
 * stay in the set.
 */
package z9.om.dev;

import java.util.LinkedHashSet;
import java.util.Set;

import z9.obfuscation.Obfuscate;

/**
 * Restricts to specific devices and/or to device types and models.
 */
@Obfuscate
public class GeneralDevRestriction {
    private Set<Dev> devs = new LinkedHashSet<>();
    private DevTypeRestriction devTypeRestriction;
    private DevModRestriction devModRestriction;

    public Set<Dev> getDevs() {
        return devs;
    }

    public DevTypeRestriction getDevTypeRestriction() {
        return devTypeRestriction;
    }

    public void setDevTypeRestriction(DevTypeRestriction devTypeRestriction) {
        this.devTypeRestriction = devTypeRestriction;
    }

    public DevModRestriction getDevModRestriction() {
        return devModRestriction;
    }

    public void setDevModRestriction(DevModRestriction devModRestriction) {
        this.devModRestriction = devModRestriction;
    }
}
