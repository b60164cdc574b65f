/*
 * Mirrors a native structure of a short, a NativeLong, two shorts and an inline 129-byte array for
 * JNA calls. The value constructor fills every field and insists on a 129-byte array, since that
 * length fixes the native size. The Pointer constructor maps existing memory instead. ByReference
 * and ByValue pick pointer or copy passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_HEXOUT extends Structure<CC_HEXOUT, CC_HEXOUT.ByValue, CC_HEXOUT.ByReference> {
	public CC_HEXOUT() {
		super();
	}

	protected List<?> getFieldOrder() {
		// baud follows scp_number natively; as a C long it is 4 or 8 bytes and is aligned by the
		// platform's rules, so padding can sit between the two.
		return Arrays.asList(new String[] { "scp_number", "baud", "port", "channel", "data" });
	}

	public CC_HEXOUT(final short scp_number, final NativeLong baud, final short port, final short channel, final byte[] data) {
		super();
		this.scp_number = scp_number;
		this.baud = baud;
		this.port = port;
		this.channel = channel;
		// this.data is the 129-byte default here, so only a 129-byte argument passes, and null
		// throws NullPointerException.
		if (data.length != this.data.length)
			throw new IllegalArgumentException("Wrong array size !");
		this.data = data;
	}

	public CC_HEXOUT(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_HEXOUT implements Structure.ByReference {

	};

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	public static class ByValue extends CC_HEXOUT implements Structure.ByValue {

	};

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_HEXOUT newInstance() {
		return new CC_HEXOUT();
	}

	public static CC_HEXOUT[] newArray(final int arrayLength) {
		return Structure.newArray(CC_HEXOUT.class, arrayLength);
	}

	public NativeLong baud;

	public short channel;

	/**
	 * 129 bytes stored inline at the end of the structure.
	 */
	public byte data[] = new byte[129];

	public short port;

	/// <summary>Device ID</summary>
	public short scp_number;
}
