/*
 * Java binding to the command library. It covers startup, debug settings, string and struct
 * commands sent with caller-chosen tags, reply polling, tag progress, time conversion, struct
 * sizes and AES. String arguments are passed as ByteBuffers, which JNAUtil builds zero-terminated.
 * DriverHelper calls scpStartup, scpDebugSetFile, scpGetDllVersion, the time getters, both tagged
 * command methods and GetScpLocalTime.
 */
package z9.drivers.mercury;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.obfuscation.Obfuscate;

@Obfuscate
public interface MercuryLibrary
{
    void initializeMercuryLibrary(String mercuryPath) throws Exception;
 
    int scpStartup(ByteBuffer drvPath, short commMode);
    
    int scpGetMessage(short scpId, tagSCPReply outParam);

    int scpGetScpMessage(short scpId, tagSCPReply outParam);

    /**
     * Set the debug level for the communication library.
     * 
     * @param debugLevel
     * @return
     */
    int scpDebugSet(int debugLevel);
    
    /**
     * Set the debug level and the debug file.
     * 
     * @param debugLevel
     * @param scpLogFileName
     * @return
     */
    int scpDebugSetFile(int debugLevel, ByteBuffer scpLogFileName);

    int scpDebug(int debugLevel, ByteBuffer debugMessage);
    
    int scpConfigCommand(ByteBuffer commandString);
    
    /**
     * DriverHelper passes a tag from its counter and logs the return value whenever it differs
     * from that tag.
     */
    int scpConfigCommandWithTag(ByteBuffer commandString, int cmdTag);
    
    short scpCheckAttached(short scpId);
    
    short scpCheckOnline(short scpId);
    
    int scpCfgCmnd(tagCFG_CMND cfgCommand);
    
    int scpCfgCmndWithTag(tagCFG_CMND cfgCommand, int cmdTag);
    
    int scpGetPostError();

    int scpGetTagLastPosted(short scpId);
    
    int scpGetTagLastSent(short scpId);
    
    short scpGetDownloadMap(short scpId, ShortBuffer map);
    
    int scpGetDllVersion(); 

    int scpGetDriverState(short scpId); 

    int LongToDTS(int[] time_t, ByteBuffer pDTS); 

    int GetEtime(); 
    
    int GetGMTOffset();
    
    int GetDaylightOffset();
    
    /**
     * DriverHelper passes a count of seconds as etime_t and returns the result unchanged.
     */
    int GetScpLocalTime(short scpId, int etime_t); 
    
    /**
     * size of tagCFG_CMND struct
     * 
     * @return
     */
    int GetCfgCmndSize(); 
    
    /**
     * size of tagSCPReply struct
     * 
     * @return
     */
    int GetScpReplySize(); 
    
    int SelectOnMessage(int n); 
    
    NativeLong scpMakeAuthCode(short szCO, long timeOut, NativeLong type, short nIndex, NativeLong blkID);
    
    // AES
    int scpAes128_Util(int mode, Pointer keyData, Pointer inData, Pointer outData, Pointer reserved, Pointer ivData);
}
