/*
 * Fills a native JNA reply struct from a protobuf ScpReply received over gRPC. convert first reads
 * the struct's current native memory into its Java fields. It then writes the SCP number and reply
 * type, and dispatches on the payload oneof to one private helper per payload kind. Each helper
 * selects one member of the union u with writeField, assigns that member's Java fields, and ends
 * with write() so the values reach native memory. Repeated and byte fields are clamped to the
 * fixed native array lengths, and some helpers repeat the union pattern one level down. The
 * converter keeps no state besides its logger, and the caller owns the struct.
 */
package z9.drivers.mercury.grpc;

import com.google.protobuf.ByteString;
import com.sun.jna.NativeLong;

import java.nio.charset.StandardCharsets;

import mercury.MercuryBridgeOuterClass;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.mpl.tagSCPReply;
import z9.drivers.mercury.mpl.tagSCPReplyNAK;

/**
 * Converts protobuf SCPReply messages into JNA tagSCPReply structs.
 * Uses field-by-field population within the existing union members of tagSCPReply.
 */
class GrpcScpReplyConverter {

    /**
     * Log4j logger shared by all instances; convert uses it only to warn when the payload case has
     * no branch.
     */
    private static final Logger logger = LogManager.getLogger(GrpcScpReplyConverter.class);

    private static final int TRAN_ARG_OFFSET = 16;

    /**
     * Populate a tagSCPReply struct from a protobuf ScpReply message.
     * The payload oneof selects which union view to write.
     */
    void convert(MercuryBridgeOuterClass.ScpReply grpcReply, tagSCPReply mplReply) {
        // read() copies the struct's native memory into its Java fields, so the Java side starts
        // out matching what native code last stored. Every later step writes back only selected
        // fields or union members, and any native byte this converter does not assign keeps its
        // previous value.
        mplReply.read();

        // Header fields
        mplReply.nSCPNumber = (short) grpcReply.getScpNumber();
        // type needs no cast, while nSCPNumber is narrowed from int to short, which keeps only the
        // low 16 bits: 65537 becomes 1, and 65535 becomes -1 with the same 0xFFFF bit pattern.
        mplReply.type = grpcReply.getReplyType();
        // Assigning a Java field leaves native memory alone; writeField pushes just the named
        // field. The union and other header fields therefore keep their native contents, and both
        // assignments must come before their writeField calls.
        mplReply.writeField("nSCPNumber");
        mplReply.writeField("type");

        // Dispatches on which oneof field the sender set. Exactly one case runs per call, and each
        // case calls one helper that selects and fills a single union member, so a reply carries
        // at most one payload view.
        switch (grpcReply.getPayloadCase()) {
            case ID_REPORT:
                convertIdReport(grpcReply.getIdReport(), mplReply);
                break;
            // The extended command status and the plain command status below both carry an
            // optional NAK and fill it through populateNakFields. They differ only in their
            // sequence fields.
            case CMND_STATUS_EXT:
                convertCmndStatusExt(grpcReply.getCmndStatusExt(), mplReply);
                break;
            case COMM_STATUS:
                convertCommStatus(grpcReply.getCommStatus(), mplReply);
                break;
            // A standalone NAK uses the same field filling as the NAKs nested in the two command
            // status views.
            case NAK:
                convertNak(grpcReply.getNak(), mplReply);
                break;
            case CMND_STATUS:
                convertCmndStatus(grpcReply.getCmndStatus(), mplReply);
                break;
            case TRANSACTION:
                convertTransaction(grpcReply.getTransaction(), mplReply);
                break;
            case UTAG_REPORT:
                convertUtagReport(grpcReply.getUtagReport(), mplReply);
                break;
            case TRAN_STATUS:
                convertTranStatus(grpcReply.getTranStatus(), mplReply);
                break;
            case SR_MSP1_DRVR:
                convertSrMsp1Drvr(grpcReply.getSrMsp1Drvr(), mplReply);
                break;
            case SR_SIO:
                convertSrSio(grpcReply.getSrSio(), mplReply);
                break;
            case SR_MP:
                convertSrMp(grpcReply.getSrMp(), mplReply);
                break;
            case SR_CP:
                convertSrCp(grpcReply.getSrCp(), mplReply);
                break;
            case SR_ACR:
                convertSrAcr(grpcReply.getSrAcr(), mplReply);
                break;
            case SR_TZ:
                convertSrTz(grpcReply.getSrTz(), mplReply);
                break;
            case SR_TV:
                convertSrTv(grpcReply.getSrTv(), mplReply);
                break;
            case SR_MPG:
                convertSrMpg(grpcReply.getSrMpg(), mplReply);
                break;
            case SR_AREA:
                convertSrArea(grpcReply.getSrArea(), mplReply);
                break;
            case DUAL_PORT:
                convertDualPort(grpcReply.getDualPort(), mplReply);
                break;
            case BIO_ADD_RESULT:
                convertBioAddResult(grpcReply.getBioAddResult(), mplReply);
                break;
            case SR_IPS:
                convertSrIps(grpcReply.getSrIps(), mplReply);
                break;
            case SR_IPS_PTS:
                convertSrIpsPts(grpcReply.getSrIpsPts(), mplReply);
                break;
            // SIO replies hold a second, inner union whose member is chosen by another oneof
            // inside the SioReplyMsg.
            case SIO_REPLY:
                convertSioReply(grpcReply.getSioReply(), mplReply);
                break;
            case STR_STATUS:
                convertStrStatus(grpcReply.getStrStatus(), mplReply);
                break;
            case LOGIN_INFO:
                convertLoginInfo(grpcReply.getLoginInfo(), mplReply);
                break;
            case PKG_INFO:
                convertPkgInfo(grpcReply.getPkgInfo(), mplReply);
                break;
            case WEB_CONFIG_NOTES:
                convertWebConfigNotes(grpcReply.getWebConfigNotes(), mplReply);
                break;
            case WEB_CONFIG_NETWORK:
                convertWebConfigNetwork(grpcReply.getWebConfigNetwork(), mplReply);
                break;
            // Primary and alternate host comm share the proto type WebConfigHostComm but map to
            // two different union members, each with its own helper.
            case WEB_CONFIG_HOST_COMM_PRIM:
                convertWebConfigHostCommPrim(grpcReply.getWebConfigHostCommPrim(), mplReply);
                break;
            case WEB_CONFIG_HOST_COMM_ALT:
                convertWebConfigHostCommAlt(grpcReply.getWebConfigHostCommAlt(), mplReply);
                break;
            case WEB_CONFIG_SESSION_TMR:
                convertWebConfigSessionTmr(grpcReply.getWebConfigSessionTmr(), mplReply);
                break;
            case WEB_CONFIG_WEB_CONN:
                convertWebConfigWebConn(grpcReply.getWebConfigWebConn(), mplReply);
                break;
            case WEB_CONFIG_AUTO_SAVE:
                convertWebConfigAutoSave(grpcReply.getWebConfigAutoSave(), mplReply);
                break;
            case WEB_CONFIG_NET_DIAG:
                convertWebConfigNetDiag(grpcReply.getWebConfigNetDiag(), mplReply);
                break;
            case WEB_CONFIG_TIME_SERVER:
                convertWebConfigTimeServer(grpcReply.getWebConfigTimeServer(), mplReply);
                break;
            case WEB_CONFIG_CENTRAL_STATION:
                convertWebConfigCentralStation(grpcReply.getWebConfigCentralStation(), mplReply);
                break;
            case WEB_CONFIG_CARD_DB_SIZE:
                convertWebConfigCardDbSize(grpcReply.getWebConfigCardDbSize(), mplReply);
                break;
            case WEB_CONFIG_DIAGNOSTICS:
                convertWebConfigDiagnostics(grpcReply.getWebConfigDiagnostics(), mplReply);
                break;
            case CERT_INFO:
                convertCertInfo(grpcReply.getCertInfo(), mplReply);
                break;
            case ELEV_RELAY_INFO:
                convertElevRelayInfo(grpcReply.getElevRelayInfo(), mplReply);
                break;
            case SR_FILE_INFO:
                convertSrFileInfo(grpcReply.getSrFileInfo(), mplReply);
                break;
            case OSDP_PASSTHROUGH:
                convertOsdpPassthrough(grpcReply.getOsdpPassthrough(), mplReply);
                break;
            case SIO_RELAY_COUNTS:
                convertSioRelayCounts(grpcReply.getSioRelayCounts(), mplReply);
                break;
            case HID_MFG_INFO:
                convertHidMfgInfo(grpcReply.getHidMfgInfo(), mplReply);
                break;
            case LIB_UPDATE:
                convertLibUpdate(grpcReply.getLibUpdate(), mplReply);
                break;
            // Covers the generated PAYLOAD_NOT_SET value and any oneof case without a branch here.
            // In that event only the header has been written, and the union keeps its native
            // contents.
            default:
                // The warning is the only signal. convert returns normally, so a caller cannot
                // tell from the return that no payload view was written.
                logger.warn("Unrecognized payload case: {} for reply type {}",
                        grpcReply.getPayloadCase(), grpcReply.getReplyType());
                break;
        }
    }

