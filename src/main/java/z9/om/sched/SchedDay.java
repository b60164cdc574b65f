package z9.om.sched;

import z9.obfuscation.Obfuscate;

/**
 * A day of the week.
 */
@Obfuscate
public enum SchedDay {
    /**
     * Declared Sunday first, so SUN has ordinal 0 and SAT has ordinal 6.
     */
    SUN,
    MON,
    TUES,
    WED,
    THUR,
    FRI,
    SAT
}
