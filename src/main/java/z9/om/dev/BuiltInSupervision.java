package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * A supervision predefined by the platform, by its number and the number used when the input is
 * inverted.
 */
@Obfuscate
public class BuiltInSupervision extends Supervision {
    private Integer num;
    /**
     * Stored separately and never computed from num, so each has to be set on its own.
     */
    private Integer invertedNum;

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getInvertedNum() {
        return invertedNum;
    }

    public void setInvertedNum(Integer invertedNum) {
        this.invertedNum = invertedNum;
    }

    /**
     * Fixed per subclass, so the reported type always matches the class.
     */
    @Override
    public SupervisionType getType() {
        return SupervisionType.BUILT_IN;
    }
}
