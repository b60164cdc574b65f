/*
 * Runs a command-line test that connects to a gRPC bridge, sends controller setup commands, then
 * feeds each streamed controller reply to one handler until the stream ends. main reads the bridge
 * host and port from the environment, connects, queries the version and struct sizes, sets the
 * debug file, sends the system spec and channel commands, then blocks in streamMessages, which
 * calls handleScpReply for each reply. handleScpReply starts the init sequence when an ID report
 * arrives and tallies command status replies in shared atomic counters that printSummary reads.
 * All state is static and shared by main and the reply handler.
 */
package z9.drivers.mercury.tools;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import mercury.MercuryBridgeOuterClass;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.grpc.MercuryBridgeGrpcClient;
import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;

/**
 * StandAloneAeroGrpcBridgeTester - Java -> gRPC -> C++ bridge -> libmpl.so -> Aero X1100
 *
 * Sends the Aero X1100 configuration through the mercury-bridge gRPC service
 * and logs the SCP replies streamed back, keeping counts of command statuses.
 *
 * The bridge host and port are taken from the GRPC_BRIDGE_HOST and
 * GRPC_BRIDGE_PORT environment variables (defaults: localhost, 50051).
 */
@NoObfuscate(reason = NoObfuscateReason.ENTRYPOINT)
public final class StandAloneAeroGrpcBridgeTester {
    private static final Logger logger = LogManager.getLogger(StandAloneAeroGrpcBridgeTester.class);

    /**
     * One static client serves main and sendCommand; main must call connect on it before any
     * command is sent, and closes it when main finishes.
     */
    private static final MercuryBridgeGrpcClient client = new MercuryBridgeGrpcClient();

    // State for the init sequence
    private static final AtomicBoolean downloadSent = new AtomicBoolean(false);
    /**
     * These two flags make the init run twice and then stop. On the first ID report, downloadSent
     * flips to true, init is sent, resetSent flips to true, the reset is sent and downloadSent is
     * cleared. On the next ID report, init is sent again, but resetSent is already true, so there
     * is no reset and downloadSent stays true. Later ID reports then do nothing.
     */
    private static final AtomicBoolean resetSent = new AtomicBoolean(false);

    /** Set true to send 128 to configure the SIO on the Aero hub. */
    private static final boolean CONFIGURE_APERIO_HUB = true;
    /** Target IP for the Aero hub SIO, sent with 128. */
    private static final String APERIO_HUB_IP = "192.168.2.134";
    /** SIO number for the Aero hub. */
    private static final int APERIO_HUB_SIO_NUMBER = 1;
    private static final boolean RESET_BEFORE_FINAL_CONFIG = true;

    // Counters
    private static final AtomicInteger countOK = new AtomicInteger(0);
    private static final AtomicInteger countNAK = new AtomicInteger(0);
    /**
     * Counts only NAK replies whose reason is 0, so it is a subset of countNAK; printSummary uses
     * it to pick its closing line.
     */
    private static final AtomicInteger countNAKReason0 = new AtomicInteger(0);
    private static final AtomicInteger countFailed = new AtomicInteger(0);
    /**
     * Counts every CMND_STATUS_EXT reply, so it equals the sum of the OK, NAK and failed counters.
     */
    private static final AtomicInteger countTotal = new AtomicInteger(0);

    private StandAloneAeroGrpcBridgeTester() {
    }

    // -----------------------------------------------------------------------
    // Command helpers
    // -----------------------------------------------------------------------

    /** Build a space-separated SCP command string from command number + values. */
    static String assembleCommand(final Object... values) {
        // values[0] is read without a length check, so a call with no arguments throws
        // ArrayIndexOutOfBoundsException. For example, assembleCommand(12, 8001, 7, 3002, "0",
        // 1400) yields "12 8001 7 3002 0 1400".
        final StringBuilder sb = new StringBuilder();
        sb.append(values[0]);
        for (int i = 1; i < values.length; i++) {
            sb.append(" ");
            sb.append(values[i]);
        }
        return sb.toString();
    }

