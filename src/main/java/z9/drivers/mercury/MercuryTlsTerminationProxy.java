/*
 * Accepts panel connections on a local port and runs a TLS handshake on each one with the proxy as
 * TLS client. It then connects plainly to the libmpl host and copies decrypted bytes both ways
 * while logging them. start prunes old logs, binds the listening socket and starts one daemon
 * accept thread. That thread numbers each connection and starts a daemon handler thread for it.
 * The handler starts two daemon pump threads and returns. close sets the volatile closed flag and
 * closes the listening socket, which ends the accept loop.
 */
package z9.drivers.mercury;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * TLS-terminating proxy for Mercury panels — <b>TLS only, no auto-detect</b>.
 *
 * <p>The proxy:
 *
 * <ol>
 *   <li>Listens on {@code panelListenPort}.</li>
 *   <li>TLS-handshakes every accepted connection, acting as the TLS client.</li>
 *   <li>Opens {@code libmplHost:libmplPort} and splices decrypted bytes
 *       bidirectionally (panel &lt;-&gt; libmpl), logging the traffic per connection.</li>
 * </ol>
 */
public final class MercuryTlsTerminationProxy implements Closeable {

    private static final Logger logger = LogManager.getLogger(MercuryTlsTerminationProxy.class);

    private final int panelListenPort;
    private final String libmplHost;
    private final int libmplPort;
    private final SSLContext sslContext;
    private final File logDir;
    private final int maxConnLogs;
    private final int maxLogAgeDays;

    /**
     * Null until start runs; close checks for null so it can be called before start.
     */
    private ServerSocket serverSocket;
    private volatile boolean closed = false;
    /**
     * Only the accept thread changes this, so it needs no locking. The first connection gets
     * number 1.
     */
    private int connectionCounter = 0;

    public MercuryTlsTerminationProxy(
            int panelListenPort,
            String libmplHost,
            int libmplPort,
            SSLContext sslContext,
            File logDir,
            int maxConnLogs,
            int maxLogAgeDays) {
        this.panelListenPort = panelListenPort;
        this.libmplHost = libmplHost;
        this.libmplPort = libmplPort;
        this.sslContext = sslContext;
        this.logDir = logDir;
        this.maxConnLogs = maxConnLogs;
        this.maxLogAgeDays = maxLogAgeDays;
    }

