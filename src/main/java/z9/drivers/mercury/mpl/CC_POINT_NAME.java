package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Mirrors a C point-name record field for field; JNA lays out only the fields named in
 * getFieldOrder.
 */
public class CC_POINT_NAME extends Structure<CC_POINT_NAME, CC_POINT_NAME.ByValue, CC_POINT_NAME.ByReference > {
	/** SCP id (0-based) */
	public short nScpId;
	/**
	 * unused<br>
	 * C type : ALL_POINTS_U
	 */
	public short nUseNames;
	/**
	 * C type : POINT_TYPE_C
	 */
	public short nPointType;
	public short nPointNumber;
	/**
	 * point name, NOT null-terminated<br>
	 * C type : char[32]
	 */
	public byte[] cPointName = new byte[32];
	public CC_POINT_NAME() {
		super();
	}
	/**
	 * Must follow the C member order exactly.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nUseNames", "nPointType", "nPointNumber", "cPointName");
	}
	/**
	 * @param nScpId SCP id (0-based)<br>
	 * @param nUseNames unused<br>
	 * C type : ALL_POINTS_U<br>
	 * @param nPointType C type : POINT_TYPE_C<br>
	 * @param cPointName point name, NOT null-terminated<br>
	 * C type : char[32]
	 */
	public CC_POINT_NAME(short nScpId, short nUseNames, short nPointType, short nPointNumber, byte cPointName[]) {
		super();
		this.nScpId = nScpId;
		this.nUseNames = nUseNames;
		this.nPointType = nPointType;
		this.nPointNumber = nPointNumber;
		// The 32 bytes are fixed in the native size, so only a 32-element array fits; null throws
		// NullPointerException.
		if (cPointName.length != this.cPointName.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// Keeps the caller's array, not a copy; later edits to it show up here.
		this.cPointName = cPointName;
	}
	public CC_POINT_NAME(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_POINT_NAME implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_POINT_NAME implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_POINT_NAME newInstance() { return new CC_POINT_NAME(); }
	public static CC_POINT_NAME[] newArray(int arrayLength) {
		return Structure.newArray(CC_POINT_NAME.class, arrayLength);
	}
}
