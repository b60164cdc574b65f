package z9.om.dev;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;

/**
 * A supervision given by its resistance ranges (ohms): low range loStart..loStop, high range
 * hiStart..hiStop.
 */
@Obfuscate
public class ExplicitSupervision extends Supervision implements IntUnique {
    /**
     * Unlike BuiltInSupervision, this carries a unid of its own.
     */
    private Integer unid;
    /**
     * Primitive ints start at 0, so unset bounds read as 0. No setter checks that a start stays at
     * or below its stop.
     */
    private int loStart;
    private int loStop;
    private int hiStart;
    private int hiStop;

    public Integer getUnid() {
        return unid;
    }

    public void setUnid(Integer unid) {
        this.unid = unid;
    }

    public void setLoStart(int loStart) {
        this.loStart = loStart;
    }

    public void setLoStop(int loStop) {
        this.loStop = loStop;
    }

    public void setHiStart(int hiStart) {
        this.hiStart = hiStart;
    }

    public void setHiStop(int hiStop) {
        this.hiStop = hiStop;
    }

    @Override
    public SupervisionType getType() {
        return SupervisionType.EXPLICIT;
    }

    /*
     * The ranges stay in ascending order whether or not the input is inverted: inverting swaps
     * which range means active, and the caller applies that to the range states.
     */

    public int getLoStart_ApplyInvert(boolean invert) {
        // With lo 1000..2000 and hi 3000..4000, these getters return 1000, 2000, 3000 and 4000 for
        // invert true and false alike.
        return loStart;
    }

    public int getLoStop_ApplyInvert(boolean invert) {
        return loStop;
    }

    public int getHiStart_ApplyInvert(boolean invert) {
        return hiStart;
    }

    public int getHiStop_ApplyInvert(boolean invert) {
        return hiStop;
    }
}
