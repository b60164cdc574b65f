/*
 * Maps a wide native reply record of shorts, ints, single bytes and one 6-byte inline array, for
 * JNA to fill from native memory. There is no constructor taking field values, so the record is
 * filled either through the Pointer constructor over native memory or by assigning the public
 * fields one by one. The ByValue and ByReference subclasses set how it crosses a native call.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for library <b>mpl</b>
 */
public class tagSCPReplyIDReport extends Structure<tagSCPReplyIDReport, tagSCPReplyIDReport.ByValue, tagSCPReplyIDReport.ByReference> {
	public short device_id;
	public short device_ver;
	public short sft_rev_major;
	public short sft_rev_minor;
	public int serial_number;
	public int ram_size;
	public int ram_free;
	public int e_sec;
	public int db_max;
	public int db_active;
	/**
	 * Single bytes are mixed between wider fields here, so the native offsets depend on the
	 * alignment JNA applies, not just on the sum of the field sizes.
	 */
	public byte dip_switch_pwrup;
	public byte dip_switch_current;
	public short scp_id;
	public short firmware_advisory;
	public short scp_in_1;
	public short scp_in_2;
	public int adb_max;
	public int adb_active;
	public int bio1_max;
	public int bio1_active;
	public int bio2_max;
	public int bio2_active;
	public short nOemCode;
	public byte config_flags;
	/**
	 * A fixed array, so its 6 bytes sit inline between config_flags and tls_status.
	 */
	public byte[] mac_addr = new byte[6];
	public byte tls_status;
	public byte oper_mode;
	public short scp_in_3;
	public int cumulative_bld_cnt;
	public tagSCPReplyIDReport() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Every public field appears once, in native order; JNA rejects the layout if this list
		// and the declared fields disagree.
		return Arrays.asList("device_id", "device_ver", "sft_rev_major", "sft_rev_minor", "serial_number", "ram_size", "ram_free", "e_sec", "db_max", "db_active", "dip_switch_pwrup", "dip_switch_current", "scp_id", "firmware_advisory", "scp_in_1", "scp_in_2", "adb_max", "adb_active", "bio1_max", "bio1_active", "bio2_max", "bio2_active", "nOemCode", "config_flags", "mac_addr", "tls_status", "oper_mode", "scp_in_3", "cumulative_bld_cnt");
	}
	/**
	 * Uses the given native memory as this record's storage instead of allocating new memory.
	 */
	public tagSCPReplyIDReport(Pointer peer) {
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
	protected tagSCPReplyIDReport newInstance() {
		return new tagSCPReplyIDReport();
	}

	public static tagSCPReplyIDReport[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyIDReport.class, arrayLength);
	}

	public static class ByReference extends tagSCPReplyIDReport implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyIDReport implements Structure.ByValue {
		
	};
}
