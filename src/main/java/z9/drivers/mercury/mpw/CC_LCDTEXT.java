/*
 * Maps a native record describing display text to JNA: SCP and terminal numbers, type, timing and
 * tone values, row and column, a 64-byte text buffer, and line and language indexes. There is only
 * an empty constructor and a Pointer constructor, so callers set the public fields directly.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_LCDTEXT extends Structure<CC_LCDTEXT, CC_LCDTEXT.ByValue, CC_LCDTEXT.ByReference > {
	public short scp_number;
	public short term_number;
	public short type;
	public short temp_time;
	public short tone;
	public short tone_time;
	/// row 1 - 2
	public short row;
	/// column 1 - 40
	public short column;
	/// C type : char[64]
	public byte[] text = new byte[64];
	public short nLineIndex;
	public short nLanguageIndex;
	public CC_LCDTEXT() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "term_number", "type", "temp_time", "tone", "tone_time", "row", "column", "text", "nLineIndex", "nLanguageIndex");
	}
	/**
	 * Builds the record over existing native memory at the given address instead of allocating new
	 * memory.
	 */
	public CC_LCDTEXT(Pointer peer) {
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
	protected CC_LCDTEXT newInstance() {
		return new CC_LCDTEXT();
	}
	public static CC_LCDTEXT[] newArray(int arrayLength) {
		return (CC_LCDTEXT[]) Structure.newArray(CC_LCDTEXT.class, arrayLength);
	}
	public static class ByReference extends CC_LCDTEXT implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_LCDTEXT implements Structure.ByValue {
		
	};
}
