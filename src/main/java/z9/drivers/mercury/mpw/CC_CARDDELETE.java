/*
 * Describes a card delete for one scp, with the cardholder id held as a platform C long. It
 * differs from CC_CARDDELETEDBL and CC_CARDDELETEI64 only in the type of cardholder_id, so the id
 * width here follows the platform. It can be built from values or mapped from native memory.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CARDDELETE extends Structure<CC_CARDDELETE, CC_CARDDELETE.ByValue, CC_CARDDELETE.ByReference> {
	public short scp_number;
	/**
	 * With a 4-byte C long this sits at offset 4 for an 8-byte struct. With an 8-byte C long it
	 * sits at offset 8 for a 16-byte struct.
	 */
	public NativeLong cardholder_id;
	public CC_CARDDELETE() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "cardholder_id");
	}
	/**
	 * A null cardholder_id is stored as is, and JNA would meet it when writing the struct.
	 */
	public CC_CARDDELETE(short scp_number, NativeLong cardholder_id) {
		super();
		this.scp_number = scp_number;
		this.cardholder_id = cardholder_id;
	}
	public CC_CARDDELETE(Pointer peer) {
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
	protected CC_CARDDELETE newInstance() {
		return new CC_CARDDELETE();
	}
	public static CC_CARDDELETE[] newArray(int arrayLength) {
		return (CC_CARDDELETE[]) Structure.newArray(CC_CARDDELETE.class, arrayLength);
	}
	public static class ByReference extends CC_CARDDELETE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CARDDELETE implements Structure.ByValue {
		
	};
}
