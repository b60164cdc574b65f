/*
 * Mirrors a native report record made of a 16-bit number, a C long count, a source type byte, a
 * 16-bit source number, a transaction type byte and a 16-byte map. Instances start empty or map
 * native memory at an address, and callers set the public fields directly.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeBatchReport extends Structure<tagTypeBatchReport, tagTypeBatchReport.ByValue, tagTypeBatchReport.ByReference> {
    /**
     * C type : uint16
     */
    public short trigNum;
    /**
     * C type : long
     */
    public NativeLong activationCount;
    /**
     * C type : uint8
     */
    public byte sourceType;
    /**
     * C type : uint16
     */
    public short sourceNumber;
    /**
     * C type : unsigned char
     */
    public byte tranType;
    /**
     * C type : unsigned char[16]
     */
    public byte[] tranCodeMap = new byte[16];

    public tagTypeBatchReport() {
        super();
    }

    @Override
    protected List<?> getFieldOrder() {
        // Under JNA's default alignment, trigNum is followed by 2 bytes of padding where a C long
        // is 4 bytes, or by 6 where it is 8. For that reason the order here must match the native
        // declaration exactly.
        return Arrays.asList("trigNum", "activationCount", "sourceType", "sourceNumber", "tranType", "tranCodeMap");
    }

    public tagTypeBatchReport(Pointer peer) {
        super(peer);
    }

    @Override
    protected ByReference newByReference() {
        return new ByReference();
    }

    @Override
    protected ByValue newByValue() {
        return new ByValue();
    }

    @Override
    protected tagTypeBatchReport newInstance() {
        return new tagTypeBatchReport();
    }

    public static tagTypeBatchReport[] newArray(int arrayLength) {
        return (tagTypeBatchReport[]) Structure.newArray(tagTypeBatchReport.class, arrayLength);
    }

    public static class ByReference extends tagTypeBatchReport implements Structure.ByReference {

    }

    public static class ByValue extends tagTypeBatchReport implements Structure.ByValue {

    }
}
