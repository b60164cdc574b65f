package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeCoS extends Structure<tagTypeCoS, tagTypeCoS.ByValue, tagTypeCoS.ByReference> {
	public byte status;
	public byte old_sts;
	public tagTypeCoS() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The order places status at offset 0 and old_sts at offset 1. Swapping the list would
		// swap how native code sees them.
		return Arrays.asList("status", "old_sts");
	}
	public tagTypeCoS(byte status, byte old_sts) {
		super();
		this.status = status;
		this.old_sts = old_sts;
	}
	public tagTypeCoS(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeCoS implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeCoS implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeCoS.ByReference newByReference() { return new tagTypeCoS.ByReference(); }

	@Override
	protected tagTypeCoS.ByValue newByValue() { return new tagTypeCoS.ByValue(); }

	@Override
	protected tagTypeCoS newInstance() { return new tagTypeCoS(); }

	public static tagTypeCoS[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeCoS.class, arrayLength);
	}

}
