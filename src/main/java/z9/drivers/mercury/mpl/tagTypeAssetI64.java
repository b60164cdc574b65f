/*
 * Maps a native record onto a JNA structure: a 16-byte inline identifier, two 16-bit codes and a
 * 64-bit id. Callers either fill the fields and pass the object to native code, or wrap native
 * memory through the Pointer constructor. The ByValue and ByReference subclasses pick whether the
 * record is copied or passed as a pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeAssetI64 extends Structure<tagTypeAssetI64, tagTypeAssetI64.ByValue, tagTypeAssetI64.ByReference> {
	public byte[] cAssetId=new byte[16];
	public short cardholder_tran_type;
	public short cardholder_tran_code;
	public long cardholder_id;
	public tagTypeAssetI64() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("cAssetId", "cardholder_tran_type", "cardholder_tran_code", "cardholder_id");
	}
	public tagTypeAssetI64(byte cAssetId[], short cardholder_tran_type, short cardholder_tran_code, long cardholder_id) {
		super();
		// The array must be exactly 16 bytes, because JNA sizes the native record from the array.
		// The caller's array is stored itself, not copied, and a null argument throws
		// NullPointerException here.
		if ((cAssetId.length != this.cAssetId.length)) throw new IllegalArgumentException("Wrong array size !");this.cAssetId = cAssetId;
		this.cardholder_tran_type = cardholder_tran_type;
		this.cardholder_tran_code = cardholder_tran_code;
		this.cardholder_id = cardholder_id;
	}
	public tagTypeAssetI64(Pointer peer) {
		// The structure uses the given native memory instead of allocating its own.
		super(peer);
	}
	public static class ByReference extends tagTypeAssetI64 implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeAssetI64 implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeAssetI64.ByReference newByReference() { return new tagTypeAssetI64.ByReference(); }

	@Override
	protected tagTypeAssetI64.ByValue newByValue() { return new tagTypeAssetI64.ByValue(); }

	@Override
	protected tagTypeAssetI64 newInstance() { return new tagTypeAssetI64(); }

	public static tagTypeAssetI64[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeAssetI64.class, arrayLength);
	}

}
