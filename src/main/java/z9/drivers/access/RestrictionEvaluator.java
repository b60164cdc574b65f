package z9.drivers.access;

import java.util.Arrays;
import java.util.Objects;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.DevModRestriction;
import z9.om.dev.DevOrEvtDevRef;
import z9.om.dev.DevType;
import z9.om.dev.DevTypeRestriction;
import z9.om.dev.GeneralDevRestriction;

/**
 * Evaluates device restrictions. A null or empty restriction lets everything pass.
 */
@Obfuscate
public class RestrictionEvaluator {

    /**
     * @return the one device the restriction names, or null when it names none or several
     */
    public static Dev getSingleSpecificDev(GeneralDevRestriction restriction) {
        // A restriction naming several devices gives null just as one naming none does, so callers
        // cannot tell the two cases apart.
        if (restriction == null || restriction.getDevs().size() != 1) {
            return null;
        }
        return restriction.getDevs().iterator().next();
    }

    public static boolean passDevTypeRestriction(DevTypeRestriction restriction, DevType devType) {
        // No restriction, a null array and an empty array all pass. Otherwise the device type must
        // be listed by equals.
        return restriction == null || restriction.getDevTypes() == null || restriction.getDevTypes().length == 0
                || Arrays.asList(restriction.getDevTypes()).contains(devType);
    }

    public static boolean passDevModRestriction(DevModRestriction restriction, DevMod devMod) {
        // Same rule as for device types: no restriction or an empty list passes, otherwise the
        // model must be listed.
        return restriction == null || restriction.getDevMods() == null || restriction.getDevMods().length == 0
                || Arrays.asList(restriction.getDevMods()).contains(devMod);
    }

    /**
     * A device passes when it is one of the named devices (if any are named) and passes the type
     * and model restrictions.
     */
    public static boolean passGeneralDevRestriction(GeneralDevRestriction restriction, DevOrEvtDevRef dev) {
        if (restriction == null) {
            return true;
        }
        // An empty device set lets any device through. Devices are matched by unid, not by
        // instance, so another copy of a named device passes.
        if (!restriction.getDevs().isEmpty()
                && restriction.getDevs().stream().noneMatch(d -> Objects.equals(d.getUnid(), dev.getUnid()))) {
            return false;
        }
        // Both the type and the model restriction must pass as well, even when the device is named
        // explicitly.
        return passDevTypeRestriction(restriction.getDevTypeRestriction(), dev.getDevType())
                && passDevModRestriction(restriction.getDevModRestriction(), dev.getDevMod());
    }
}
