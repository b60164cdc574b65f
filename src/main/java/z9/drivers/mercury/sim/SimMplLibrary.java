/*
 * Stands in for the native controller library. Calls the simulation supports either return fixed
 * values or hand off to an MplSimPlan, and the rest throw UnsupportedOperationException. Plans
 * produce replies by calling back enqueueReply, which feeds a queue; scpGetMessage blocks on that
 * queue and copies each reply into the caller's structure in arrival order. Replies can come from
 * the caller's own thread during scpStartup or scpConfigCommand, or from threads the plan starts,
 * so the queue is the only state shared across threads.
 */
package z9.drivers.mercury.sim;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.JNAUtil;
import z9.drivers.mercury.MercuryLibrary;
import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.obfuscation.Obfuscate;
import z9.util.UnobfuscatedLoggerFactory;

@Obfuscate
public class SimMplLibrary implements MercuryLibrary, MplSimControl {
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(SimMplLibrary.class, "z9.drivers.mercury.sim", "SimMplLibrary");

    /**
     * No capacity is given, so the capacity is Integer.MAX_VALUE and add does not wait. The queue
     * is filled by enqueueReply and drained only by scpGetMessage.
     */
    private final BlockingQueue<tagSCPReply> replyQ = new LinkedBlockingQueue<>();

    private final MplSimPlan mplSimPlan;

    /**
     * Returned by scpGetMessage when a reply was delivered; 0 means none was.
     */
    final static int NONZERO_SCP_GET_MESSAGE_RETURN_VAL = 1;

    public SimMplLibrary(MplSimPlan mplSimPlan) {
        this.mplSimPlan = mplSimPlan;
        logger.debug("mplSimPlan: " + mplSimPlan.getClass().getSimpleName());
    }

