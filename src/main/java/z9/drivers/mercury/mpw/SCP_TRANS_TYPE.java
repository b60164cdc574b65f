/*
 * Maps a native union of transaction bodies onto Java through JNA, so one block of memory can be
 * viewed as any one of 42 record types. All members overlay the same bytes from offset zero, and
 * the union's native size is that of its largest member. Each one-argument constructor stores a
 * member and calls setType with that member's class, which marks it as the active field that JNA
 * copies to native memory on write. The Pointer constructor instead wraps memory filled elsewhere,
 * and the caller must pick the member to decode before reading. The nested ByReference and ByValue
 * subclasses choose whether the union travels as a pointer or inline.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

/**
 * Unlike the structures in this package it lists no field order: every member starts at offset
 * zero, so declaration order carries no layout.
 */
public class SCP_TRANS_TYPE extends com.ochafik.lang.jnaerator.runtime.Union<z9.drivers.mercury.mpw.SCP_TRANS_TYPE, z9.drivers.mercury.mpw.SCP_TRANS_TYPE.ByValue, z9.drivers.mercury.mpw.SCP_TRANS_TYPE.ByReference > {
	/**
	 * Only one member is meaningful at a time, and reading a member other than the one written
	 * reinterprets the same bytes. Each member's class is distinct, which lets setType(Class) in
	 * the constructors resolve a class to exactly one field; a second member of an already used
	 * class would make that lookup ambiguous.
	 */
	public z9.drivers.mercury.mpw.tagTypeI64CardFullAAM c_fulli64AAM;
	public z9.drivers.mercury.mpw.tagTypeI64CardIDAAM c_idi64AAM;
	public z9.drivers.mercury.mpw.tagTypeBioExt bio_bin;
	public z9.drivers.mercury.mpw.tagTypeMpgIps mpg_ips;
	public z9.drivers.mercury.mpw.tagTypeUserCmndX usrcmdx;
	public z9.drivers.mercury.mpw.tagTypeAsset asset;
	public z9.drivers.mercury.mpw.tagTypeAssetI64 asseti64;
	public z9.drivers.mercury.mpw.tagTypeBio1 bio1;
	public z9.drivers.mercury.mpw.tagTypeBio1I64 bio1i64;
	public z9.drivers.mercury.mpw.tagTypeOAL oal;
	public z9.drivers.mercury.mpw.tagTypeSys sys;
	public z9.drivers.mercury.mpw.tagTypeSysComm sys_comm;
	public z9.drivers.mercury.mpw.tagTypeSioComm s_comm;
	public z9.drivers.mercury.mpw.tagTypeCardBin c_bin;
	public z9.drivers.mercury.mpw.tagTypeCardBcd c_bcd;
	public z9.drivers.mercury.mpw.tagTypeCardFull c_full;
	public z9.drivers.mercury.mpw.tagTypeCardID c_id;
	public z9.drivers.mercury.mpw.tagTypeDblCardFull c_fulldbl;
	public z9.drivers.mercury.mpw.tagTypeDblCardID c_iddbl;
	public z9.drivers.mercury.mpw.tagTypeI64CardFull c_fulli64;
	public z9.drivers.mercury.mpw.tagTypeI64CardFullIc32 c_fulli64i32;
	public z9.drivers.mercury.mpw.tagTypeHostCardFullPin c_fullHostPin;
	public z9.drivers.mercury.mpw.tagTypeI64CardID c_idi64;
	public z9.drivers.mercury.mpw.tagTypeCoS cos;
	public z9.drivers.mercury.mpw.tagTypeREX rex;
	public z9.drivers.mercury.mpw.tagTypeCoSDoor door;
	public z9.drivers.mercury.mpw.tagTypeUserCmnd usrcmd;
	public z9.drivers.mercury.mpw.tagTypeActivate act;
	public z9.drivers.mercury.mpw.tagTypeAcr acr;
	public z9.drivers.mercury.mpw.tagTypeMPG mpg;
	public z9.drivers.mercury.mpw.tagTypeArea area;
	public z9.drivers.mercury.mpw.tagTypeUseLimit c_uselimit;
	public z9.drivers.mercury.mpw.tagTypeAsci t_diag;
	public z9.drivers.mercury.mpw.tagTypeSioDiag s_diag;
	public z9.drivers.mercury.mpw.tagTypeAcrExtFeatureStls extfeat_stls;
	public z9.drivers.mercury.mpw.tagTypeAcrExtFeatureCoS extfeat_cos;
	public z9.drivers.mercury.mpw.tagTypeWebActivity web_activity;
	public z9.drivers.mercury.mpw.tagTypeOperatingMode oper_mode;
	public z9.drivers.mercury.mpw.tagTypeCoSElevator floor;
	public z9.drivers.mercury.mpw.tagTypeFileDownloadStatus file_download;
	public z9.drivers.mercury.mpw.tagTypeCoSElevatorAccess elev_access;
	public z9.drivers.mercury.mpw.tagTypeBatchReport batch_report;
	/**
	 * Leaves every member at its default with none selected, so a caller filling the union by hand
	 * must call setType with the member's class, or use a typed constructor, before the union is
	 * written to native memory.
	 */
	public SCP_TRANS_TYPE() {
		super();
	}
	/**
	 * Every typed constructor follows this pattern: assign the member, then setType its class so
	 * JNA writes exactly this member into the shared bytes. Without the setType call the value
	 * would sit in the Java field but would not be the member JNA writes out.
	 */
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeI64CardFullAAM c_fulli64AAM) {
		super();
		this.c_fulli64AAM = c_fulli64AAM;
		setType(z9.drivers.mercury.mpw.tagTypeI64CardFullAAM.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeI64CardIDAAM c_idi64AAM) {
		super();
		this.c_idi64AAM = c_idi64AAM;
		setType(z9.drivers.mercury.mpw.tagTypeI64CardIDAAM.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeBioExt bio_bin) {
		super();
		this.bio_bin = bio_bin;
		setType(z9.drivers.mercury.mpw.tagTypeBioExt.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeMpgIps mpg_ips) {
		super();
		this.mpg_ips = mpg_ips;
		setType(z9.drivers.mercury.mpw.tagTypeMpgIps.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeUserCmndX usrcmdx) {
		super();
		this.usrcmdx = usrcmdx;
		setType(z9.drivers.mercury.mpw.tagTypeUserCmndX.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeAsset asset) {
		super();
		this.asset = asset;
		setType(z9.drivers.mercury.mpw.tagTypeAsset.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeAssetI64 asseti64) {
		super();
		this.asseti64 = asseti64;
		setType(z9.drivers.mercury.mpw.tagTypeAssetI64.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeBio1 bio1) {
		super();
		this.bio1 = bio1;
		setType(z9.drivers.mercury.mpw.tagTypeBio1.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeBio1I64 bio1i64) {
		super();
		this.bio1i64 = bio1i64;
		setType(z9.drivers.mercury.mpw.tagTypeBio1I64.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeOAL oal) {
		super();
		this.oal = oal;
		setType(z9.drivers.mercury.mpw.tagTypeOAL.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeSys sys) {
		super();
		this.sys = sys;
		setType(z9.drivers.mercury.mpw.tagTypeSys.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeSysComm sys_comm) {
		super();
		this.sys_comm = sys_comm;
		setType(z9.drivers.mercury.mpw.tagTypeSysComm.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeSioComm s_comm) {
		super();
		this.s_comm = s_comm;
		setType(z9.drivers.mercury.mpw.tagTypeSioComm.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeCardBin c_bin) {
		super();
		this.c_bin = c_bin;
		setType(z9.drivers.mercury.mpw.tagTypeCardBin.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeCardBcd c_bcd) {
		super();
		this.c_bcd = c_bcd;
		setType(z9.drivers.mercury.mpw.tagTypeCardBcd.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeCardFull c_full) {
		super();
		this.c_full = c_full;
		setType(z9.drivers.mercury.mpw.tagTypeCardFull.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeCardID c_id) {
		super();
		this.c_id = c_id;
		setType(z9.drivers.mercury.mpw.tagTypeCardID.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeDblCardFull c_fulldbl) {
		super();
		this.c_fulldbl = c_fulldbl;
		setType(z9.drivers.mercury.mpw.tagTypeDblCardFull.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeDblCardID c_iddbl) {
		super();
		this.c_iddbl = c_iddbl;
		setType(z9.drivers.mercury.mpw.tagTypeDblCardID.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeI64CardFull c_fulli64) {
		super();
		this.c_fulli64 = c_fulli64;
		setType(z9.drivers.mercury.mpw.tagTypeI64CardFull.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeI64CardFullIc32 c_fulli64i32) {
		super();
		this.c_fulli64i32 = c_fulli64i32;
		setType(z9.drivers.mercury.mpw.tagTypeI64CardFullIc32.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeHostCardFullPin c_fullHostPin) {
		super();
		this.c_fullHostPin = c_fullHostPin;
		setType(z9.drivers.mercury.mpw.tagTypeHostCardFullPin.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeI64CardID c_idi64) {
		super();
		this.c_idi64 = c_idi64;
		setType(z9.drivers.mercury.mpw.tagTypeI64CardID.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeCoS cos) {
		super();
		this.cos = cos;
		setType(z9.drivers.mercury.mpw.tagTypeCoS.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeREX rex) {
		super();
		this.rex = rex;
		setType(z9.drivers.mercury.mpw.tagTypeREX.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeCoSDoor door) {
		super();
		this.door = door;
		setType(z9.drivers.mercury.mpw.tagTypeCoSDoor.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeUserCmnd usrcmd) {
		super();
		this.usrcmd = usrcmd;
		setType(z9.drivers.mercury.mpw.tagTypeUserCmnd.class);
	}
	/**
	 * The acr and act constructors come in the opposite order to their field declarations;
	 * constructor order has no effect, because only the fields themselves define the union.
	 */
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeAcr acr) {
		super();
		this.acr = acr;
		setType(z9.drivers.mercury.mpw.tagTypeAcr.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeActivate act) {
		super();
		this.act = act;
		setType(z9.drivers.mercury.mpw.tagTypeActivate.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeMPG mpg) {
		super();
		this.mpg = mpg;
		setType(z9.drivers.mercury.mpw.tagTypeMPG.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeArea area) {
		super();
		this.area = area;
		setType(z9.drivers.mercury.mpw.tagTypeArea.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeUseLimit c_uselimit) {
		super();
		this.c_uselimit = c_uselimit;
		setType(z9.drivers.mercury.mpw.tagTypeUseLimit.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeAsci t_diag) {
		super();
		this.t_diag = t_diag;
		setType(z9.drivers.mercury.mpw.tagTypeAsci.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeSioDiag s_diag) {
		super();
		this.s_diag = s_diag;
		setType(z9.drivers.mercury.mpw.tagTypeSioDiag.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeAcrExtFeatureStls extfeat_stls) {
		super();
		this.extfeat_stls = extfeat_stls;
		setType(z9.drivers.mercury.mpw.tagTypeAcrExtFeatureStls.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeAcrExtFeatureCoS extfeat_cos) {
		super();
		this.extfeat_cos = extfeat_cos;
		setType(z9.drivers.mercury.mpw.tagTypeAcrExtFeatureCoS.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeWebActivity web_activity) {
		super();
		this.web_activity = web_activity;
		setType(z9.drivers.mercury.mpw.tagTypeWebActivity.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeOperatingMode oper_mode) {
		super();
		this.oper_mode = oper_mode;
		setType(z9.drivers.mercury.mpw.tagTypeOperatingMode.class);
	}
	/**
	 * The field is named floor while its class is tagTypeCoSElevator; setType selects by class, so
	 * the field name plays no part in choosing the member.
	 */
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeCoSElevator floor) {
		super();
		this.floor = floor;
		setType(z9.drivers.mercury.mpw.tagTypeCoSElevator.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeFileDownloadStatus file_download) {
		super();
		this.file_download = file_download;
		setType(z9.drivers.mercury.mpw.tagTypeFileDownloadStatus.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeCoSElevatorAccess elev_access) {
		super();
		this.elev_access = elev_access;
		setType(z9.drivers.mercury.mpw.tagTypeCoSElevatorAccess.class);
	}
	public SCP_TRANS_TYPE(z9.drivers.mercury.mpw.tagTypeBatchReport batch_report) {
		super();
		this.batch_report = batch_report;
		setType(z9.drivers.mercury.mpw.tagTypeBatchReport.class);
	}
	/**
	 * Wraps native memory at peer instead of allocating new memory, so the union shows whatever
	 * the native side wrote there. No member is active yet, so decode it by calling setType with
	 * the wanted member's class and then read(), or with getTypedValue, which selects and reads in
	 * one step.
	 */
	public SCP_TRANS_TYPE(
			Pointer peer
			) {
		super(peer);
	}
	/**
	 * Factory hooks the base class uses to make by-reference, by-value and plain instances of this
	 * union; each returns a fresh union with no member selected.
	 */
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected SCP_TRANS_TYPE newInstance() { return new SCP_TRANS_TYPE(); }
	/**
	 * Allocates arrayLength unions back to back in one native block, matching a C array of this
	 * union, so element i starts i union-sizes from the first.
	 */
	public static SCP_TRANS_TYPE[] newArray(int arrayLength) {
		return (SCP_TRANS_TYPE[]) Union.newArray(SCP_TRANS_TYPE.class, arrayLength);
	}
	/**
	 * Marker subclass: where this type is a field or parameter, JNA passes a pointer to the union
	 * rather than its bytes.
	 */
	public static class ByReference extends SCP_TRANS_TYPE implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: JNA copies the union's bytes inline, as C does for a union passed by value.
	 */
	public static class ByValue extends SCP_TRANS_TYPE implements Structure.ByValue {
		
	};
}
