/*
 * Describes a native record of a C-long lastModified followed by the shorts scp_number,
 * sio_number, output and mode, which JNA marshals in that order. The record is 12 bytes when
 * NativeLong is 4 bytes and 16 bytes when it is 8.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_OP extends Structure<CC_OP, CC_OP.ByValue, CC_OP.ByReference> {
	public NativeLong lastModified;
	public short scp_number, sio_number, output, mode;

	public CC_OP() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "sio_number",
				"output", "mode");
	}

	public CC_OP(NativeLong lastModified, short scp_number, short sio_number,
			short output, short mode) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.sio_number = sio_number;
		this.output = output;
		this.mode = mode;
	}

	public CC_OP(Pointer peer) {
		super(peer);

	}

	public static class ByReference extends CC_OP
			implements
				Structure.ByReference {

	};

	/**
	 * This marker subclass makes JNA pass the struct contents inline instead of a pointer wherever
	 * it is used as a parameter or field.
	 */
	public static class ByValue extends CC_OP
			implements
				Structure.ByValue {
		
	};

	@Override
	protected CC_OP.ByReference newByReference() {
		return new CC_OP.ByReference();
	}

	@Override
	protected CC_OP.ByValue newByValue() {
		return new CC_OP.ByValue();
	}

	@Override
	protected CC_OP newInstance() {
		return new CC_OP();
	}

	public static CC_OP[] newArray(int arrayLength) {
		return Structure.newArray(CC_OP.class, arrayLength);
	}

}