    /**
     * Fills the id union member from an IdReport. JNA's Union.writeField(name) makes the named
     * field the active member and writes its current Java values. The assignments after it reach
     * native memory only through id.write() at the end.
     */
    private void convertIdReport(MercuryBridgeOuterClass.IdReport id, tagSCPReply mplReply) {
        mplReply.u.writeField("id");
        mplReply.u.id.device_id = (short) id.getDeviceId();
        mplReply.u.id.device_ver = (short) id.getDeviceVer();
        mplReply.u.id.sft_rev_major = (short) id.getSftRevMajor();
        mplReply.u.id.sft_rev_minor = (short) id.getSftRevMinor();
        mplReply.u.id.serial_number = id.getSerialNumber();
        mplReply.u.id.ram_size = id.getRamSize();
        mplReply.u.id.ram_free = id.getRamFree();
        mplReply.u.id.e_sec = id.getESec();
        mplReply.u.id.db_max = id.getDbMax();
        mplReply.u.id.db_active = id.getDbActive();
        // byte casts keep the low 8 bits, so 0x1FF becomes 0xFF, which is -1 as a Java byte. The
        // two DIP switch values and config_flags, tls_status and oper_mode must fit in one byte to
        // arrive unchanged.
        mplReply.u.id.dip_switch_pwrup = (byte) id.getDipSwitchPwrup();
        mplReply.u.id.dip_switch_current = (byte) id.getDipSwitchCurrent();
        mplReply.u.id.scp_id = (short) id.getScpId();
        mplReply.u.id.firmware_advisory = (short) id.getFirmwareAdvisory();
        mplReply.u.id.scp_in_1 = (short) id.getScpIn1();
        mplReply.u.id.scp_in_2 = (short) id.getScpIn2();
        // The adb and bio counters, like serial_number, ram sizes and db counters above, are
        // assigned without a cast, so their proto getter types already fit the native fields.
        mplReply.u.id.adb_max = id.getAdbMax();
        mplReply.u.id.adb_active = id.getAdbActive();
        mplReply.u.id.bio1_max = id.getBio1Max();
        mplReply.u.id.bio1_active = id.getBio1Active();
        mplReply.u.id.bio2_max = id.getBio2Max();
        mplReply.u.id.bio2_active = id.getBio2Active();
        mplReply.u.id.nOemCode = (short) id.getOemCode();
        mplReply.u.id.config_flags = (byte) id.getConfigFlags();
        ByteString macBytes = id.getMacAddr();
        // The MAC is copied only when at least 6 bytes arrived. A shorter or empty mac_addr leaves
        // the native array as read at the start of convert. copyTo copies every byte of the
        // ByteString into the array from index 0.
        if (macBytes.size() >= 6) {
            macBytes.copyTo(mplReply.u.id.mac_addr, 0);
        }
        mplReply.u.id.tls_status = (byte) id.getTlsStatus();
        mplReply.u.id.oper_mode = (byte) id.getOperMode();
        mplReply.u.id.scp_in_3 = (short) id.getScpIn3();
        mplReply.u.id.cumulative_bld_cnt = id.getCumulativeBldCnt();
        // Without this write the assignments above stay on the Java side only. It copies the whole
        // id struct into the memory the union shares with mplReply.
        mplReply.u.id.write();
    }

    /**
     * Extended command status: a status, a first and last sequence number, and an optional NAK,
     * all written into the cmnd_sts_ext member.
     */
    private void convertCmndStatusExt(MercuryBridgeOuterClass.CmndStatusExt ext, tagSCPReply mplReply) {
        mplReply.u.writeField("cmnd_sts_ext");
        mplReply.u.cmnd_sts_ext.status = (short) ext.getStatus();
        mplReply.u.cmnd_sts_ext.lSequenceFirst = ext.getSeqFirst();
        mplReply.u.cmnd_sts_ext.lSequenceLast = ext.getSeqLast();
        // hasNak tells an absent NAK from one that is present but empty. When it is absent, the
        // nested nak keeps the native contents read at the start rather than being cleared.
        if (ext.hasNak()) {
            populateNakFields(ext.getNak(), mplReply.u.cmnd_sts_ext.nak);
        }
        // Writing cmnd_sts_ext also writes its nested nak struct. The NAK fields assigned in
        // populateNakFields reach native memory here, with no write of their own.
        mplReply.u.cmnd_sts_ext.write();
    }

    /**
     * Comm status: status and error_code take the proto values with no cast. The channel id and
     * the four current and previous primary and alternate values are narrowed to short.
     */
    private void convertCommStatus(MercuryBridgeOuterClass.CommStatus comm, tagSCPReply mplReply) {
        mplReply.u.writeField("comm");
        mplReply.u.comm.status = comm.getStatus();
        mplReply.u.comm.error_code = comm.getErrorCode();
        mplReply.u.comm.nChannelId = (short) comm.getChannelId();
        mplReply.u.comm.current_primary_comm = (short) comm.getPrimaryComm();
        mplReply.u.comm.previous_primary_comm = (short) comm.getPrevPrimary();
        mplReply.u.comm.current_alternate_comm = (short) comm.getAltComm();
        mplReply.u.comm.previous_alternate_comm = (short) comm.getPrevAlt();
        mplReply.u.comm.write();
    }

    /**
     * The NAK is itself the union member here, so after populateNakFields fills its Java fields it
     * is written directly.
     */
    private void convertNak(MercuryBridgeOuterClass.Nak nak, tagSCPReply mplReply) {
        mplReply.u.writeField("nak");
        populateNakFields(nak, mplReply.u.nak);
        mplReply.u.nak.write();
    }

    /**
     * Shared by convertNak, convertCmndStatusExt and convertCmndStatus. It only assigns Java
     * fields and never writes, so every caller must call write() on the enclosing struct afterward
     * or the values never leave the Java side.
     */
    private void populateNakFields(MercuryBridgeOuterClass.Nak nak, tagSCPReplyNAK mplNak) {
        mplNak.reason = (short) nak.getReason();
        mplNak.data = nak.getData();
        ByteString cmdBytes = nak.getCommandBytes();
        // command is a fixed-length native array. Copying min(size, length) bytes drops any input
        // beyond the array and leaves trailing elements unchanged when the input is shorter. For
        // instance, 3 bytes into a 10-element array change indices 0 to 2 only, and 0 bytes change
        // nothing.
        int len = Math.min(cmdBytes.size(), mplNak.command.length);
        for (int i = 0; i < len; i++) {
            mplNak.command[i] = cmdBytes.byteAt(i);
        }
        // NativeLong has the width of a C long on the running platform: 4 bytes on Windows and
        // 32-bit systems, 8 on most 64-bit Unix systems. The value is wrapped in it so that a
        // plain Java int or long is not assigned to the field.
        mplNak.description_code = new NativeLong(nak.getDescriptionCode());
    }

    /**
     * Same pattern as the extended status, with a single sequence_number in place of the first and
     * last pair, and the same hasNak rule for the nested NAK.
     */
    private void convertCmndStatus(MercuryBridgeOuterClass.CmndStatus sts, tagSCPReply mplReply) {
        mplReply.u.writeField("cmnd_sts");
        mplReply.u.cmnd_sts.status = (short) sts.getStatus();
        mplReply.u.cmnd_sts.sequence_number = sts.getSequenceNumber();
        if (sts.hasNak()) {
            populateNakFields(sts.getNak(), mplReply.u.cmnd_sts.nak);
        }
        mplReply.u.cmnd_sts.write();
    }

    /**
     * Transaction report: the header values are ordinary field assignments, while the argument
     * bytes are written straight to native memory.
     */
    private void convertTransaction(MercuryBridgeOuterClass.Transaction tran, tagSCPReply mplReply) {
        mplReply.u.writeField("tran");
        mplReply.u.tran.ser_num = tran.getSerNum();
        mplReply.u.tran.time = tran.getTimeSec();
        mplReply.u.tran.source_type = (short) tran.getSourceType();
        mplReply.u.tran.source_number = (short) tran.getSourceNumber();
        mplReply.u.tran.tran_type = (short) tran.getTranType();
        mplReply.u.tran.tran_code = (short) tran.getTranCode();
        ByteString rawArg = tran.getRawArg();
        // An empty raw_arg skips the copy entirely, so arg's native bytes keep whatever they held
        // before convert ran.
        if (rawArg.size() > 0) {
            byte[] argBytes = rawArg.toByteArray();
            // arg.size() is the native byte size of the arg structure, so at most that many bytes
            // are written. For instance, 40 input bytes into a 24-byte arg write only the first
            // 24, and 10 input bytes change only the first 10.
            int maxLen = Math.min(argBytes.length, mplReply.u.tran.arg.size());
            // Writes through arg's Pointer at offset 0, into the bytes that back arg inside the
            // union, bypassing arg's Java fields. The raw layout of the argument is therefore
            // whatever the sender put in raw_arg.
            mplReply.u.tran.arg.getPointer().write(0, argBytes, 0, maxLen);
        }
        mplReply.u.tran.write();
    }

    /**
     * utag report: nCount and nFirst come from the proto's own count and first fields. They are
     * independent of how many list entries are copied.
     */
    private void convertUtagReport(MercuryBridgeOuterClass.UtagReport proto, tagSCPReply mplReply) {
        mplReply.u.writeField("utags");
        mplReply.u.utags.nCount = (short) proto.getCount();
        mplReply.u.utags.nFirst = (short) proto.getFirst();
        // Copies min(list count, array length) entries with no cast. For instance, a list of 5
        // into an array of 3 keeps entries 0 to 2 and drops the rest, while nCount still says 5.
        int count = Math.min(proto.getListCount(), mplReply.u.utags.list.length);
        for (int i = 0; i < count; i++) {
            mplReply.u.utags.list[i] = proto.getList(i);
        }
        mplReply.u.utags.write();
    }

