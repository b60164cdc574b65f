/*
 * Holds web-session settings for one controller: a session timeout in minutes and a
 * password-strength policy code. The three 16-bit fields sit back to back in native memory, in the
 * order getFieldOrder gives.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_WEB_CONFIG_SESSION_TMR extends Structure<CC_WEB_CONFIG_SESSION_TMR, CC_WEB_CONFIG_SESSION_TMR.ByValue, CC_WEB_CONFIG_SESSION_TMR.ByReference > {
	public short scp_number;
	/**
	 * A signed 16-bit value: a timeout above 32767 cannot be held, and (short) 40000 becomes
	 * -25536, although native code receives the same 16 bits.
	 */
	public short minutes;
	public short pswd_strength;
	public CC_WEB_CONFIG_SESSION_TMR() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "minutes", "pswd_strength");
	}
	/** @param pswd_strength 0 - allow blank password<br>
	 * 1 - enforce minimum password length only<br>
	 * 2 - enforce Mercury password strength requirements */
	public CC_WEB_CONFIG_SESSION_TMR(short scp_number, short minutes, short pswd_strength) {
		super();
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
	public static CC_WEB_CONFIG_SESSION_TMR[] newArray(int arrayLength) {
		return (CC_WEB_CONFIG_SESSION_TMR[]) Structure.newArray(CC_WEB_CONFIG_SESSION_TMR.class, arrayLength);
	}
	public static class ByReference extends CC_WEB_CONFIG_SESSION_TMR implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_WEB_CONFIG_SESSION_TMR implements Structure.ByValue {
		
	};
}
