/*
 * Describes a native record carrying the shorts nScpId, nNvArgType and nSioNumber, a 64-bit
 * nNvArgValue, a C-long nNvAuthCode, nNvDataLen, and an inline 255-byte data buffer. The full
 * constructor fills every field and enforces the buffer size.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_NV_ARG_SET
		extends
			Structure<CC_NV_ARG_SET, CC_NV_ARG_SET.ByValue, CC_NV_ARG_SET.ByReference> {
	public short nScpId, nNvArgType, nSioNumber;
	/**
	 * A Java long always maps to a 64-bit native integer, unlike the platform-sized NativeLong on
	 * the next line.
	 */
	public long nNvArgValue;
	public NativeLong nNvAuthCode;
	public short nNvDataLen;
	public byte data[] = new byte[255];;

	public CC_NV_ARG_SET() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpId", "nNvArgType", "nSioNumber",
				"nNvArgValue", "nNvAuthCode", "nNvDataLen", "data");
	}

	public CC_NV_ARG_SET(short nScpId, short nNvArgType, short nSioNumber,
			long nNvArgValue, NativeLong nNvAuthCode, short nNvDataLen,
			byte data[]) {
		super();
		this.nScpId = nScpId;
		this.nNvArgType = nNvArgType;
		this.nSioNumber = nSioNumber;
		this.nNvArgValue = nNvArgValue;
		this.nNvAuthCode = nNvAuthCode;
		this.nNvDataLen = nNvDataLen;
		// A data array of any length other than 255 is refused, because the inline buffer size is
		// fixed in the layout, and a null array fails here with a NullPointerException. The
		// caller's array itself becomes the field, so later changes to it are sent on the next
		// write.
		if (data.length != this.data.length)
			throw new IllegalArgumentException("Wrong array size !");
		this.data = data;
	}

	public CC_NV_ARG_SET(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_NV_ARG_SET
			implements
				Structure.ByReference {

	};

	public static class ByValue extends CC_NV_ARG_SET
			implements
				Structure.ByValue {

	};

	@Override
	protected CC_NV_ARG_SET.ByReference newByReference() {
		return new CC_NV_ARG_SET.ByReference();
	}

	@Override
	protected CC_NV_ARG_SET.ByValue newByValue() {
		return new CC_NV_ARG_SET.ByValue();
	}

	@Override
	protected CC_NV_ARG_SET newInstance() {
		return new CC_NV_ARG_SET();
	}

	public static CC_NV_ARG_SET[] newArray(int arrayLength) {
		return Structure.newArray(CC_NV_ARG_SET.class, arrayLength);
	}

}