    /**
     * Transaction log status: capacity, oldest, last reported and last logged are assigned as-is,
     * and only disabled is narrowed to short.
     */
    private void convertTranStatus(MercuryBridgeOuterClass.TranStatus proto, tagSCPReply mplReply) {
        mplReply.u.writeField("tran_sts");
        mplReply.u.tran_sts.capacity = proto.getCapacity();
        mplReply.u.tran_sts.oldest = proto.getOldest();
        mplReply.u.tran_sts.last_rprtd = proto.getLastReported();
        mplReply.u.tran_sts.last_loggd = proto.getLastLogged();
        mplReply.u.tran_sts.disabled = (short) proto.getDisabled();
        mplReply.u.tran_sts.write();
    }

    /**
     * Driver status: number, port, mode and throughput are narrowed to short. baud_rate is
     * assigned with no cast, so rates above 32767 keep their value.
     */
    private void convertSrMsp1Drvr(MercuryBridgeOuterClass.SrMsp1Drvr proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_drvr");
        mplReply.u.sts_drvr.number = (short) proto.getNumber();
        mplReply.u.sts_drvr.port = (short) proto.getPort();
        mplReply.u.sts_drvr.mode = (short) proto.getMode();
        mplReply.u.sts_drvr.baud_rate = proto.getBaudRate();
        mplReply.u.sts_drvr.throughput = (short) proto.getThroughput();
        mplReply.u.sts_drvr.write();
    }

    /**
     * SIO status: the scalar identity and status fields, then three status arrays, then extended
     * hardware and firmware fields, the MAC and the emergency status, all written at the end by
     * sts_sio.write().
     */
    private void convertSrSio(MercuryBridgeOuterClass.SrSio proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_sio");
        mplReply.u.sts_sio.number = (short) proto.getNumber();
        mplReply.u.sts_sio.com_status = (short) proto.getComStatus();
        mplReply.u.sts_sio.msp1_dnum = (short) proto.getMsp1Dnum();
        mplReply.u.sts_sio.com_retries = proto.getComRetries();
        mplReply.u.sts_sio.ct_stat = (short) proto.getCtStat();
        mplReply.u.sts_sio.pw_stat = (short) proto.getPwStat();
        mplReply.u.sts_sio.model = (short) proto.getModel();
        mplReply.u.sts_sio.revision = (short) proto.getRevision();
        mplReply.u.sts_sio.serial_number = proto.getSerialNumber();
        mplReply.u.sts_sio.inputs = (short) proto.getInputs();
        mplReply.u.sts_sio.outputs = (short) proto.getOutputs();
        mplReply.u.sts_sio.readers = (short) proto.getReaders();

        // Arrays
        int ipCount = Math.min(proto.getIpStatCount(), mplReply.u.sts_sio.ip_stat.length);
        // Each of the three status arrays is clamped on its own, so a long ip_stat list cannot
        // spill into op_stat or rdr_stat. Elements past the copied count keep the values read from
        // native memory, and every value is narrowed to short.
        for (int i = 0; i < ipCount; i++) {
            mplReply.u.sts_sio.ip_stat[i] = (short) proto.getIpStat(i);
        }
        int opCount = Math.min(proto.getOpStatCount(), mplReply.u.sts_sio.op_stat.length);
        for (int i = 0; i < opCount; i++) {
            mplReply.u.sts_sio.op_stat[i] = (short) proto.getOpStat(i);
        }
        int rdrCount = Math.min(proto.getRdrStatCount(), mplReply.u.sts_sio.rdr_stat.length);
        for (int i = 0; i < rdrCount; i++) {
            mplReply.u.sts_sio.rdr_stat[i] = (short) proto.getRdrStat(i);
        }

        // The extended fields are narrowed to short, except nEncConfig and nEncKeyStatus, which
        // are bytes and keep only the low 8 bits of each proto value.
        mplReply.u.sts_sio.nExtendedInfoValid = (short) proto.getExtendedInfoValid();
        mplReply.u.sts_sio.nHardwareId = (short) proto.getHardwareId();
        mplReply.u.sts_sio.nHardwareRev = (short) proto.getHardwareRev();
        mplReply.u.sts_sio.nProductId = (short) proto.getProductId();
        mplReply.u.sts_sio.nProductVer = (short) proto.getProductVer();
        mplReply.u.sts_sio.nFirmwareBoot = (short) proto.getFirmwareBoot();
        mplReply.u.sts_sio.nFirmwareLdr = (short) proto.getFirmwareLdr();
        mplReply.u.sts_sio.nFirmwareApp = (short) proto.getFirmwareApp();
        mplReply.u.sts_sio.nOemCode = (short) proto.getOemCode();
        mplReply.u.sts_sio.nEncConfig = (byte) proto.getEncConfig();
        mplReply.u.sts_sio.nEncKeyStatus = (byte) proto.getEncKeyStatus();

        ByteString macBytes = proto.getMacAddr();
        // Same rule as in the ID report: at least 6 bytes are needed, otherwise mac_addr is left
        // as it was.
        if (macBytes.size() >= 6) {
            macBytes.copyTo(mplReply.u.sts_sio.mac_addr, 0);
        }
        mplReply.u.sts_sio.emg_stat = (short) proto.getEmgStat();
        mplReply.u.sts_sio.write();
    }

    /**
     * sts_mp view: first and count are copied as sent, followed by a status array. convertSrCp,
     * convertSrTz and convertSrTv use the same layout for their own members.
     */
    private void convertSrMp(MercuryBridgeOuterClass.SrMp proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_mp");
        mplReply.u.sts_mp.first = (short) proto.getFirst();
        mplReply.u.sts_mp.count = (short) proto.getCount();
        // count is not checked against the number of status entries. The array receives min(status
        // count, array length) entries, so count can exceed the entries actually present.
        int count = Math.min(proto.getStatusCount(), mplReply.u.sts_mp.status.length);
        for (int i = 0; i < count; i++) {
            mplReply.u.sts_mp.status[i] = (short) proto.getStatus(i);
        }
        mplReply.u.sts_mp.write();
    }

    private void convertSrCp(MercuryBridgeOuterClass.SrCp proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_cp");
        mplReply.u.sts_cp.first = (short) proto.getFirst();
        mplReply.u.sts_cp.count = (short) proto.getCount();
        // Same clamp as in convertSrMp, applied to the sts_cp status array.
        int count = Math.min(proto.getStatusCount(), mplReply.u.sts_cp.status.length);
        for (int i = 0; i < count; i++) {
            mplReply.u.sts_cp.status[i] = (short) proto.getStatus(i);
        }
        mplReply.u.sts_cp.write();
    }

    /**
     * sts_acr view: fourteen short fields, then a byte array of extended feature status, then
     * nAuthModFlags.
     */
    private void convertSrAcr(MercuryBridgeOuterClass.SrAcr proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_acr");
        mplReply.u.sts_acr.number = (short) proto.getNumber();
        mplReply.u.sts_acr.mode = (short) proto.getMode();
        mplReply.u.sts_acr.rdr_status = (short) proto.getRdrStatus();
        mplReply.u.sts_acr.strk_status = (short) proto.getStrkStatus();
        mplReply.u.sts_acr.door_status = (short) proto.getDoorStatus();
        mplReply.u.sts_acr.ap_status = (short) proto.getApStatus();
        mplReply.u.sts_acr.rex_status0 = (short) proto.getRexStatus0();
        mplReply.u.sts_acr.rex_status1 = (short) proto.getRexStatus1();
        mplReply.u.sts_acr.led_mode = (short) proto.getLedMode();
        mplReply.u.sts_acr.actl_flags = (short) proto.getActlFlags();
        mplReply.u.sts_acr.altrdr_status = (short) proto.getAltrdrStatus();
        mplReply.u.sts_acr.actl_flags_extd = (short) proto.getActlFlagsExtd();
        mplReply.u.sts_acr.nExtFeatureType = (short) proto.getExtFeatureType();
        mplReply.u.sts_acr.nHardwareType = (short) proto.getHardwareType();

        ByteString extFeature = proto.getExtFeatureStatus();
        // Copies at most the native array's length from the ext_feature_status bytes. Shorter
        // input leaves later elements as read, and empty input leaves the array untouched.
        int extLen = Math.min(extFeature.size(), mplReply.u.sts_acr.nExtFeatureStatus.length);
        for (int i = 0; i < extLen; i++) {
            mplReply.u.sts_acr.nExtFeatureStatus[i] = extFeature.byteAt(i);
        }

        // nAuthModFlags takes the proto value with no cast, unlike the narrowed short fields
        // above.
        mplReply.u.sts_acr.nAuthModFlags = proto.getAuthModFlags();
        mplReply.u.sts_acr.write();
    }

