/*
 * Packs three 16-bit values for an attach call: an scp id, a channel id and an alternate-port
 * value. With no padding between shorts the struct is 6 bytes. The value constructor fills it for
 * sending, and the Pointer constructor maps a native struct that already exists.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ATTACHSCP extends Structure<CC_ATTACHSCP, CC_ATTACHSCP.ByValue, CC_ATTACHSCP.ByReference> {
	public short nSCPId;
	public short nChannelId;
	public short nToAltPort;
	public CC_ATTACHSCP() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nSCPId", "nChannelId", "nToAltPort");
	}
	/**
	 * Arguments are stored as given, with no range checks, so any short value, including
	 * negatives, reaches native code unchanged.
	 */
	public CC_ATTACHSCP(short nSCPId, short nChannelId, short nToAltPort) {
		super();
		this.nSCPId = nSCPId;
		this.nChannelId = nChannelId;
		this.nToAltPort = nToAltPort;
	}
	public CC_ATTACHSCP(Pointer peer) {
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
	protected CC_ATTACHSCP newInstance() {
		return new CC_ATTACHSCP();
	}
	public static CC_ATTACHSCP[] newArray(int arrayLength) {
		return (CC_ATTACHSCP[]) Structure.newArray(CC_ATTACHSCP.class, arrayLength);
	}
	public static class ByReference extends CC_ATTACHSCP implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ATTACHSCP implements Structure.ByValue {
		
	};
}
