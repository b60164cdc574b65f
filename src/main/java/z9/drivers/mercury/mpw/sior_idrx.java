/*
 * Maps a long native identification record through JNA: single bytes, a 32-bit serial number, a
 * short and a six-byte MAC buffer. With no value constructor, instances are built empty or over
 * native memory at a pointer, then set field by field.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_idrx extends Structure<sior_idrx, sior_idrx.ByValue, sior_idrx.ByReference> { 
	public byte nHardwareId;

	public byte nHardwareRev;

	public byte nProductId;

	public byte nProductVer;

	public byte nFirmwareMaj;

	public byte nFirmwareMin;

	public byte nFirmwareBld;

	/**
	 * Unlike the NativeLong serial number in sior_idr, this is a fixed 32-bit int; JNA's default
	 * alignment may pad before it after the seven preceding bytes.
	 */
	public int nSerNum;

	public short nOemCode;

	public byte rxb_ln;

	public byte nBootType;

	public byte nBootVer;

	public byte nBootMaj;

	public byte nBootMin;

	public byte nBootBld;

	public byte nLdrType;

	public byte nLdrVer;

	public byte nLdrMaj;

	public byte nLdrMin;

	public byte nLdrBld;

	/** In case MAC(8C) option is on board*/
	public byte[] mac_addr = new byte[6];

	public sior_idrx() {
		super();
	}

	protected List<?> getFieldOrder() {
		// Names all 21 fields in native order; a new field needs its name added here at its native
		// position.
		return Arrays.asList("nHardwareId", "nHardwareRev", "nProductId", "nProductVer", "nFirmwareMaj", "nFirmwareMin", "nFirmwareBld", "nSerNum", "nOemCode", "rxb_ln", "nBootType", "nBootVer", "nBootMaj", "nBootMin", "nBootBld", "nLdrType", "nLdrVer", "nLdrMaj", "nLdrMin", "nLdrBld", "mac_addr");
	}

	public sior_idrx(Pointer peer) {
		super(peer);
	}

	protected sior_idrx.ByReference newByReference() {
		return new sior_idrx.ByReference();
	}

	protected sior_idrx.ByValue newByValue() {
		return new sior_idrx.ByValue();
	}

	protected sior_idrx newInstance() {
		return new sior_idrx();
	}

	public static sior_idrx[] newArray(int arrayLength) {
		return Structure.newArray(sior_idrx.class, arrayLength);
	}

	public static class ByReference extends sior_idrx implements Structure.ByReference {
		
	}
	public static class ByValue extends sior_idrx implements Structure.ByValue {
		
	}
}
