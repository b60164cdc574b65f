/*
 * Maps a native struct of a short, a NativeLong, another short and an inline 256-byte array.
 * NativeLong matches the platform C long, so the layout varies. With a 4-byte long, nBase sits at
 * 4 after 2 padding bytes, nSize at 8, nData from 10 to 265, and the total rounds up to 268.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for the structure {@code tagSCPReplyMemRead}
 */
public class tagSCPReplyMemRead extends Structure<tagSCPReplyMemRead, tagSCPReplyMemRead.ByValue, tagSCPReplyMemRead.ByReference > {
	public short nType;
	public NativeLong nBase;
	public short nSize;
	public byte nData[] = new byte[256];
	public tagSCPReplyMemRead() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nType", "nBase", "nSize", "nData");
	}
	/**
	 * nSize is stored as given, with no check against nData. Only the array length is checked, and
	 * it must be exactly 256.
	 */
	public tagSCPReplyMemRead(short nType, NativeLong nBase, short nSize, byte nData[]) {
		super();
		this.nType = nType;
		this.nBase = nBase;
		this.nSize = nSize;
		if ((nData.length != this.nData.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nData = nData;
	}
	public tagSCPReplyMemRead(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagSCPReplyMemRead implements Structure.ByReference {}
	
	public static class ByValue extends tagSCPReplyMemRead implements Structure.ByValue {}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSCPReplyMemRead newInstance() { return new tagSCPReplyMemRead(); }
	public static tagSCPReplyMemRead[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyMemRead.class, arrayLength);
	}
}
