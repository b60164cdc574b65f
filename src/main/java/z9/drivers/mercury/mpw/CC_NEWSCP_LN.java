/*
 * Has the same fields in the same order as the 32-byte setup record, but cCommString and
 * cAltPortCommString are 128 bytes each while cPswdString stays at 16. This layout is therefore
 * larger, and the two types cannot be used in place of each other.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_NEWSCP_LN
		extends
			Structure<CC_NEWSCP_LN, CC_NEWSCP_LN.ByValue, CC_NEWSCP_LN.ByReference> {
	public short nSCPId, address, nCommAccess, e_max;
	public NativeLong poll_delay;
	/**
	 * Fill these buffers in place, since the native size of the record follows from their lengths:
	 * 128 plus 16 bytes here, and 128 more for the alternate port.
	 */
	public byte cCommString[] = new byte[128], cPswdString[] = new byte[16];;
	public NativeLong offline_time;
	public short nAltPortEnable, nAltPortCommAccess, nAltPortE_max;
	public NativeLong nAltPortPoll_delay;
	public byte cAltPortCommString[] = new byte[128];

	public CC_NEWSCP_LN() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nSCPId", "address", "nCommAccess", "e_max",
				"poll_delay", "cCommString", "cPswdString", "offline_time",
				"nAltPortEnable", "nAltPortCommAccess", "nAltPortE_max",
				"nAltPortPoll_delay", "cAltPortCommString");
	}

	public CC_NEWSCP_LN(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_NEWSCP_LN
			implements
				Structure.ByReference {

	};

	public static class ByValue extends CC_NEWSCP_LN
			implements
				Structure.ByValue {

	};

	@Override
	protected CC_NEWSCP_LN.ByReference newByReference() {
		return new CC_NEWSCP_LN.ByReference();
	}

	@Override
	protected CC_NEWSCP_LN.ByValue newByValue() {
		return new CC_NEWSCP_LN.ByValue();
	}

	@Override
	protected CC_NEWSCP_LN newInstance() {
		return new CC_NEWSCP_LN();
	}

	public static CC_NEWSCP_LN[] newArray(int arrayLength) {
		return Structure.newArray(CC_NEWSCP_LN.class, arrayLength);
	}

}
