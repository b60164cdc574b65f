/*
 * Maps a packed native command record onto JNA memory: a 16-bit id, a 64-bit user id, a 16-bit
 * argument count and four 32-bit arguments. Every constructor switches alignment off, so the
 * fields sit back to back and the explicit align0 filler keeps nUserId at offset 4.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeUserCmndX extends Structure<tagTypeUserCmndX, tagTypeUserCmndX.ByValue, tagTypeUserCmndX.ByReference> {
	public tagTypeUserCmndX () {
		super();
		// Without padding the layout is nUserCmndId at 0-1, align0 at 2-3, nUserId at 4-11,
		// nArgCount at 12-13 and nArgs at 14-29, which is 30 bytes in all.
		this.setAlignType(Structure.ALIGN_NONE);
	}
	public short nUserCmndId;
	public short align0;
	/** C type : uint64 */
	public long nUserId;
	public short nArgCount;
	public int nArgs[] = new int[4];
	protected List<?> getFieldOrder() {
		return Arrays.asList("nUserCmndId", "align0", "nUserId", "nArgCount", "nArgs");
	}
	/**
	 * @param nUserId C type : uint64<br>
	 * @param nArgs C type : UINT[4]
	 */
	public tagTypeUserCmndX (short nUserCmndId, long nUserId, short nArgCount, int nArgs[]) {
		super();
		this.nUserCmndId = nUserCmndId;
		this.nUserId = nUserId;
		this.nArgCount = nArgCount;
		// nArgs must have exactly four elements to match the fixed native array.
		if ((nArgs.length != this.nArgs.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nArgs = nArgs;
		this.setAlignType(Structure.ALIGN_NONE);
	}
	public tagTypeUserCmndX (Pointer peer) {
		super(peer);
		this.setAlignType(Structure.ALIGN_NONE);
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
	protected tagTypeUserCmndX newInstance() {
		// This goes through the no-argument constructor, so instances created by the base class
		// are packed as well.
		return new tagTypeUserCmndX();
	}
	public static tagTypeUserCmndX[] newArray(int arrayLength) {
		return (tagTypeUserCmndX[])Structure.newArray(tagTypeUserCmndX.class, arrayLength);
	}
	public static class ByReference extends tagTypeUserCmndX implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeUserCmndX implements Structure.ByValue {
		
	};
}
