/*
 * Maps one DataFormatField onto a digit range given by start and len, and reports FIELD as its
 * element type.
 */
package z9.om.cred.dataformat.bcd;

import z9.obfuscation.Obfuscate;
import z9.om.cred.dataformat.DataFormatField;

/**
 * A field held by a range of digits.
 */
@Obfuscate
public class FieldBcdElement extends BcdElement {
    private DataFormatField field;
    /**
     * start and len are primitives that default to 0 and are stored exactly as given.
     */
    private int start;
    private int len;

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

    @Override
    public BcdElementType getType() {
        return BcdElementType.FIELD;
    }
}
