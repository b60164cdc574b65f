package z9.xml;

import z9.obfuscation.Obfuscate;
import z9.om.sched.Sched;

/**
 * Reference to a {@link Sched}, for log text.
 */
@Obfuscate
public class SchedRef extends Ref {
    /**
     * The kind is a literal, so the log text does not depend on the class name.
     */
    public SchedRef(Sched sched) {
        super("Sched", sched);
    }
}
