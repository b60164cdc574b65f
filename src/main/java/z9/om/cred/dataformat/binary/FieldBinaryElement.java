/*
 * Maps one DataFormatField onto a bit range, with optional multiply, shift and add terms, and
 * reports FIELD as its element type.
 */
package z9.om.cred.dataformat.binary;

import z9.obfuscation.Obfuscate;
import z9.om.cred.dataformat.DataFormatField;

/**
 * A field held by a range of bits, optionally scaled (value * multiply << shift + add).
 */
@Obfuscate
public class FieldBinaryElement extends BinaryElement {
    private DataFormatField field;
    /**
     * start and len are primitives that default to 0, unlike the scaling terms below.
     */
    private int start;
    private int len;
    /**
     * The scaling terms are Integer, so each one can be null when that step is not used. Readers
     * must check for null before unboxing.
     */
    private Integer multiply;
    private Integer shift;
    private Integer add;

    public DataFormatField getField() {
        return field;
    }

    public void setField(DataFormatField field) {
        this.field = field;
    }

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

    public Integer getMultiply() {
        return multiply;
    }

    public void setMultiply(Integer multiply) {
        this.multiply = multiply;
    }

    public Integer getShift() {
        return shift;
    }

    public void setShift(Integer shift) {
        this.shift = shift;
    }

    public Integer getAdd() {
        return add;
    }

    public void setAdd(Integer add) {
        this.add = add;
    }

    @Override
    public BinaryElementType getType() {
        return BinaryElementType.FIELD;
    }
}