    private void convertSrTz(MercuryBridgeOuterClass.SrTz proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_tz");
        mplReply.u.sts_tz.first = (short) proto.getFirst();
        mplReply.u.sts_tz.count = (short) proto.getCount();
        // Same clamp and narrowing as the other first/count/status views.
        int count = Math.min(proto.getStatusCount(), mplReply.u.sts_tz.status.length);
        for (int i = 0; i < count; i++) {
            mplReply.u.sts_tz.status[i] = (short) proto.getStatus(i);
        }
        mplReply.u.sts_tz.write();
    }

    private void convertSrTv(MercuryBridgeOuterClass.SrTv proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_tv");
        mplReply.u.sts_tv.first = (short) proto.getFirst();
        mplReply.u.sts_tv.count = (short) proto.getCount();
        // Same clamp and narrowing as the other first/count/status views.
        int count = Math.min(proto.getStatusCount(), mplReply.u.sts_tv.status.length);
        for (int i = 0; i < count; i++) {
            mplReply.u.sts_tv.status[i] = (short) proto.getStatus(i);
        }
        mplReply.u.sts_tv.write();
    }

    /**
     * sts_mpg view: number, mask_count and num_active are copied as sent. num_active is not
     * compared with the length of the active list.
     */
    private void convertSrMpg(MercuryBridgeOuterClass.SrMpg proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_mpg");
        mplReply.u.sts_mpg.number = (short) proto.getNumber();
        mplReply.u.sts_mpg.mask_count = (short) proto.getMaskCount();
        mplReply.u.sts_mpg.num_active = (short) proto.getNumActive();
        // The active list is clamped to the native array, so entries past its length are dropped,
        // and each entry is narrowed to short.
        int count = Math.min(proto.getActiveMpListCount(), mplReply.u.sts_mpg.active_mp_list.length);
        for (int i = 0; i < count; i++) {
            mplReply.u.sts_mpg.active_mp_list[i] = (short) proto.getActiveMpList(i);
        }
        mplReply.u.sts_mpg.write();
    }

    /**
     * sts_area view: number and flags are narrowed to short, while occupancy and occ_spc take the
     * proto values with no cast.
     */
    private void convertSrArea(MercuryBridgeOuterClass.SrArea proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_area");
        mplReply.u.sts_area.number = (short) proto.getNumber();
        mplReply.u.sts_area.flags = (short) proto.getFlags();
        mplReply.u.sts_area.occupancy = proto.getOccupancy();
        mplReply.u.sts_area.occ_spc = proto.getOccSpc();
        mplReply.u.sts_area.write();
    }

    /**
     * dual_prt view: four values, each narrowed to short.
     */
    private void convertDualPort(MercuryBridgeOuterClass.DualPort proto, tagSCPReply mplReply) {
        mplReply.u.writeField("dual_prt");
        mplReply.u.dual_prt.number = (short) proto.getNumber();
        mplReply.u.dual_prt.stat_this = (short) proto.getStatThis();
        mplReply.u.dual_prt.stat_primary = (short) proto.getStatPrimary();
        mplReply.u.dual_prt.stat_alternate = (short) proto.getStatAlternate();
        mplReply.u.dual_prt.write();
    }

    /**
     * bio_result view: type and result are narrowed to short, while nCardId and nCommandTag are
     * assigned with no cast.
     */
    private void convertBioAddResult(MercuryBridgeOuterClass.BioAddResult proto, tagSCPReply mplReply) {
        mplReply.u.writeField("bio_result");
        mplReply.u.bio_result.nBioType = (short) proto.getBioType();
        mplReply.u.bio_result.nResult = (short) proto.getResult();
        mplReply.u.bio_result.nCardId = proto.getCardId();
        mplReply.u.bio_result.nCommandTag = proto.getCommandTag();
        mplReply.u.bio_result.write();
    }

    /**
     * sts_ips view: eight counters, each narrowed to short. convertSrIpsPts repeats the same eight
     * for sts_ips_pts and adds a point range and a point list.
     */
    private void convertSrIps(MercuryBridgeOuterClass.SrIps proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_ips");
        mplReply.u.sts_ips.nIpsNumber = (short) proto.getIpsNumber();
        mplReply.u.sts_ips.nIpsState = (short) proto.getIpsState();
        mplReply.u.sts_ips.nPointsTotal = (short) proto.getPointsTotal();
        mplReply.u.sts_ips.nPointsActive = (short) proto.getPointsActive();
        mplReply.u.sts_ips.nPointsFaulted = (short) proto.getPointsFaulted();
        mplReply.u.sts_ips.nPointsOffLine = (short) proto.getPointsOffline();
        mplReply.u.sts_ips.nPointsBypassed = (short) proto.getPointsBypassed();
        mplReply.u.sts_ips.nPointsDisabled = (short) proto.getPointsDisabled();
        mplReply.u.sts_ips.write();
    }

    private void convertSrIpsPts(MercuryBridgeOuterClass.SrIpsPts proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_ips_pts");
        mplReply.u.sts_ips_pts.nIpsNumber = (short) proto.getIpsNumber();
        mplReply.u.sts_ips_pts.nIpsState = (short) proto.getIpsState();
        mplReply.u.sts_ips_pts.nPointsTotal = (short) proto.getPointsTotal();
        mplReply.u.sts_ips_pts.nPointsActive = (short) proto.getPointsActive();
        mplReply.u.sts_ips_pts.nPointsFaulted = (short) proto.getPointsFaulted();
        mplReply.u.sts_ips_pts.nPointsOffLine = (short) proto.getPointsOffline();
        mplReply.u.sts_ips_pts.nPointsBypassed = (short) proto.getPointsBypassed();
        mplReply.u.sts_ips_pts.nPointsDisabled = (short) proto.getPointsDisabled();
        // nPointsFirst and nPointsNumber are copied as sent and are not derived from the length of
        // pt_list.
        mplReply.u.sts_ips_pts.nPointsFirst = (short) proto.getPointsFirst();
        mplReply.u.sts_ips_pts.nPointsNumber = (short) proto.getPointsNumber();

        // Each sPtList element is a nested struct inside a fixed array. Its three fields are
        // assigned here and reach native memory only when sts_ips_pts.write() writes the whole
        // member below. Entries beyond the array length are dropped.
        int ptCount = Math.min(proto.getPtListCount(), mplReply.u.sts_ips_pts.sPtList.length);
        for (int i = 0; i < ptCount; i++) {
            MercuryBridgeOuterClass.IpsPtEntry entry = proto.getPtList(i);
            mplReply.u.sts_ips_pts.sPtList[i].nPtLink = (short) entry.getPtLink();
            mplReply.u.sts_ips_pts.sPtList[i].nPtFlags = (short) entry.getPtFlags();
            mplReply.u.sts_ips_pts.sPtList[i].nPtStatus = (short) entry.getPtStatus();
        }
        mplReply.u.sts_ips_pts.write();
    }

