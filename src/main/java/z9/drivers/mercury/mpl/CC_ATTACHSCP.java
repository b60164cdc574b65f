package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Associates an SCP with a communication channel and selects which port the panel uses.
 */
public class CC_ATTACHSCP extends Structure<CC_ATTACHSCP, CC_ATTACHSCP.ByValue, CC_ATTACHSCP.ByReference > {
	public short nSCPId;
	public short nChannelId;
	/** Port the panel should use: 0 = primary port, 1 or 2 = alternate port. */
	public short nToAltPort;
	/**
	 * @param nChannelId   channel to associate with SCP<br>
	 * @param nToAltPort   port the panel should use: 0 = primary port, 1 or 2 = alternate port<br>
	 */
	public CC_ATTACHSCP(short nSCPId, short nChannelId, short nToAltPort) {
		super();
		this.nSCPId = nSCPId;
		this.nChannelId = nChannelId;
		this.nToAltPort = nToAltPort;
	}
	public CC_ATTACHSCP() {
		super();
	}
	protected List<? > getFieldOrder() {
		// Order must match the native struct; JNA computes offsets from this list, not from Java
		// declaration order.
		return Arrays.asList("nSCPId", "nChannelId", "nToAltPort");
	}
	/**
	 * Maps onto native memory already at peer instead of allocating new memory.
	 */
	public CC_ATTACHSCP(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_ATTACHSCP implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ATTACHSCP implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_ATTACHSCP newInstance() {return new CC_ATTACHSCP();}
	public static CC_ATTACHSCP[] newArray(int arrayLength) {
		return Structure.newArray(CC_ATTACHSCP.class, arrayLength);
	}
}