    @Override
    public void initializeMercuryLibrary(String mercuryPath) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public short scpGetDownloadMap(short nScpId, ShortBuffer load_map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int scpStartup(ByteBuffer drvPath, short commMode) {
        int result = 0;
        // The plan runs synchronously here, so any replies it queues during startup are already
        // waiting before scpStartup returns 0.
        mplSimPlan.onScpStartup(this);
        logger.debug(String.format("scpStartup(\"%s\", %d): returning %d", JNAUtil.nullTerminatedByteBuffertoString(drvPath), commMode, result));
        return result;
    }

    @Override
    public void enqueueReply(tagSCPReply reply) {
        // Called from plan threads as well as the caller's thread; LinkedBlockingQueue handles
        // concurrent add and take.
        replyQ.add(reply);
    }

    @Override
    public int scpGetMessage(short nChannelID, tagSCPReply pReply) {
        int result = 0;
        try {
            // Blocks with no timeout, so on an empty queue the call returns only when a reply
            // arrives or the thread is interrupted.
            tagSCPReply reply = replyQ.take();
            pReply.nSCPNumber = reply.nSCPNumber;
            pReply.type = reply.type;
            // Only these three fields are taken over, and u is assigned by reference, so the
            // caller's reply shares the union object the plan built.
            pReply.u = reply.u;
            result = NONZERO_SCP_GET_MESSAGE_RETURN_VAL;
            logger.debug(String.format("scpGetMessage(%d, %s): returning %d (nSCPNumber=%d type=%d)", nChannelID, pReply.getClass().getSimpleName(), result, pReply.nSCPNumber, pReply.type));
            return result;
        } catch (InterruptedException e) {
            // On interrupt, pReply is left untouched and 0 is returned, the same value as the
            // no-message case.
            result = 0;
            logger.info(String.format("scpGetMessage(%d, %s): returning %d", nChannelID, pReply.getClass().getSimpleName(), result));
            return result;
        }
    }

    @Override
    public int scpGetScpMessage(short nScpId, tagSCPReply pReply) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int scpDebugSet(int nLevel) {
        // Both debug setters forward only the level to the plan and return 0; a file name is only
        // logged.
        mplSimPlan.onScpDebugSet(nLevel);
        int result = 0;
        if (logger.isTraceEnabled()) {
            logger.trace(String.format("scpDebugSet(%d): returning %d", nLevel, result));
        }
        return 0;
    }

    @Override
    public int scpDebugSetFile(int nLevel, ByteBuffer fn) {
        mplSimPlan.onScpDebugSet(nLevel);
        int result = 0;
        if (logger.isTraceEnabled()) {
            logger.trace(String.format("scpDebugSetFile(%d, \"%s\"): returning %d", nLevel, JNAUtil.nullTerminatedByteBuffertoString(fn), result));
        }
        return 0;
    }

    @Override
    public int scpDebug(int type, ByteBuffer lpszMessage) {
        int result = 0;
        if (logger.isTraceEnabled()) {
            // Logs the ByteBuffer's own toString, which shows position, limit and capacity rather
            // than the message text.
            logger.trace(String.format("scpDebug(%d, %s): returning %d", type, lpszMessage, result));
        }
        return 0;
    }

    @Override
    public int scpConfigCommand(ByteBuffer command) {
        // The result is -1 whatever the plan does with the command; the command is converted to a
        // String again for the log only when debug is on.
        int result = -1;
        mplSimPlan.onScpConfigCommand(this, JNAUtil.nullTerminatedByteBuffertoString(command));
        if (logger.isDebugEnabled()) {
            logger.debug(String.format("scpConfigCommand(\"%s\"): returning %d", JNAUtil.nullTerminatedByteBuffertoString(command), result));
        }
        return result;
    }

    @Override
    public int scpConfigCommandWithTag(ByteBuffer command, int lCommandTag) {
        // Echoes the caller's tag as the result; the plan gets only the command text, not the tag.
        int result = lCommandTag;
        mplSimPlan.onScpConfigCommand(this, JNAUtil.nullTerminatedByteBuffertoString(command));
        if (logger.isDebugEnabled()) {
            logger.debug(String.format("scpConfigCommandWithTag(\"%s\", %d): returning %d", JNAUtil.nullTerminatedByteBuffertoString(command), lCommandTag, result));
        }
        return result;
    }

    @Override
    public short scpCheckAttached(short nScpId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public short scpCheckOnline(short nScpId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int scpCfgCmnd(tagCFG_CMND cp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int scpCfgCmndWithTag(tagCFG_CMND cp, int lCommandTag) {
        // With DefaultMplSimPlan this call throws UnsupportedOperationException, so the tag comes
        // back only from plans that handle it.
        mplSimPlan.onScpCfgCmndWithTag(cp);
        return lCommandTag;
    }

    @Override
    public int scpGetPostError() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int scpGetTagLastPosted(short scp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int scpGetTagLastSent(short scp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int scpGetDllVersion() {
        int result = 1;
        logger.debug("scpGetDllVersion: returning " + result);
        return result;
    }

    @Override
    public int scpGetDriverState(short nChnlId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int LongToDTS(int[] letime, ByteBuffer datestring) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int GetEtime() {
        // Returns 0, not the current time.
        int result = 0;
        logger.debug("GetEtime: returning " + result);
        return result;
    }

    @Override
    public int GetGMTOffset() {
        int result = 0;
        logger.debug("GetGMTOffset: returning " + result);
        return result;
    }

    @Override
    public int GetDaylightOffset() {
        int result = 0;
        logger.debug("GetDaylightOffset: returning " + result);
        return result;
    }

    @Override
    public int GetScpLocalTime(short nScpID, int e_time) {
        // Passes e_time through unchanged, which fits with GetGMTOffset and GetDaylightOffset both
        // returning 0.
        logger.debug("GetScpLocalTime: returning in GMT (i.e., no change): " + e_time);
        return e_time;
    }

    @Override
    public int GetCfgCmndSize() {
        logger.debug("GetCfgCmndSize");
        // Both size queries only log and return 0.
        return 0;
    }

    @Override
    public int GetScpReplySize() {
        logger.debug("GetScpReplySize");
        return 0;
    }

    @Override
    public int SelectOnMessage(int lMicrosecondsTimeout) {
        throw new UnsupportedOperationException();
    }

    @Override
    public NativeLong scpMakeAuthCode(short nNvArgType, long nNvArgValue, NativeLong nCmndAuthCode, short nProductId, NativeLong nSerialNumber) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int scpAes128_Util(int nCommandCode, Pointer pVArg0, Pointer pVArg1, Pointer pVArg2, Pointer pVArg3, Pointer pVArg4) {
        throw new UnsupportedOperationException();
    }
}