    /**
     * Call once. A second call would try to bind panelListenPort again and would replace the
     * stored server socket.
     */
    public void start() throws IOException {
        // A failure here propagates out of start, whereas the per-connection prune in the accept
        // loop only logs failures.
        TcpProxyLogPruner.prune(logDir, maxConnLogs, maxLogAgeDays);
        serverSocket = new ServerSocket(panelListenPort);
        logger.info("MercuryTlsTerminationProxy listening on {} -> libmpl {}:{} " +
                "(TLS only, no auto-detect, maxConnLogs={}, maxLogAgeDays={})",
                panelListenPort, libmplHost, libmplPort, maxConnLogs, maxLogAgeDays);

        Thread acceptThread = new Thread(this::acceptLoop, "MercuryTlsTerminationProxy-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    /**
     * Any accept exception ends the loop. After close, the exception from the closed server socket
     * is not logged because closed is already true. An accept failure while still open also stops
     * accepting for good.
     */
    private void acceptLoop() {
        while (!closed) {
            Socket sock;
            try {
                sock = serverSocket.accept();
            } catch (Exception e) {
                if (!closed) {
                    logger.warn("Accept error: {}", e.getMessage());
                }
                break;
            }
            try {
                TcpProxyLogPruner.prune(logDir, maxConnLogs, maxLogAgeDays);
            } catch (Exception e) {
                logger.warn("Pruner error (non-fatal): {}", e.getMessage());
            }
            connectionCounter++;
            // Copies the counter into a final local for the lambda, because the field changes
            // again on the next accepted connection.
            final int connNum = connectionCounter;
            if (logger.isTraceEnabled()) {
                logger.trace("Connection #{} from {}", connNum, sock.getRemoteSocketAddress());
            }
            final Socket panelSock = sock;
            Thread t = new Thread(() -> handle(connNum, panelSock),
                    "MercuryTlsTerminationProxy-conn" + connNum);
            t.setDaemon(true);
            t.start();
        }
    }

    private void handle(int connNum, Socket panelSock) {
        Socket libmplSock = null;
        try {
            // Layers TLS over the already accepted socket. Passing true for autoClose means
            // closing the SSL socket also closes panelSock.
            SSLSocket ssl = (SSLSocket) sslContext.getSocketFactory().createSocket(
                    panelSock, panelSock.getInetAddress().getHostAddress(), panelSock.getPort(), true);
            // The accepted side sends the ClientHello, so the panel must act as the TLS server.
            // This mode has to be set before startHandshake.
            ssl.setUseClientMode(true);
            ssl.setEnabledProtocols(new String[]{ "TLSv1.3", "TLSv1.2" });

            // Enable only those of the wanted cipher suites that the socket supports.
            String[] supported = ssl.getSupportedCipherSuites();
            List<String> wanted = Arrays.asList(
                    "TLS_AES_256_GCM_SHA384",
                    "TLS_CHACHA20_POLY1305_SHA256",
                    "TLS_AES_128_GCM_SHA256",
                    "TLS_RSA_WITH_AES_256_CBC_SHA"
            );
            var enabled = new ArrayList<String>();
            // Keeps the supported-suite order and drops the wanted suites the provider lacks. If
            // none remain, the handshake fails and the catch below closes the panel socket.
            for (String s : supported) if (wanted.contains(s)) enabled.add(s);
            ssl.setEnabledCipherSuites(enabled.toArray(new String[0]));

            // Handshaking explicitly means a TLS failure happens before libmpl is contacted, so no
            // libmpl socket is opened for a failed panel.
            ssl.startHandshake();
            logger.info("Conn #{} TLS handshake complete: protocol={}, cipher={}",
                    connNum, ssl.getSession().getProtocol(), ssl.getSession().getCipherSuite());

            // Let the underlying TCP socket block indefinitely.
            ssl.setSoTimeout(0);

            // Plain TCP: bytes going to libmpl are the decrypted application data.
            libmplSock = new Socket(libmplHost, libmplPort);
            libmplSock.setSoTimeout(0);
            logger.info("Conn #{} connected to libmpl {}:{}", connNum, libmplHost, libmplPort);

            // Returns as soon as both pump threads start, so this catch covers setup only. From
            // then on, the pump threads own closing both sockets.
            pumpBytes(connNum, ssl, libmplSock);
        } catch (Exception e) {
            logger.warn("Conn #{} handler error: {}", connNum, e.getMessage(), e);
            try { panelSock.close(); } catch (Exception ignored) {}
            if (libmplSock != null) {
                try { libmplSock.close(); } catch (Exception ignored) {}
            }
        }
    }

    /**
     * panelSock here is the SSL socket, so its streams read and write plaintext.
     */
    private void pumpBytes(int connNum, Socket panelSock, Socket libmplSock) {
        var trafficLogger = new TcpTrafficLogger(logDir, connNum,
                panelSock.getRemoteSocketAddress().toString(), panelListenPort, libmplPort);

        Thread ctrlToMpl = new Thread(() -> {
            // Each read of up to 8192 bytes is logged and forwarded as one chunk, so log entries
            // follow read boundaries, not message boundaries.
            byte[] buf = new byte[8192];
            try {
                InputStream in = panelSock.getInputStream();
                OutputStream out = libmplSock.getOutputStream();
                while (!closed) {
                    int n = in.read(buf);
                    // A negative count is end of stream, meaning the panel closed its side.
                    if (n < 0) break;
                    trafficLogger.log(TcpTrafficLogger.Direction.CONTROLLER_TO_SERVER, buf, 0, n);
                    out.write(buf, 0, n);
                    // Flushing per chunk forwards each read straight away instead of letting bytes
                    // wait in the stream.
                    out.flush();
                }
            } catch (Exception e) {
                if (!closed) logger.debug("Conn #{} ctrl>mpl ended: {}", connNum, e.getMessage());
            }
            // Whichever direction ends first closes both sockets and the traffic log. That unblocks
            // the other thread's read and ends the whole connection; the log's second close does
            // nothing.
            try { libmplSock.close(); } catch (Exception ignored) {}
            try { panelSock.close(); } catch (Exception ignored) {}
            trafficLogger.close();
        }, "MercuryTlsTerminationProxy-conn" + connNum + "-ctrl>mpl");
        ctrlToMpl.setDaemon(true);
        ctrlToMpl.start();

        Thread mplToCtrl = new Thread(() -> {
            byte[] buf = new byte[8192];
            try {
                InputStream in = libmplSock.getInputStream();
                OutputStream out = panelSock.getOutputStream();
                // closed is only checked between reads. close() does not close connection sockets,
                // so open connections keep running until a read ends or fails.
                while (!closed) {
                    int n = in.read(buf);
                    if (n < 0) break;
                    trafficLogger.log(TcpTrafficLogger.Direction.SERVER_TO_CONTROLLER, buf, 0, n);
                    out.write(buf, 0, n);
                    out.flush();
                }
            } catch (Exception e) {
                if (!closed) logger.debug("Conn #{} mpl>ctrl ended: {}", connNum, e.getMessage());
            }
            try { libmplSock.close(); } catch (Exception ignored) {}
            try { panelSock.close(); } catch (Exception ignored) {}
            trafficLogger.close();
        }, "MercuryTlsTerminationProxy-conn" + connNum + "-mpl>ctrl");
        mplToCtrl.setDaemon(true);
        mplToCtrl.start();
    }

    @Override
    public void close() {
        // Repeated calls return early. Closing the server socket makes the blocked accept throw,
        // which ends acceptLoop.
        if (closed) return;
        closed = true;
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (Exception ignored) {}
    }
}