    /**
     * These are used as the leading command number of the strings built below.
     */
    static final int enCcSystem = 11;       // 0x000B
    static final int enCcCreateChannel = 12; // 0x000C

    /** Returns the system-level spec command (011). */
    static String sysLvlSpec() {
        // Produces the string "11 255 255 0 0 1".
        return assembleCommand(enCcSystem, 255, 255, "0", "0", "1");
    }

    /**
     * Returns the IP client channel config command (012, no TLS).
     *
     * @param controllerPort port for the channel
     */
    static String createIPClientChannel(final int controllerPort) {
        // controllerPort becomes the fourth field; with main's 3002 the result is "12 8001 7 3002
        // 0 1400".
        return assembleCommand(enCcCreateChannel, 8001, 7, controllerPort, "0", 1400);
    }

    /** Send a config command with tag=0 and log the result. */
    static void sendCommand(final String cmd) {
        logger.info("SEND> " + cmd);
        // A nonzero result is only logged and the caller carries on, so one rejected command never
        // stops the sequence; the controller's own status for each command comes back later
        // through the stream as CMND_STATUS_EXT.
        final int result = client.configCommandWithTag(cmd, 0);
        if (result != 0) {
            logger.warn("  command result: " + result);
        }
    }

    // -----------------------------------------------------------------------
    // Aero X1100 init preconditions
    // -----------------------------------------------------------------------

    /**
     * Sends all config preconditions for an Aero X1100 on SCP scpId.
     * All commands use tag=0.
     */
    static void sendAeroInitCommands(final int scpId) {
        // scpId is the SCP number taken from the ID report. The commands go out in this fixed
        // order, one sendCommand call each, and a failed send does not skip the later ones.
        logger.info("=== Sending Aero X1100 init commands for SCP " + scpId + " ===");

        // 1107 SCP configuration
        sendCommand("1107 0 " + scpId
                + " 0 0 0 0 4 50000 33 615 388 64 255 1000 1000 21600 0 255 100 5 10000 0 2 0 0");

        // 1105 SCP Aero configuration
        sendCommand("1105 0 " + scpId
                + " 100000 32 68 1 1 2 2 0 0 1 1 1 2 0 5 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 15 15 10 1 0");

        // 302
        sendCommand("302 " + scpId);

        // 108 host timezone
        sendCommand("108 0 " + scpId + " 0 3 -1 90 0 0");

        // 108 system timezone
        sendCommand("108 0 " + scpId + " 3 8 9999 0 16 1");

        // 109 SIO 32 Main
        sendCommand("109 0 " + scpId + " 32 7 4 4 196 0 0 -1 1 0 0 0 0 3 0 -1 -1 -1");

        // 110 SIO 32 Config
        sendCommand("110 0 " + scpId + " 32 0 0 4 0");
        sendCommand("110 0 " + scpId + " 32 1 1 4 0");
        sendCommand("110 0 " + scpId + " 32 2 0 4 0");
        sendCommand("110 0 " + scpId + " 32 3 1 4 0");
        sendCommand("110 0 " + scpId + " 32 4 1 4 0");
        sendCommand("110 0 " + scpId + " 32 5 1 4 0");
        sendCommand("110 0 " + scpId + " 32 6 1 4 0");

        // 111 SIO 32 Comms
        sendCommand("111 0 " + scpId + " 32 0 0");
        sendCommand("111 0 " + scpId + " 32 1 0");
        sendCommand("111 0 " + scpId + " 32 2 0");
        sendCommand("111 0 " + scpId + " 32 3 0");

        // 113 SIO 32 Reader Config
        sendCommand("113 0 " + scpId + " 0 32 4 0 0 0 0");
        sendCommand("113 0 " + scpId + " 1 32 5 0 0 0 0");
        sendCommand("113 0 " + scpId + " 2 32 6 0 0 0 0");

        // 114 SIO 32 Reader State
        sendCommand("114 0 " + scpId + " 0 32 1 1");
        sendCommand("114 0 " + scpId + " 1 32 3 1");

        // 112 SIO 32 Alarm Input config
        sendCommand("112 0 " + scpId + " 32 0 1 2 1 0");
        sendCommand("112 0 " + scpId + " 32 1 1 0 1 0");

        // 115 SIO 32 Card Reader config
        sendCommand("115 0 " + scpId
                + " 0 0 -1 32 0 32 0 1 5 1 32 0 10 32 1 -1 0 0 0 -1 0 0 255 0 0 0 0 32 1 8 1 0 20 0 0 0 0 0");
        sendCommand("115 0 " + scpId
                + " 1 0 -1 32 1 32 2 1 5 1 32 2 10 32 3 -1 0 0 0 -1 0 0 255 0 0 0 0 32 1 5 1 0 20 0 0 0 0 0");

        // With the flag true, the SIO IP configuration (128) is sent before the SIO main entry
        // (109) and the 404 command that use the same APERIO_HUB_SIO_NUMBER.
        if (CONFIGURE_APERIO_HUB) {
            // 128 hub SIO IP configuration: SIO number, IP address, empty string,
            // 2, empty string, 0
            sendCommand("128 " + scpId + " " + APERIO_HUB_SIO_NUMBER + " " + APERIO_HUB_IP + " \"\" 2 \"\" 0");
        }

        // 109 SIO 1 Main
        sendCommand("109 0 " + scpId + " "+ APERIO_HUB_SIO_NUMBER + " 192 64 64 57 0 0 -1 1 3 0 0 0 3 0 -1 -1 -1");

        // 404 SIO 1
        sendCommand("404 " + scpId +" "+ APERIO_HUB_SIO_NUMBER + " 1");

        // 404 SIO 32
        sendCommand("404 " + scpId + " 32 1");

        // This line only means every send call has returned; whether the controller accepted each
        // command shows up later in the CMND_STATUS_EXT counts.
        logger.info("=== Aero init commands sent ===");
    }

