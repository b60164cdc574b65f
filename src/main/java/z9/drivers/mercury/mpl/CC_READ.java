package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Request to read nCount points starting at nFirst on one SCP; nFirst 10 with nCount 4 covers
 * points 10 to 13.
 */
public class CC_READ extends Structure<CC_READ, CC_READ.ByValue, CC_READ.ByReference > {
	/** SCP id (0-based) */
	public short nScpID;
	/** Absolute, first point to read (0 - based) */
	public long nFirst;
	/** number of points to read */
	public short nCount;
	public CC_READ() {
		super();
	}
	/**
	 * nFirst is a Java long, eight bytes natively, so the padding after the short nScpID follows
	 * platform alignment.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpID", "nFirst", "nCount");
	}
	/**
	 * @param nScpID SCP id (0-based)<br>
	 * @param nFirst Absolute, first point to read (0 - based)<br>
	 * @param nCount number of points to read
	 */
	public CC_READ(short nScpID, long nFirst, short nCount) {
		super();
		this.nScpID = nScpID;
		this.nFirst = nFirst;
		this.nCount = nCount;
	}
	public CC_READ(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_READ implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_READ implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_READ newInstance() { return new CC_READ(); }
	public static CC_READ[] newArray(int arrayLength) {
		return Structure.newArray(CC_READ.class, arrayLength);
	}
}
