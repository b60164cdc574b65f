/*
 * Lays out thirteen shorts as a 26-byte native struct for JNA, with no padding because every field
 * is 2-byte aligned. Only the default and Pointer constructors exist, so values are set field by
 * field before the struct is written to native memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_UCMND_BURGX extends Structure<CC_UCMND_BURGX, CC_UCMND_BURGX.ByValue, CC_UCMND_BURGX.ByReference > {
	public short nScpId;
	public short nAcr;
	public short nUCmndId;
	public short nDfltMpg;
	public short nCMap0;
	public short nAccDelay;
	public short nCMap1;
	public short nUsrLevel1;
	public short nAccLevel1;
	public short nCMap2;
	public short nUsrLevel2;
	public short nAccLevel2;
	public short nDisplaySpec;
	public CC_UCMND_BURGX() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Order matters here: swapping two names swaps where their values land in native memory,
		// so nCMap1 would then be read by native code as nAccDelay.
		return Arrays.asList("nScpId", "nAcr", "nUCmndId", "nDfltMpg", "nCMap0", "nAccDelay", "nCMap1", "nUsrLevel1", "nAccLevel1", "nCMap2", "nUsrLevel2", "nAccLevel2", "nDisplaySpec");
	}
	public CC_UCMND_BURGX(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_UCMND_BURGX implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_UCMND_BURGX implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_UCMND_BURGX newInstance() { return new CC_UCMND_BURGX(); }
	public static CC_UCMND_BURGX[] newArray(int arrayLength) {
		return Structure.newArray(CC_UCMND_BURGX.class, arrayLength);
	}
}
