/*
 * Brings up a command library made by a factory, feeds it configuration commands, and shuts it
 * down again. start() must run first, because it creates the library that every send method uses.
 * start() then points the library's debug output at scpdebug.txt, starts it against the mpl_drv
 * path and rejects a zero DLL version. It also rolls the debug file now and every minute, starts a
 * receiver thread and finally calls the observer's sysLevelSetup. Each send method takes a fresh
 * tag from one shared counter. stop() closes the thread, sends delete-channel and shutdown
 * commands, waits for the thread, then closes the library and factory.
 */
package z9.drivers.mercury;

import java.io.Closeable;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.Logger;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import z9.drivers.mercury.grpc.GrpcMplLibraryFactory;
import z9.drivers.mercury.grpc.MercuryGrpc;
import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.drivers.mercury.mpl.tagSCP_CMND;
import z9.drivers.mercury.mpl.tagSioCommand;
import z9.obfuscation.Obfuscate;
import z9.util.Linux;
import z9.util.Logging;
import z9.util.UnobfuscatedLoggerFactory;

@Obfuscate
final class DriverHelper
{
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(DriverHelper.class, "z9.drivers.mercury", "DriverHelper");

    /**
     * Milliseconds, so 15*1000 lets stop() wait 15 seconds for the receiver thread to finish.
     */
    private static final int STOP_TIMEOUT = 15*1000;
    
    /**
     * Stays null until start() runs; stop() checks for this and skips the shutdown commands, while
     * the send methods would throw a NullPointerException.
     */
    private MercuryLibrary mercuryLibrary;

    /**
     * Null until start(); stop() skips closing and joining when it is null.
     */
    private MercuryReceiverThread receiverThread;

    @SuppressWarnings("FieldCanBeLocal")
    private boolean simulation = false;
    
    @SuppressWarnings("FieldCanBeLocal")
    private boolean restartPending = false;

    private final String mercuryPath;

    private final String logPath;

    private final Integer debugLevel;
    
    private final MercuryLibraryFactory mplLibraryFactory;
    
    private final ScheduledExecutorService scheduledExecutorService;

    private final ThreadGroup threadGroup;
    
    private final DriverHelperObserver observer;
    
    private final MercuryReceiverThreadObserver receiverThreadObserver;
    
    /**
     * Passed unchanged to the receiver thread, so that thread sees any entries the caller adds
     * later.
     */
    private final ConcurrentHashMap<Integer,String> scpLogPrefixes;

    /**
     * Passed with maxScpDebugFiles to each RollingScpLogCheck that start() creates.
     */
    private final int maxScpDebugFileSize;

    private final int maxScpDebugFiles;
    
    DriverHelper(String mercuryPath, String logPath, Integer debugLevel, MercuryLibraryFactory mplLibraryFactory, ThreadGroup threadGroup, ScheduledExecutorService scheduledExecutorService, DriverHelperObserver observer, MercuryReceiverThreadObserver receiverThreadObserver, ConcurrentHashMap<Integer, String> scpLogPrefixes, int maxScpDebugFileSize, int maxScpDebugFiles)
    {
        this.mercuryPath = mercuryPath;
        this.logPath = logPath;
        this.debugLevel = debugLevel;
        this.mplLibraryFactory = mplLibraryFactory;
        this.threadGroup = threadGroup;
        this.scheduledExecutorService = scheduledExecutorService;
        this.observer = observer;
        this.receiverThreadObserver = receiverThreadObserver;
        this.scpLogPrefixes = scpLogPrefixes;
        this.maxScpDebugFileSize = maxScpDebugFileSize;
        this.maxScpDebugFiles = maxScpDebugFiles;

        // A factory that is neither the native one nor the gRPC one marks this helper as a
        // simulation.
        if (!(mplLibraryFactory instanceof NativeMplLibraryFactory) && !(mplLibraryFactory instanceof GrpcMplLibraryFactory))
        {
            this.simulation = true;
        }
    }
    
