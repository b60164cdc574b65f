package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * nFirst is a NativeLong, as large as the platform's C long. Where that is 4 bytes, 2 padding
 * bytes follow nScpID, nFirst sits at offset 4 and nCount at 8, and the struct takes 12 bytes.
 */
public class CC_READ extends Structure<z9.drivers.mercury.mpw.CC_READ, z9.drivers.mercury.mpw.CC_READ.ByValue, z9.drivers.mercury.mpw.CC_READ.ByReference > {
	/** C type : short */
	public short nScpID;

	public NativeLong nFirst;

	public short nCount;

	public CC_READ() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpID", "nFirst", "nCount");
	}

	/**
	 * @param nScpID C type : short<br>
	 * @param nFirst C type : long<br>
	 * @param nCount C type : short
	 */
	public CC_READ(short nScpID, NativeLong nFirst, short nCount) {
		super();
		this.nScpID = nScpID;
		this.nFirst = nFirst;
		this.nCount = nCount;
	}

	public CC_READ(Pointer peer) {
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
	protected CC_READ newInstance() {
		return new CC_READ();
	}

	public static CC_READ[] newArray(int arrayLength) {
		return (CC_READ[]) Structure.newArray(CC_READ.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_READ implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_READ implements
	Structure.ByValue {

	};
}
