/*
 * Describes a JNA struct of eight shorts, a 64-byte inline text array and two more shorts, at
 * offsets 0 to 15, 16 to 79, 80 and 82. There is no value constructor, so callers create it empty
 * and assign the public fields, filling text in place.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_LCDTEXT extends Structure<CC_LCDTEXT, CC_LCDTEXT.ByValue, CC_LCDTEXT.ByReference> {
	
	public short scp_number;
	public short term_number;
	public short type;
	public short temp_time;
	public short tone;
	public short tone_time;
	public short row;
	public short column;
	/**
	 * The struct's native size is taken from this array's length, so any replacement must stay at
	 * 64 bytes.
	 */
	public byte[] text = new byte[64];
	public short nLineIndex;
	public short nLanguageIndex;
	public CC_LCDTEXT() {
	}
	@Override
	protected List getFieldOrder() {
		return Arrays
				.asList("scp_number", "term_number", "type", "temp_time", "tone", "tone_time", "row", "column", "text", "nLineIndex", "nLanguageIndex");
	}
	public CC_LCDTEXT(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_LCDTEXT.ByReference newByReference() {
		return new CC_LCDTEXT.ByReference();
	}
	@Override
	protected CC_LCDTEXT.ByValue newByValue() {
		return new CC_LCDTEXT.ByValue();
	}
	@Override
	protected CC_LCDTEXT newInstance() {
		return new CC_LCDTEXT();
	}
	public static CC_LCDTEXT[] newArray(int arrayLength) {
		return (CC_LCDTEXT[]) Structure.newArray(CC_LCDTEXT.class, arrayLength);
	}
	public static class ByReference extends CC_LCDTEXT implements Structure.ByReference {
		
	}
	public static class ByValue extends CC_LCDTEXT implements Structure.ByValue {
		
	}
}
