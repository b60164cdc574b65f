/*
 * Maps a large native struct that mixes shorts, bytes, an inline 6-byte array and many NativeLong
 * fields. Unlike the other structs here it has no value constructor, only a zeroing one and a
 * Pointer one, so its values come from native memory. NativeLong follows the platform C long: 4
 * bytes on Windows and 32-bit systems, 8 bytes on 64-bit Unix-like systems. Field offsets and the
 * total size therefore differ between platforms, and getFieldOrder must list all 29 fields in
 * native order.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for the structure {@code tagSCPReplyIDReport}
 */
public class tagSCPReplyIDReport extends Structure<tagSCPReplyIDReport, tagSCPReplyIDReport.ByValue, tagSCPReplyIDReport.ByReference > {
	public short device_id;
	public short device_ver;
	public short sft_rev_major;
	public short sft_rev_minor;
	/**
	 * With a 4-byte C long the four shorts fill offsets 0 to 7, so serial_number starts at 8 with
	 * no padding.
	 */
	public NativeLong serial_number;
	public NativeLong ram_size;
	public NativeLong ram_free;
	public NativeLong e_sec;
	public NativeLong db_max;
	public NativeLong db_active;
	/**
	 * These two bytes sit right after db_active and are followed by shorts, so scp_id lands on an
	 * even offset without padding.
	 */
	public byte dip_switch_pwrup;
	public byte dip_switch_current;
	public short scp_id;
	public short firmware_advisory;
	public short scp_in_1;
	public short scp_in_2;
	public NativeLong adb_max;
	public NativeLong adb_active;
	public NativeLong bio1_max;
	public NativeLong bio1_active;
	public NativeLong bio2_max;
	public NativeLong bio2_active;
	public short nOemCode;
	/**
	 * config_flags, the six MAC bytes and the two following bytes make nine single-byte slots
	 * after an even offset, so one padding byte goes in before scp_in_3 to keep it 2-byte aligned.
	 */
	public byte config_flags;
	/** MAC Address */
	public byte mac_addr[] = new byte[6];
	public byte tls_status;
	public byte oper_mode;
	public short scp_in_3;
	public NativeLong cumulative_bld_cnt;
	public tagSCPReplyIDReport() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("device_id", "device_ver", "sft_rev_major", "sft_rev_minor", "serial_number", "ram_size", "ram_free", "e_sec", "db_max", "db_active", "dip_switch_pwrup", "dip_switch_current", "scp_id", "firmware_advisory", "scp_in_1", "scp_in_2", "adb_max", "adb_active", "bio1_max", "bio1_active", "bio2_max", "bio2_active", "nOemCode", "config_flags", "mac_addr", "tls_status", "oper_mode", "scp_in_3", "cumulative_bld_cnt");
	}
	public tagSCPReplyIDReport(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagSCPReplyIDReport implements Structure.ByReference {}
	
	public static class ByValue extends tagSCPReplyIDReport implements Structure.ByValue {}
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected tagSCPReplyIDReport newInstance() { return new tagSCPReplyIDReport(); }
	public static tagSCPReplyIDReport[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyIDReport.class, arrayLength);
	}
}
