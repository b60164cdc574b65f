/*
 * Mirrors a native record holding a single 32-bit activation count, so the JNA structure is 4
 * bytes long.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeActivate extends Structure<tagTypeActivate, tagTypeActivate.ByValue, tagTypeActivate.ByReference> {
	/// <summary>
	/// The count of activations to be performed.
	/// </summary>
	public int activationCount;
	public tagTypeActivate() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Even a one-field list must name the field exactly, because JNA builds the layout from
		// these strings.
		return Arrays.asList("activationCount");
	}
	/** @param activationCount The count of activations to be performed. */
	public tagTypeActivate(int activationCount) {
		super();
		// The count is held only in the Java field until JNA writes the structure to native
		// memory.
		this.activationCount = activationCount;
	}
	public tagTypeActivate(Pointer peer) {
		super(peer);
	}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagTypeActivate newInstance() { return new tagTypeActivate(); }
	public static tagTypeActivate[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeActivate.class, arrayLength);
	}
	public static class ByReference extends tagTypeActivate implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeActivate implements Structure.ByValue {
		
	};
}
