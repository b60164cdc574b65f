package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * lastModified comes first, so every short's offset depends on the width of C long. The eight
 * shorts start at byte 4 (20 bytes total) with a 32-bit long, or at byte 8 (24 bytes) with a
 * 64-bit long.
 */
public class CC_MP extends Structure<CC_MP, CC_MP.ByValue, CC_MP.ByReference > {
	public NativeLong lastModified;
	/// scp number to associate this mp.
	public short scp_number;
	/// Monitor Point Number 0 through 4095<br>
	/// where the alarms originate.
	public short mp_number;
	/// SIO index
	public short sio_number;
	/// Index to IPS monitor point
	public short ip_number;
	/// LF Code - bitmapped
	public short lf_code;
	/// defines the mp's function, see mode defines.
	public short mode;
	/// monitor point delay time at host.
	public short delay_entry;
	/// exit response time, not used.
	public short delay_exit;
	public CC_MP() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "mp_number", "sio_number", "ip_number", "lf_code", "mode", "delay_entry", "delay_exit");
	}
	/**
	 * @param lastModified C type : time_t<br>
	 * @param scp_number scp number to associate this mp.<br>
	 * C type : short<br>
	 * @param mp_number Monitor Point Number 0 through 4095<br>
	 * where the alarms originate.<br>
	 * C type : short<br>
	 * @param sio_number SIO index<br>
	 * C type : short<br>
	 * @param ip_number Index to IPS monitor point<br>
	 * C type : short<br>
	 * @param lf_code LF Code - bitmapped<br>
	 * C type : short<br>
	 * @param mode defines the mp's function, see mode defines.<br>
	 * C type : short<br>
	 * @param delay_entry monitor point delay time at host.<br>
	 * C type : short<br>
	 * @param delay_exit exit response time, not used.<br>
	 * C type : short
	 */
	public CC_MP(NativeLong lastModified, short scp_number, short mp_number, short sio_number, short ip_number, short lf_code, short mode, short delay_entry, short delay_exit) {
		// No range checks are made; mp_number and the other shorts are stored exactly as given.
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.mp_number = mp_number;
		this.sio_number = sio_number;
		this.ip_number = ip_number;
		this.lf_code = lf_code;
		this.mode = mode;
		this.delay_entry = delay_entry;
		this.delay_exit = delay_exit;
	}
	public CC_MP(Pointer peer) {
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
	protected CC_MP newInstance() {
		return new CC_MP();
	}
	public static CC_MP[] newArray(int arrayLength) {
		return (CC_MP[]) Structure.newArray(CC_MP.class, arrayLength);
	}
	public static class ByReference extends CC_MP implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_MP implements Structure.ByValue {
		
	};
}
