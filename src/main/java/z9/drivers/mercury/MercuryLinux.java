/*
 * Loads the native libmpl.so through JNA and forwards each MercuryLibrary call to the bound
 * MplLibrary instance, passing arguments and return codes through unchanged.
 * initializeMercuryLibrary must run first: it points the library.mpl system property at the
 * library under the given directory, warns about a missing library or a missing or non-executable
 * mpl_drv, then reads MplLibrary.INSTANCE, which binds the library. Until that succeeds the
 * mplLibrary field stays null, and any delegate method would throw NullPointerException.
 */
package z9.drivers.mercury;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.mpl.MplLibrary;
import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.util.Linux;
import z9.util.Processes;

/** This is the JNA wrapper for Mercury access on Linux.
 * Each method delegates to the native libmpl.so library.
 */
public class MercuryLinux implements MercuryLibrary{
    
    private static final Logger logger = LogManager.getLogger(MercuryLinux.class);
    
    /**
     * Set only by initializeMercuryLibrary and shared by every delegate method below; null before
     * a successful initialization.
     */
    private MplLibrary mplLibrary;
        
    @Override
    public void initializeMercuryLibrary(String mercuryPath) throws Exception{
        JNAUtil.setNoSys();
        
        // Paths are built by plain concatenation, so "/opt/mercury" gives "/opt/mercury/libmpl.so"
        // and "/opt/mercury/mpl_drv"; a trailing slash in mercuryPath yields a double slash, which
        // Linux accepts.
        String soPath = mercuryPath + "/libmpl.so";
        String drvPath = mercuryPath + "/mpl_drv";
        
        // The property is set before MplLibrary.INSTANCE is first touched below; setting it
        // later would have no effect once the native library is bound.
        System.setProperty("library.mpl", soPath);
        logger.info("library.mpl: "+System.getProperty("library.mpl"));
        
        File soFile = new File(soPath);
        // A missing library only logs a warning here; the load failure surfaces there as an
        // UnsatisfiedLinkError.
        if ( ! soFile.exists() ){
            logger.warn("Does not exist: "+soFile);
        }
        
        File drvFile = new File(drvPath);
        // The executable check runs only when the file exists, so a missing driver produces one
        // warning rather than two.
        if ( ! drvFile.exists() ){
            logger.warn("Does not exist: "+drvFile);
        } else if ( ! Linux.isExecutable(drvPath) ){
            logger.warn("Not executable: "+drvPath);
            
            // Logs the file's permissions and owner to help diagnose the non-executable case; any
            // failure of this diagnostic is logged and swallowed so that initialization still goes
            // on.
            try{
                String lsl = Processes.executeProcessStringResult("ls -l "+drvPath, logger, "");
                logger.warn("Result of ls -l: "+lsl);
            }catch(Exception e){
                logger.warn("Exception while trying to execute ls -l: "+e, e);
            }
        }
        
        if (logger.isDebugEnabled()){
            logger.debug("Obtaining handle to MplLibrary.INSTANCE");
        }
        // Reading INSTANCE is what binds the native library; on UnsatisfiedLinkError the
        // architecture and path are logged, and the error is rethrown wrapped in a checked
        // Exception, leaving mplLibrary null.
        try{
            this.mplLibrary = MplLibrary.INSTANCE;
        }catch(UnsatisfiedLinkError e){
            logger.warn("os.arch: " + System.getProperty("os.arch"));
            logger.warn("soPath: " + soPath);
            logger.error(e, e);
            throw new Exception(e);
        }
        if (logger.isDebugEnabled()){
            logger.debug("Obtained handle to MplLibrary.INSTANCE");
        }
        
    }
    
    /**
     * The driver path buffer goes straight to native code; the int result is the library's own
     * status code, not interpreted here.
     */
    @Override
    public int scpStartup(ByteBuffer drvPath, short commMode){
        return this.mplLibrary.scpStartup(drvPath, commMode);
    }

    /**
     * tagSCPReply is a JNA Structure, so JNA passes a pointer to its native memory and copies its
     * fields to and from Java around the call.
     */
    @Override
    public int scpGetMessage(short nChannelID, tagSCPReply pReply){
        return this.mplLibrary.scpGetMessage(nChannelID, pReply);
    }

    @Override
    public int scpGetScpMessage(short nScpId, tagSCPReply pReply){
        return this.mplLibrary.scpGetScpMessage(nScpId, pReply);
    }
    
