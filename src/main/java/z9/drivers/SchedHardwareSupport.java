package z9.drivers;

import java.util.Arrays;

import z9.obfuscation.Obfuscate;
import z9.om.sched.Sched;

/**
 * Checks that a schedule fits what controller hardware can hold: a weekly schedule, with the
 * optional features a controller declares it supports.
 */
@Obfuscate
public class SchedHardwareSupport {

    /**
     * An optional schedule feature.
     */
    public enum SchedFeature {
        /** valid-from/valid-through dates */
        VALIDITY_WINDOW,
    }

    public static void requireBasicWeeklySched(Sched sched) throws UnconvertableDomainObjectException {
        // No optional feature counts as supported, so any validity date fails.
        requireBasicWeeklySched(sched, new SchedFeature[0]);
    }

    /**
     * A null schedule passes.
     *
     * @throws UnconvertableDomainObjectException when the schedule needs a feature not in supported
     */
    public static void requireBasicWeeklySched(Sched sched, SchedFeature[] supported)
            throws UnconvertableDomainObjectException {
        if (sched == null) {
            return;
        }
        // Either date alone needs the feature. A schedule with neither date passes whatever is
        // supported.
        if ((sched.getValidFromDate() != null || sched.getValidThroughDate() != null)
                && !Arrays.asList(supported).contains(SchedFeature.VALIDITY_WINDOW)) {
            throw new UnconvertableDomainObjectException("Sched validity window not supported");
        }
    }
}
