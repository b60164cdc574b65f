/*
 * Mirrors a native record for JNA made of two 16-bit values and two fixed byte blocks of 16 and 32
 * bytes. The array sizes set by the field initializers define the native layout. The full
 * constructor rejects arrays of any other length, so that layout cannot change.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// <summary>
/// Structure AcrExt Stealth feature.
/// </summary>
public class tagTypeAcrExtFeatureStls extends Structure<tagTypeAcrExtFeatureStls, tagTypeAcrExtFeatureStls.ByValue, tagTypeAcrExtFeatureStls.ByReference> {
	/// <summary>
	/// feature type.
	/// </summary>
	public short nExtFeatureType;
	/// <summary>
	/// CHA/MUX/POD type.
	/// </summary>
	public short nHardwareType;
	/// <summary>
	/// Feature data.
	/// </summary>
	public byte[] nExtFeatureData = new byte[16];
	/// <summary>
	/// Feature status.
	/// </summary>
	public byte[] nExtFeatureStatus = new byte[32];
	public tagTypeAcrExtFeatureStls() {
		super();
	}
	protected List<?> getFieldOrder() {
		// No padding is needed: nExtFeatureType sits at offset 0, nHardwareType at 2,
		// nExtFeatureData at 4 and nExtFeatureStatus at 20, for 52 bytes in all.
		return Arrays.asList("nExtFeatureType", "nHardwareType", "nExtFeatureData", "nExtFeatureStatus");
	}
	/**
	 * @param nExtFeatureType feature type.<br>
	 * @param nHardwareType CHA/MUX/POD type.<br>
	 * @param nExtFeatureData Feature data.<br>
	 * @param nExtFeatureStatus Feature status.
	 */
	public tagTypeAcrExtFeatureStls(short nExtFeatureType, short nHardwareType, byte nExtFeatureData[], byte nExtFeatureStatus[]) {
		super();
		this.nExtFeatureType = nExtFeatureType;
		this.nHardwareType = nHardwareType;
		// Compares against the 16-byte initializer, so a 15- or 17-byte array throws before the
		// status array is checked. A null array fails with NullPointerException.
		if ((nExtFeatureData.length != this.nExtFeatureData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nExtFeatureData = nExtFeatureData;
		if ((nExtFeatureStatus.length != this.nExtFeatureStatus.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		// Both arrays are kept by reference and not copied, so the caller's later edits reach
		// native memory on the next write.
		this.nExtFeatureStatus = nExtFeatureStatus;
	}
	public tagTypeAcrExtFeatureStls(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagTypeAcrExtFeatureStls newInstance() { return new tagTypeAcrExtFeatureStls(); }
	public static tagTypeAcrExtFeatureStls[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeAcrExtFeatureStls.class, arrayLength);
	}
	public static class ByReference extends tagTypeAcrExtFeatureStls implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeAcrExtFeatureStls implements Structure.ByValue {
		
	};
}
