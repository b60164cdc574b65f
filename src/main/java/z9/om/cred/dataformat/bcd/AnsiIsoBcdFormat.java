/*
 * Describes a BCD data format by the allowed content length in nybbles and an ordered list of
 * elements. It reports ANSI_ISO_BCD as its type, so callers can tell it from BinaryFormat without
 * instanceof.
 */
package z9.om.cred.dataformat.bcd;

import java.util.ArrayList;
import java.util.List;

import z9.obfuscation.Obfuscate;
import z9.om.cred.dataformat.DataFormat;
import z9.om.cred.dataformat.DataFormatType;

/**
 * An ANSI/ISO (magnetic stripe) BCD format.
 */
@Obfuscate
public class AnsiIsoBcdFormat extends DataFormat {
    /**
     * Both bounds are plain ints, so an unset bound reads as 0, not null.
     */
    private int minContentNybbles;
    private int maxContentNybbles;
    /**
     * Starts empty and has no setter; elements are added in place through getElements.
     */
    private List<BcdElement> elements = new ArrayList<>();

    public int getMinContentNybbles() {
        return minContentNybbles;
    }

    public void setMinContentNybbles(int minContentNybbles) {
        this.minContentNybbles = minContentNybbles;
    }

    public int getMaxContentNybbles() {
        return maxContentNybbles;
    }

    public void setMaxContentNybbles(int maxContentNybbles) {
        this.maxContentNybbles = maxContentNybbles;
    }

    public List<BcdElement> getElements() {
        return elements;
    }

    @Override
    public DataFormatType getDataFormatType() {
        return DataFormatType.ANSI_ISO_BCD;
    }
}