    // -----------------------------------------------------------------------
    // SCP_REPLY handler
    // -----------------------------------------------------------------------

    /** Human-readable name for a TRAN_TYPE_* value. */
    static String tranTypeName(final int tranType) {
        // Values not listed, such as 0 or 17 through 125, fall through to "Unknown(n)" instead of
        // throwing.
        switch (tranType) {
            case 1: return "Sys";
            case 2: return "SioComm";
            case 3: return "CardBin";
            case 4: return "CardBcd";
            case 5: return "CardFull";
            case 6: return "CardID";
            case 7: return "CoS";
            case 8: return "REX";
            case 9: return "CoSDoor";
            case 10: return "Procedure";
            case 11: return "UserCmnd";
            case 12: return "Activate";
            case 13: return "Acr";
            case 14: return "Mpg";
            case 15: return "Area";
            case 16: return "Asset";
            case 126: return "Ascii";
            case 127: return "SioDiag";
            default: return "Unknown(" + tranType + ")";
        }
    }

    /**
     * Called for every SCP_REPLY received from the MPL stream.
     * Handles ID report, CMND_STATUS_EXT, Transaction, CommStatus, NAK, SR_SIO, CMND_STATUS.
     */
    static void handleScpReply(final MercuryBridgeOuterClass.ScpReply reply) {
        final int scpNumber = reply.getScpNumber();
        final int replyType = reply.getReplyType();

        // Replies with SCP number -1 are logged by type only; their payload is ignored and no
        // counter changes.
        if (scpNumber == -1) {
            logger.info(String.format("ScpReply scpNumber=-1 type=%d", replyType));
            return;
        }

        // The payload case chooses which message field is read; every case logs, and only
        // ID_REPORT and CMND_STATUS_EXT change state.
        switch (reply.getPayloadCase()) {
            case ID_REPORT: {
                final MercuryBridgeOuterClass.IdReport id = reply.getIdReport();
                logger.info("*** ID REPORT *** SCP: " + scpNumber + " "
                        + String.format("device_id=%d device_ver=%d sft_rev=%d.%d serial=%d ram=%d/%d scp_id=%d oem=%d flags=%d",
                                id.getDeviceId(), id.getDeviceVer(),
                                id.getSftRevMajor(), id.getSftRevMinor(),
                                id.getSerialNumber(),
                                id.getRamFree(), id.getRamSize(),
                                id.getScpId(), id.getOemCode(),
                                id.getConfigFlags()));

                // Kick off the init sequence once per connection
                if (downloadSent.compareAndSet(false, true)) {
                    // The init commands are sent from inside the stream callback, so this handler
                    // does not return until every sendCommand call in the sequence has returned.
                    sendAeroInitCommands(scpNumber);

                    // After the first download, send a reset so the controller
                    // reboots and reconnects.
                    if (resetSent.compareAndSet(false, true)) {
                        logger.info("=== Sending reset (301) -- controller will reboot and reconnect ===");
                        // The reset targets the same SCP number that sent the ID report.
                        sendCommand("301 " + scpNumber);
                        // Re-arm so that sendAeroInitCommands is called again
                        // on the next ID report.
                        downloadSent.set(false);
                    }
                }
                break;
            }

            case CMND_STATUS_EXT: {
                final MercuryBridgeOuterClass.CmndStatusExt cs = reply.getCmndStatusExt();
                final int status = cs.getStatus();
                // When the status has no NAK detail, the reason becomes -1 and the data 0, so such
                // a reply is never counted as a reason-0 NAK.
                final int nakReason = cs.hasNak() ? cs.getNak().getReason() : -1;
                final int nakData = cs.hasNak() ? cs.getNak().getData() : 0;

                countTotal.incrementAndGet();
                // Status 1 counts as OK and status 2 as NAK; any other value, including 0, counts
                // as failed.
                if (status == 1) {
                    countOK.incrementAndGet();
                    logger.info(String.format("CmndStatusExt SCP=%d status=OK seq=%d..%d",
                            scpNumber, cs.getSeqFirst(), cs.getSeqLast()));
                } else if (status == 2) {
                    countNAK.incrementAndGet();
                    if (nakReason == 0) {
                        countNAKReason0.incrementAndGet();
                    }
                    logger.warn(String.format("CmndStatusExt SCP=%d status=NAK seq=%d..%d nak_reason=%d nak_data=%d",
                            scpNumber, cs.getSeqFirst(), cs.getSeqLast(), nakReason, nakData));
                } else {
                    countFailed.incrementAndGet();
                    logger.warn(String.format("CmndStatusExt SCP=%d status=FAILED(%d) seq=%d..%d",
                            scpNumber, status, cs.getSeqFirst(), cs.getSeqLast()));
                }

                // Print summary every 25 commands
                final int total = countTotal.get();
                // The summary is logged when the running total reaches 25, 50, 75 and so on.
                if (total > 0 && total % 25 == 0) {
                    printSummary();
                }
                break;
            }

            case TRANSACTION: {
                final MercuryBridgeOuterClass.Transaction tran = reply.getTransaction();
                final String typeName = tranTypeName(tran.getTranType());
                logger.info(String.format("*** TRANSACTION *** SCP=%d type=%s(%d) code=%d source_type=%d source_number=%d",
                        scpNumber, typeName, tran.getTranType(), tran.getTranCode(),
                        tran.getSourceType(), tran.getSourceNumber()));

                // For SioComm transactions the tranCode is the SIO comm status.
                if (tran.getTranType() == 2) {
                    // For type 2 transactions the code is mapped to a comm status name; code 5
                    // means online and codes 2 to 4 are offline causes.
                    final String commStsName;
                    switch (tran.getTranCode()) {
                        case 1: commStsName = "DISABLED"; break;
                        case 2: commStsName = "OFFLINE (timeout)"; break;
                        case 3: commStsName = "OFFLINE (bad ID - model mismatch)"; break;
                        case 4: commStsName = "OFFLINE (encryption error)"; break;
                        case 5: commStsName = "ONLINE"; break;
                        default: commStsName = "Unknown(" + tran.getTranCode() + ")"; break;
                    }
                    logger.info("*** SIO COMM *** SIO " + tran.getSourceNumber()
                            + " comm_sts=" + tran.getTranCode() + " (" + commStsName + ")");
                }
                break;
            }

            case COMM_STATUS: {
                final MercuryBridgeOuterClass.CommStatus comm = reply.getCommStatus();
                logger.info(String.format("CommStatus SCP=%d status=%d error=%d channel=%d primary=%d alt=%d",
                        scpNumber, comm.getStatus(), comm.getErrorCode(),
                        comm.getChannelId(), comm.getPrimaryComm(),
                        comm.getAltComm()));
                break;
            }

            case NAK: {
                final MercuryBridgeOuterClass.Nak nak = reply.getNak();
                logger.warn(String.format("NAK SCP=%d reason=%d data=%d descCode=%d",
                        scpNumber, nak.getReason(), nak.getData(),
                        nak.getDescriptionCode()));
                break;
            }

            case SR_SIO: {
                final MercuryBridgeOuterClass.SrSio sio = reply.getSrSio();
                final String statusName;
                // This mapping also covers 0. Code 1 reads "OFFLINE (disabled/not defined)" here,
                // whereas the transaction mapping above calls it DISABLED.
                switch (sio.getComStatus()) {
                    case 0: statusName = "DISABLED (not defined)"; break;
                    case 1: statusName = "OFFLINE (disabled/not defined)"; break;
                    case 2: statusName = "OFFLINE (timeout)"; break;
                    case 3: statusName = "OFFLINE (bad ID - model mismatch)"; break;
                    case 4: statusName = "OFFLINE (encryption error)"; break;
                    case 5: statusName = "ONLINE"; break;
                    default: statusName = "Unknown(" + sio.getComStatus() + ")";
                }
                logger.info(String.format("*** SR_SIO *** SCP=%d SIO-%d com_status=%d (%s) model=%d revision=%d serial=%d",
                        scpNumber, sio.getNumber(), sio.getComStatus(), statusName,
                        sio.getModel(), sio.getRevision(), sio.getSerialNumber()));
                logger.info(String.format("  inputs=%d outputs=%d readers=%d hw_id=%d product_id=%d firmware_app=%d",
                        sio.getInputs(), sio.getOutputs(), sio.getReaders(),
                        sio.getHardwareId(), sio.getProductId(), sio.getFirmwareApp()));
                break;
            }

            case CMND_STATUS: {
                final MercuryBridgeOuterClass.CmndStatus cs = reply.getCmndStatus();
                logger.info(String.format("CmndStatus SCP=%d status=%d seq=%d",
                        scpNumber, cs.getStatus(), cs.getSequenceNumber()));
                break;
            }

            // Any other payload case is logged with its reply type and enum name, so no reply is
            // silently dropped.
            default:
                logger.info(String.format("Reply SCP=%d type=%d payload=%s",
                        scpNumber, replyType, reply.getPayloadCase()));
                break;
        }
    }