    void start() throws Exception
    {
        if (logger.isDebugEnabled()) logger.debug("DriverHelper start");
        if (logger.isDebugEnabled()) logger.debug("mercuryPath: " + mercuryPath);
        if (logger.isDebugEnabled()) logger.debug("mplLibraryFactory: " + mplLibraryFactory.getClass().getSimpleName());
        if (logger.isDebugEnabled()) logger.debug("sun.arch.data.model: " + System.getProperty("sun.arch.data.model", ""));
        
        // Each call to start() asks the factory for a new library instance.
        mercuryLibrary = mplLibraryFactory.createMercuryLibrary();

        String fullMplDrvPath = mercuryPath + "/mpl_drv";
        
        ByteBuffer b = JNAUtil.toNullTerminatedByteBuffer(fullMplDrvPath);
        
        // The debug file is set before scpStartup, and a null debugLevel falls back to level 1.
        mercuryLibrary.scpDebugSetFile(debugLevel == null ? 1 : debugLevel, JNAUtil.toNullTerminatedByteBuffer(logPath + File.separatorChar + "scpdebug.txt"));

        // The result is only logged; start() goes on whatever it is, and only the zero-version
        // check below aborts it.
        int result = mercuryLibrary.scpStartup(b, (short)1);
        if (logger.isDebugEnabled()) logger.debug("scpStartup: " + result);

        int dllVersion = mercuryLibrary.scpGetDllVersion();
        // A zero version throws before the receiver thread exists, but mercuryLibrary is already
        // assigned, so a later stop() still sends shutdown commands.
        if (dllVersion == 0)
        {
            throw new RuntimeException("MPL Version is 0");
        }

        int time = mercuryLibrary.GetEtime();
        int GMTOffset = mercuryLibrary.GetGMTOffset();
        int DaylightOffset = mercuryLibrary.GetDaylightOffset();

        logger.info("MPL Version: " + MercuryUtil.dllVersionToString(dllVersion));
        // Seconds times 1000L makes the product a long. With int arithmetic, 1,700,000,000 * 1000
        // would overflow.
        if (logger.isDebugEnabled()) logger.debug(String.format("GetEtime: %s (%d)", new LocalDateTime(time*1000L, DateTimeZone.UTC), time));
        // Integer division turns seconds into whole hours, e.g. -18000 / 60 / 60 = -5; an offset
        // of 19800 prints as 5.
        if (logger.isDebugEnabled()) logger.debug("GetGMTOffset (hours): " + GMTOffset / 60 /  60);
        if (logger.isDebugEnabled()) logger.debug("GetDaylightOffset (seconds): " + DaylightOffset);

        if (logger.isDebugEnabled()) logger.debug("SCP debug file: " + logPath + "/scpdebug.txt");
        
        // One synchronous check handles an already oversized file at once, instead of waiting for
        // the first scheduled run 60 seconds from now.
        new RollingScpLogCheck(logPath, "scpdebug.txt", maxScpDebugFileSize, maxScpDebugFiles, mercuryLibrary).run();
        
        // kick off a job to test whether the SCP debug file should be rolled
        scheduledExecutorService.scheduleAtFixedRate(new RollingScpLogCheck(logPath, "scpdebug.txt", maxScpDebugFileSize, maxScpDebugFiles, mercuryLibrary), 60*1000, 60*1000, TimeUnit.MILLISECONDS);
        
        // This local name hides the field, which is why the helper observer is reached through
        // this.observer below.
        MercuryReceiverThreadObserver observer = new DelegatingMercuryReceiverThreadObserver(receiverThreadObserver);
            
        receiverThread = new MercuryReceiverThread(threadGroup, (short)0, mercuryLibrary, observer, scpLogPrefixes);
        receiverThread.start();

        // Called only after the receiver thread has started.
        this.observer.sysLevelSetup();
    }

	/**
	 * Each stage has its own try block, so a failure in one stage is logged and the later stages
	 * still run.
	 */
	void stop()
	{
        if (logger.isDebugEnabled()) logger.debug("Driver called stop");

        String threadLogName = "";
        
        // stop the receiver thread
        try 
        {
            if (this.receiverThread != null)
            {
                // grab the thread's name, we'll need it if it's not stopping for some reason
                threadLogName = this.receiverThread.getName();
                // The thread is closed before the shutdown commands are sent; it is joined only
                // after those commands, further down.
                this.receiverThread.close();
            }
        }
        catch (Exception e)
        {
            logger.warn(e, e);
        }

        // disconnect SCP devices and shut down the communication library
        try 
        {
            if (mercuryLibrary == null) 
            {
                logger.warn("mplLibrary is null, not sending shutdown commands");
            }
            else
            {
                logger.info("sending mplLibrary shutdown commands");
                // Both commands go through send, so each one gets a tag and its own length check.
                send(ScpCommands.deleteChannel(0), "");
                send(ScpCommands.shutdown(), "");
            }
		}
		catch (Exception e) 
		{
            // A gRPC server that goes away cleanly is logged at info level; every other failure is
            // a warning.
            if (MercuryGrpc.isGracefulServerGoingAway(e))
            {
                logger.info("gRPC bridge closed connection cleanly during stop: " + Logging.deEscalate(e));
            }
            else
            {
                logger.warn(Logging.deEscalate(e), e);
            }
		}

        try 
        {
            if (this.receiverThread != null)
            {        
                logger.info(String.format("Waiting for thread exit: %s", threadLogName));
                // Waits at most STOP_TIMEOUT. If the thread is still alive after that, stop() only
                // warns and goes on to close the library.
                this.receiverThread.join(STOP_TIMEOUT);
                    
                // the thread still exists?
                if (this.receiverThread.isAlive()) 
                {
                    logger.warn(String.format("Thread did not close: %s", threadLogName));
                }
                else
                {
                    logger.info(String.format("Thread exited: %s", threadLogName));
                }
            }
        }
        catch (Exception e)
        {
            logger.warn(e, e);
        }        

        // Only Closeable implementations are closed, and a failure there does not stop the factory
        // from being closed.
        if (mercuryLibrary instanceof Closeable)
        {
            try
            {
                ((Closeable)mercuryLibrary).close();
            }
            catch (Exception e)
            {
                logger.warn(e, e);
            }
        }

        if (mplLibraryFactory instanceof Closeable)
        {
            try
            {
                ((Closeable)mplLibraryFactory).close();
            }
            catch (Exception e)
            {
                logger.warn(e, e);
            }
        }
    }
    
