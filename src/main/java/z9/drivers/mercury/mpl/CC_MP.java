/*
 * Holds one native struct for JNA made of an int, lastModified, followed by eight shorts, at
 * offset 0 and offsets 4 through 18, 20 bytes in all. It is built from all nine values, left
 * zeroed for native code to fill, or mapped onto existing memory through a Pointer, with ByValue
 * and ByReference choosing copy or address in a native call.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_MP extends Structure<CC_MP, CC_MP.ByValue, CC_MP.ByReference> {
	public int lastModified;
	public short scp_number;
	public short mp_number;
	public short sio_number;
	public short ip_number;
	public short lf_code;
	public short mode;
	public short delay_entry;
	public short delay_exit;
	public CC_MP() {
	}
	@Override
	protected List getFieldOrder() {
		// This order, not the declaration order, sets the native layout, and it must list each
		// public field exactly once.
		return Arrays.asList("lastModified", "scp_number", "mp_number", "sio_number", "ip_number", "lf_code", "mode", "delay_entry", "delay_exit");
	}
	public CC_MP(int lastModified, short scp_number, short mp_number, short sio_number, short ip_number, short lf_code,
			short mode, short delay_entry, short delay_exit) {
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.mp_number = mp_number;
		this.sio_number = sio_number;
		this.ip_number = ip_number;
		this.lf_code = lf_code;
		this.mode = mode;
		this.delay_entry = delay_entry;
		this.delay_exit = delay_exit;
	}
	public CC_MP(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_MP.ByReference newByReference() {
		return new CC_MP.ByReference();
	}
	@Override
	protected CC_MP.ByValue newByValue() {
		return new CC_MP.ByValue();
	}
	@Override
	protected CC_MP newInstance() {
		return new CC_MP();
	}
	public static CC_MP[] newArray(int arrayLength) {
		return (CC_MP[]) Structure.newArray(CC_MP.class, arrayLength);
	}
	public static class ByReference extends CC_MP implements Structure.ByReference {
		
	}
	public static class ByValue extends CC_MP implements Structure.ByValue {
		
	}
}
