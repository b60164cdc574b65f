/*
 * Describes a native record with a primary and an alternate port block. It holds shorts nSCPId,
 * address, nCommAccess and e_max, a C-long poll_delay, an inline 32-byte cCommString and a 16-byte
 * cPswdString, offline_time, and then the nAltPort fields ending in a 32-byte string. Only the
 * no-argument and Pointer constructors exist, so callers fill the fields directly.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_NEWSCP
		extends
			Structure<CC_NEWSCP, CC_NEWSCP.ByValue, CC_NEWSCP.ByReference> {
	public short nSCPId, address, nCommAccess, e_max;
	public NativeLong poll_delay;
	/**
	 * The array lengths fix the inline sizes in native memory, and an array of another length
	 * would no longer match the layout JNA computed, so copy text into the existing buffers.
	 */
	public byte cCommString[] = new byte[32], cPswdString[] = new byte[16];;
	public NativeLong offline_time;
	public short nAltPortEnable, nAltPortCommAccess, nAltPortE_max;
	public NativeLong nAltPortPoll_delay;
	public byte cAltPortCommString[] = new byte[32];

	public CC_NEWSCP() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nSCPId", "address", "nCommAccess", "e_max",
				"poll_delay", "cCommString", "cPswdString", "offline_time",
				"nAltPortEnable", "nAltPortCommAccess", "nAltPortE_max",
				"nAltPortPoll_delay", "cAltPortCommString");
	}

	public CC_NEWSCP(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_NEWSCP
			implements
				Structure.ByReference {

	};

	public static class ByValue extends CC_NEWSCP
			implements
				Structure.ByValue {

	};

	@Override
	protected CC_NEWSCP.ByReference newByReference() {
		return new CC_NEWSCP.ByReference();
	}

	@Override
	protected CC_NEWSCP.ByValue newByValue() {
		return new CC_NEWSCP.ByValue();
	}

	@Override
	protected CC_NEWSCP newInstance() {
		return new CC_NEWSCP();
	}

	public static CC_NEWSCP[] newArray(int arrayLength) {
		return Structure.newArray(CC_NEWSCP.class, arrayLength);
	}

}
