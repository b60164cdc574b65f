package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Save request: the name buffer first, then two shorts. The order must match the native struct.
 */
public class CC_CONFIGSAVE extends Structure<CC_CONFIGSAVE, CC_CONFIGSAVE.ByValue, CC_CONFIGSAVE.ByReference > {
	/**
	 * Configuration file name. Accepts a wild card typed file name but not wildcard matching.<br>
	 * C_TYPE: ubyte[100]
	 */
	public byte[] file_name = new byte[100];
	/**
	 * Save mode (0 or 1)<br>
	 * CC_FASTMODE = 0<br>
	 * CC_TOGGLEMODE = 1
	 */
	public short nMode;
	/** Target SCP ID or -1 for all SCPs */
	public short nScpId;
	/**
	 * Defaults are nMode 0 (CC_FASTMODE) and nScpId 0, which targets SCP 0, not all SCPs. Set -1
	 * for all.
	 */
	public CC_CONFIGSAVE() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("file_name", "nMode", "nScpId");
	}
	/**
	 * @param file_name Configuration file name. Accepts a wild card typed file name but not wildcard matching.<br>C_TYPE: ubyte[100]<br>
	 * @param nMode Save mode (0 or 1)<br>
	 * CC_FASTMODE = 0<br>
	 * CC_TOGGLEMODE = 1<br>
	 * @param nScpId Target SCP ID or -1 for all SCPs
	 */
	public CC_CONFIGSAVE(byte file_name[], short nMode, short nScpId) {
		super();
		// Exactly 100 bytes are required. A null array throws NullPointerException.
		if (file_name.length != this.file_name.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.file_name = file_name;
		this.nMode = nMode;
		this.nScpId = nScpId;
	}
	public CC_CONFIGSAVE(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_CONFIGSAVE.ByReference newByReference() {
		return new CC_CONFIGSAVE.ByReference();
	}
	@Override
	protected CC_CONFIGSAVE.ByValue newByValue() {
		return new CC_CONFIGSAVE.ByValue();
	}
	@Override
	protected CC_CONFIGSAVE newInstance() {
		return new CC_CONFIGSAVE();
	}
	public static CC_CONFIGSAVE[] newArray(int arrayLength) {
		return (CC_CONFIGSAVE[]) Structure.newArray(CC_CONFIGSAVE.class, arrayLength);
	}
	public static class ByReference extends CC_CONFIGSAVE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CONFIGSAVE implements Structure.ByValue {
		
	};
}
