/*
 * Holds three WORD values, scp_number, minutes and pswd_strength, in a six-byte JNA structure
 * exchanged with native code. The three-value constructor sets them in one step, and the Pointer
 * constructor maps the fields onto existing memory. ByValue and ByReference decide how a call
 * receives it.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_SESSION_TMR extends Structure<CC_WEB_CONFIG_SESSION_TMR, CC_WEB_CONFIG_SESSION_TMR.ByValue, CC_WEB_CONFIG_SESSION_TMR.ByReference> {
	public short scp_number;
	public short minutes;
	public short pswd_strength;
	public CC_WEB_CONFIG_SESSION_TMR() {
		super();
	}
	protected List<? > getFieldOrder() {
		// Gives offsets 0, 2 and 4 in that order; a name that matches no declared field breaks
		// layout computation.
		return Arrays.asList("scp_number", "minutes", "pswd_strength");
	}
	/**
	 * @param scp_number<br>
	 * C type : WORD<br>
	 * @param minutes<br>
	 * C type : WORD<br>
	 * @param pswd_strength<br>
	 * C type : WORD
	 */
	public CC_WEB_CONFIG_SESSION_TMR(short scp_number, short minutes, short pswd_strength) {
		super();
		// No range check is made, so a minutes value of -1 reaches native code as the WORD bit
		// pattern 0xFFFF.
		this.scp_number = scp_number;
		this.minutes = minutes;
		this.pswd_strength = pswd_strength;
	}
	public CC_WEB_CONFIG_SESSION_TMR(Pointer peer) {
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
	protected CC_WEB_CONFIG_SESSION_TMR newInstance() {
		return new CC_WEB_CONFIG_SESSION_TMR();
	}
	/**
	 * Returns arrayLength structures built by the runtime's shared helper, for calls that take an
	 * array of this type.
	 */
	public static CC_WEB_CONFIG_SESSION_TMR[] newArray(int arrayLength) {
		return (CC_WEB_CONFIG_SESSION_TMR[]) Structure.newArray(CC_WEB_CONFIG_SESSION_TMR.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_SESSION_TMR implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_SESSION_TMR implements Structure.ByValue {
		
	};
}
