package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/// <summary>
/// Structure contains area data
/// </summary>
public class tagTypeArea extends Structure<tagTypeArea, tagTypeArea.ByValue, tagTypeArea.ByReference> {
	/// <summary>
	/// Area status
	/// </summary>
	public short status;
	/// <summary>
	/// Area occupancy
	/// </summary>
	public int occupancy;
	/// <summary>
	/// Area occupancy setpoint
	/// </summary>
	public int occ_spc;
	/// <summary>
	/// Area status prior
	/// </summary>
	public short prior_status;
	/**
	 * With default alignment, status is at 0 and two padding bytes follow, so the ints sit at 4
	 * and 8. prior_status is at 12, then two trailing bytes keep arrays aligned, giving 16 bytes
	 * in all.
	 */
	public tagTypeArea() {
		super();
	}
	/**
	 * Order must match the C struct, including the padding it implies.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("status", "occupancy", "occ_spc", "prior_status");
	}
	/**
	 * @param status Area status<br>
	 * @param occupancy Area occupancy<br>
	 * @param occ_spc Area occupancy setpoint<br>
	 * @param prior_status Area status prior<br>
	 */
	public tagTypeArea(short status, int occupancy, int occ_spc, short prior_status) {
		super();
		this.status = status;
		this.occupancy = occupancy;
		this.occ_spc = occ_spc;
		this.prior_status = prior_status;
	}
	public tagTypeArea(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagTypeArea newInstance() { return new tagTypeArea(); }
	public static tagTypeArea[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeArea.class, arrayLength);
	}
	public static class ByReference extends tagTypeArea implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeArea implements Structure.ByValue {
		
	};
}
