/*
 * Maps a native record with JNA: status, model, revision and serial number, then extended hardware
 * and firmware identifiers, two encryption bytes, a 6-byte array and a component int. There is no
 * value constructor, so an instance is filled either by reading native memory at a Pointer or by
 * setting its fields one by one before a write.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeSioComm extends Structure<tagTypeSioComm, tagTypeSioComm.ByValue, tagTypeSioComm.ByReference > {
	public short comm_sts;
	public byte model;
	public byte revision;
	public int ser_num;
	public short nExtendedInfoValid;
	public short nHardwareId;
	public short nHardwareRev;
	public short nProductId;
	public short nProductVer;
	public short nFirmwareBoot;
	public short nFirmwareLdr;
	public short nFirmwareApp;
	public short nOemCode;
	public byte nEncConfig;
	public byte nEncKeyStatus;
	/**
	 * Keep this at 6 elements, since JNA sizes the inline field from this array.
	 */
	public byte[] mac_addr = new byte[6];
	public int nHardwareComponents;
	public tagTypeSioComm() {
		super();
	}
	/**
	 * Seventeen names in native order. Because the fields mix 1-, 2- and 4-byte sizes, the default
	 * alignment rules decide any padding between them.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("comm_sts", "model", "revision", "ser_num", "nExtendedInfoValid", "nHardwareId", "nHardwareRev", "nProductId", "nProductVer", "nFirmwareBoot", "nFirmwareLdr", "nFirmwareApp", "nOemCode", "nEncConfig", "nEncKeyStatus", "mac_addr", "nHardwareComponents");
	}
	public tagTypeSioComm(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagTypeSioComm.ByReference newByReference() {
		return new tagTypeSioComm.ByReference();
	}
	@Override
	protected tagTypeSioComm.ByValue newByValue() {
		return new tagTypeSioComm.ByValue();
	}
	@Override
	protected tagTypeSioComm newInstance() {
		return new tagTypeSioComm();
	}
	public static tagTypeSioComm[] newArray(int arrayLength) {
		return (tagTypeSioComm[]) Structure.newArray(tagTypeSioComm.class, arrayLength);
	}
	public static class ByReference extends tagTypeSioComm implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeSioComm implements Structure.ByValue {
		
	};
}