    /**
     * Two union levels: u selects sio_reply, then sReply selects one of eight inner views
     * according to the inner oneof.
     */
    private void convertSioReply(MercuryBridgeOuterClass.SioReplyMsg proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sio_reply");
        // nSioReply is assigned before the switch but reaches native memory only through the
        // sio_reply.write() after it, because the writeField call above ran before this
        // assignment.
        mplReply.u.sio_reply.nSioReply = (short) proto.getSioReplyType();

        // Each case selects one sReply member by name with writeField, fills that member's Java
        // fields, and writes it.
        switch (proto.getSioPayloadCase()) {
            case SIO_ID_REPORT: {
                MercuryBridgeOuterClass.SioIdReport idr = proto.getSioIdReport();
                mplReply.u.sio_reply.sReply.writeField("idr");
                mplReply.u.sio_reply.sReply.idr.nModel = (short) idr.getModel();
                mplReply.u.sio_reply.sReply.idr.nRevision = (short) idr.getRevision();
                // Same NativeLong wrapping as for the NAK description code, so the width follows
                // the platform's C long.
                mplReply.u.sio_reply.sReply.idr.nSerNum = new NativeLong(idr.getSerialNumber());
                mplReply.u.sio_reply.sReply.idr.nRxbLen = (short) idr.getRxbLen();
                mplReply.u.sio_reply.sReply.idr.write();
                break;
            }
            case SIO_DIAG: {
                MercuryBridgeOuterClass.SioDiag diag = proto.getSioDiag();
                mplReply.u.sio_reply.sReply.writeField("diag");
                mplReply.u.sio_reply.sReply.diag.sw = (short) diag.getSw();
                mplReply.u.sio_reply.sReply.diag.nInputs = (short) diag.getInputs();
                ByteString a2d = diag.getA2D();
                // A/D bytes are clamped to the cA2D array; shorter input leaves the remaining
                // elements as they were.
                int a2dLen = Math.min(a2d.size(), mplReply.u.sio_reply.sReply.diag.cA2D.length);
                for (int i = 0; i < a2dLen; i++) {
                    mplReply.u.sio_reply.sReply.diag.cA2D[i] = a2d.byteAt(i);
                }
                mplReply.u.sio_reply.sReply.diag.write();
                break;
            }
            case SIO_LOCAL_SR: {
                MercuryBridgeOuterClass.SioLocalSr lsr = proto.getSioLocalSr();
                mplReply.u.sio_reply.sReply.writeField("lsr");
                // Both values are single bytes, so only the low 8 bits of each proto value
                // survive.
                mplReply.u.sio_reply.sReply.lsr.cCtSts = (byte) lsr.getCtSts();
                mplReply.u.sio_reply.sReply.lsr.cPwrSts = (byte) lsr.getPwrSts();
                mplReply.u.sio_reply.sReply.lsr.write();
                break;
            }
            case SIO_INPUT_SR: {
                MercuryBridgeOuterClass.SioInputSr isr = proto.getSioInputSr();
                mplReply.u.sio_reply.sReply.writeField("isr");
                mplReply.u.sio_reply.sReply.isr.nInputs = (short) isr.getInputs();
                ByteString ipSts = isr.getIpSts();
                // Input status bytes are clamped to cIpSts; nInputs is copied as sent and not
                // checked against the number of bytes.
                int ipLen = Math.min(ipSts.size(), mplReply.u.sio_reply.sReply.isr.cIpSts.length);
                for (int i = 0; i < ipLen; i++) {
                    mplReply.u.sio_reply.sReply.isr.cIpSts[i] = ipSts.byteAt(i);
                }
                mplReply.u.sio_reply.sReply.isr.write();
                break;
            }
            case SIO_READER_TAMPER: {
                MercuryBridgeOuterClass.SioReaderTamper rtsr = proto.getSioReaderTamper();
                mplReply.u.sio_reply.sReply.writeField("rtsr");
                mplReply.u.sio_reply.sReply.rtsr.nReaders = (short) rtsr.getReaders();
                ByteString rdrTmpr = rtsr.getRdrTmpr();
                // Tamper bytes are clamped to cRdrTmpr; nReaders is copied as sent.
                int rdrLen = Math.min(rdrTmpr.size(), mplReply.u.sio_reply.sReply.rtsr.cRdrTmpr.length);
                for (int i = 0; i < rdrLen; i++) {
                    mplReply.u.sio_reply.sReply.rtsr.cRdrTmpr[i] = rdrTmpr.byteAt(i);
                }
                mplReply.u.sio_reply.sReply.rtsr.write();
                break;
            }
            // Every field of the mr50sr view is a single byte, so each proto value is cut to its
            // low 8 bits.
            case SIO_MR50_SR: {
                MercuryBridgeOuterClass.SioMR50Sr mr50 = proto.getSioMr50Sr();
                mplReply.u.sio_reply.sReply.writeField("mr50sr");
                mplReply.u.sio_reply.sReply.mr50sr.cCtSts = (byte) mr50.getCtSts();
                mplReply.u.sio_reply.sReply.mr50sr.cRdrTmpr = (byte) mr50.getRdrTmpr();
                mplReply.u.sio_reply.sReply.mr50sr.cIpSts0 = (byte) mr50.getIpSts0();
                mplReply.u.sio_reply.sReply.mr50sr.cIpSts1 = (byte) mr50.getIpSts1();
                mplReply.u.sio_reply.sReply.mr50sr.cIpSts2 = (byte) mr50.getIpSts2();
                mplReply.u.sio_reply.sReply.mr50sr.write();
                break;
            }
            case SIO_CARD_BINARY: {
                MercuryBridgeOuterClass.SioCardBinary cdb = proto.getSioCardBinary();
                mplReply.u.sio_reply.sReply.writeField("cdb");
                mplReply.u.sio_reply.sReply.cdb.nReader = (short) cdb.getReader();
                // nBitCount is copied as sent and not checked against the number of data bytes
                // copied into cData just below.
                mplReply.u.sio_reply.sReply.cdb.nBitCount = (short) cdb.getBitCount();
                ByteString cdbData = cdb.getData();
                // Card data is clamped to the cData array; longer input is dropped and shorter
                // input leaves the trailing bytes unchanged.
                int cdbLen = Math.min(cdbData.size(), mplReply.u.sio_reply.sReply.cdb.cData.length);
                for (int i = 0; i < cdbLen; i++) {
                    mplReply.u.sio_reply.sReply.cdb.cData[i] = cdbData.byteAt(i);
                }
                mplReply.u.sio_reply.sReply.cdb.write();
                break;
            }
            case SIO_CARD_BCD: {
                MercuryBridgeOuterClass.SioCardBCD cdd = proto.getSioCardBcd();
                mplReply.u.sio_reply.sReply.writeField("cdd");
                mplReply.u.sio_reply.sReply.cdd.nReader = (short) cdd.getReader();
                mplReply.u.sio_reply.sReply.cdd.nReadDirection = (short) cdd.getReadDirection();
                // nDigitCount is copied as sent, like nBitCount in the binary case, and cData is
                // clamped the same way.
                mplReply.u.sio_reply.sReply.cdd.nDigitCount = (short) cdd.getDigitCount();
                ByteString cddData = cdd.getData();
                int cddLen = Math.min(cddData.size(), mplReply.u.sio_reply.sReply.cdd.cData.length);
                for (int i = 0; i < cddLen; i++) {
                    mplReply.u.sio_reply.sReply.cdd.cData[i] = cddData.byteAt(i);
                }
                mplReply.u.sio_reply.sReply.cdd.write();
                break;
            }
            case SIO_KEYPAD: {
                MercuryBridgeOuterClass.SioKeypad key = proto.getSioKeypad();
                mplReply.u.sio_reply.sReply.writeField("key");
                mplReply.u.sio_reply.sReply.key.nReader = (short) key.getReader();
                // nKeyCount is copied as sent; the key bytes are clamped to cKeys.
                mplReply.u.sio_reply.sReply.key.nKeyCount = (short) key.getKeyCount();
                ByteString keys = key.getKeys();
                int keyLen = Math.min(keys.size(), mplReply.u.sio_reply.sReply.key.cKeys.length);
                for (int i = 0; i < keyLen; i++) {
                    mplReply.u.sio_reply.sReply.key.cKeys[i] = keys.byteAt(i);
                }
                mplReply.u.sio_reply.sReply.key.write();
                break;
            }
            // An unset or unlisted inner payload leaves sReply's active member and contents as
            // they were. nSioReply is still written below.
            default:
                // Unset or unrecognized payload
                break;
        }
        // Writes the sio_reply member, including nSioReply and the sReply union. Without it,
        // nSioReply would never reach native memory.
        mplReply.u.sio_reply.write();
    }

    /**
     * str_sts view: nListLength is copied as sent, independent of how many spec entries are
     * copied.
     */
    private void convertStrStatus(MercuryBridgeOuterClass.StrStatus proto, tagSCPReply mplReply) {
        mplReply.u.writeField("str_sts");
        mplReply.u.str_sts.nListLength = (short) proto.getListLength();
        // Copies min(spec count, array length) entries. For instance, 4 entries into an array of 2
        // fill elements 0 and 1 while nListLength still holds 4.
        int count = Math.min(proto.getStrSpecCount(), mplReply.u.str_sts.sStrSpec.length);
        for (int i = 0; i < count; i++) {
            MercuryBridgeOuterClass.StrSpecEntry entry = proto.getStrSpec(i);
            mplReply.u.str_sts.sStrSpec[i].nStrType = (short) entry.getStrType();
            mplReply.u.str_sts.sStrSpec[i].nRecords = entry.getRecords();
            // nRecords, nRecSize and nActive take the proto values with no cast, while nStrType is
            // narrowed to short.
            mplReply.u.str_sts.sStrSpec[i].nRecSize = entry.getRecSize();
            mplReply.u.str_sts.sStrSpec[i].nActive = entry.getActive();
        }
        mplReply.u.str_sts.write();
    }

    /**
     * login_info view. Strings are encoded as US-ASCII, where Java replaces any character outside
     * ASCII with '?'. Each copy is clamped to its native array, and no terminator byte is added,
     * so a 5-character name changes only indices 0 to 4.
     */
    private void convertLoginInfo(MercuryBridgeOuterClass.LoginInfo proto, tagSCPReply mplReply) {
        mplReply.u.writeField("login_info");
        byte[] nameBytes = proto.getName().getBytes(StandardCharsets.US_ASCII);
        int nameLen = Math.min(nameBytes.length, mplReply.u.login_info.name.length);
        for (int i = 0; i < nameLen; i++) mplReply.u.login_info.name[i] = nameBytes[i];

        // notes follows the same rule as name, clamped separately to its own array.
        byte[] notesBytes = proto.getNotes().getBytes(StandardCharsets.US_ASCII);
        int notesLen = Math.min(notesBytes.length, mplReply.u.login_info.notes.length);
        for (int i = 0; i < notesLen; i++) mplReply.u.login_info.notes[i] = notesBytes[i];

        // The three numeric fields are narrowed to short after both strings are copied.
        mplReply.u.login_info.acctType = (short) proto.getAcctType();
        mplReply.u.login_info.userType = (short) proto.getUserType();
        mplReply.u.login_info.userId = (short) proto.getUserId();
        mplReply.u.login_info.write();
    }