    /**
     * Begins at 1, and getAndIncrement gives distinct tags to concurrent senders. After
     * Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
     */
    private final AtomicInteger nextTag = new AtomicInteger(1);

    private int nextTag()
    {
        return nextTag.getAndIncrement();
    }

    void sendAll(List<String> list, String logPrefix)
    {
        sendAll(list, logPrefix, JNAUtil.DEFAULT_ENCODING);
    }
    
    void sendAll(List<String> list, String logPrefix, String encoding)
    {
        // A null list sends nothing. An exception from one send stops the loop, so any later
        // strings are not sent.
        if (list != null)
        {
            for (String s : list)
            {
                send(s, logPrefix, encoding);
            }
        }
    }
    
    void send(String stringCommand, String logPrefix)
    {
        send(stringCommand, logPrefix, JNAUtil.DEFAULT_ENCODING);
    }

    /**
     * This method does not chop up the String passed to it. That is the caller's
     * responsibility.
     * 
     * @param stringCommand
     * @param logPrefix
     * @param encoding
     */
    void send(String stringCommand, String logPrefix, String encoding)
    {
        if (stringCommand == null)
        {
            throw new IllegalArgumentException("String command is null");
        }
        // The limit counts characters, not bytes. With ISO-8859-1 a 1024-character command becomes
        // 1025 bytes including the terminator.
        if  (stringCommand.length() > 1024)
        {
            throw new IllegalArgumentException(String.format("String command length of %d is too long: %s", stringCommand.length(), stringCommand));
        }
        
        int tag = nextTag();

        // A return value that differs from the tag is added to the debug line; it is not treated
        // as an error.
        int retval = mercuryLibrary.scpConfigCommandWithTag(JNAUtil.toNullTerminatedByteBuffer(stringCommand, encoding), tag);
        if (logger.isDebugEnabled()) logger.debug(logPrefix + String.format("Command (tag=%d): <%s>", tag, stringCommand) + (retval != tag ? "  Returned: " + retval : ""));
    }
    
    void sendCommand(tagCFG_CMND c)
    {
        int tag = nextTag();

        // The return value is ignored and nothing is logged.
        mercuryLibrary.scpCfgCmndWithTag(c, tag);
    }

    void sendSioCommand(tagSioCommand sioCommand)
    {
        int tag = nextTag();

        // The SIO command is wrapped first, because tagCFG_CMND is built from a tagSCP_CMND.
        tagSCP_CMND sc = new tagSCP_CMND(sioCommand);

        // 601: SIO command
        tagCFG_CMND c = new tagCFG_CMND((short)601, sc);
        
        mercuryLibrary.scpCfgCmndWithTag(c, tag);
        
        if (logger.isDebugEnabled())
        {
            logger.debug(String.format("sendSioCommand: Command (tag=%s): nSioCommand %s", tag, sioCommand.nSioCommand));
        }
    }

    private void killProcess(String processName) throws Exception
    {
        List<Integer> pids = Linux.pgrep(processName);

        if (!pids.isEmpty())
        {
            for (Integer pid : pids)
            {
                logger.warn(String.format("%s is running, pid=%d", processName, pid));
                try 
                {
                    Linux.kill9(pid);
                    logger.info(String.format("Killed %s process with pid %d", processName, pid));
                }
                catch (Exception e) 
                {
                    throw new Exception(String.format("Failed to kill %s process with pid %d: %s", processName, pid, e));
                }
            }
        }
    }
    
    int getScpLocalTime(int scpId, int seconds)
    {
        // Both arguments are narrowed or passed as-is. An scpId outside the short range wraps,
        // e.g. 70000 becomes 4464.
        return mercuryLibrary.GetScpLocalTime((short)scpId, seconds);
    }
}
