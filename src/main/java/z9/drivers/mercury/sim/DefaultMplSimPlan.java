/*
 * Scripts the replies a simulated controller library hands back. Each callback builds tagSCPReply
 * objects, fills one union member, writes that member by name and pushes the reply through
 * MplSimControl.enqueueReply, where a reader later takes them in order. Startup sends one
 * diagnostic transaction. Config commands are parsed from a space-separated string and, depending
 * on the command number, queue status, transaction and ID replies. Command 207 also starts a
 * background thread that keeps queueing two card transactions for that SCP every 15 seconds until
 * it is interrupted. The class holds no instance state, so the control's queue is the only state
 * its threads share.
 */
package z9.drivers.mercury.sim;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.JNAUtil;
import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.drivers.mercury.mpl.tagSCPReplyCommStatus;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;
import z9.drivers.mercury.mpl.tagSCPReplyTransaction;
import z9.drivers.mercury.mpl.tagTypeAsci;
import z9.drivers.mercury.mpl.tagTypeCardBin;
import z9.drivers.mercury.mpl.tagTypeCardFull;
import z9.drivers.mercury.mpl.tagTypeSioComm;
import z9.obfuscation.Obfuscate;
import z9.util.Bytes;

@Obfuscate
public class DefaultMplSimPlan implements MplSimPlan {
    private static final Logger logger = LogManager.getLogger(DefaultMplSimPlan.class);

    /**
     * Pause in milliseconds between rounds of the generator loop, so each SCP started with command
     * 207 gets two card events every 15 seconds.
     */
    private static final int SLEEP_TIME = 15000;

    @Override
    public void onScpStartup(MplSimControl simControl) {
        logger.info("onScpStartup");
        tagSCPReply reply = new tagSCPReply();
        reply.type = 7;
        reply.u.tran = new tagSCPReplyTransaction();
        reply.u.tran.tran_type = 126;
        // Whole seconds since the epoch, truncated to int; for example 1,700,000,000,456 ms
        // becomes 1,700,000,000.
        reply.u.tran.time = (int) (System.currentTimeMillis() / 1000L);
        reply.u.tran.arg.t_diag = new tagTypeAsci(JNAUtil.toNullTerminatedByteArray("Hello world from " + SimMplLibrary.class.getSimpleName(), 100));
        // Each union member set above is written into native memory by name through JNA's
        // writeField. The outer union u gets "tran" and the nested arg union gets the member
        // carrying the payload, a pattern every reply in this class repeats.
        reply.u.writeField("tran");
        reply.u.tran.arg.writeField("t_diag");
        // nSCPNumber is never assigned here, unlike the later replies, which set it from the
        // command.
        simControl.enqueueReply(reply);
    }

    /**
     * scpNumber is final so the anonymous Runnable can capture it, and every reply the thread
     * builds carries that SCP number.
     */
    private void startActivity(MplSimControl simControl, final short scpNumber) {
        // Start a new thread that spits out events every SLEEP_TIME milliseconds.
        Runnable r = new Runnable() {
            public void run() {
                try {
                    // Each round queues a card-binary transaction, then a full-card transaction,
                    // then sleeps; both replies get a fresh timestamp.
                    while (true) {
                        {
                            tagSCPReply reply = new tagSCPReply();
                            reply.type = 7;
                            reply.nSCPNumber = scpNumber;
                            reply.u.tran = new tagSCPReplyTransaction();
                            reply.u.tran.time = (int) (System.currentTimeMillis() / 1000L);
                            reply.u.tran.tran_type = 3;
                            reply.u.tran.tran_code = 1;
                            // The same fixed byte pattern is sent every round, so these events
                            // differ only in their time.
                            reply.u.tran.arg.c_bin = new tagTypeCardBin((short) 26, Bytes.fromHexString("80811380000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"));
                            reply.u.writeField("tran");
                            reply.u.tran.arg.writeField("c_bin");
                            simControl.enqueueReply(reply);
                        }

                        {
                            tagSCPReply reply = new tagSCPReply();
                            reply.type = 7;
                            reply.nSCPNumber = scpNumber;
                            reply.u.tran = new tagSCPReplyTransaction();
                            reply.u.tran.time = (int) (System.currentTimeMillis() / 1000L);
                            reply.u.tran.tran_type = 5;
                            reply.u.tran.tran_code = 1;
                            // Fixed values and a new 32-byte array of zeros go out every round, so
                            // these events also differ only in time.
                            reply.u.tran.arg.c_full = new tagTypeCardFull((short) 1, 1, 551, (short) 0, (short) 0, new byte[32]);
                            reply.u.writeField("tran");
                            reply.u.tran.arg.writeField("c_full");
                            simControl.enqueueReply(reply);
                        }
                        // Interrupting the thread makes sleep throw InterruptedException, which
                        // lands in the catch below and ends the loop; that is its only exit.
                        Thread.sleep(SLEEP_TIME);
                    }
                } catch (InterruptedException e) {
                    // Interrupted: stop generating events.
                    return;
                }
            }
        };
        // Each call starts a new thread and keeps no reference to it, so two 207 commands for the
        // same SCP run two generators side by side.
        new Thread(r).start();
    }

