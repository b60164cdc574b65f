/*
 * Maps a large native reply record onto a JNA structure: scalar counters, three fixed status
 * arrays, identification values and a 6-byte array. Only a no-argument constructor and a Pointer
 * constructor exist, so instances are either filled field by field in Java or laid over native
 * memory that a caller supplies.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrSio extends Structure<tagSCPReplySrSio, tagSCPReplySrSio.ByValue, tagSCPReplySrSio.ByReference > {
	public short number;
	public short com_status;
	public short msp1_dnum;
	/**
	 * With 4-byte int alignment, two bytes of padding follow msp1_dnum, so com_retries starts at
	 * offset 8.
	 */
	public int com_retries;
	public short ct_stat;
	public short pw_stat;
	public short model;
	public short revision;
	public int serial_number;
	public short inputs;
	public short outputs;
	public short readers;
	/**
	 * Lengths 32, 16 and 8 fix the native sizes of these three arrays, 112 bytes in all.
	 */
	public short[] ip_stat = new short[32];
	public short[] op_stat = new short[16];
	public short[] rdr_stat = new short[8];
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
	public byte[] mac_addr = new byte[6];
	public short emg_stat;
	public tagSCPReplySrSio() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Lists all 28 fields. Any field that is added or renamed must be changed here too, since
		// JNA requires these names to match the declared public fields.
		return Arrays.asList("number", "com_status", "msp1_dnum", "com_retries", "ct_stat", "pw_stat", "model", "revision", "serial_number", "inputs", "outputs", "readers", "ip_stat", "op_stat", "rdr_stat", "nExtendedInfoValid", "nHardwareId", "nHardwareRev", "nProductId", "nProductVer", "nFirmwareBoot", "nFirmwareLdr", "nFirmwareApp", "nOemCode", "nEncConfig", "nEncKeyStatus", "mac_addr", "emg_stat");
	}
	public tagSCPReplySrSio(Pointer peer) {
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
	protected tagSCPReplySrSio newInstance() {
		return new tagSCPReplySrSio();
	}
	public static tagSCPReplySrSio[] newArray(int arrayLength) {
		return (tagSCPReplySrSio[]) Structure.newArray(tagSCPReplySrSio.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySrSio implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySrSio implements Structure.ByValue {
		
	};
}
