/*
 * Polls a native library for SCP replies on a dedicated thread and routes each one to an observer
 * callback chosen by numeric type codes. run loops until close sets a volatile flag. Each pass
 * asks the library for the next message and sleeps 5 ms when none is ready; otherwise it reads the
 * payload member matching the reply type and calls the observer. Transaction replies and SIO
 * replies get a second level of dispatch in onSCPReplyTransaction and onSCPReplySioReply, keyed by
 * tran_type and nSioReply. A failure in one reply is logged and skipped, while an exception
 * escaping the loop ends the thread and is reported through onThreadFailure.
 */
package z9.drivers.mercury;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.Logger;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import z9.drivers.mercury.mpl.sior_cdb;
import z9.drivers.mercury.mpl.sior_cdd;
import z9.drivers.mercury.mpl.sior_diag;
import z9.drivers.mercury.mpl.sior_idr;
import z9.drivers.mercury.mpl.sior_isr;
import z9.drivers.mercury.mpl.sior_key;
import z9.drivers.mercury.mpl.sior_lsr;
import z9.drivers.mercury.mpl.sior_mr50sr;
import z9.drivers.mercury.mpl.sior_rtsr;
import z9.drivers.mercury.mpl.tagSCPReply;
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
import z9.drivers.mercury.mpl.tagSCPReplyTransaction;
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
import z9.util.UnobfuscatedLoggerFactory;

/**
 * All observer callbacks in this class run on this one thread, in the order the library returns
 * messages, so a slow callback delays every later reply on the channel.
 */
@Obfuscate
class MercuryReceiverThread extends Thread {
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(MercuryReceiverThread.class, "z9.drivers.mercury", "MercuryReceiverThread");

    /**
     * The channel id appears only in the debug message for replies whose SCP number is -1;
     * scpGetMessage itself is not given it.
     */
    private final short nChannelId;
    private final MercuryLibrary mercuryLibrary;
    /**
     * Receives every decoded reply, and also onThreadFailure when the polling loop dies.
     */
    private final MercuryReceiverThreadObserver observer;
    /**
     * Display prefixes keyed by SCP number as Integer, supplied by the caller and only read here;
     * a missing entry falls back to a prefix built on the spot.
     */
    private final ConcurrentHashMap<Integer, String> scpLogPrefixes;
    /**
     * SCP numbers that have already produced a MissingObjectException warning; Set.add returning
     * true marks the first one. Entries are never removed here, so later failures for that SCP
     * stay at debug level for the life of the thread.
     */
    private final Set<Short> missingScpWarned = ConcurrentHashMap.newKeySet();

    /**
     * Volatile so the write made by close on another thread is seen by the loop in run without
     * locking.
     */
    private volatile boolean closing = false;

    /**
     * Only stores its arguments; nothing is polled until start() runs run on the new thread.
     */
    public MercuryReceiverThread(ThreadGroup group, short nChannelId, MercuryLibrary mercuryLibrary, MercuryReceiverThreadObserver observer,
                          ConcurrentHashMap<Integer, String> scpLogPrefixes) {
        // Places the thread in the caller's group under a fixed name, the same name the debug
        // lines use.
        super(group, "Mercury_MessageReceiver");
        this.nChannelId = nChannelId;
        this.mercuryLibrary = mercuryLibrary;
        this.observer = observer;
        this.scpLogPrefixes = scpLogPrefixes;
    }

    /**
     * Only raises the flag: it neither interrupts nor waits. The loop stops after the call to
     * scpGetMessage, the 5 ms sleep or the dispatch in progress finishes, so callbacks may still
     * arrive briefly after close returns.
     */
    public void close() {
        closing = true;
        if (logger.isDebugEnabled()) {
            logger.debug("Mercury_MessageReceiver closing...");
        }
    }

