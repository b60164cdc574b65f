/*
 * Lays out a JNA struct of two shorts, an int and an inline 33-byte array: scp_number at 0, nAcr
 * at 2, e_time at 4 and keys from 8 through 40. The value constructor guards the one part JNA
 * sizes from Java, the array length.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_KEYS_SIM extends Structure<CC_KEYS_SIM, CC_KEYS_SIM.ByValue, CC_KEYS_SIM.ByReference> {
	
	public short scp_number;
	public short nAcr;
	public int e_time;
	public byte[] keys = new byte[33];
	public CC_KEYS_SIM() {
	}
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("scp_number", "nAcr", "e_time", "keys");
	}
	public CC_KEYS_SIM(short scp_number, short nAcr, int e_time, byte[] keys) {
		this.scp_number = scp_number;
		this.nAcr = nAcr;
		this.e_time = e_time;
		// The native size comes from this array's length, so any array other than 33 bytes is
		// refused; a null array throws NullPointerException here, and the accepted array is stored
		// itself, not copied.
		if ((keys.length != this.keys.length)) {
			throw new IllegalArgumentException("Wrong array size !");
		}
		this.keys = keys;
	}
	public CC_KEYS_SIM(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_KEYS_SIM.ByReference newByReference() {
		return new CC_KEYS_SIM.ByReference();
	}
	@Override
	protected CC_KEYS_SIM.ByValue newByValue() {
		return new CC_KEYS_SIM.ByValue();
	}
	@Override
	protected CC_KEYS_SIM newInstance() {
		return new CC_KEYS_SIM();
	}
	public static CC_KEYS_SIM[] newArray(int arrayLength) {
		return (CC_KEYS_SIM[]) Structure.newArray(CC_KEYS_SIM.class, arrayLength);
	}
	public static class ByReference extends CC_KEYS_SIM implements Structure.ByReference {
		
	}
	public static class ByValue extends CC_KEYS_SIM implements Structure.ByValue {
		
	}
}
