/*
 * Models a native union of action payloads in which every member shares the same native memory,
 * and JNA copies the member chosen with setType when writing or reading. Each one-argument payload
 * constructor stores its value and selects that member, so building through a constructor is what
 * makes the intended member active. The no-argument and Pointer constructors select no member.
 * ByReference and ByValue subclasses set how the union is passed to native calls.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

public class SCP_ACTION extends Union<SCP_ACTION, SCP_ACTION.ByValue, SCP_ACTION.ByReference > {
	public CC_MPMASK mp_mask;
	public CC_CPCTL cp_ctl;
	public CC_ACRMODE acr_mode;
	public CC_FOMASK fo_mask;
	public CC_HOMASK ho_mask;
	public CC_UNLOCK unlock;
	public CC_PROCEDURE proc;
	public CC_TVCOMMAND tv_ctl;
	public CC_TZCOMMAND tz_ctl;
	public CC_ACRLEDMODE led_mode;
	public CC_APBFREEPASS apb_free;
	/**
	 * This inline 24-byte buffer means the union is at least 24 bytes, since it must hold its
	 * largest member.
	 */
	public byte[] dial_str = new byte[24];
	public CC_HEXOUT hexout;
	public CC_MPGSET mpg_set;
	public CC_MPGTESTMASK mpg_test_mask;
	public CC_MPGTESTACTIVE mpg_test_active;
	public CC_AREASET area_set;
	public CC_UNLOCK acr_abort;
	public CC_RLED_TMP rled_tmp;
	public CC_LCDTEXT lcd_text;
	/**
	 * It has the same 24-byte size as dial_str, which lets the byte-array constructor check its
	 * length against dial_str alone.
	 */
	public byte[] dial_str_alt = new byte[24];
	public CC_IPS_SET ips_set;
	public CC_TEMP_ACR_MODE temp_acr_mode;
	public CC_CARD_SIM card_sim;
	public CC_USELIMITI64 use_limit;
	public CC_OPER_MODE oper_mode;
	public CC_KEYS_SIM key_sim;
	public short unused;
	public CC_BATCH_TRANS batch_trans;
	public short delay;
	public SCP_ACTION() {
		super();
	}
	/**
	 * Each payload constructor below stores one value and calls setType, which makes that member
	 * the active one for later native reads and writes.
	 */
	public SCP_ACTION(CC_MPMASK mp_mask) {
		super();
		this.mp_mask = mp_mask;
		setType(CC_MPMASK.class);
	}
	public SCP_ACTION(CC_CPCTL cp_ctl) {
		super();
		this.cp_ctl = cp_ctl;
		setType(CC_CPCTL.class);
	}
	public SCP_ACTION(CC_ACRMODE acr_mode) {
		super();
		this.acr_mode = acr_mode;
		setType(CC_ACRMODE.class);
	}
	public SCP_ACTION(CC_FOMASK fo_mask) {
		super();
		this.fo_mask = fo_mask;
		setType(CC_FOMASK.class);
	}
	public SCP_ACTION(CC_HOMASK ho_mask) {
		super();
		this.ho_mask = ho_mask;
		setType(CC_HOMASK.class);
	}
	/**
	 * Both unlock and acr_abort receive the same object because they share the CC_UNLOCK type.
	 * Selecting by class picks the first field of that type, so unlock is the member that becomes
	 * active.
	 */
	public SCP_ACTION(CC_UNLOCK unlock_or_acr_abort) {
		super();
		this.unlock = unlock_or_acr_abort;
		this.acr_abort = unlock_or_acr_abort;
		setType(CC_UNLOCK.class);
	}
	public SCP_ACTION(CC_PROCEDURE proc) {
		super();
		this.proc = proc;
		setType(CC_PROCEDURE.class);
	}
	public SCP_ACTION(CC_TVCOMMAND tv_ctl) {
		super();
		this.tv_ctl = tv_ctl;
		setType(CC_TVCOMMAND.class);
	}
	public SCP_ACTION(CC_TZCOMMAND tz_ctl) {
		super();
		this.tz_ctl = tz_ctl;
		setType(CC_TZCOMMAND.class);
	}
	public SCP_ACTION(CC_ACRLEDMODE led_mode) {
		super();
		this.led_mode = led_mode;
		setType(CC_ACRLEDMODE.class);
	}
	public SCP_ACTION(CC_APBFREEPASS apb_free) {
		super();
		this.apb_free = apb_free;
		setType(CC_APBFREEPASS.class);
	}
	/**
	 * Both byte buffers get the same array, which must be exactly 24 bytes long.
	 * setType(byte[].class) then selects dial_str, the first byte[] member, so dial_str_alt
	 * becomes active only when chosen by name.
	 */
	public SCP_ACTION(byte dial_str_or_dial_str_alt[]) {
		super();
		if ((dial_str_or_dial_str_alt.length != this.dial_str.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.dial_str = dial_str_or_dial_str_alt;
		this.dial_str_alt = dial_str_or_dial_str_alt;
		setType(byte[].class);
	}
	public SCP_ACTION(CC_HEXOUT hexout) {
		super();
		this.hexout = hexout;
		setType(CC_HEXOUT.class);
	}
	public SCP_ACTION(CC_MPGSET mpg_set) {
		super();
		this.mpg_set = mpg_set;
		setType(CC_MPGSET.class);
	}
	public SCP_ACTION(CC_MPGTESTMASK mpg_test_mask) {
		super();
		this.mpg_test_mask = mpg_test_mask;
		setType(CC_MPGTESTMASK.class);
	}
	public SCP_ACTION(CC_MPGTESTACTIVE mpg_test_active) {
		super();
		this.mpg_test_active = mpg_test_active;
		setType(CC_MPGTESTACTIVE.class);
	}
	public SCP_ACTION(CC_AREASET area_set) {
		super();
		this.area_set = area_set;
		setType(CC_AREASET.class);
	}
	public SCP_ACTION(CC_RLED_TMP rled_tmp) {
		super();
		this.rled_tmp = rled_tmp;
		setType(CC_RLED_TMP.class);
	}
	public SCP_ACTION(CC_LCDTEXT lcd_text) {
		super();
		this.lcd_text = lcd_text;
		setType(CC_LCDTEXT.class);
	}
	public SCP_ACTION(CC_IPS_SET ips_set) {
		super();
		this.ips_set = ips_set;
		setType(CC_IPS_SET.class);
	}
	public SCP_ACTION(CC_TEMP_ACR_MODE temp_acr_mode) {
		super();
		this.temp_acr_mode = temp_acr_mode;
		setType(CC_TEMP_ACR_MODE.class);
	}
	public SCP_ACTION(CC_CARD_SIM card_sim) {
		super();
		this.card_sim = card_sim;
		setType(CC_CARD_SIM.class);
	}
	public SCP_ACTION(CC_USELIMITI64 use_limit) {
		super();
		this.use_limit = use_limit;
		setType(CC_USELIMITI64.class);
	}
	public SCP_ACTION(CC_OPER_MODE oper_mode) {
		super();
		this.oper_mode = oper_mode;
		setType(CC_OPER_MODE.class);
	}
	public SCP_ACTION(CC_KEYS_SIM key_sim) {
		super();
		this.key_sim = key_sim;
		setType(CC_KEYS_SIM.class);
	}
	public SCP_ACTION(short delay) {
		super();
		this.delay = delay;
		// Chosen by name: a type would pick the first short member, unused.
		setType("delay");
	}
	public SCP_ACTION(CC_BATCH_TRANS batch_trans) {
		super();
		this.batch_trans = batch_trans;
		setType(CC_BATCH_TRANS.class);
	}
	/**
	 * Builds the union over existing native memory without selecting a member.
	 */
	public SCP_ACTION(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected SCP_ACTION newInstance() { return new SCP_ACTION(); }
	public static SCP_ACTION[] newArray(int arrayLength) {
		// Uses Union's array helper rather than Structure's, matching this type's base class.
		return Union.newArray(SCP_ACTION.class, arrayLength);
	}
	public static class ByReference extends SCP_ACTION implements Structure.ByReference {
		
	};
	public static class ByValue extends SCP_ACTION implements Structure.ByValue {
		
	};
}
