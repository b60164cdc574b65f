/*
 * Declares the callbacks that a receiver of controller traffic implements, along with integer
 * constants for door, change-of-state and SIO communication status values. There are four groups
 * of callbacks. Reply callbacks get one decoded reply structure, the controller number and an int
 * dateTime. Transaction callbacks get one transaction structure and a shared set of header values.
 * SIO callbacks get a response structure or only a size, plus an address. onThreadFailure takes an
 * Exception. The interface has no public modifier, so only types in z9.drivers.mercury can
 * implement or name it. No method has a default body, so every implementer must define all of
 * them.
 */
package z9.drivers.mercury;

import z9.drivers.mercury.mpl.sior_cdb;
import z9.drivers.mercury.mpl.sior_cdd;
import z9.drivers.mercury.mpl.sior_diag;
import z9.drivers.mercury.mpl.sior_idr;
import z9.drivers.mercury.mpl.sior_isr;
import z9.drivers.mercury.mpl.sior_key;
import z9.drivers.mercury.mpl.sior_lsr;
import z9.drivers.mercury.mpl.sior_mr50sr;
import z9.drivers.mercury.mpl.sior_rtsr;
import z9.drivers.mercury.mpl.tagSCPReplyBioAddResult;
import z9.drivers.mercury.mpl.tagSCPReplyCmndStatus;
import z9.drivers.mercury.mpl.tagSCPReplyCmndStatusExt;
import z9.drivers.mercury.mpl.tagSCPReplyCommStatus;
import z9.drivers.mercury.mpl.tagSCPReplyDualPort;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;
import z9.drivers.mercury.mpl.tagSCPReplyNAK;
import z9.drivers.mercury.mpl.tagSCPReplySrAcr;
import z9.drivers.mercury.mpl.tagSCPReplySrArea;
import z9.drivers.mercury.mpl.tagSCPReplySrCp;
import z9.drivers.mercury.mpl.tagSCPReplySrIps;
import z9.drivers.mercury.mpl.tagSCPReplySrIpsPts;
import z9.drivers.mercury.mpl.tagSCPReplySrMp;
import z9.drivers.mercury.mpl.tagSCPReplySrMpg;
import z9.drivers.mercury.mpl.tagSCPReplySrMsp1Drvr;
import z9.drivers.mercury.mpl.tagSCPReplySrSio;
import z9.drivers.mercury.mpl.tagSCPReplySrTv;
import z9.drivers.mercury.mpl.tagSCPReplySrTz;
import z9.drivers.mercury.mpl.tagSCPReplyTranStatus;
import z9.drivers.mercury.mpl.tagSCPReplyUTAGReport;
import z9.drivers.mercury.mpl.tagSioReply;
import z9.drivers.mercury.mpl.tagTypeAcr;
import z9.drivers.mercury.mpl.tagTypeAcrExtFeatureCoS;
import z9.drivers.mercury.mpl.tagTypeAcrExtFeatureStls;
import z9.drivers.mercury.mpl.tagTypeActivate;
import z9.drivers.mercury.mpl.tagTypeArea;
import z9.drivers.mercury.mpl.tagTypeAsci;
import z9.drivers.mercury.mpl.tagTypeAsset;
import z9.drivers.mercury.mpl.tagTypeAssetI64;
import z9.drivers.mercury.mpl.tagTypeBatchReport;
import z9.drivers.mercury.mpl.tagTypeBio1;
import z9.drivers.mercury.mpl.tagTypeBio1I64;
import z9.drivers.mercury.mpl.tagTypeCardBcd;
import z9.drivers.mercury.mpl.tagTypeCardBin;
import z9.drivers.mercury.mpl.tagTypeCardFull;
import z9.drivers.mercury.mpl.tagTypeCardID;
import z9.drivers.mercury.mpl.tagTypeCoS;
import z9.drivers.mercury.mpl.tagTypeCoSDoor;
import z9.drivers.mercury.mpl.tagTypeDblCardFull;
import z9.drivers.mercury.mpl.tagTypeDblCardID;
import z9.drivers.mercury.mpl.tagTypeHostCardFullPin;
import z9.drivers.mercury.mpl.tagTypeI64CardFull;
import z9.drivers.mercury.mpl.tagTypeI64CardFullIc32;
import z9.drivers.mercury.mpl.tagTypeI64CardID;
import z9.drivers.mercury.mpl.tagTypeMPG;
import z9.drivers.mercury.mpl.tagTypeMpgIps;
import z9.drivers.mercury.mpl.tagTypeOperatingMode;
import z9.drivers.mercury.mpl.tagTypeREX;
import z9.drivers.mercury.mpl.tagTypeSioComm;
import z9.drivers.mercury.mpl.tagTypeSioDiag;
import z9.drivers.mercury.mpl.tagTypeSys;
import z9.drivers.mercury.mpl.tagTypeSysComm;
import z9.drivers.mercury.mpl.tagTypeUseLimit;
import z9.drivers.mercury.mpl.tagTypeUserCmnd;
import z9.drivers.mercury.mpl.tagTypeUserCmndX;
import z9.drivers.mercury.mpl.tagTypeWebActivity;
import z9.obfuscation.Obfuscate;