    @Override
    public void onScpConfigCommand(MplSimControl simControl, String command) {
        logger.info("onScpConfigCommand: " + command);
        // Splits on single spaces: "207 5" gives command 207 and SCP 5, and extra tokens are
        // ignored. A missing second token throws ArrayIndexOutOfBoundsException and a non-numeric
        // token throws NumberFormatException; both reach the caller.
        String[] splitCommand = command.split(" ");  // format is command scpnumber additional params
        int enCfgCmnd = Integer.parseInt(splitCommand[0]);
        // The value is parsed as int, then narrowed to short, so values above 32767 wrap; 40000
        // becomes -25536.
        short scpNumber = (short) Integer.parseInt(splitCommand[1]);
        // Command numbers without a case fall through the switch and queue nothing.
        switch (enCfgCmnd) {
            // Queues a comm status, then a status transaction, then an ID report, and only then
            // starts the event thread, so a reader sees the status replies before any card events.
            case 207: {
                tagSCPReply reply = new tagSCPReply();
                reply.type = 2;
                reply.nSCPNumber = scpNumber;
                reply.u.comm = new tagSCPReplyCommStatus(2, 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0);
                reply.u.writeField("comm");
                simControl.enqueueReply(reply);

                {
                    tagSCPReply reply1 = new tagSCPReply();
                    reply1.type = 7;
                    reply1.nSCPNumber = scpNumber;
                    reply1.u.tran = new tagSCPReplyTransaction();
                    reply1.u.tran.time = (int) (System.currentTimeMillis() / 1000L);
                    reply1.u.tran.tran_type = 2;
                    reply1.u.tran.arg.s_comm = new tagTypeSioComm();
                    reply1.u.tran.arg.s_comm.comm_sts = 3;
                    reply1.u.writeField("tran");
                    reply1.u.tran.arg.writeField("s_comm");
                    simControl.enqueueReply(reply1);
                }


                // Reusing the variable for a new object leaves the first reply, already queued,
                // unchanged.
                reply = new tagSCPReply();
                reply.type = 4;
                reply.nSCPNumber = scpNumber;
                reply.u.id = new tagSCPReplyIDReport();
                reply.u.id.e_sec = (int) (System.currentTimeMillis() / 1000L);
                reply.u.id.device_id = 4;
                reply.u.id.device_ver = 0x09;
                // This ID report is written with writeField, like the other union replies.
                reply.u.writeField("id");
                simControl.enqueueReply(reply);

                startActivity(simControl, scpNumber);
                break;
            }
            // Queues a single reply of type 0 whose reply_buffer member holds one byte.
            case 208: {
                tagSCPReply reply = new tagSCPReply();
                reply.type = 0;
                reply.nSCPNumber = scpNumber;
                reply.u.reply_buffer = new byte[]{0};
                reply.u.writeField("reply_buffer");
                simControl.enqueueReply(reply);
                break;
            }

            // Sends two comm status replies, first with value 1 and then 2, then the same ID
            // report as case 207, but starts no event thread.
            case 301: {
                tagSCPReply reply = new tagSCPReply();
                reply.type = 2;
                reply.nSCPNumber = scpNumber;
                reply.u.comm = new tagSCPReplyCommStatus(1, 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0);
                reply.u.writeField("comm");
                simControl.enqueueReply(reply);

                reply = new tagSCPReply();
                reply.type = 2;
                reply.nSCPNumber = scpNumber;
                reply.u.comm = new tagSCPReplyCommStatus(2, 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0);
                reply.u.writeField("comm");
                simControl.enqueueReply(reply);

                reply = new tagSCPReply();
                reply.type = 4;
                reply.nSCPNumber = scpNumber;
                reply.u.id = new tagSCPReplyIDReport();
                reply.u.id.e_sec = (int) (System.currentTimeMillis() / 1000L);
                reply.u.id.device_id = 4;
                reply.u.id.device_ver = 0x09;
                reply.u.writeField("id");
                simControl.enqueueReply(reply);
                break;
            }

        }
    }

    @Override
    public void onScpDebugSet(int nLevel) {
        // The plan only logs the level, and the guard skips building the message when trace is
        // off.
        if (logger.isTraceEnabled()) {
            logger.trace("onScpDebugSet: " + nLevel);
        }
    }

    @Override
    public void onScpCfgCmndWithTag(tagCFG_CMND cp) {
        // Every call ends in this exception, so SimMplLibrary.scpCfgCmndWithTag always fails when
        // this plan is used.
        throw new UnsupportedOperationException();
    }
}
