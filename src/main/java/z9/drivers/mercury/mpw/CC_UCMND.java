/*
 * Mirrors a native command record for JNA that mixes native longs, shorts and two fixed byte
 * buffers of 7 and 65 bytes. The fields go to memory in getFieldOrder order, with whatever padding
 * platform alignment requires.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UCMND extends Structure<CC_UCMND, CC_UCMND.ByValue, CC_UCMND.ByReference > {
	public NativeLong lastModified;
	public short scp_number;
	public short nUCmndId;
	/**
	 * Byte arrays are inline fixed buffers; assigning one of another length changes the struct
	 * size.
	 */
	public byte[] cCmndCode = new byte[7];
	public byte[] cAcrList = new byte[65];
	public short nIdMode;
	/**
	 * With a 4-byte native long, the fields before this one end at 4+2+2+7+65+2 = 82, so this
	 * field is padded to offset 84.
	 */
	public NativeLong nAuthorityFlags;
	public short nAccessDelay;
	public short nUsrLevel;
	public short nAccLevel;
	public NativeLong[] nArgs = new NativeLong[4];
	public CC_UCMND() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "nUCmndId", "cCmndCode", "cAcrList", "nIdMode", "nAuthorityFlags", "nAccessDelay", "nUsrLevel", "nAccLevel", "nArgs");
	}
	public CC_UCMND(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_UCMND implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_UCMND implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_UCMND newInstance() { return new CC_UCMND(); }
	public static CC_UCMND[] newArray(int arrayLength) {
		return Structure.newArray(CC_UCMND.class, arrayLength);
	}
}
