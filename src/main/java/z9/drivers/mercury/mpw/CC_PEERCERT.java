/*
 * Mirrors a native record of a short nEnable followed by a 100-byte cIssuer buffer, 102 bytes in
 * all in getFieldOrder's order. JNA uses the field list to copy the values between Java and C
 * memory, and the nested ByValue and ByReference types select copy or pointer passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_PEERCERT extends Structure<z9.drivers.mercury.mpw.CC_PEERCERT, z9.drivers.mercury.mpw.CC_PEERCERT.ByValue, z9.drivers.mercury.mpw.CC_PEERCERT.ByReference > {
	public short nEnable;

	public byte cIssuer[] = new byte[100];

	public CC_PEERCERT() {
		super();
	}

	/**
	 * Each name here must match a declared field exactly, and the list order, not the declaration
	 * order, fixes the native offsets: nEnable at 0 and cIssuer at 2.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nEnable", "cIssuer");
	}

	/**
	 * @param nEnable C type : short<br>
	 * @param cIssuer C type : byte[100]
	 */
	public CC_PEERCERT(short nEnable, byte cIssuer[]) {
		super();
		this.nEnable = nEnable;
		if ((cIssuer.length != this.cIssuer.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.cIssuer = cIssuer;
	}

	public CC_PEERCERT(Pointer peer) {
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
	protected CC_PEERCERT newInstance() {
		return new CC_PEERCERT();
	}

	public static CC_PEERCERT[] newArray(int arrayLength) {
		return (CC_PEERCERT[]) Structure.newArray(CC_PEERCERT.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_PEERCERT implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_PEERCERT implements
	Structure.ByValue {

	};
}
