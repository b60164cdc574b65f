/*
 * Maps a native structure holding one 16-bit short for JNA calls; the nested ByReference and
 * ByValue subclasses and the factory overrides let the generic Structure base create each passing
 * form.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/** Structure holding a single placeholder field. */

public class CC_SCP_DOWN extends Structure<CC_SCP_DOWN, CC_SCP_DOWN.ByValue, CC_SCP_DOWN.ByReference> {
	public short dummy;

	public CC_SCP_DOWN() {
		super();
	}

	/**
	 * Each name here must match a public field exactly, because JNA lays out native memory from
	 * this list.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("dummy");
	}
	public CC_SCP_DOWN(short dummy) {
		super();
		this.dummy = dummy;
	}
	/**
	 * Wraps existing native memory at peer rather than allocating new memory.
	 */
	public CC_SCP_DOWN(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_SCP_DOWN implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_DOWN implements Structure.ByValue {
		
	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_SCP_DOWN newInstance() {
		return new CC_SCP_DOWN();
	}

	public static CC_SCP_DOWN[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_DOWN.class, arrayLength);
	}
}
