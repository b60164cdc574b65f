/*
 * Lays out a 32-bit value, two 16-bit values and a 128-entry array of 16-bit values as a JNA
 * structure. The field-wise constructor accepts only an array of exactly 128 entries. The rest of
 * the class provides the constructors, factory hooks and marker subclasses that JNA uses.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ELALVL extends Structure<CC_ELALVL, CC_ELALVL.ByValue, CC_ELALVL.ByReference > {
	public int lastModified;
	public short scp_number;
	public short el_number;
	/**
	 * The 128 shorts occupy 256 bytes, starting at offset 8 after the int and the two shorts. A
	 * 127-entry array passed to the constructor throws IllegalArgumentException.
	 */
	public short tz[] = new short[128];
	public CC_ELALVL() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "el_number", "tz");
	}
	public CC_ELALVL(int lastModified, short scp_number, short el_number, short tz[]) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.el_number = el_number;
		if ((tz.length != this.tz.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.tz = tz;
	}
	public CC_ELALVL(Pointer peer) {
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
	protected CC_ELALVL newInstance() {
		return new CC_ELALVL();
	}
	public static CC_ELALVL[] newArray(int arrayLength) {
		return (CC_ELALVL[])Structure.newArray(CC_ELALVL.class, arrayLength);
	}
	public static class ByReference extends CC_ELALVL implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ELALVL implements Structure.ByValue {
		
	};
}