/**
 * The constants below are implicitly public static final, and implementing classes can use them by
 * simple name without qualifying them with the interface.
 */
@Obfuscate
interface MercuryReceiverThreadObserver {
    /**
     * The door values are single bits, each a distinct power of two from 1 to 128, so several can
     * be set in one byte: 1 | 16 = 17 has both DOOR_UNLOCKED and DOOR_HELD set. Test each one with
     * (value & DOOR_HELD) != 0.
     */
    int DOOR_UNLOCKED = 1;
    int DOOR_EXITING = 2;
    int DOOR_FORCED = 4;
    /**
     * As numbers, DOOR_FORCED_MASK and DOOR_HELD_MASK are separate bits, each one place above
     * DOOR_FORCED and DOOR_HELD. They do not cover those bits, because 4 & 8 and 16 & 32 are both
     * 0.
     */
    int DOOR_FORCED_MASK = 8;
    int DOOR_HELD = 16;
    int DOOR_HELD_MASK = 32;
    int DOOR_HELD_PREALARM = 64;
    /**
     * 128 is the top bit of a byte. If a status is held in a signed Java byte, it reads as -128,
     * so widen it with & 0xFF before comparing it numerically.
     */
    int DOOR_EXTEND_HELD = 128;

    /**
     * COS_STATUS is 7, binary 111, and spans bits 0 to 2, which none of the flags 8 to 128
     * overlap. For example, 27 & 7 = 3 gives the low field, while 27 & 8 = 8 and 27 & 16 = 16 show
     * offline and masked set.
     */
    int COS_STATUS = 7;
    int COS_OFFLINE = 8;
    int COS_MASKED = 16;
    int COS_LOCAL_MASK_FLAG = 32;
    int COS_ENTRY_DELAY = 64;
    int COS_NOT_ATTACHED = 128;

    /**
     * The SIOCOMM values run 1 to 6 as consecutive codes, not single bits (3 equals 1 | 2), so
     * compare them with == rather than a bit test.
     */
    int SIOCOMM_DISABLED = 1;
    int SIOCOMM_OFFLINE_TIMEOUT = 2;
    int SIOCOMM_OFFLINE_BADID = 3;
    int SIOCOMM_OFFINE_ENCRYPTION = 4;
    int SIOCOMM_ONLINE = 5;
    int SIOCOMM_HEXLOADREPORT = 6;

    // reply events
    void onSCPReplyCommStatus(tagSCPReplyCommStatus reply, short controller, int dateTime) throws MissingObjectException;

    /**
     * Each reply callback takes its decoded structure first, then the short controller and the int
     * dateTime, always in that order. Like several others here, this one declares no
     * MissingObjectException.
     */
    void onSCPReplyNAK(tagSCPReplyNAK reply, short controller, int dateTime);

    void onSCPReplyIDReport(tagSCPReplyIDReport reply, short controller, int dateTime) throws MissingObjectException;

    void onSCPReplyUTAGReport(tagSCPReplyUTAGReport reply, short controller, int dateTime);

    void onSCPReplyTranStatus(tagSCPReplyTranStatus reply, short controller, int dateTime) throws MissingObjectException;

    void onSCPReplySrMsp1Drvr(tagSCPReplySrMsp1Drvr reply, short controller, int dateTime);

    void onSCPReplySrSio(tagSCPReplySrSio reply, short controller, int dateTime) throws MissingObjectException;

    void onSCPReplySrMp(tagSCPReplySrMp reply, short controller, int dateTime) throws MissingObjectException;

    void onSCPReplySrCp(tagSCPReplySrCp reply, short controller, int dateTime) throws MissingObjectException;

    void onSCPReplySrAcr(tagSCPReplySrAcr reply, short controller, int dateTime) throws MissingObjectException;

    void onSCPReplySrTz(tagSCPReplySrTz reply, short controller, int dateTime) throws MissingObjectException;

    void onSCPReplySrTv(tagSCPReplySrTv reply, short controller, int dateTime);

    void onSCPReplyCmndStatus(tagSCPReplyCmndStatus reply, short controller, int dateTime);

    void onSCPReplySrMpg(tagSCPReplySrMpg reply, short controller, int dateTime) throws MissingObjectException;

    void onSCPReplySrArea(tagSCPReplySrArea reply, short controller, int dateTime) throws MissingObjectException;

    void onSCPReplySrIps(tagSCPReplySrIps reply, short controller, int dateTime);

    void onSCPReplySrIpsPts(tagSCPReplySrIpsPts reply, short controller, int dateTime) throws MissingObjectException;

