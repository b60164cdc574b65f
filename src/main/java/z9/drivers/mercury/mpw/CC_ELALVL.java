/*
 * Mirrors a native structure of a NativeLong, two shorts and an inline array of 128 shorts for
 * exchange with native code through JNA. The field order list fixes the layout, not the
 * declaration order. The array's preset length fixes how many bytes JNA reserves, so the
 * constructor rejects arrays of any other length.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ELALVL extends Structure<CC_ELALVL, CC_ELALVL.ByValue, CC_ELALVL.ByReference> {
	public CC_ELALVL() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList(new String[] { "lastModified", "scp_number", "el_number", "tz" });
	}

	public CC_ELALVL(final NativeLong lastModified, final short scp_number, final short el_number, final short[] tz) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.el_number = el_number;
		// Field initializers run once super() returns, so this.tz is still the 128-element default
		// here. A 64-element argument throws, and a null one throws NullPointerException.
		if (tz.length != this.tz.length)
			throw new IllegalArgumentException("Wrong array size !");
		// The caller's array itself becomes the field, so later writes to it change the values JNA
		// next writes to native memory.
		this.tz = tz;
	}

	public CC_ELALVL(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_ELALVL implements Structure.ByReference {

	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_ELALVL implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_ELALVL newInstance() {
		return new CC_ELALVL();
	}

	public static CC_ELALVL[] newArray(final int arrayLength) {
		return Structure.newArray(CC_ELALVL.class, arrayLength);
	}

	public short el_number;

	/**
	 * The length 128 is part of the native layout: 256 bytes stored inline, not a pointer.
	 */
	public short tz[] = new short[128];

	/// <summary>Device's ID</summary>
	public short scp_number;

	/// <summary>Last modified date</summary>
	public NativeLong lastModified;
}
