/*
 * Mirrors a native record of four shorts followed by a 32-byte cPointName buffer, so the shorts
 * sit at offsets 0, 2, 4 and 6 and the name at 8, for 40 bytes. JNA reads and writes the fields in
 * getFieldOrder's order, and the ByValue and ByReference subclasses made by the factory overrides
 * decide whether the record is passed as a copy or by pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_POINT_NAME extends Structure<z9.drivers.mercury.mpw.CC_POINT_NAME, z9.drivers.mercury.mpw.CC_POINT_NAME.ByValue, z9.drivers.mercury.mpw.CC_POINT_NAME.ByReference > {
	/** C type : short */
	public short nScpId;

	public short nUseNames;

	public short nPointType;

	public short nPointNumber;

	public byte cPointName[] = new byte[32];

	public CC_POINT_NAME() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nUseNames", "nPointType", "nPointNumber", "cPointName");
	}

	/**
	 * @param nScpId C type : short<br>
	 * @param nUseNames C type : short<br>
	 * @param nPointType C type : short<br>
	 * @param nPointNumber C type : short<br>
	 * @param cPointName C type : byte[32]
	 */
	public CC_POINT_NAME(short nScpId, short nUseNames, short nPointType, short nPointNumber, byte cPointName[]) {
		// The four shorts are stored as given with no range check; only cPointName's length is
		// checked, against its 32 allocated bytes, before the caller's array replaces it.
		super();
		this.nScpId = nScpId;
		this.nUseNames = nUseNames;
		this.nPointType = nPointType;
		this.nPointNumber = nPointNumber;
		if ((cPointName.length != this.cPointName.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.cPointName = cPointName;
	}

	public CC_POINT_NAME(Pointer peer) {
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
	protected CC_POINT_NAME newInstance() {
		return new CC_POINT_NAME();
	}

	public static CC_POINT_NAME[] newArray(int arrayLength) {
		return (CC_POINT_NAME[]) Structure.newArray(CC_POINT_NAME.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_POINT_NAME implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_POINT_NAME implements
	Structure.ByValue {

	};
}
