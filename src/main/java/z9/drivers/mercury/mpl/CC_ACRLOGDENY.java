/*
 * A JNA mapping of a native record of two 16-bit fields, one 32-bit field and two more 16-bit
 * fields. With default alignment nLpdFlags lands at offset 4 without padding, the last two shorts
 * sit at 8 and 10, and the total is twelve bytes. It can be built from values or overlaid on
 * existing memory, and newArray and the ByReference/ByValue subclasses work as for the other
 * mapped records.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACRLOGDENY extends Structure<CC_ACRLOGDENY, CC_ACRLOGDENY.ByValue, CC_ACRLOGDENY.ByReference> {

	public short scp_number;
	public short acr_number;
	public int nLpdFlags;
	public short nLpdLimit;
	public short nLpdTime;

	public CC_ACRLOGDENY() {
		super();
	}

	@Override
	protected List<?> getFieldOrder() {
		// Keep the int third. After just one short it would sit at offset 2, and JNA would insert
		// two padding bytes and shift every later field.
		return Arrays.asList("scp_number", "acr_number", "nLpdFlags", "nLpdLimit", "nLpdTime");
	}

	public CC_ACRLOGDENY(short scp_number, short acr_number, int nLpdFlags, short nLpdLimit, short nLpdTime) {
		super();
		this.scp_number = scp_number;
		this.acr_number = acr_number;
		this.nLpdFlags = nLpdFlags;
		this.nLpdLimit = nLpdLimit;
		this.nLpdTime = nLpdTime;
	}

	public CC_ACRLOGDENY(Pointer peer) {
		super(peer);
	}

	@Override
	protected CC_ACRLOGDENY.ByReference newByReference() {
		return new CC_ACRLOGDENY.ByReference();
	}

	@Override
	protected CC_ACRLOGDENY.ByValue newByValue() {
		return new CC_ACRLOGDENY.ByValue();
	}

	@Override
	protected CC_ACRLOGDENY newInstance() {
		return new CC_ACRLOGDENY();
	}

	public static CC_ACRLOGDENY[] newArray(int arrayLength) {
		return (CC_ACRLOGDENY[]) Structure.newArray(CC_ACRLOGDENY.class, arrayLength);
	}

	public static class ByReference extends CC_ACRLOGDENY implements Structure.ByReference {

	}

	public static class ByValue extends CC_ACRLOGDENY implements Structure.ByValue {

	}
}
