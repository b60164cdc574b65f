/*
 * Describes a parity element by its own bit position and length, the source bit range it covers,
 * an optional mask string and whether the parity is odd. It reports PARITY as its element type.
 */
package z9.om.cred.dataformat.binary;

import z9.obfuscation.Obfuscate;

/**
 * A parity bit at start over len bits, computed over the source bits srcStart..srcStart+srcLen-1
 * or over a mask.
 */
@Obfuscate
public class ParityBinaryElement extends BinaryElement {
    private int start;
    private int len;
    /**
     * By the class comment's range, srcStart 1 with srcLen 12 covers source bits 1 to 12.
     */
    private int srcStart;
    private int srcLen;
    /**
     * A String that stays null until set; the class comment gives it as the alternative to the
     * source range.
     */
    private String mask;
    /**
     * A primitive that defaults to false, so an element never set reads as not odd.
     */
    private boolean odd;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getSrcStart() {
        return srcStart;
    }

    public void setSrcStart(int srcStart) {
        this.srcStart = srcStart;
    }

    public int getSrcLen() {
        return srcLen;
    }

    public void setSrcLen(int srcLen) {
        this.srcLen = srcLen;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public boolean isOdd() {
        return odd;
    }

    public void setOdd(boolean odd) {
        this.odd = odd;
    }

    @Override
    public BinaryElementType getType() {
        return BinaryElementType.PARITY;
    }
}
