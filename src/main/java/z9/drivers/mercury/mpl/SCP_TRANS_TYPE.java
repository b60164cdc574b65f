/*
 * Maps a native union of transaction payloads for JNA, with one public member per payload layout;
 * JNA places every member at offset 0, so the union is as large as its largest member. Each typed
 * constructor stores one payload and calls setType with its class, which marks that member as the
 * one JNA writes to and reads from native memory. The Pointer constructor instead wraps memory
 * that already holds data, and the caller then picks the member to read. The ByValue and
 * ByReference subclasses choose how the union is passed to native functions, and the protected
 * factory methods supply fresh instances of each variant to the generic base class.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

public class SCP_TRANS_TYPE extends Union<SCP_TRANS_TYPE, SCP_TRANS_TYPE.ByValue, SCP_TRANS_TYPE.ByReference> {
    /**
     * The members are views of the same bytes, not separate storage: writing one overwrites what
     * any other held, so only the member passed to setType carries meaningful data.
     */
    public tagTypeSys sys;
    public tagTypeSysComm sys_comm;
    public tagTypeSioComm s_comm;
    public tagTypeCardBin c_bin;
    public tagTypeCardBcd c_bcd;
    public tagTypeCardFull c_full;
    public tagTypeCardID c_id;
    public tagTypeDblCardFull c_fulldbl;
    public tagTypeDblCardID c_iddbl;
    public tagTypeI64CardFull c_fulli64;
    public tagTypeI64CardFullIc32 c_fulli64i32;
    public tagTypeHostCardFullPin c_fullHostPin;
    public tagTypeI64CardFullAAM c_fulli64AAM;
    public tagTypeI64CardID c_idi64;
    public tagTypeI64CardIDAAM c_idi64AAM;
    public tagTypeCoS cos;
    public tagTypeREX rex;
    public tagTypeCoSDoor door;
    public tagTypeUserCmnd usrcmd;
    public tagTypeUserCmndX usrcmdx;
    public tagTypeActivate act;
    public tagTypeAcr acr;
    public tagTypeMPG mpg;
    public tagTypeMpgIps mpg_ips;
    public tagTypeArea area;
    public tagTypeAsset asset;
    public tagTypeAssetI64 asseti64;
    public tagTypeBio1 bio1;
    public tagTypeBio1I64 bio1i64;
    public tagTypeBioExt bio_bin;
    public tagTypeUseLimit c_uselimit;
    public tagTypeAsci t_diag;
    public tagTypeSioDiag s_diag;
    public tagTypeAcrExtFeatureStls extfeat_stls;
    public tagTypeAcrExtFeatureCoS extfeat_cos;
    public tagTypeWebActivity web_activity;
    public tagTypeOperatingMode oper_mode;
    public tagTypeOAL oal;
    public tagTypeCoSElevator floor;
    public tagTypeFileDownloadStatus file_download;
    public tagTypeCoSElevatorAccess elev_access;
    public tagTypeBatchReport batch_report;
    /**
     * Leaves no member selected. JNA writes only the selected member and fills a structure-typed
     * member from memory only when it is selected, so a caller must call setType before write or
     * read for any payload to move.
     */
    public SCP_TRANS_TYPE() {
        super();
    }
    /**
     * Each typed constructor follows this pattern: assign the member, then select it by class.
     * setType finds the member by its type, which works here because no two members share a class.
     */
    public SCP_TRANS_TYPE(tagTypeSys sys) {
        super();
        this.sys = sys;
        setType(tagTypeSys.class);
    }
    public SCP_TRANS_TYPE(tagTypeSysComm sys_comm) {
        super();
        this.sys_comm = sys_comm;
        setType(tagTypeSysComm.class);
    }
    public SCP_TRANS_TYPE(tagTypeSioComm s_comm) {
        super();
        this.s_comm = s_comm;
        setType(tagTypeSioComm.class);
    }
    public SCP_TRANS_TYPE(tagTypeCardBin c_bin) {
        super();
        this.c_bin = c_bin;
        setType(tagTypeCardBin.class);
    }
    public SCP_TRANS_TYPE(tagTypeCardBcd c_bcd) {
        super();
        this.c_bcd = c_bcd;
        setType(tagTypeCardBcd.class);
    }
    public SCP_TRANS_TYPE(tagTypeCardFull c_full) {
        super();
        this.c_full = c_full;
        setType(tagTypeCardFull.class);
    }
    public SCP_TRANS_TYPE(tagTypeCardID c_id) {
        super();
        this.c_id = c_id;
        setType(tagTypeCardID.class);
    }
    public SCP_TRANS_TYPE(tagTypeDblCardFull c_fulldbl) {
        super();
        this.c_fulldbl = c_fulldbl;
        setType(tagTypeDblCardFull.class);
    }
    public SCP_TRANS_TYPE(tagTypeDblCardID c_iddbl) {
        super();
        this.c_iddbl = c_iddbl;
        setType(tagTypeDblCardID.class);
    }
    public SCP_TRANS_TYPE(tagTypeI64CardFull c_fulli64) {
        super();
        this.c_fulli64 = c_fulli64;
        setType(tagTypeI64CardFull.class);
    }
    public SCP_TRANS_TYPE(tagTypeI64CardFullIc32 c_fulli64i32) {
        super();
        this.c_fulli64i32 = c_fulli64i32;
        setType(tagTypeI64CardFullIc32.class);
    }
    public SCP_TRANS_TYPE(tagTypeHostCardFullPin c_fullHostPin) {
        super();
        this.c_fullHostPin = c_fullHostPin;
        setType(tagTypeHostCardFullPin.class);
    }
    public SCP_TRANS_TYPE(tagTypeI64CardFullAAM c_fulli64AAM) {
        super();
        this.c_fulli64AAM = c_fulli64AAM;
        setType(tagTypeI64CardFullAAM.class);
    }
    public SCP_TRANS_TYPE(tagTypeI64CardID c_idi64) {
        super();
        this.c_idi64 = c_idi64;
        setType(tagTypeI64CardID.class);
    }
    public SCP_TRANS_TYPE(tagTypeI64CardIDAAM c_idi64AAM) {
        super();
        this.c_idi64AAM = c_idi64AAM;
        setType(tagTypeI64CardIDAAM.class);
    }
    public SCP_TRANS_TYPE(tagTypeCoS cos) {
        super();
        this.cos = cos;
        setType(tagTypeCoS.class);
    }
    public SCP_TRANS_TYPE(tagTypeREX rex) {
        super();
        this.rex = rex;
        setType(tagTypeREX.class);
    }
    public SCP_TRANS_TYPE(tagTypeCoSDoor door) {
        super();
        this.door = door;
        setType(tagTypeCoSDoor.class);
    }
    public SCP_TRANS_TYPE(tagTypeUserCmnd usrcmd) {
        super();
        this.usrcmd = usrcmd;
        setType(tagTypeUserCmnd.class);
    }
    public SCP_TRANS_TYPE(tagTypeUserCmndX usrcmdx) {
        super();
        this.usrcmdx = usrcmdx;
        setType(tagTypeUserCmndX.class);
    }
    public SCP_TRANS_TYPE(tagTypeAcr acr) {
        super();
        this.acr = acr;
        setType(tagTypeAcr.class);
    }
    public SCP_TRANS_TYPE(tagTypeActivate act) {
        super();
        this.act = act;
        setType(tagTypeActivate.class);
    }
    public SCP_TRANS_TYPE(tagTypeMPG mpg) {
        super();
        this.mpg = mpg;
        setType(tagTypeMPG.class);
    }
    public SCP_TRANS_TYPE(tagTypeMpgIps mpg_ips) {
        super();
        this.mpg_ips = mpg_ips;
        setType(tagTypeMpgIps.class);
    }
    public SCP_TRANS_TYPE(tagTypeArea area) {
        super();
        this.area = area;
        setType(tagTypeArea.class);
    }
    public SCP_TRANS_TYPE(tagTypeAsset asset) {
        super();
        this.asset = asset;
        setType(tagTypeAsset.class);
    }
    public SCP_TRANS_TYPE(tagTypeAssetI64 asseti64) {
        super();
        this.asseti64 = asseti64;
        setType(tagTypeAssetI64.class);
    }
    public SCP_TRANS_TYPE(tagTypeBio1 bio1) {
        super();
        this.bio1 = bio1;
        setType(tagTypeBio1.class);
    }
    public SCP_TRANS_TYPE(tagTypeBio1I64 bio1i64) {
        super();
        this.bio1i64 = bio1i64;
        setType(tagTypeBio1I64.class);
    }
    public SCP_TRANS_TYPE(tagTypeBioExt bio_bin) {
        super();
        this.bio_bin = bio_bin;
        setType(tagTypeBioExt.class);
    }
    public SCP_TRANS_TYPE(tagTypeUseLimit c_uselimit) {
        super();
        this.c_uselimit = c_uselimit;
        setType(tagTypeUseLimit.class);
    }
    public SCP_TRANS_TYPE(tagTypeAsci t_diag) {
        super();
        this.t_diag = t_diag;
        setType(tagTypeAsci.class);
    }
    public SCP_TRANS_TYPE(tagTypeSioDiag s_diag) {
        super();
        this.s_diag = s_diag;
        setType(tagTypeSioDiag.class);
    }
    public SCP_TRANS_TYPE(tagTypeAcrExtFeatureStls extfeat_stls) {
        super();
        this.extfeat_stls = extfeat_stls;
        setType(tagTypeAcrExtFeatureStls.class);
    }
    public SCP_TRANS_TYPE(tagTypeAcrExtFeatureCoS extfeat_cos) {
        super();
        this.extfeat_cos = extfeat_cos;
        setType(tagTypeAcrExtFeatureCoS.class);
    }
    public SCP_TRANS_TYPE(tagTypeWebActivity web_activity) {
        super();
        this.web_activity = web_activity;
        setType(tagTypeWebActivity.class);
    }
    public SCP_TRANS_TYPE(tagTypeOperatingMode oper_mode) {
        super();
        this.oper_mode = oper_mode;
        setType(tagTypeOperatingMode.class);
    }
    public SCP_TRANS_TYPE(tagTypeOAL oal) {
        super();
        this.oal = oal;
        setType(tagTypeOAL.class);
    }
    public SCP_TRANS_TYPE(tagTypeCoSElevator floor) {
        super();
        this.floor = floor;
        setType(tagTypeCoSElevator.class);
    }
    public SCP_TRANS_TYPE(tagTypeFileDownloadStatus file_download) {
        super();
        this.file_download = file_download;
        setType(tagTypeFileDownloadStatus.class);
    }
    public SCP_TRANS_TYPE(tagTypeCoSElevatorAccess elev_access) {
        super();
        this.elev_access = elev_access;
        setType(tagTypeCoSElevatorAccess.class);
    }
    public SCP_TRANS_TYPE(tagTypeBatchReport batch_report) {
        super();
        this.batch_report = batch_report;
        setType(tagTypeBatchReport.class);
    }
    /**
     * Uses existing native memory rather than allocating its own, so that memory must stay valid
     * while this object is used; which member is decoded from it still depends on setType.
     */
    public SCP_TRANS_TYPE(Pointer peer) {
        super(peer);
    }
    /**
     * Factory hooks for the generic base class; each returns a fresh, empty instance of the
     * matching variant with no member selected.
     */
    protected ByReference newByReference() { return new ByReference(); }
    protected ByValue newByValue() { return new ByValue(); }
    protected SCP_TRANS_TYPE newInstance() { return new SCP_TRANS_TYPE(); }
    /**
     * Builds an array of the given length through the runtime helper, passing this class so that
     * every element is this union type.
     */
    public static SCP_TRANS_TYPE[] newArray(int arrayLength) {
        return Union.newArray(SCP_TRANS_TYPE.class, arrayLength);
    }
    /**
     * Marker subclass: where a native signature or field uses it, a pointer to the union is
     * passed.
     */
    public static class ByReference extends SCP_TRANS_TYPE implements Structure.ByReference {
        
    };
    /**
     * Marker subclass: where a native signature or field uses it, the whole union is copied by
     * value, sized by its largest member.
     */
    public static class ByValue extends SCP_TRANS_TYPE implements Structure.ByValue {
        
    };
}
