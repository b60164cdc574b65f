/*
 * Mirrors a native record of an SCP number, a line limit, an int argument, a line index, a 17-byte
 * text line and a language index. The Pointer constructor wraps existing native memory instead of
 * filling the fields.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_RTXTSPC extends Structure<CC_RTXTSPC, CC_RTXTSPC.ByValue, CC_RTXTSPC.ByReference > {
	public short scp_number;
	public short nMaxLines;
	public int nArg;
	public short nLineIndex;
	/**
	 * C type : char[17]
	 */
	public byte[] cTextLine = new byte[17];
	public short nLanguageIndex;
	public CC_RTXTSPC() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "nMaxLines", "nArg", "nLineIndex", "cTextLine", "nLanguageIndex");
	}
	/**
	 * @param cTextLine C type : char[17]
	 */
	public CC_RTXTSPC(short scp_number, short nMaxLines, int nArg, short nLineIndex, byte cTextLine[], short nLanguageIndex) {
		super();
		this.scp_number = scp_number;
		this.nMaxLines = nMaxLines;
		this.nArg = nArg;
		this.nLineIndex = nLineIndex;
		// The 17-byte buffer fixes the record's native size, so any other length, for example 16
		// bytes, throws IllegalArgumentException; callers must pad text to 17 bytes.
		if (cTextLine.length != this.cTextLine.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.cTextLine = cTextLine;
		// nLanguageIndex follows the text buffer in the order list, so its native offset depends
		// on the buffer staying 17 bytes.
		this.nLanguageIndex = nLanguageIndex;
	}
	public CC_RTXTSPC(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_RTXTSPC implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_RTXTSPC implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_RTXTSPC newInstance() { return new CC_RTXTSPC(); }
	public static CC_RTXTSPC[] newArray(int arrayLength) {
		return Structure.newArray(CC_RTXTSPC.class, arrayLength);
	}
}