    void onSCPReplyDualPort(tagSCPReplyDualPort reply, short controller, int dateTime);

    void onSCPReplyBioAddResult(tagSCPReplyBioAddResult reply, short controller, int dateTime);

    void onSCPReplyCmndStatusExt(tagSCPReplyCmndStatusExt reply, short controller, int dateTime);

    /**
     * Takes the tagSioReply wrapper through the reply path. The onSioReply* callbacks near the end
     * instead take individual sior_* structures with a size and an address.
     */
    void onSCPReplySioReply(tagSioReply reply, short controller, int dateTime);

    /**
     * The only reply callback with no decoded structure; it gets the raw bytes, keeping the same
     * controller and dateTime parameters as the others.
     */
    void onSCPReplyUnknown(byte[] raw, short controller, int dateTime);

    // transaction events
    void onTranTypeSys(tagTypeSys transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    /**
     * Every tagType transaction callback has the same order: structure, commandAdd, replyAdd,
     * messageLength, reportCode, controller, vector. Because the last four are all short, swapping
     * two of them still compiles, so argument order must be checked by hand.
     */
    void onTranTypeSysComm(tagTypeSysComm transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeSioComm(tagTypeSioComm transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeCardBin(tagTypeCardBin transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeCardBcd(tagTypeCardBcd transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeCardFull(tagTypeCardFull transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeCardID(tagTypeCardID transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeDblCardFull(tagTypeDblCardFull transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeDblCardID(tagTypeDblCardID transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeI64CardFull(tagTypeI64CardFull transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeI64CardFullIc32(tagTypeI64CardFullIc32 transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeHostCardFullPin(tagTypeHostCardFullPin transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeI64CardID(tagTypeI64CardID transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeCoS(tagTypeCoS transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeREX(tagTypeREX transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeCoSDoor(tagTypeCoSDoor transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeUserCmnd(tagTypeUserCmnd transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeUserCmndX(tagTypeUserCmndX transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeAcr(tagTypeAcr transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeMPG(tagTypeMPG transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeMpgIps(tagTypeMpgIps transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeArea(tagTypeArea transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeAsset(tagTypeAsset transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeAssetI64(tagTypeAssetI64 transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeBio1(tagTypeBio1 transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeBio1I64(tagTypeBio1I64 transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeUseLimit(tagTypeUseLimit transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeAsci(tagTypeAsci transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeSioDiag(tagTypeSioDiag transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeActivate(tagTypeActivate transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    /**
     * Differs from the other transaction callbacks: the transaction is a plain int rather than a
     * structure, and there is no replyAdd parameter, so messageLength follows commandAdd directly.
     */
    void onTranTypeProcedure(int transaction, int commandAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeOperatingMode(tagTypeOperatingMode transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeWebActivity(tagTypeWebActivity transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeBatchReport(tagTypeBatchReport transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    void onTranTypeAcrExtFeatureCoS(tagTypeAcrExtFeatureCoS transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    /**
     * Like the rest of this group, it declares MissingObjectException, so callers of any
     * transaction callback must handle or declare it.
     */
    void onTranTypeAcrExtFeatureStls(tagTypeAcrExtFeatureStls transaction, int commandAdd, int replyAdd, short messageLength, short reportCode, short controller, short vector) throws MissingObjectException;

    // event thread failure
    void onThreadFailure(Exception e);


    // Sio Events
    void onSioReplyAck(short responseSize, short address);

    /**
     * The NAK variants are split into three callbacks, not signalled by a code. They carry only
     * responseSize and address, with no response body, the same as the ACK callback.
     */
    void onSioReplyNak(short responseSize, short address);

    void onSioReplyNakLength(short responseSize, short address);

    void onSioReplyNakCommand(short responseSize, short address);

    /**
     * From here on, each SIO callback pairs its response structure with a short size giving the
     * response length, followed by the address.
     */
    void onSioReplyIdReport(sior_idr siorIdr, short siorIdrSize, short address);

    void onSioReplyDiagnosticReport(sior_diag siorDiag, short siorDiagSize, short address);

    void onSioReplyTamperPower(sior_lsr siorLsr, short siorLsrSize, short address);

    void onSioReplyInputPoint(sior_isr response, short responseSize, short address);

    void onSioReplyReaderTamper(sior_rtsr response, short responseSize, short address);

    void onSioReplyReaderTamperMR50(sior_mr50sr response, short responseSize, short address);

    /**
     * The final modifiers on these parameters are not part of the method signature, so they place
     * no rule on implementers or callers.
     */
    void onSioReplyCardBinary(sior_cdb response, final short responseSize, short address);

    void onSioReplyCardBCD(sior_cdd response, final short responseSize, short address);

    void onSioReplyKeypad(sior_key response, final short responseSize, short address);
}
