/*
 * Native union of controller action payloads, in which every member overlays the same memory and
 * the union's size is that of its largest member. Each typed constructor stores its argument and
 * calls setType so that JNA moves only that member between Java and native memory. Two
 * constructors also fill an alias member of the same type, and the short constructor selects by
 * field name, because several members share a Java type.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

/**
 * Actions union
 */
public class SCP_ACTION extends Union<SCP_ACTION, SCP_ACTION.ByValue, SCP_ACTION.ByReference > {
	/** MPMASK */
	public CC_MPMASK mp_mask;
	/** CPCTL */
	public CC_CPCTL cp_ctl;
	/** ACRMODE */
	public CC_ACRMODE acr_mode;
	/** FOMASK */
	public CC_FOMASK fo_mask;
	/** HOMASK */
	public CC_HOMASK ho_mask;
	/** UNLOCK */
	public CC_UNLOCK unlock;
	/** PROCEDURE */
	public CC_PROCEDURE proc;
	/** TVCOMMAND */
	public CC_TVCOMMAND tv_ctl;
	/** TZCOMMAND */
	public CC_TZCOMMAND tz_ctl;
	/** LED_MODE */
	public CC_ACRLEDMODE led_mode;
	/** APBFREEPASS */
	public CC_APBFREEPASS apb_free;
	/** dialing string, NUL terminated */
	public byte[] dial_str = new byte[24];
	/** HEXOUT */
	public CC_HEXOUT hexout;
	/** MPGSET */
	public CC_MPGSET mpg_set;
	/** MPGTESTMASK */
	public CC_MPGTESTMASK mpg_test_mask;
	/** MPGTESTACTIVE */
	public CC_MPGTESTACTIVE mpg_test_active;
	/** AREASET */
	public CC_AREASET area_set;
	/** UNLOCK */
	public CC_UNLOCK acr_abort;
	/** RLED_TMP */
	public CC_RLED_TMP rled_tmp;
	/** LCDTEXT */
	public CC_LCDTEXT lcd_text;
	/** alternative dialing string */
	public byte[] dial_str_alt = new byte[24];
	/** IPS_SET */
	public CC_IPS_SET ips_set;
	/** TEMP_ACR_MODE */
	public CC_TEMP_ACR_MODE temp_acr_mode;
	/** CARD_SIM */
	public CC_CARD_SIM card_sim;
	/** USELIMIT */
	public CC_USELIMITI64 use_limit;
	/** OPER_MODE */
	public CC_OPER_MODE oper_mode;
	/** KEYS_SIM */
	public CC_KEYS_SIM key_sim;
	/** always 0 */
	public short unused;
	/** CC_BATCH_TRANS */
	public CC_BATCH_TRANS batch_trans;
	/** milliseconds */
	public short delay;
	/**
	 * Selects no member, so a caller must assign a field and call setType before native use,
	 * because JNA transfers only the selected member.
	 */
	public SCP_ACTION() {
		super();
	}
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
	 * unlock and acr_abort share the type CC_UNLOCK, so setType by class cannot tell them apart.
	 * Both fields hold the same object, so whichever matching field is selected carries the same
	 * contents.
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
	 * dial_str and dial_str_alt are both 24-byte arrays, so the length check applies to both of
	 * them: a 24-element array passes and a 20-element one throws IllegalArgumentException. The
	 * same array is stored in both fields, so either byte[] member that setType picks writes
	 * identical bytes.
	 */
	public SCP_ACTION(byte[] dial_str_or_dial_str_alt) {
		super();
		if (dial_str_or_dial_str_alt.length != this.dial_str.length) throw new java.lang.IllegalArgumentException("Wrong array size !");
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
	/**
	 * Selects by the name "delay" and not by class, because unused is also a short, and choosing
	 * by short.class could pick that field instead.
	 */
	public SCP_ACTION(short delay) {
		super();
		this.delay = delay;
		setType("delay");
	}
	public SCP_ACTION(CC_BATCH_TRANS batch_trans) {
		super();
		this.batch_trans = batch_trans;
		setType(CC_BATCH_TRANS.class);
	}
	/**
	 * Views union memory that already exists, with no member selected, so the caller must choose
	 * the member to interpret before reading it.
	 */
	public SCP_ACTION(Pointer peer) {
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
	protected SCP_ACTION newInstance() {
		return new SCP_ACTION();
	}
	/**
	 * Allocates one contiguous native block of unions, each sized to the largest member.
	 */
	public static SCP_ACTION[] newArray(int arrayLength) {
		return (SCP_ACTION[]) Union.newArray(SCP_ACTION.class, arrayLength);
	}
	/**
	 * Marker subclass: used as a parameter or field, JNA passes a pointer to the union.
	 */
	public static class ByReference extends SCP_ACTION implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: used as a parameter or field, JNA copies the union inline.
	 */
	public static class ByValue extends SCP_ACTION implements Structure.ByValue {
		
	};
}