    /**
     * pkg_info view: name and version are copied with the same ASCII clamp rule as login_info;
     * installDate is assigned with no cast.
     */
    private void convertPkgInfo(MercuryBridgeOuterClass.PkgInfo proto, tagSCPReply mplReply) {
        mplReply.u.writeField("pkg_info");
        byte[] nameBytes = proto.getPkgName().getBytes(StandardCharsets.US_ASCII);
        int nameLen = Math.min(nameBytes.length, mplReply.u.pkg_info.pkgName.length);
        for (int i = 0; i < nameLen; i++) mplReply.u.pkg_info.pkgName[i] = nameBytes[i];

        byte[] verBytes = proto.getPkgVersion().getBytes(StandardCharsets.US_ASCII);
        int verLen = Math.min(verBytes.length, mplReply.u.pkg_info.pkgVersion.length);
        for (int i = 0; i < verLen; i++) mplReply.u.pkg_info.pkgVersion[i] = verBytes[i];

        mplReply.u.pkg_info.installDate = proto.getInstallDate();
        mplReply.u.pkg_info.write();
    }

    /**
     * web_notes view: scp_number narrowed to short, then notes copied as ASCII and clamped to the
     * array.
     */
    private void convertWebConfigNotes(MercuryBridgeOuterClass.WebConfigNotes proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_notes");
        mplReply.u.web_notes.scp_number = (short) proto.getScpNumber();
        byte[] notesBytes = proto.getNotes().getBytes(StandardCharsets.US_ASCII);
        int notesLen = Math.min(notesBytes.length, mplReply.u.web_notes.notes.length);
        for (int i = 0; i < notesLen; i++) mplReply.u.web_notes.notes[i] = notesBytes[i];
        mplReply.u.web_notes.write();
    }

    /**
     * web_network view: address, mask, gateway, DNS and tunnel fields are assigned with no
     * conversion. Host name and DNS suffix are ASCII-encoded into byte arrays.
     */
    private void convertWebConfigNetwork(MercuryBridgeOuterClass.WebConfigNetwork proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_network");
        mplReply.u.web_network.scp_number = (short) proto.getScpNumber();
        mplReply.u.web_network.method = (short) proto.getMethod();
        mplReply.u.web_network.cIpAddr = proto.getIpAddr();
        mplReply.u.web_network.cSubnetMask = proto.getSubnetMask();
        mplReply.u.web_network.cDfltGateway = proto.getDefaultGateway();
        // Host name bytes past the array length are dropped; shorter names leave later bytes as
        // they were.
        byte[] hostNameBytes = proto.getHostName().getBytes(StandardCharsets.US_ASCII);
        int hostNameLen = Math.min(hostNameBytes.length, mplReply.u.web_network.cHostName.length);
        for (int i = 0; i < hostNameLen; i++) mplReply.u.web_network.cHostName[i] = hostNameBytes[i];
        mplReply.u.web_network.dnsType = (short) proto.getDnsType();
        mplReply.u.web_network.cDns = proto.getDns();
        byte[] dnsSuffixBytes = proto.getDnsSuffix().getBytes(StandardCharsets.US_ASCII);
        int dnsSuffixLen = Math.min(dnsSuffixBytes.length, mplReply.u.web_network.cDnsSuffix.length);
        for (int i = 0; i < dnsSuffixLen; i++) mplReply.u.web_network.cDnsSuffix[i] = dnsSuffixBytes[i];
        // The second interface fields, method2 through cDns2, follow the same handling as their
        // first-interface counterparts.
        mplReply.u.web_network.method2 = (short) proto.getMethod2();
        mplReply.u.web_network.cIpAddr2 = proto.getIpAddr2();
        mplReply.u.web_network.cSubnetMask2 = proto.getSubnetMask2();
        mplReply.u.web_network.cDfltGateway2 = proto.getDefaultGateway2();
        mplReply.u.web_network.cDns2 = proto.getDns2();
        mplReply.u.web_network.TnlEnable = (short) proto.getTnlEnable();
        mplReply.u.web_network.cIpTnl = proto.getIpTnl();
        mplReply.u.web_network.cPortTnl = proto.getPortTnl();
        mplReply.u.web_network.write();
    }

    /**
     * web_host_comm_prim view: four header fields, then an inner conn union chosen by the conn
     * oneof. convertWebConfigHostCommAlt is the same code against web_host_comm_alt, so a change
     * to one must be repeated in the other.
     */
    private void convertWebConfigHostCommPrim(MercuryBridgeOuterClass.WebConfigHostComm proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_host_comm_prim");
        mplReply.u.web_host_comm_prim.scp_number = (short) proto.getScpNumber();
        mplReply.u.web_host_comm_prim.address = (short) proto.getAddress();
        mplReply.u.web_host_comm_prim.dataSecurity = (short) proto.getDataSecurity();
        // cType is copied from conn_type and is not derived from which conn case is set, so the
        // two can disagree.
        mplReply.u.web_host_comm_prim.cType = (short) proto.getConnType();

        // Each case selects one conn member by name, fills it, and writes it.
        switch (proto.getConnCase()) {
            case IP_SERVER: {
                MercuryBridgeOuterClass.HostCommIpServer srv = proto.getIpServer();
                mplReply.u.web_host_comm_prim.conn.writeField("ipserver");
                mplReply.u.web_host_comm_prim.conn.ipserver.cAuthIP1 = srv.getAuthIp1();
                mplReply.u.web_host_comm_prim.conn.ipserver.cAuthIP2 = srv.getAuthIp2();
                mplReply.u.web_host_comm_prim.conn.ipserver.nPort = (short) srv.getPort();
                mplReply.u.web_host_comm_prim.conn.ipserver.enableAuthIP = (short) srv.getEnableAuthIp();
                mplReply.u.web_host_comm_prim.conn.ipserver.nNicSel = (short) srv.getNicSel();
                mplReply.u.web_host_comm_prim.conn.ipserver.write();
                break;
            }
            case IP_CLIENT: {
                MercuryBridgeOuterClass.HostCommIpClient cli = proto.getIpClient();
                mplReply.u.web_host_comm_prim.conn.writeField("ipclient");
                mplReply.u.web_host_comm_prim.conn.ipclient.cHostIP = cli.getHostIp();
                mplReply.u.web_host_comm_prim.conn.ipclient.nPort = (short) cli.getPort();
                mplReply.u.web_host_comm_prim.conn.ipclient.rqIntvl = (short) cli.getRqInterval();
                mplReply.u.web_host_comm_prim.conn.ipclient.connMode = (short) cli.getConnMode();
                // Client host name uses the same US-ASCII encoding and clamp as the other strings
                // in this file.
                byte[] cliHostBytes = cli.getHostName().getBytes(StandardCharsets.US_ASCII);
                int cliHostLen = Math.min(cliHostBytes.length, mplReply.u.web_host_comm_prim.conn.ipclient.cHostName.length);
                for (int i = 0; i < cliHostLen; i++) mplReply.u.web_host_comm_prim.conn.ipclient.cHostName[i] = cliHostBytes[i];
                mplReply.u.web_host_comm_prim.conn.ipclient.nNicSel = (short) cli.getNicSel();
                mplReply.u.web_host_comm_prim.conn.ipclient.write();
                break;
            }
            case RS232: {
                MercuryBridgeOuterClass.HostCommRs232 rs = proto.getRs232();
                mplReply.u.web_host_comm_prim.conn.writeField("rs232");
                mplReply.u.web_host_comm_prim.conn.rs232.baud_rate = rs.getBaudRate();
                mplReply.u.web_host_comm_prim.conn.rs232.cRTSMode = (short) rs.getRtsMode();
                mplReply.u.web_host_comm_prim.conn.rs232.write();
                break;
            }
            case RS485: {
                MercuryBridgeOuterClass.HostCommRs485 rs = proto.getRs485();
                mplReply.u.web_host_comm_prim.conn.writeField("rs485");
                mplReply.u.web_host_comm_prim.conn.rs485.baud_rate = rs.getBaudRate();
                mplReply.u.web_host_comm_prim.conn.rs485.write();
                break;
            }
            case MODEM: {
                MercuryBridgeOuterClass.HostCommModem mdm = proto.getModem();
                mplReply.u.web_host_comm_prim.conn.writeField("modem");
                mplReply.u.web_host_comm_prim.conn.modem.baud_rate = mdm.getBaudRate();
                mplReply.u.web_host_comm_prim.conn.modem.write();
                break;
            }
            case ADAPTER: {
                MercuryBridgeOuterClass.HostCommAdapter adp = proto.getAdapter();
                mplReply.u.web_host_comm_prim.conn.writeField("adapter");
                mplReply.u.web_host_comm_prim.conn.adapter.baud_rate = adp.getBaudRate();
                mplReply.u.web_host_comm_prim.conn.adapter.write();
                break;
            }
            // An unset conn leaves the conn union's active member and contents as they were.
            default:
                break;
        }
        // Writes scp_number, address, dataSecurity, cType and the selected conn member in one
        // step.
        mplReply.u.web_host_comm_prim.write();
    }