    // -----------------------------------------------------------------------
    // Summary
    // -----------------------------------------------------------------------

    static void printSummary() {
        logger.info("========================================");
        logger.info("  Command Status Summary");
        logger.info("  Total:        " + countTotal.get());
        logger.info("  OK:           " + countOK.get());
        logger.info("  NAK:          " + countNAK.get());
        logger.info("  NAK reason=0: " + countNAKReason0.get());
        logger.info("  FAILED:       " + countFailed.get());
        logger.info("========================================");

        // If there are no reason-0 NAKs and at least one status, an info line is logged; any
        // reason-0 NAK logs a warning instead; with a total of 0, neither line is logged.
        if (countNAKReason0.get() == 0 && countTotal.get() > 0) {
            logger.info("  >>> gRPC path: NO NAK reason=0 bugs detected <<<");
        } else if (countNAKReason0.get() > 0) {
            logger.warn("  >>> NAK reason=0 still present -- investigate <<<");
        }
    }

    // -----------------------------------------------------------------------
    // main
    // -----------------------------------------------------------------------

    public static void main(final String[] args) {
        try {
            logger.info("Start - Aero gRPC Bridge Tester");
            logger.info("This tester validates: Java -> gRPC -> C++ bridge -> libmpl.so -> Aero X1100");

            // 1. Connect to the gRPC bridge server
            final String host = System.getenv("GRPC_BRIDGE_HOST") != null
                    ? System.getenv("GRPC_BRIDGE_HOST") : "localhost";
            // The port defaults to 50051 when GRPC_BRIDGE_PORT is unset.
            int port;
            try {
                port = System.getenv("GRPC_BRIDGE_PORT") != null
                        ? Integer.parseInt(System.getenv("GRPC_BRIDGE_PORT")) : 50051;
            } catch (final NumberFormatException e) {
                logger.fatal("Invalid GRPC_BRIDGE_PORT: " + System.getenv("GRPC_BRIDGE_PORT"));
                // The exit happens before connect, so the bridge has not been contacted; the
                // return that follows lets the compiler treat port as assigned on every path.
                System.exit(1);
                return;
            }

            // connect must come first, because every later client call here goes through this
            // connection.
            client.connect(host, port);
            final MercuryBridgeOuterClass.GetDllVersionResponse ver = client.getDllVersion();
            logger.info("MPL Version: " + ver.getVersionStr() + " (raw=" + ver.getRawVersion() + ")");

            final MercuryBridgeOuterClass.GetStructSizesResponse sizes = client.getStructSizes();
            logger.info("Struct sizes: scpReply=" + sizes.getScpReplySize()
                    + " cfgCmnd=" + sizes.getCfgCmndSize());

            // 2. Set the MPL debug file to ./scpdebug.txt (mode 2).
            client.debugSetFile(2, "./scpdebug.txt");

            // 3. Send system level spec (011).
            logger.info("Sending system level spec (011)...");
            // The system spec is sent before the channel is created, and both results are only
            // logged, not checked.
            int result = client.configCommandWithTag(sysLvlSpec(), 0);
            logger.info("sysLvlSpec result: " + result);

            // 4. Create IP client channel (012).
            logger.info("Creating IP client channel (012, no TLS, port 3002)...");
            result = client.configCommandWithTag(createIPClientChannel(3002), 0);
            logger.info("createIPClientChannel result: " + result);

            // 5. Stream messages: block until Aero connects, then handle init
            logger.info("Waiting for Aero to connect... (streaming messages)");
            // This call blocks while replies arrive, running handleScpReply on each one; the ID
            // report that triggers init comes through here.
            client.streamMessages(0, 10, StandAloneAeroGrpcBridgeTester::handleScpReply);
            logger.info("Stream ended");
            // After a normal end of stream, the counters are summarised once more regardless of
            // the running total.
            printSummary();

        } catch (final Throwable t) {
            // Any Throwable, including Errors, is logged with its stack trace, the counters are
            // summarised and the process exits with status 1.
            logger.fatal("Fatal error", t);
            printSummary();
            System.exit(1);
        } finally {
            // On the normal path this close runs after the stream has ended and the final summary
            // is logged.
            client.close();
        }
    }
}
