package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Size with a 32-bit long is 4 + 6 + 512 = 522 bytes, padded to 524. With a 64-bit long it is 8 +
 * 6 + 512 = 526, padded to 528.
 */
public class CC_MPG extends Structure<CC_MPG, CC_MPG.ByValue, CC_MPG.ByReference > {
	public NativeLong lastModified;
	/// scp number to associate this mp group.
	public short scp_number;
	/// M P Group Number 1-127.
	public short mpg_number;
	/// count of mp's
	public short nMpCount;
	/// C type : u_int16_t[256]
	public short[] nMpList = new short[256];
	public CC_MPG() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "mpg_number", "nMpCount", "nMpList");
	}
	/**
	 * @param lastModified C type : time_t<br>
	 * @param scp_number scp number to associate this mp group.<br>
	 * C type : short<br>
	 * @param mpg_number M P Group Number 1-127.<br>
	 * C type : short<br>
	 * @param nMpCount count of mp's<br>
	 * C type : short<br>
	 * @param nMpList C type : u_int16_t[256]
	 */
	public CC_MPG(NativeLong lastModified, short scp_number, short mpg_number, short nMpCount, short nMpList[]) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.mpg_number = mpg_number;
		this.nMpCount = nMpCount;
		// nMpList must hold exactly 256 entries whatever nMpCount says; only the array length is
		// checked.
		if (nMpList.length != this.nMpList.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.nMpList = nMpList;
	}
	public CC_MPG(Pointer peer) {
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
	protected CC_MPG newInstance() {
		return new CC_MPG();
	}
	public static CC_MPG[] newArray(int arrayLength) {
		return (CC_MPG[]) Structure.newArray(CC_MPG.class, arrayLength);
	}
	public static class ByReference extends CC_MPG implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_MPG implements Structure.ByValue {
		
	};
}