    /**
     * Mirror of convertWebConfigHostCommPrim for the alternate member; keep the two in step.
     */
    private void convertWebConfigHostCommAlt(MercuryBridgeOuterClass.WebConfigHostComm proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_host_comm_alt");
        mplReply.u.web_host_comm_alt.scp_number = (short) proto.getScpNumber();
        mplReply.u.web_host_comm_alt.address = (short) proto.getAddress();
        mplReply.u.web_host_comm_alt.dataSecurity = (short) proto.getDataSecurity();
        mplReply.u.web_host_comm_alt.cType = (short) proto.getConnType();

        // Same six connection cases and the same field handling as in the primary helper.
        switch (proto.getConnCase()) {
            case IP_SERVER: {
                MercuryBridgeOuterClass.HostCommIpServer srv = proto.getIpServer();
                mplReply.u.web_host_comm_alt.conn.writeField("ipserver");
                mplReply.u.web_host_comm_alt.conn.ipserver.cAuthIP1 = srv.getAuthIp1();
                mplReply.u.web_host_comm_alt.conn.ipserver.cAuthIP2 = srv.getAuthIp2();
                mplReply.u.web_host_comm_alt.conn.ipserver.nPort = (short) srv.getPort();
                mplReply.u.web_host_comm_alt.conn.ipserver.enableAuthIP = (short) srv.getEnableAuthIp();
                mplReply.u.web_host_comm_alt.conn.ipserver.nNicSel = (short) srv.getNicSel();
                mplReply.u.web_host_comm_alt.conn.ipserver.write();
                break;
            }
            case IP_CLIENT: {
                MercuryBridgeOuterClass.HostCommIpClient cli = proto.getIpClient();
                mplReply.u.web_host_comm_alt.conn.writeField("ipclient");
                mplReply.u.web_host_comm_alt.conn.ipclient.cHostIP = cli.getHostIp();
                mplReply.u.web_host_comm_alt.conn.ipclient.nPort = (short) cli.getPort();
                mplReply.u.web_host_comm_alt.conn.ipclient.rqIntvl = (short) cli.getRqInterval();
                mplReply.u.web_host_comm_alt.conn.ipclient.connMode = (short) cli.getConnMode();
                byte[] cliHostBytes = cli.getHostName().getBytes(StandardCharsets.US_ASCII);
                int cliHostLen = Math.min(cliHostBytes.length, mplReply.u.web_host_comm_alt.conn.ipclient.cHostName.length);
                for (int i = 0; i < cliHostLen; i++) mplReply.u.web_host_comm_alt.conn.ipclient.cHostName[i] = cliHostBytes[i];
                mplReply.u.web_host_comm_alt.conn.ipclient.nNicSel = (short) cli.getNicSel();
                mplReply.u.web_host_comm_alt.conn.ipclient.write();
                break;
            }
            case RS232: {
                MercuryBridgeOuterClass.HostCommRs232 rs = proto.getRs232();
                mplReply.u.web_host_comm_alt.conn.writeField("rs232");
                mplReply.u.web_host_comm_alt.conn.rs232.baud_rate = rs.getBaudRate();
                mplReply.u.web_host_comm_alt.conn.rs232.cRTSMode = (short) rs.getRtsMode();
                mplReply.u.web_host_comm_alt.conn.rs232.write();
                break;
            }
            case RS485: {
                MercuryBridgeOuterClass.HostCommRs485 rs = proto.getRs485();
                mplReply.u.web_host_comm_alt.conn.writeField("rs485");
                mplReply.u.web_host_comm_alt.conn.rs485.baud_rate = rs.getBaudRate();
                mplReply.u.web_host_comm_alt.conn.rs485.write();
                break;
            }
            case MODEM: {
                MercuryBridgeOuterClass.HostCommModem mdm = proto.getModem();
                mplReply.u.web_host_comm_alt.conn.writeField("modem");
                mplReply.u.web_host_comm_alt.conn.modem.baud_rate = mdm.getBaudRate();
                mplReply.u.web_host_comm_alt.conn.modem.write();
                break;
            }
            case ADAPTER: {
                MercuryBridgeOuterClass.HostCommAdapter adp = proto.getAdapter();
                mplReply.u.web_host_comm_alt.conn.writeField("adapter");
                mplReply.u.web_host_comm_alt.conn.adapter.baud_rate = adp.getBaudRate();
                mplReply.u.web_host_comm_alt.conn.adapter.write();
                break;
            }
            default:
                break;
        }
        // Final write for the alternate member, including its conn union.
        mplReply.u.web_host_comm_alt.write();
    }

    /**
     * web_session_tmr view: three values, each narrowed to short.
     */
    private void convertWebConfigSessionTmr(MercuryBridgeOuterClass.WebConfigSessionTmr proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_session_tmr");
        mplReply.u.web_session_tmr.scp_number = (short) proto.getScpNumber();
        mplReply.u.web_session_tmr.minutes = (short) proto.getMinutes();
        mplReply.u.web_session_tmr.pswd_strength = (short) proto.getPswdStrength();
        mplReply.u.web_session_tmr.write();
    }

    /**
     * web_conn view: twelve flags, each narrowed to short. Only the low 16 bits of each proto
     * value are kept.
     */
    private void convertWebConfigWebConn(MercuryBridgeOuterClass.WebConfigWebConn proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_conn");
        mplReply.u.web_conn.scp_number = (short) proto.getScpNumber();
        mplReply.u.web_conn.web_server = (short) proto.getWebServer();
        mplReply.u.web_conn.zeroconf = (short) proto.getZeroconf();
        mplReply.u.web_conn.dfo_filter = (short) proto.getDfoFilter();
        mplReply.u.web_conn.diag_log = (short) proto.getDiagLog();
        mplReply.u.web_conn.snmp = (short) proto.getSnmp();
        mplReply.u.web_conn.disable_default_user = (short) proto.getDisableDefaultUser();
        mplReply.u.web_conn.disable_sd_int = (short) proto.getDisableSdInt();
        mplReply.u.web_conn.disable_usb_int = (short) proto.getDisableUsbInt();
        mplReply.u.web_conn.enGratArp = (short) proto.getEnGratArp();
        mplReply.u.web_conn.enAH30LegacyP1 = (short) proto.getEnAh30LegacyP1();
        mplReply.u.web_conn.enAH30LegacyP2 = (short) proto.getEnAh30LegacyP2();
        mplReply.u.web_conn.write();
    }

    /**
     * web_auto_save view: four values, each narrowed to short.
     */
    private void convertWebConfigAutoSave(MercuryBridgeOuterClass.WebConfigAutoSave proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_auto_save");
        mplReply.u.web_auto_save.scp_number = (short) proto.getScpNumber();
        mplReply.u.web_auto_save.auto_save = (short) proto.getAutoSave();
        mplReply.u.web_auto_save.seconds = (short) proto.getSeconds();
        mplReply.u.web_auto_save.restore = (short) proto.getRestore();
        mplReply.u.web_auto_save.write();
    }

    /**
     * web_net_diag view: scp_number and flag narrowed to short.
     */
    private void convertWebConfigNetDiag(MercuryBridgeOuterClass.WebConfigNetDiag proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_net_diag");
        mplReply.u.web_net_diag.scp_number = (short) proto.getScpNumber();
        mplReply.u.web_net_diag.flag = (short) proto.getFlag();
        mplReply.u.web_net_diag.write();
    }

    /**
     * web_time_server view: the server name is ASCII-encoded and clamped into cTmServ; the other
     * fields are narrowed to short.
     */
    private void convertWebConfigTimeServer(MercuryBridgeOuterClass.WebConfigTimeServer proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_time_server");
        mplReply.u.web_time_server.scp_number = (short) proto.getScpNumber();
        mplReply.u.web_time_server.ts_disabled = (short) proto.getTsDisabled();
        mplReply.u.web_time_server.index = (short) proto.getIndex();
        byte[] tmServBytes = proto.getTimeServer().getBytes(StandardCharsets.US_ASCII);
        int tmServLen = Math.min(tmServBytes.length, mplReply.u.web_time_server.cTmServ.length);
        for (int i = 0; i < tmServLen; i++) mplReply.u.web_time_server.cTmServ[i] = tmServBytes[i];
        mplReply.u.web_time_server.port = (short) proto.getPort();
        mplReply.u.web_time_server.interval = (short) proto.getInterval();
        mplReply.u.web_time_server.write();
    }

    /**
     * web_central_station view: only the RS232 and MODEM connection cases are filled.
     */
    private void convertWebConfigCentralStation(MercuryBridgeOuterClass.WebConfigCentralStation proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_central_station");
        mplReply.u.web_central_station.scp_number = (short) proto.getScpNumber();
        mplReply.u.web_central_station.dataSecurity = (short) proto.getDataSecurity();
        mplReply.u.web_central_station.cType = (short) proto.getConnType();

        // Any other conn case, including an unset one, falls to default and leaves the conn union
        // untouched.
        switch (proto.getConnCase()) {
            case RS232: {
                MercuryBridgeOuterClass.HostCommRs232 rs = proto.getRs232();
                mplReply.u.web_central_station.conn.writeField("rs232");
                mplReply.u.web_central_station.conn.rs232.baud_rate = rs.getBaudRate();
                mplReply.u.web_central_station.conn.rs232.cRTSMode = (short) rs.getRtsMode();
                mplReply.u.web_central_station.conn.rs232.write();
                break;
            }
            case MODEM: {
                MercuryBridgeOuterClass.HostCommModem mdm = proto.getModem();
                mplReply.u.web_central_station.conn.writeField("modem");
                mplReply.u.web_central_station.conn.modem.baud_rate = mdm.getBaudRate();
                mplReply.u.web_central_station.conn.modem.write();
                break;
            }
            default:
                break;
        }
        // Writes the header fields and whichever conn member was selected.
        mplReply.u.web_central_station.write();
    }

