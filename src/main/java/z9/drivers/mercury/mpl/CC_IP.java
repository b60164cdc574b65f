/*
 * Holds one native record: an int last-modified stamp followed by six shorts. JNA lays it out as
 * 16 bytes, with the int at offset 0 and the shorts at offsets 4 through 14. The nested ByValue
 * and ByReference subclasses choose whether JNA embeds or passes the record by value or by
 * pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IP extends Structure<CC_IP, CC_IP.ByValue, CC_IP.ByReference> {

    public int lastModified;
    public short scp_number;
    public short sio_number;
    public short input;
    public short icvt_num;
    public short debounce;
    public short hold_time;

    protected List<?> getFieldOrder() {
        // Moving any name in this list shifts the offsets the native side reads. For example,
        // putting lastModified last would move it to offset 12.
        return Arrays.asList(
                "lastModified", "scp_number", "sio_number", "input", "icvt_num", "debounce", "hold_time");
    }

    public CC_IP() {
    }

    public CC_IP(int lastModified, short scp_number, short sio_number, short input, short icvt_num, short debounce, short hold_time) {
        this.lastModified = lastModified;
        this.scp_number = scp_number;
        this.sio_number = sio_number;
        this.input = input;
        this.icvt_num = icvt_num;
        this.debounce = debounce;
        this.hold_time = hold_time;
    }

    /**
     * Maps this record onto native memory already at peer rather than allocating a new block.
     */
    public CC_IP(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_IP implements Structure.ByReference {
    }

    ;

	public static class ByValue extends CC_IP implements Structure.ByValue {
    }

    ;

	/**
	 * The JNAerator base class calls these factory hooks to create each variant of this type.
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_IP newInstance() {
		return new CC_IP();
	}

	public static CC_IP[] newArray(int arrayLength) {
		return (CC_IP[]) Structure.newArray(CC_IP.class, arrayLength);
    }
}
