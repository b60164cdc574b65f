/*
 * Writes three parallel text logs per connection: raw chunks as hex dumps, one-line frame
 * annotations, and decoded command entries. The constructor creates the directory and the files
 * and writes an identical header into each. After that, log, logAnnotation and logDecoded each
 * append to one file and flush immediately, so the files stay current while the connection runs.
 * All writes are synchronized on the instance, because both pump threads of a connection share one
 * logger, and that lock also serializes every use of the shared SimpleDateFormat. close appends a
 * closing line to every file and then closes all three writers.
 */
package z9.drivers.mercury

import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Logs raw TCP traffic between a MERCURY controller and the MPL server to log files.
 *
 * Each chunk of bytes is written with a timestamp, direction indicator, and hex dump.
 */
class TcpTrafficLogger(
    logDir: File,
    private val connectionNumber: Int,
    remoteAddress: String,
    proxyPort: Int,
    mplPort: Int
) : Closeable {

    enum class Direction {
        /** Data flowing from the MERCURY controller toward the MPL server. */
        CONTROLLER_TO_SERVER,
        /** Data flowing from the MPL server toward the MERCURY controller. */
        SERVER_TO_CONTROLLER
    }

    private val writer: BufferedWriter
    private val framesWriter: BufferedWriter
    private val decodedWriter: BufferedWriter
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

    init {
        // mkdirs returns false when the directory already exists, so the isDirectory check keeps
        // that case from counting as a failure.
        if (!logDir.mkdirs() && !logDir.isDirectory) {
            throw IOException("Failed to create log directory: $logDir")
        }
        // One timestamp is shared by all three file names so that a connection's files match; the
        // connection number keeps connections started in the same second apart.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val logFile = File(logDir, "tcpproxy_conn${connectionNumber}_$timestamp.log")
        writer = BufferedWriter(FileWriter(logFile))

        val framesFile = File(logDir, "tcpproxy_conn${connectionNumber}_${timestamp}_frames.log")
        framesWriter = BufferedWriter(FileWriter(framesFile))

        val decodedFile = File(logDir, "tcpproxy_conn${connectionNumber}_${timestamp}_decoded.log")
        decodedWriter = BufferedWriter(FileWriter(decodedFile))

        val header = buildString {
            appendLine("========================================")
            appendLine("TCP Proxy Connection #$connectionNumber")
            appendLine("Started: ${dateFormat.format(Date())}")
            appendLine("Remote: $remoteAddress")
            appendLine("Proxy port: $proxyPort -> MPL port: $mplPort")
            appendLine("========================================")
            appendLine()
        }
        // Each header is flushed right away, so every file shows which connection it belongs to
        // even if nothing else is ever written.
        writer.write(header)
        writer.flush()

        framesWriter.write(header)
        framesWriter.flush()

        decodedWriter.write(header)
        decodedWriter.flush()
    }

    @Synchronized
    fun log(direction: Direction, data: ByteArray, offset: Int, length: Int) {
        // Both labels are padded to 13 characters so the chunk headers line up.
        val dirLabel = when (direction) {
            Direction.CONTROLLER_TO_SERVER -> "CTRL >>> SRV "
            Direction.SERVER_TO_CONTROLLER -> "SRV  >>> CTRL"
        }
        writer.write("--- ${dateFormat.format(Date())} $dirLabel ($length bytes) ---")
        writer.newLine()
        writeHexDump(data, offset, length)
        writer.newLine()
        writer.flush()
    }

    /**
     * Write a protocol-annotated frame description to the frames log (no hex dump).
     * The [direction] is used to label the arrow in the output.
     */
    @Synchronized
    fun logAnnotation(direction: Direction, annotation: String) {
        val dirLabel = when (direction) {
            Direction.CONTROLLER_TO_SERVER -> "CTRL>>>SRV "
            Direction.SERVER_TO_CONTROLLER -> "SRV>>>CTRL "
        }
        framesWriter.write("${dateFormat.format(Date())}  $dirLabel $annotation")
        framesWriter.newLine()
        framesWriter.flush()
    }

    /**
     * Write a decoded command entry to the decoded log.
     */
    @Synchronized
    fun logDecoded(entry: String) {
        decodedWriter.write("${dateFormat.format(Date())}  $entry")
        decodedWriter.newLine()
        decodedWriter.flush()
    }

    @Synchronized
    @Throws(IOException::class)
    fun logClose() {
        // An IOException here reaches close, which ignores it so the writers still get closed.
        val closeMsg = "=== Connection closed at ${dateFormat.format(Date())} ==="
        writer.write(closeMsg)
        writer.newLine()
        writer.flush()
        framesWriter.write(closeMsg)
        framesWriter.newLine()
        framesWriter.flush()
        decodedWriter.write(closeMsg)
        decodedWriter.newLine()
        decodedWriter.flush()
    }

    /**
     * Write a classic hex dump (offset + hex bytes + ASCII) for the given data.
     */
    private fun writeHexDump(data: ByteArray, offset: Int, length: Int) {
        // Example: a 20-byte chunk gives two lines at offsets 00000000 and 00000010; the second
        // has lineLen 4, so 12 hex slots and 12 ASCII slots are padded with spaces to keep the
        // columns aligned. Offsets count from the start of this chunk, not from the start of the
        // stream.
        val bytesPerLine = 16
        var pos = 0
        while (pos < length) {
            // Offset
            writer.write("%08X  ".format(pos))

            val lineEnd = minOf(pos + bytesPerLine, length)
            val lineLen = lineEnd - pos

            // Hex bytes
            for (i in 0 until bytesPerLine) {
                if (i < lineLen) {
                    // The mask turns signed bytes into 0..255 before formatting, so 0xFF prints as
                    // FF and not as a negative number.
                    writer.write("%02X ".format(data[offset + pos + i].toInt() and 0xFF))
                } else {
                    writer.write("   ")
                }
                // An extra space after the eighth byte splits the hex column into two groups of
                // eight.
                if (i == 7) writer.write(" ")
            }

            // ASCII
            writer.write(" |")
            for (i in 0 until bytesPerLine) {
                if (i < lineLen) {
                    val b = data[offset + pos + i].toInt() and 0xFF
                    // Only printable ASCII from 0x20 to 0x7E is shown as itself; every other byte
                    // appears as a dot, so control bytes cannot break the log line.
                    writer.write(if (b in 0x20..0x7E) b.toChar().toString() else ".")
                } else {
                    writer.write(" ")
                }
            }
            writer.write("|")
            writer.newLine()

            pos += bytesPerLine
        }
    }

    @Synchronized
    override fun close() {
        // Each step is guarded on its own, so a failed closing line or one failed writer still
        // lets the rest close, and a repeated call only hits caught write errors on closed
        // writers.
        try { logClose() } catch (_: Exception) { }
        try { writer.close() } catch (_: Exception) { }
        try { framesWriter.close() } catch (_: Exception) { }
        try { decodedWriter.close() } catch (_: Exception) { }
    }
}