    /**
     * web_card_db_size view: scp_number and db_size narrowed to short.
     */
    private void convertWebConfigCardDbSize(MercuryBridgeOuterClass.WebConfigCardDbSize proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_card_db_size");
        mplReply.u.web_card_db_size.scp_number = (short) proto.getScpNumber();
        mplReply.u.web_card_db_size.db_size = (short) proto.getDbSize();
        mplReply.u.web_card_db_size.write();
    }

    /**
     * web_diagnostics view: three values, each narrowed to short.
     */
    private void convertWebConfigDiagnostics(MercuryBridgeOuterClass.WebConfigDiagnostics proto, tagSCPReply mplReply) {
        mplReply.u.writeField("web_diagnostics");
        mplReply.u.web_diagnostics.scp_number = (short) proto.getScpNumber();
        mplReply.u.web_diagnostics.dump_files_enabled = (short) proto.getDumpFilesEnabled();
        mplReply.u.web_diagnostics.num_dump_files = (short) proto.getNumDumpFiles();
        mplReply.u.web_diagnostics.write();
    }

    /**
     * cert_info view: four strings, each ASCII-encoded and clamped to its own array.
     */
    private void convertCertInfo(MercuryBridgeOuterClass.CertInfo proto, tagSCPReply mplReply) {
        mplReply.u.writeField("cert_info");
        byte[] issuedToBytes = proto.getIssuedTo().getBytes(StandardCharsets.US_ASCII);
        int issuedToLen = Math.min(issuedToBytes.length, mplReply.u.cert_info.issuedTo.length);
        for (int i = 0; i < issuedToLen; i++) mplReply.u.cert_info.issuedTo[i] = issuedToBytes[i];
        byte[] issuedByBytes = proto.getIssuedBy().getBytes(StandardCharsets.US_ASCII);
        int issuedByLen = Math.min(issuedByBytes.length, mplReply.u.cert_info.issuedBy.length);
        for (int i = 0; i < issuedByLen; i++) mplReply.u.cert_info.issuedBy[i] = issuedByBytes[i];
        byte[] issuedStartBytes = proto.getIssuedStart().getBytes(StandardCharsets.US_ASCII);
        int issuedStartLen = Math.min(issuedStartBytes.length, mplReply.u.cert_info.issuedStart.length);
        for (int i = 0; i < issuedStartLen; i++) mplReply.u.cert_info.issuedStart[i] = issuedStartBytes[i];
        byte[] issuedExpireBytes = proto.getIssuedExpire().getBytes(StandardCharsets.US_ASCII);
        int issuedExpireLen = Math.min(issuedExpireBytes.length, mplReply.u.cert_info.issuedExpire.length);
        for (int i = 0; i < issuedExpireLen; i++) mplReply.u.cert_info.issuedExpire[i] = issuedExpireBytes[i];
        mplReply.u.cert_info.write();
    }

    /**
     * elev_relay_info view: acr_number narrowed to short, then status bytes clamped to the native
     * array.
     */
    private void convertElevRelayInfo(MercuryBridgeOuterClass.ElevRelayInfo proto, tagSCPReply mplReply) {
        mplReply.u.writeField("elev_relay_info");
        mplReply.u.elev_relay_info.acr_number = (short) proto.getAcrNumber();
        ByteString statusBytes = proto.getStatus();
        int statusLen = Math.min(statusBytes.size(), mplReply.u.elev_relay_info.status.length);
        for (int i = 0; i < statusLen; i++) mplReply.u.elev_relay_info.status[i] = statusBytes.byteAt(i);
        mplReply.u.elev_relay_info.write();
    }

    /**
     * sts_file view: three shorts, then the file name copied as ASCII and clamped.
     */
    private void convertSrFileInfo(MercuryBridgeOuterClass.SrFileInfo proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sts_file");
        mplReply.u.sts_file.file_type = (short) proto.getFileType();
        mplReply.u.sts_file.file_index = (short) proto.getFileIndex();
        mplReply.u.sts_file.num_files = (short) proto.getNumFiles();
        byte[] fileNameBytes = proto.getFileName().getBytes(StandardCharsets.US_ASCII);
        int fileNameLen = Math.min(fileNameBytes.length, mplReply.u.sts_file.fileName.length);
        for (int i = 0; i < fileNameLen; i++) mplReply.u.sts_file.fileName[i] = fileNameBytes[i];
        mplReply.u.sts_file.write();
    }

    /**
     * osdp_passthrough view: data_len is copied as sent and not compared with the data bytes
     * copied below.
     */
    private void convertOsdpPassthrough(MercuryBridgeOuterClass.OsdpPassthrough proto, tagSCPReply mplReply) {
        mplReply.u.writeField("osdp_passthrough");
        mplReply.u.osdp_passthrough.acr_number = (short) proto.getAcrNumber();
        mplReply.u.osdp_passthrough.sequence_num = proto.getSequenceNum();
        mplReply.u.osdp_passthrough.reader_role = (short) proto.getReaderRole();
        mplReply.u.osdp_passthrough.msg_type = (short) proto.getMsgType();
        mplReply.u.osdp_passthrough.data_len = (short) proto.getDataLen();
        ByteString dataBytes = proto.getData();
        // Data bytes beyond the native array are dropped, so data_len can exceed what was actually
        // copied.
        int dataLen = Math.min(dataBytes.size(), mplReply.u.osdp_passthrough.data.length);
        for (int i = 0; i < dataLen; i++) mplReply.u.osdp_passthrough.data[i] = dataBytes.byteAt(i);
        mplReply.u.osdp_passthrough.write();
    }

    /**
     * sio_relay_counts view: num_relays is copied as sent; counts are clamped to the array and
     * assigned with no cast.
     */
    private void convertSioRelayCounts(MercuryBridgeOuterClass.SioRelayCounts proto, tagSCPReply mplReply) {
        mplReply.u.writeField("sio_relay_counts");
        mplReply.u.sio_relay_counts.sio_number = (short) proto.getSioNumber();
        mplReply.u.sio_relay_counts.num_relays = (short) proto.getNumRelays();
        int count = Math.min(proto.getRelayCountsCount(), mplReply.u.sio_relay_counts.relay_counts.length);
        for (int i = 0; i < count; i++) {
            mplReply.u.sio_relay_counts.relay_counts[i] = proto.getRelayCounts(i);
        }
        mplReply.u.sio_relay_counts.write();
    }

    /**
     * hid_mfg_info view: serial_no and uuid are separate byte arrays, each clamped to its own
     * length.
     */
    private void convertHidMfgInfo(MercuryBridgeOuterClass.HidMfgInfo proto, tagSCPReply mplReply) {
        mplReply.u.writeField("hid_mfg_info");
        mplReply.u.hid_mfg_info.sio_number = (short) proto.getSioNumber();
        ByteString serialBytes = proto.getSerialNo();
        int serialLen = Math.min(serialBytes.size(), mplReply.u.hid_mfg_info.serial_no.length);
        for (int i = 0; i < serialLen; i++) mplReply.u.hid_mfg_info.serial_no[i] = serialBytes.byteAt(i);
        ByteString uuidBytes = proto.getUuid();
        int uuidLen = Math.min(uuidBytes.size(), mplReply.u.hid_mfg_info.uuid.length);
        for (int i = 0; i < uuidLen; i++) mplReply.u.hid_mfg_info.uuid[i] = uuidBytes.byteAt(i);
        mplReply.u.hid_mfg_info.write();
    }

    /**
     * lib_upd view: eType takes the proto update type with no cast, then an inner LibUpdate union
     * is selected by the update oneof.
     */
    private void convertLibUpdate(MercuryBridgeOuterClass.LibUpdateMsg proto, tagSCPReply mplReply) {
        mplReply.u.writeField("lib_upd");
        mplReply.u.lib_upd.eType = proto.getUpdateType();

        switch (proto.getUpdateCase()) {
            case GMT_DST: {
                MercuryBridgeOuterClass.LibUpdateGmtDst gmt = proto.getGmtDst();
                mplReply.u.lib_upd.LibUpdate.writeField("luGmtDst");
                mplReply.u.lib_upd.LibUpdate.luGmtDst.lGmtOffset = gmt.getGmtOffset();
                mplReply.u.lib_upd.LibUpdate.luGmtDst.nDstId = (short) gmt.getDstId();
                // DST pairs are clamped to the dstPairs array and assigned with no cast.
                int pairCount = Math.min(gmt.getDstPairsCount(), mplReply.u.lib_upd.LibUpdate.luGmtDst.dstPairs.length);
                for (int i = 0; i < pairCount; i++) {
                    mplReply.u.lib_upd.LibUpdate.luGmtDst.dstPairs[i] = gmt.getDstPairs(i);
                }
                mplReply.u.lib_upd.LibUpdate.luGmtDst.write();
                break;
            }
            case VERSION: {
                MercuryBridgeOuterClass.LibUpdateVersion ver = proto.getVersion();
                // luVersion holds only lVersion, copied as sent.
                mplReply.u.lib_upd.LibUpdate.writeField("luVersion");
                mplReply.u.lib_upd.LibUpdate.luVersion.lVersion = ver.getVersion();
                mplReply.u.lib_upd.LibUpdate.luVersion.write();
                break;
            }
            // An unset update leaves the LibUpdate union as it was; eType is still written below.
            default:
                break;
        }
        // Writes eType together with the selected LibUpdate member.
        mplReply.u.lib_upd.write();
    }
}
