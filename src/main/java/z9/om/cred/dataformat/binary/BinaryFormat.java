/*
 * Describes a binary data format by its allowed bit count, its read-order options and an ordered
 * list of field and parity elements, and reports BINARY as its type. All state is held as plain
 * properties.
 */
package z9.om.cred.dataformat.binary;

import java.util.ArrayList;
import java.util.List;

import z9.obfuscation.Obfuscate;
import z9.om.cred.dataformat.DataFormat;
import z9.om.cred.dataformat.DataFormatType;

/**
 * A binary (Wiegand style) format.
 */
@Obfuscate
public class BinaryFormat extends DataFormat {
    private int minBits;
    private int maxBits;
    /**
     * supportReverseRead is a primitive that defaults to false. reverseBytes is a Boolean that
     * stays null until set, so readers must handle three states for it.
     */
    private boolean supportReverseRead;
    private Boolean reverseBytes;
    /**
     * Starts empty and has no setter; field and parity elements are added in place through
     * getElements.
     */
    private List<BinaryElement> elements = new ArrayList<>();

    public int getMinBits() {
        return minBits;
    }

    public void setMinBits(int minBits) {
        this.minBits = minBits;
    }

    public int getMaxBits() {
        return maxBits;
    }

    public void setMaxBits(int maxBits) {
        this.maxBits = maxBits;
    }

    public boolean isSupportReverseRead() {
        return supportReverseRead;
    }

    public void setSupportReverseRead(boolean supportReverseRead) {
        this.supportReverseRead = supportReverseRead;
    }

    public Boolean getReverseBytes() {
        return reverseBytes;
    }

    public void setReverseBytes(Boolean reverseBytes) {
        this.reverseBytes = reverseBytes;
    }

    public List<BinaryElement> getElements() {
        return elements;
    }

    @Override
    public DataFormatType getDataFormatType() {
        return DataFormatType.BINARY;
    }
}