    @Override
    public int scpDebugSet(int nDebugType){
        return this.mplLibrary.scpDebugSet(nDebugType);
    }

    @Override
    public int scpDebugSetFile(int nDebugType, ByteBuffer lpszDebugFile){
        return this.mplLibrary.scpDebugSetFile(nDebugType, lpszDebugFile);
    }

    @Override
    public int scpDebug(int wMessageType, ByteBuffer lpszMessage){
        return this.mplLibrary.scpDebug(wMessageType, lpszMessage);
    }

    @Override
    public int scpConfigCommand(ByteBuffer lpvDrvBuf){
        return this.mplLibrary.scpConfigCommand(lpvDrvBuf);
    }

    @Override
    public int scpConfigCommandWithTag(ByteBuffer lpvDrvBuf, int lCommandTag){
        return this.mplLibrary.scpConfigCommandWithTag(lpvDrvBuf, lCommandTag);
    }

    @Override
    public short scpCheckAttached(short nScpID){
        return this.mplLibrary.scpCheckAttached(nScpID);
    }

    @Override
    public short scpCheckOnline(short nScpID){
        return this.mplLibrary.scpCheckOnline(nScpID);
    }

    /**
     * The command structure is passed by pointer in the same way as the reply structures above.
     */
    @Override
    public int scpCfgCmnd(tagCFG_CMND CP){
        return this.mplLibrary.scpCfgCmnd(CP);
    }

    @Override
    public int scpCfgCmndWithTag(tagCFG_CMND CP, int lCommandTag){
        return this.mplLibrary.scpCfgCmndWithTag(CP, lCommandTag);
    }

    @Override
    public int scpGetPostError(){
        return this.mplLibrary.scpGetPostError();
    }

    @Override
    public int scpGetTagLastPosted(short nScpID){
        return this.mplLibrary.scpGetTagLastPosted(nScpID);
    }

    @Override
    public int scpGetTagLastSent(short nScpID){
        return this.mplLibrary.scpGetTagLastSent(nScpID);
    }

    @Override
    public short scpGetDownloadMap(short chnlID, ShortBuffer plwDownloadMap){
        return this.mplLibrary.scpGetDownloadMap(chnlID, plwDownloadMap);
    }

    @Override
    public int scpGetDllVersion(){
        return this.mplLibrary.scpGetDllVersion();
    }

    @Override
    public int scpGetDriverState(short nChnlID){
        return this.mplLibrary.scpGetDriverState(nChnlID);
    }

    @Override
    public int LongToDTS(int[] etime, ByteBuffer pstrTime){
        return this.mplLibrary.LongToDTS(etime, pstrTime);
    }

    @Override
    public int GetEtime(){
        return this.mplLibrary.GetEtime();
    }

    @Override
    public int GetGMTOffset(){
        return this.mplLibrary.GetGMTOffset();
    }

    @Override
    public int GetDaylightOffset(){
        return this.mplLibrary.GetDaylightOffset();
    }

    @Override
    public int GetScpLocalTime(short nScpID, int etime){
        return this.mplLibrary.GetScpLocalTime(nScpID, etime);
    }

    @Override
    public int GetCfgCmndSize(){
        return this.mplLibrary.GetCfgCmndSize();
    }

    @Override
    public int GetScpReplySize(){
        return this.mplLibrary.GetScpReplySize();
    }

    @Override
    public int SelectOnMessage(int lMicrosecondsTimeout){
        return this.mplLibrary.SelectOnMessage(lMicrosecondsTimeout);
    }

    /**
     * NativeLong matches the width of a C long on the running platform, which is 64 bits on 64-bit
     * Linux, so these values cross into native code at the size the library expects.
     */
    @Override
    public NativeLong scpMakeAuthCode(short nNvArgType, long lNvArgValue, NativeLong nCmndAuthCode, short nProductId, NativeLong lSerialNumber){
        return this.mplLibrary.scpMakeAuthCode(nNvArgType, lNvArgValue, nCmndAuthCode, nProductId, lSerialNumber);
    }

    @Override
    public int scpAes128_Util(int CmdCode, Pointer pVArg0, Pointer pVArg1, Pointer pVArg2, Pointer pVArg3, Pointer pVArg4){
        return this.mplLibrary.scpAes128_Util(CmdCode, pVArg0, pVArg1, pVArg2, pVArg3, pVArg4);
    }
    
}
