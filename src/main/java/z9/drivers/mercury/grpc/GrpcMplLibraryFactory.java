/*
 * Builds a MercuryLibrary backed by a gRPC bridge, either by launching the bridge binary as a
 * local subprocess (embedded mode) or by connecting to a bridge that is already running (external
 * mode). In embedded mode, createMercuryLibrary starts a MercuryBridgeProcess and blocks until its
 * port accepts TCP connections, and only then creates the MercuryGrpc client. close stops that
 * process. setStoppingSupplier only affects clients created after it is called, because
 * createMercuryLibrary hands the current supplier object to MercuryGrpc.
 */
package z9.drivers.mercury.grpc;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.drivers.mercury.MercuryLibrary;
import z9.drivers.mercury.MercuryLibraryFactory;

public class GrpcMplLibraryFactory implements MercuryLibraryFactory, Closeable {
    private static final Logger logger = LogManager.getLogger(GrpcMplLibraryFactory.class);

    private static final String ENV_PORT = "GRPC_BRIDGE_PORT";
    private static final int DEFAULT_PORT = 50051;
    private static final long READY_TIMEOUT_MS = 10000;

    private final String host;
    private final String mercuryPath;
    private final String binaryName;
    private final int port;
    private final ThreadGroup threadGroup;
    private final boolean embedded;

    /**
     * The default never reports stopping; replacing this field later does not change the supplier
     * an already created MercuryGrpc was given.
     */
    private BooleanSupplier stoppingSupplier = () -> false;
    /**
     * Assigned only in embedded mode by createMercuryLibrary, so in external mode it stays null
     * and close does nothing.
     */
    private MercuryBridgeProcess bridgeProcess;

    /** Embedded mode: starts the bridge binary as subprocess */
    public GrpcMplLibraryFactory(String mercuryPath, String binaryName, int port, ThreadGroup threadGroup) {
        this.host = "localhost";
        this.mercuryPath = mercuryPath;
        this.binaryName = binaryName;
        this.port = port;
        this.threadGroup = threadGroup;
        this.embedded = true;
    }

    /** Embedded mode with auto-detected port (env GRPC_BRIDGE_PORT or default 50051) */
    public GrpcMplLibraryFactory(String mercuryPath, String binaryName, ThreadGroup threadGroup) {
        this(mercuryPath, binaryName, resolvePort(), threadGroup);
    }

    /** External mode: connect to already-running gRPC bridge */
    public GrpcMplLibraryFactory(String host, int port) {
        this.host = host;
        this.mercuryPath = null;
        this.binaryName = null;
        this.port = port;
        this.threadGroup = null;
        this.embedded = false;
    }

    /**
     * Parses the env var as a plain int with no range check: "50100" gives 50100, while "abc" logs
     * a warning and an unset variable is silent; both of those give 50051.
     */
    private static int resolvePort() {
        String portStr = System.getenv(ENV_PORT);
        if (portStr != null) {
            try {
                return Integer.parseInt(portStr);
            } catch (NumberFormatException e) {
                logger.warn("Invalid " + ENV_PORT + " value: " + portStr + ", using default " + DEFAULT_PORT);
            }
        }
        return DEFAULT_PORT;
    }

    @Override
    public MercuryLibrary createMercuryLibrary() throws Exception {
        if (embedded) {
            logger.info("Starting " + binaryName + " process: " + mercuryPath + " port=" + port);
            bridgeProcess = new MercuryBridgeProcess(mercuryPath, binaryName, port, threadGroup);
            bridgeProcess.start();
            // Throws IOException if the process exits or the port stays closed for 10000 ms, so no
            // client is built against a bridge that never came up.
            bridgeProcess.waitForReady(READY_TIMEOUT_MS);
        } else {
            logger.info("Connecting to external gRPC bridge: " + host + ":" + port);
        }

        MercuryGrpc mercuryGrpc = new MercuryGrpc(host, port, stoppingSupplier);
        mercuryGrpc.initializeMercuryLibrary(null);
        return mercuryGrpc;
    }

    public void setStoppingSupplier(BooleanSupplier stoppingSupplier) {
        this.stoppingSupplier = stoppingSupplier;
    }

    @Override
    public void close() throws IOException {
        if (bridgeProcess != null) {
            logger.info("Stopping bridge process");
            bridgeProcess.stop();
            // Waits at most 5000 ms for the process to exit after asking it to stop.
            bridgeProcess.waitForExit(5000);
        }
    }

    /**
     * Check if gRPC bridge is configured (binary exists)
     */
    public static boolean isConfigured(String mercuryPath, String binaryName) {
        // A null mercuryPath short-circuits to false without touching the filesystem; otherwise
        // only the file's existence is checked.
        return mercuryPath != null && new File(mercuryPath, binaryName).exists();
    }
}
