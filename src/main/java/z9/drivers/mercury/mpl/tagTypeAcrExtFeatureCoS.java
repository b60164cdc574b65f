package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// <summary>
/// Structure AcrExt COS feature.
/// </summary>
public class tagTypeAcrExtFeatureCoS extends Structure<tagTypeAcrExtFeatureCoS, tagTypeAcrExtFeatureCoS.ByValue, tagTypeAcrExtFeatureCoS.ByReference> {
	/// <summary>
	/// feature type.
	/// </summary>
	public short nExtFeatureType;
	/// <summary>
	/// CHA/MUX/POD type.
	/// </summary>
	public short nHardwareType;
	/// <summary>
	/// CHA/MUX/POD number bias.
	/// </summary>
	public short nExtFeaturePoint;
	/// <summary>
	/// COS feature config spec.
	/// </summary>
	public byte nStatus;
	/// <summary>
	/// Last comm COS feature status value for comparison.
	/// </summary>
	public byte nStatusPrior;
	/// <summary>
	/// Feature data.
	/// </summary>
	public byte[] nExtFeatureData = new byte[16];
	/// <summary>
	/// Feature status.
	/// </summary>
	public byte[] nExtFeatureStatus = new byte[32];
	/**
	 * Layout: three shorts (6 bytes) and two bytes bring it to 8, then the 16- and 32-byte arrays
	 * follow. That is 56 bytes with no padding, since nothing aligns wider than 2.
	 */
	public tagTypeAcrExtFeatureCoS() {
		super();
	}
	/**
	 * Order fixes native offsets and must match the C struct.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nExtFeatureType", "nHardwareType", "nExtFeaturePoint", "nStatus", "nStatusPrior", "nExtFeatureData", "nExtFeatureStatus");
	}
	/**
	 * @param nExtFeatureType feature type.<br>
	 * @param nHardwareType CHA/MUX/POD type.<br>
	 * @param nExtFeaturePoint CHA/MUX/POD number bias.<br>
	 * @param nStatus COS feature config spec.<br>
	 * @param nStatusPrior Last comm COS feature status value for comparison.<br>
	 * @param nExtFeatureData Feature data.<br>
	 * @param nExtFeatureStatus Feature status.
	 */
	public tagTypeAcrExtFeatureCoS(short nExtFeatureType, short nHardwareType, short nExtFeaturePoint, byte nStatus, byte nStatusPrior, byte nExtFeatureData[], byte nExtFeatureStatus[]) {
		super();
		this.nExtFeatureType = nExtFeatureType;
		this.nHardwareType = nHardwareType;
		this.nExtFeaturePoint = nExtFeaturePoint;
		this.nStatus = nStatus;
		this.nStatusPrior = nStatusPrior;
		// Both arrays must keep the lengths 16 and 32 declared above, because length is the native
		// field size. A null array throws NullPointerException.
		if ((nExtFeatureData.length != this.nExtFeatureData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		// Stores the caller's array itself, not a copy, so later edits to it are seen on the next
		// write.
		this.nExtFeatureData = nExtFeatureData;
		if ((nExtFeatureStatus.length != this.nExtFeatureStatus.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nExtFeatureStatus = nExtFeatureStatus;
	}
	public tagTypeAcrExtFeatureCoS(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagTypeAcrExtFeatureCoS newInstance() { return new tagTypeAcrExtFeatureCoS(); }
	public static tagTypeAcrExtFeatureCoS[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeAcrExtFeatureCoS.class, arrayLength);
	}
	public static class ByReference extends tagTypeAcrExtFeatureCoS implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeAcrExtFeatureCoS implements Structure.ByValue {
		
	};
}
