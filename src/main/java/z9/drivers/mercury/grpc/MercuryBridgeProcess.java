/*
 * Launches and supervises the gRPC bridge executable as a child process through ProcessExecutor.
 * The constructor checks that the binary exists and builds an OS-specific command line. It also
 * wires up an exit listener that records the exit code and flag, and a filter that maps output
 * lines to log levels. The intended call order is construct, start, waitForReady, then stop and
 * waitForExit. waitForReady polls the TCP port and fails early if the listener has seen the
 * process exit. stop halts the executor and then, on Linux, kills leftover mpl_drv processes.
 */
package z9.drivers.mercury.grpc;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.ProcessExecutor;
import z9.drivers.ProcessListener;
import z9.obfuscation.Obfuscate;
import z9.util.Linux;
import z9.util.StreamLoggerFilter;

@Obfuscate
public class MercuryBridgeProcess {
    private static final Logger logger = LogManager.getLogger(MercuryBridgeProcess.class);

    private final ProcessExecutor processExecutor;
    private final String binaryName;
    private final int port;
    /**
     * These are volatile because the listener writes them on the executor's thread while
     * waitForReady and isRunning read them on the caller's thread; exitCode stays -1 until an exit
     * is reported.
     */
    private volatile boolean processExited = false;
    private volatile int exitCode = -1;

    public MercuryBridgeProcess(String mercuryPath, String binaryName, int port, ThreadGroup threadGroup) throws IOException {
        this.binaryName = binaryName;
        this.port = port;
        String logPrefix = "[" + binaryName + "] ";

        File binaryFile = new File(mercuryPath, binaryName);
        if (!binaryFile.exists()) {
            throw new IOException(binaryName + " binary not found: " + binaryFile.getAbsolutePath());
        }

        // If the os.name property is missing, the "" default selects the non-Windows branch.
        boolean isWindows = System.getProperty("os.name", "").toLowerCase().startsWith("win");
        String commandLine;

        if (isWindows) {
            // Windows: pass the DLL matching the binary flavour
            boolean isAero = binaryName.contains("aero");
            String dllName = isAero ? "HIDAeroNet64.dll" : "Scpd_Net64.dll";
            // On Windows, the paths are wrapped in quotes so that spaces in mercuryPath stay
            // inside one argument; only --lib-path is passed.
            commandLine = "\"" + binaryFile.getAbsolutePath() + "\" --port " + port
                + " --lib-path \"" + new File(mercuryPath, dllName).getAbsolutePath() + "\"";
        } else {
            // Other platforms: pass absolute paths to libmpl.so and mpl_drv
            commandLine = binaryFile.getAbsolutePath() + " --port " + port
                + " --lib-path " + new File(mercuryPath, "libmpl.so").getAbsolutePath()
                + " --drv-path " + new File(mercuryPath, "mpl_drv").getAbsolutePath();
        }

        ProcessListener listener = new ProcessListener() {
            @Override
            public void onProcessExit(boolean stopping, int code) {
                // exitCode is written before processExited, so a thread that sees the volatile
                // flag as true also sees the code.
                exitCode = code;
                processExited = true;
                // stopping is true when the exit follows stop(), so only unrequested exits produce
                // a warning.
                if (!stopping) {
                    logger.warn(logPrefix + "Process exited unexpectedly with code " + code);
                }
            }
        };

        // Maps bridge output lines to log levels by their FATAL/ERROR/WARN/INFO/DEBUG/TRACE tag
        StreamLoggerFilter bridgeLogFilter = new StreamLoggerFilter() {
            @Override
            public Level getPriority(String line) {
                // Tags are tested in a fixed order and the first match wins: a line with both
                // "ERROR " and "INFO " logs at ERROR. The trailing space is required, so "ERROR:"
                // falls through, and untagged lines log at DEBUG.
                if (line.indexOf("FATAL ") >= 0) return Level.FATAL;
                if (line.indexOf("ERROR ") >= 0) return Level.ERROR;
                if (line.indexOf("WARN ") >= 0) return Level.WARN;
                if (line.indexOf("INFO ") >= 0) return Level.INFO;
                if (line.indexOf("DEBUG ") >= 0) return Level.DEBUG;
                if (line.indexOf("TRACE ") >= 0) return Level.TRACE;
                return Level.DEBUG;
            }
        };

        this.processExecutor = new ProcessExecutor(
            threadGroup,
            listener,
            binaryName,
            logPrefix,
            commandLine,
            logger,
            bridgeLogFilter
        );
    }

    public void start() throws IOException {
        processExecutor.start();
    }

    /**
     * Wait for the gRPC port to accept TCP connections
     */
    public void waitForReady(long timeoutMs) throws IOException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        String logPrefix = "[" + binaryName + "] ";
        // Each failed attempt takes between 200 ms (sleep after a quick refusal) and 700 ms (500
        // ms connect timeout plus the sleep); with a 10000 ms timeout, that is roughly 14 to 50
        // attempts.
        while (System.currentTimeMillis() < deadline) {
            // Checked before every attempt, so a crashed bridge fails within one attempt instead
            // of running out the whole timeout.
            if (processExited) {
                throw new IOException(binaryName + " process exited with code " + exitCode + " before gRPC port became ready");
            }
            try (Socket socket = new Socket()) {
                // Success proves only that something accepts TCP on the port, not that the gRPC
                // service is ready to answer.
                socket.connect(new InetSocketAddress("localhost", port), 500);
                logger.info(logPrefix + "gRPC port " + port + " is ready");
                return;
            } catch (IOException e) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                    // The interrupt flag is restored before converting the interruption to an
                    // IOException, so callers can still see it.
                    Thread.currentThread().interrupt();
                    throw new IOException("Interrupted while waiting for " + binaryName + " gRPC port");
                }
            }
        }
        // The deadline is tested only between attempts, so this can be reached up to one attempt
        // (about 700 ms) after timeoutMs has passed.
        throw new IOException(binaryName + " gRPC port " + port + " not ready within " + timeoutMs + "ms");
    }

    public void stop() {
        processExecutor.stop();
        // This runs after the executor has been told to stop, so that the mpl_drv processes it
        // kills are the ones the bridge left behind.
        killStaleMplDrv();
    }

    /**
     * Kill any orphaned mpl_drv processes that survived bridge shutdown.
     */
    private void killStaleMplDrv() {
        if (!Linux.isLinux()) return;
        try {
            // Every pid returned by Linux.pgrep for "mpl_drv" is killed. A failure on one pid is
            // logged and the loop moves on; a failure of the lookup itself is silently dropped.
            List<Integer> pids = Linux.pgrep("mpl_drv");
            for (Integer pid : pids) {
                logger.warn("[" + binaryName + "] Killing orphaned mpl_drv (pid=" + pid + ")");
                try {
                    Linux.kill9(pid);
                } catch (Exception e) {
                    logger.warn("[" + binaryName + "] Failed to kill mpl_drv pid " + pid + ": " + e.getMessage());
                }
            }
        } catch (Exception e) {
            // ignored — pgrep is best-effort
        }
    }

    public void waitForExit(long timeoutMs) {
        try {
            // An interruption ends the wait early and restores the interrupt flag instead of
            // propagating.
            processExecutor.waitUntilStopped(timeoutMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int getPort() {
        return port;
    }

    /**
     * This is also true before start and if the process never launched, because only the exit
     * listener sets processExited.
     */
    public boolean isRunning() {
        return !processExited;
    }
}
