/*
 * Mirrors a native record of a NativeLong lastModified followed by eleven shorts, which JNA lays
 * out in getFieldOrder's order. There is no value constructor, so callers set the public fields
 * before use or map existing memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_RLEDSPC extends Structure<z9.drivers.mercury.mpw.CC_RLEDSPC, z9.drivers.mercury.mpw.CC_RLEDSPC.ByValue, z9.drivers.mercury.mpw.CC_RLEDSPC.ByReference > {
	public NativeLong lastModified;

	public short scp_number;

	public short led_mode;

	public short rled_id;

	public short on_color;

	public short off_color;

	public short on_time;

	public short off_time;

	public short repeat_count;

	public short beep_count;

	public short rdiLine1;

	public short rdiLine2;

	public CC_RLEDSPC() {
		super();
	}

	/**
	 * Under default alignment with a 4-byte C long, the shorts start at offset 4 and end at 26,
	 * padded to 28 bytes; with an 8-byte long they start at 8, end at 30 and pad to 32.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "led_mode", "rled_id", "on_color", "off_color", "on_time", "off_time", "repeat_count", "beep_count", "rdiLine1", "rdiLine2");
	}

	public CC_RLEDSPC(Pointer peer) {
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
	protected CC_RLEDSPC newInstance() {
		return new CC_RLEDSPC();
	}

	public static CC_RLEDSPC[] newArray(int arrayLength) {
		return (CC_RLEDSPC[]) Structure.newArray(CC_RLEDSPC.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_RLEDSPC implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_RLEDSPC implements
	Structure.ByValue {

	};
}