    /**
     * Errors are handled at two levels. A failure while decoding or dispatching one reply is
     * logged and skipped. A runtime exception from the library or an interrupt leaves the loop, is
     * reported to the observer and ends the thread.
     */
    @Override
    public void run() {
        if (logger.isDebugEnabled()) {
            logger.debug("Mercury_MessageReceiver run()");
        }
        // Local to the loop, so suppression of unknown replies belongs to this thread. For types
        // 0, 0, 7, 0 in a row, the first 0 is reported and the second skipped. Then 7 is
        // dispatched and clears the flag, so the last 0 is reported again.
        boolean lastWasUnk = false;
        try {
            // closing is tested only here, once per pass, so a message already fetched is always
            // fully dispatched before the loop exits.
            while (!closing) {
                // A fresh reply object on each pass, so fields from a previous message cannot
                // carry over into the next one.
                final tagSCPReply scpReply = new tagSCPReply();
                int returnVal;
                try {
                    // Zero is treated as no message; any other value is handled as a filled reply
                    // and forwarded unchanged to each callback and log line.
                    returnVal = mercuryLibrary.scpGetMessage((short) 0x7fff, scpReply);
                } catch (RuntimeException e) {
                    // don't want runtime exceptions to be suppressed in the catch Exception below
                    throw e;
                } catch (Exception e) {
                    // Checked exceptions from the library are logged and the loop polls again at
                    // once, without the 5 ms pause. Runtime ones were rethrown above so they reach
                    // the outer catch and stop the thread.
                    logger.error(e, e);
                    continue;
                }
                // An InterruptedException from the sleep below is not caught inside the loop, so
                // interrupting this thread ends it through onThreadFailure.
                if (returnVal == 0) {
                    // no reply available: wait briefly so polling does not consume too much CPU
                    Thread.sleep(5);
                    continue;
                }
                // Guarded by the debug check so the formatting cost is paid only when debug
                // logging is on; the reply is still processed normally below.
                if (scpReply.nSCPNumber == -1 && logger.isDebugEnabled()) {
                    logger.debug(MercuryDriver.scpLogPrefix(scpReply.nSCPNumber) + String.format("SCPReply nChannelId=%d scpGetMessage scpReply.nSCPNumber is -1 scpReply.type is %d", nChannelId, scpReply.type));
                }
                // The cast to int matters: the map keys are Integer, and a boxed Short never
                // equals an Integer, so a lookup by Short would always return null.
                String logPrefix = scpLogPrefixes.get((int)scpReply.nSCPNumber);
                if (logPrefix == null) {
                    // The fallback keeps log lines readable for SCPs the caller has not
                    // registered; the built prefix is not stored back in the map.
                    logPrefix = MercuryDriver.scpLogPrefix(scpReply.nSCPNumber);
                }
                // This inner try confines failures to one reply. Any exception from reading or
                // dispatching, runtime ones included, is logged and the loop moves on to the next
                // message.
                try {
                    // now get the reply specific data based on the type
                    if (scpReply.type == 0) {
                        // report unknown replies only once until the type changes, so we don't flood logs
                        if (!lastWasUnk) {
                            lastWasUnk = true;
                            // The raw reply_buffer bytes are handed over unchanged, since a type-0
                            // reply is given no decoded layout here.
                            observer.onSCPReplyUnknown((byte[]) scpReply.u.readField("reply_buffer"), scpReply.nSCPNumber, returnVal);
                        }
                    } else {
                        // Any nonzero type, known or not, clears the suppression, so the next
                        // type-0 reply is reported again.
                        lastWasUnk = false;
                        // Each case reads from u only the member named for that type and casts it
                        // to the class the callback expects.
                        switch (scpReply.type) {
                            case 1:
                                // Type 1 is consumed without any callback; it still clears
                                // lastWasUnk above.
                                break;
                            case 7:
                                // Transactions are decoded in a second step inside this class
                                // rather than passed straight to the observer.
                                onSCPReplyTransaction((tagSCPReplyTransaction) scpReply.u.readField("tran"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 8:
                                observer.onSCPReplySrMsp1Drvr((tagSCPReplySrMsp1Drvr) scpReply.u.readField("sts_drvr"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 9:
                                observer.onSCPReplySrSio((tagSCPReplySrSio) scpReply.u.readField("sts_sio"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 10:
                                observer.onSCPReplySrMp((tagSCPReplySrMp) scpReply.u.readField("sts_mp"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 11:
                                observer.onSCPReplySrCp((tagSCPReplySrCp) scpReply.u.readField("sts_cp"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 12:
                                observer.onSCPReplySrAcr((tagSCPReplySrAcr) scpReply.u.readField("sts_acr"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 13:
                                observer.onSCPReplySrTz((tagSCPReplySrTz) scpReply.u.readField("sts_tz"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 14:
                                observer.onSCPReplySrTv((tagSCPReplySrTv) scpReply.u.readField("sts_tv"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 16:
                                observer.onSCPReplySrMpg((tagSCPReplySrMpg) scpReply.u.readField("sts_mpg"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 17:
                                observer.onSCPReplySrArea((tagSCPReplySrArea) scpReply.u.readField("sts_area"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 601:
                                // SIO replies also go through a second switch, on nSioReply,
                                // before reaching the observer.
                                onSCPReplySioReply((tagSioReply) scpReply.u.readField("sio_reply"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            // The case labels are not in numeric order. Matching does not depend
                            // on label order, so a new code can go anywhere as long as its label
                            // is unique.
                            case 2:
                                observer.onSCPReplyCommStatus((tagSCPReplyCommStatus) scpReply.u.readField("comm"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 5:
                                observer.onSCPReplyUTAGReport((tagSCPReplyUTAGReport) scpReply.u.readField("utags"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 3:
                                observer.onSCPReplyNAK((tagSCPReplyNAK) scpReply.u.readField("nak"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 15:
                                observer.onSCPReplyCmndStatus((tagSCPReplyCmndStatus) scpReply.u.readField("cmnd_sts"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 6:
                                observer.onSCPReplyTranStatus((tagSCPReplyTranStatus) scpReply.u.readField("tran_sts"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 18:
                                observer.onSCPReplyDualPort((tagSCPReplyDualPort) scpReply.u.readField("dual_prt"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 19:
                                observer.onSCPReplyBioAddResult((tagSCPReplyBioAddResult) scpReply.u.readField("bio_result"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 4:
                                observer.onSCPReplyIDReport((tagSCPReplyIDReport) scpReply.u.readField("id"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 21:
                                observer.onSCPReplySrIps((tagSCPReplySrIps) scpReply.u.readField("sts_ips"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 22:
                                observer.onSCPReplySrIpsPts((tagSCPReplySrIpsPts) scpReply.u.readField("sts_ips_pts"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            case 23:
                                observer.onSCPReplyCmndStatusExt((tagSCPReplyCmndStatusExt) scpReply.u.readField("cmnd_sts_ext"),
                                        scpReply.nSCPNumber, returnVal);
                                break;
                            default:
                                // Unrecognised nonzero types are logged on every occurrence,
                                // unlike type 0, whose repeats are suppressed.
                                logger.warn(logPrefix + String.format("Unknown message type %d from SCP number %d, scpGetMessage returned %d",
                                        scpReply.type, scpReply.nSCPNumber, returnVal));
                        }
                    }
                } catch (MissingObjectException e) {
                    // warn only once per SCP, afterwards log at debug level
                    if (missingScpWarned.add(scpReply.nSCPNumber)) {
                        // This is the first MissingObjectException for this SCP, because add
                        // returned true, so it is logged at warn.
                        logger.warn(logPrefix + e);
                    } else if (logger.isDebugEnabled()) {
                        // Repeats for the same SCP drop to debug, so an SCP with many affected
                        // replies does not flood the warn log.
                        logger.debug(logPrefix + e);
                    }
                } catch (Exception e) {
                    // The exception is also passed as the throwable so its stack trace is kept;
                    // the loop then continues with the next message.
                    logger.error(logPrefix + String.format("Exception handling SCPReply type=%d for SCP %d: %s", scpReply.type, scpReply.nSCPNumber, e), e);
                }
            }
        } catch (Exception e) {
            // Reached only by exceptions raised outside the per-reply try: a runtime exception
            // from scpGetMessage, or an interrupt during the sleep. The thread ends after this
            // report.
            observer.onThreadFailure(e);
        } finally {
            // Runs after both a normal close and a failure, so this debug line marks thread exit
            // in either case.
            if (logger.isDebugEnabled()) {
                logger.debug("Mercury_MessageReceiver closed.");
            }
        }
    }

    /**
     * Decodes one transaction by tran_type, and for type 1 also by tran_code. The matching payload
     * and the shared header fields go to the observer. A MissingObjectException raised here
     * propagates to run, which applies the once-per-SCP warning.
     */
    private void onSCPReplyTransaction(tagSCPReplyTransaction data, short nSCPNumber, int returnVal) throws MissingObjectException {
        // The same Integer-keyed lookup as in run is repeated because the prefix is not passed in.
        String logPrefix = scpLogPrefixes.get((int)nSCPNumber);
        if (logPrefix == null) {
            logPrefix = MercuryDriver.scpLogPrefix(nSCPNumber);
        }
        // The library call for local time sits inside the debug check, so it runs only when debug
        // logging is enabled.
        if (logger.isDebugEnabled()) {
            int localTime = mercuryLibrary.GetScpLocalTime(nSCPNumber, data.time);
            // time is in seconds, and multiplying by 1000L widens to long before the product,
            // which avoids int overflow past 2,147,483,647. For example, 3,000,000 seconds becomes
            // 3,000,000,000 ms. Both values are rendered in UTC, so the printed text reflects the
            // raw number and not the JVM's default zone.
            logger.debug(logPrefix + String.format("SCPreply (getReply=%d) - SCPReplyTransaction: ser_num=%d source_type=%d source_number=%d tran_code=%d tran_type=%d time=%s(%d) localTime=%s(%d)",
                    returnVal, data.ser_num, data.source_type, data.source_number, data.tran_code, data.tran_type, new LocalDateTime(data.time * 1000L, DateTimeZone.UTC), data.time, new LocalDateTime(localTime * 1000L, DateTimeZone.UTC), localTime));
        }
        // The header fields are copied once into locals, so every callback receives the same
        // values without rereading data.
        final int ser_num = data.ser_num;
        final int time = data.time;
        final short source_type = data.source_type;
        final short source_number = data.source_number;
        final short tran_code = data.tran_code;
        final short tran_type = data.tran_type;
        switch (tran_type) {
            case 1:
                // Type 1 splits on tran_code: codes 2 and 3 use the sys_comm layout and every
                // other code the sys layout. For example, tran_code 3 goes to onTranTypeSysComm,
                // while tran_code 4 goes to onTranTypeSys.
                if (tran_code == 2 || tran_code == 3)
                    observer.onTranTypeSysComm((tagTypeSysComm) data.arg.readField("sys_comm"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                else
                    observer.onTranTypeSys((tagTypeSys) data.arg.readField("sys"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 2:
                observer.onTranTypeSioComm((tagTypeSioComm) data.arg.readField("s_comm"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 3:
                observer.onTranTypeCardBin((tagTypeCardBin) data.arg.readField("c_bin"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 4:
                observer.onTranTypeCardBcd((tagTypeCardBcd) data.arg.readField("c_bcd"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 5:
                observer.onTranTypeCardFull((tagTypeCardFull) data.arg.readField("c_full"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 6:
                observer.onTranTypeCardID((tagTypeCardID) data.arg.readField("c_id"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 7:
                observer.onTranTypeCoS((tagTypeCoS) data.arg.readField("cos"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 8:
                observer.onTranTypeREX((tagTypeREX) data.arg.readField("rex"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 9:
                observer.onTranTypeCoSDoor((tagTypeCoSDoor) data.arg.readField("door"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 10:
                // Type 10 reads no member from arg; only the header fields are passed on.
                observer.onTranTypeProcedure(ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 11:
                observer.onTranTypeUserCmnd((tagTypeUserCmnd) data.arg.readField("usrcmd"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 12:
                observer.onTranTypeActivate((tagTypeActivate) data.arg.readField("act"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 13:
                observer.onTranTypeAcr((tagTypeAcr) data.arg.readField("acr"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 14:
                observer.onTranTypeMPG((tagTypeMPG) data.arg.readField("mpg"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 15:
                observer.onTranTypeArea((tagTypeArea) data.arg.readField("area"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 16:
                observer.onTranTypeAsset((tagTypeAsset) data.arg.readField("asset"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 17:
                observer.onTranTypeBio1((tagTypeBio1) data.arg.readField("bio1"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 18:
                observer.onTranTypeUserCmndX((tagTypeUserCmndX) data.arg.readField("usrcmdx"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 19:
                observer.onTranTypeUseLimit((tagTypeUseLimit) data.arg.readField("c_uselimit"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 20:
                observer.onTranTypeWebActivity((tagTypeWebActivity) data.arg.readField("web_activity"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 21:
                observer.onTranTypeDblCardFull((tagTypeDblCardFull) data.arg.readField("c_fulldbl"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 22:
                observer.onTranTypeDblCardID((tagTypeDblCardID) data.arg.readField("c_iddbl"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 23:
                observer.onTranTypeMpgIps((tagTypeMpgIps) data.arg.readField("mpg_ips"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 24:
                observer.onTranTypeOperatingMode((tagTypeOperatingMode) data.arg.readField("oper_mode"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            // The numbering has gaps, such as 25, 26, 29 to 31 and 34 to 36; codes without a label
            // reach the default branch.
            case 28:
                observer.onTranTypeBatchReport((tagTypeBatchReport) data.arg.readField("batch_report"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 32:
                observer.onTranTypeAssetI64((tagTypeAssetI64) data.arg.readField("asseti64"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 33:
                observer.onTranTypeBio1I64((tagTypeBio1I64) data.arg.readField("bio1i64"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 37:
                observer.onTranTypeI64CardFull((tagTypeI64CardFull) data.arg.readField("c_fulli64"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 38:
                observer.onTranTypeI64CardID((tagTypeI64CardID) data.arg.readField("c_idi64"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 53:
                observer.onTranTypeI64CardFullIc32((tagTypeI64CardFullIc32) data.arg.readField("c_fulli64i32"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 64:
                observer.onTranTypeAcrExtFeatureStls((tagTypeAcrExtFeatureStls) data.arg.readField("extfeat_stls"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 65:
                observer.onTranTypeAcrExtFeatureCoS((tagTypeAcrExtFeatureCoS) data.arg.readField("extfeat_cos"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 66:
                observer.onTranTypeHostCardFullPin((tagTypeHostCardFullPin) data.arg.readField("c_fullHostPin"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            // Codes 127 and 126 read different members, s_diag and t_diag, and go to different
            // callbacks.
            case 127:
                observer.onTranTypeSioDiag((tagTypeSioDiag) data.arg.readField("s_diag"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 126:
                observer.onTranTypeAsci((tagTypeAsci) data.arg.readField("t_diag"), ser_num, time, nSCPNumber, source_type, source_number, tran_code);
                break;
            case 27:
                logger.warn("TODO: tranTypeFileDownloadStatus");
                // falls through: also reported as an undecoded transaction
            default:
                // Any tran_type without its own case is logged with the header values and then
                // dropped, with no callback made.
                logger.warn("Could not decode transaction: num=" + ser_num + " time=" + time + "nSCPNumber=" + nSCPNumber + " source_type=" + source_type + " source_number=" + source_number + " tran_code=" + data.tran_code + " tran_type=" + data.tran_type);
        }
    }

    /**
     * Dispatches an SIO reply on nSioReply. Codes 101 to 104 carry no payload and pass only the
     * code, while 105 to 113 each read their own member from sReply. Unlike the transaction path
     * it declares no checked exception, and returnVal is used only in the default warning.
     */
    private void onSCPReplySioReply(tagSioReply data, short nSCPNumber, int returnVal) {
        switch (data.nSioReply) {
            case 101:
                // The code itself is passed along even though the callback already implies it, so
                // each handler gets the same argument shape.
                observer.onSioReplyAck(data.nSioReply, nSCPNumber);
                break;
            case 102:
                observer.onSioReplyNak(data.nSioReply, nSCPNumber);
                break;
            case 103:
                observer.onSioReplyNakLength(data.nSioReply, nSCPNumber);
                break;
            case 104:
                observer.onSioReplyNakCommand(data.nSioReply, nSCPNumber);
                break;
            case 105:
                // From here on each case reads the sReply member named for its code before calling
                // the observer.
                observer.onSioReplyIdReport((sior_idr) data.sReply.readField("idr"), data.nSioReply, nSCPNumber);
                break;
            case 106:
                observer.onSioReplyDiagnosticReport((sior_diag) data.sReply.readField("diag"), data.nSioReply, nSCPNumber);
                break;
            case 107:
                observer.onSioReplyTamperPower((sior_lsr) data.sReply.readField("lsr"), data.nSioReply, nSCPNumber);
                break;
            case 108:
                observer.onSioReplyInputPoint((sior_isr) data.sReply.readField("isr"), data.nSioReply, nSCPNumber);
                break;
            case 109:
                observer.onSioReplyReaderTamper((sior_rtsr) data.sReply.readField("rtsr"), data.nSioReply, nSCPNumber);
                break;
            case 110:
                observer.onSioReplyReaderTamperMR50((sior_mr50sr) data.sReply.readField("mr50sr"), data.nSioReply, nSCPNumber);
                break;
            case 111:
                observer.onSioReplyCardBinary((sior_cdb) data.sReply.readField("cdb"), data.nSioReply, nSCPNumber);
                break;
            case 112:
                observer.onSioReplyCardBCD((sior_cdd) data.sReply.readField("cdd"), data.nSioReply, nSCPNumber);
                break;
            case 113:
                observer.onSioReplyKeypad((sior_key) data.sReply.readField("key"), data.nSioReply, nSCPNumber);
                break;
            default:
                // Unknown codes are logged and dropped; nSioReply is formatted with %s, which
                // prints any numeric type.
                logger.warn(String.format("Unknown SCPReplySioReply type nSioReply=%s (scp=%d,getReply=%d)", data.nSioReply, nSCPNumber, returnVal));
        }
    }

}
