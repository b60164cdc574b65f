/*
 * Same delete request as CC_CARDDELETE, but the cardholder id is a fixed 64-bit integer whatever
 * the platform's C long size. The layout is a 16-bit scp number, padding, then the 8-byte id.
 * Instances are created from values or mapped onto native memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CARDDELETEI64 extends Structure<CC_CARDDELETEI64, CC_CARDDELETEI64.ByValue, CC_CARDDELETEI64.ByReference> {
	public short scp_number;
	/**
	 * Placed at offset 8 under natural alignment, so the struct is 16 bytes on every platform.
	 */
	public long cardholder_id;
	public CC_CARDDELETEI64() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "cardholder_id");
	}
	public CC_CARDDELETEI64(short scp_number, long cardholder_id) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
	}
	public CC_CARDDELETEI64(Pointer peer) {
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
	protected CC_CARDDELETEI64 newInstance() {
		return new CC_CARDDELETEI64();
	}
	public static CC_CARDDELETEI64[] newArray(int arrayLength) {
		return (CC_CARDDELETEI64[]) Structure.newArray(CC_CARDDELETEI64.class, arrayLength);
	}
	public static class ByReference extends CC_CARDDELETEI64 implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CARDDELETEI64 implements Structure.ByValue {
		
	};
}
