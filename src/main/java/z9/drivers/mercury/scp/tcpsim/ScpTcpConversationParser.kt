package z9.drivers.mercury.scp.tcpsim

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Parses raw SCP conversation log files into individual TCP messages.
 *
 * The log format uses boundary marker lines followed by hex dump lines:
 * ```
 * --- YYYY-MM-DD HH:MM:SS.mmm SRV   >>>   CTRL (175 bytes) ---
 * 00000000  5B 00 9B 00 30 20 6B 00 66 00 23 00 63 D1 AC 00  |[...0 k.f.#.c...|
 * 00000010  44 D1 04 00 3A E2 15 00 40 70 8F 02 00 E7 BE 00  |D...:...@p......|
 * ...
 * --- YYYY-MM-DD HH:MM:SS.mmm CTRL   >>>   SRV (20 bytes) ---
 * 00000000  5B 80 14 00 31 D0 0A 00 0A F0 08 00 0A E0 08 00  |[...1...........|
 * [...]
 * ```
 *
 * The parser extracts one [ScpTcpMessage] per marker block.
 */
object ScpTcpConversationParser {

    /**
     * Holds one marker block's bytes as logged, possibly several frames back to back; equality
     * compares timestamp, direction and byte content.
     */
    data class ScpTcpMessage(
        /** Timestamp from the log marker. */
        val timestamp: String,
        /** Data flow direction (SRV→CTRL or CTRL→SRV). */
        val direction: ScpTcpFrame.Direction,
        /** All raw bytes from this TCP message. */
        val rawBytes: ByteArray
    ) {
        /**
         * Compares rawBytes by content, since the generated data-class equals would compare array
         * references.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScpTcpMessage) return false
            return timestamp == other.timestamp &&
                   direction == other.direction &&
                   rawBytes.contentEquals(other.rawBytes)
        }
        override fun hashCode(): Int {
            var result = timestamp.hashCode()
            result = 31 * result + direction.hashCode()
            result = 31 * result + rawBytes.contentHashCode()
            return result
        }
        override fun toString(): String {
            // Only the two enum values exist, so anything not SRV_TO_CTRL prints as CTRL→SRV.
            val dir = if (direction == ScpTcpFrame.Direction.SRV_TO_CTRL) "SRV→CTRL" else "CTRL→SRV"
            return "ScpTcpMessage($timestamp, $dir, ${rawBytes.size} bytes)"
        }
    }

    /** Boundary marker line: --- TIMESTAMP  SRV   >>>   CTRL (N bytes) --- */
    private val HEADER_PATTERN = Regex(
        """---\s+(\d{4}-\d{2}-\d{2}\s+\d{2}:\d{2}:\d{2}\.\d{3})\s+(SRV\s+>>>\s+CTRL|CTRL\s+>>>\s+SRV)\s+\((\d+)\s+bytes?\)\s+---"""
    )

    /** Hex data line: 8-digit offset, hex bytes, then ASCII representation between pipes */
    private val HEX_LINE_PATTERN = Regex(
        """^[0-9A-Fa-f]{8}\s+(.+?)\s+\|.*\|"""
    )

    /**
     * Parse a conversation log InputStream.
     */
    fun parse(input: InputStream): List<ScpTcpMessage> {
        // Reads the whole stream into memory and decodes with the platform default charset; the
        // log is expected to be ASCII.
        val lines = BufferedReader(InputStreamReader(input)).readLines()
        return parse(lines)
    }

    /**
     * Parse conversation log lines.
     *
     * Each marker block becomes one [ScpTcpMessage] containing all raw bytes
     * from that block. Marker blocks without hex data are skipped.
     */
    fun parse(lines: List<String>): List<ScpTcpMessage> {
        val messages = mutableListOf<ScpTcpMessage>()
        var i = 0

        while (i < lines.size) {
            val line = lines[i]

            // find rather than matches, so the marker may sit anywhere in the line, with text
            // before or after it.
            val headerMatch = HEADER_PATTERN.find(line)
            if (headerMatch != null) {
                // The declared byte count is captured but ignored; the size comes from the hex
                // lines actually present.
                val (timestamp, directionStr, _) = headerMatch.destructured

                // The regex allows only "SRV >>> CTRL" or "CTRL >>> SRV", so SRV appearing before
                // CTRL means SRV→CTRL.
                val direction = if (directionStr.contains("SRV")
                    && directionStr.indexOf("SRV") < directionStr.indexOf("CTRL")
                ) {
                    ScpTcpFrame.Direction.SRV_TO_CTRL
                } else {
                    ScpTcpFrame.Direction.CTRL_TO_SRV
                }

                val allBytes = mutableListOf<Byte>()
                i++
                while (i < lines.size) {
                    val dataLine = lines[i]
                    // The first line that is not a hex dump line, such as a blank or the next
                    // marker, ends the block.
                    val match = HEX_LINE_PATTERN.find(dataLine) ?: break

                    val hexBytes = match.groupValues[1].trim()
                    // Tokens that are not two hex digits are dropped, so stray text in the dump
                    // cannot inject bytes.
                    hexBytes.split("\\s+".toRegex()).forEach { hexByte ->
                        if (hexByte.length == 2 && hexByte.all { it in "0123456789ABCDEFabcdef" }) {
                            allBytes.add(hexByte.toInt(16).toByte())
                        }
                    }
                    i++
                }

                // A marker with no usable hex lines yields no message, so headers and messages
                // need not pair up.
                if (allBytes.isNotEmpty()) {
                    messages.add(ScpTcpMessage(
                        timestamp = timestamp,
                        direction = direction,
                        rawBytes = allBytes.toByteArray()
                    ))
                }
                // Skips the final increment because i already points at the line that ended the
                // block, which may be the next marker.
                continue
            }

            i++
        }

        return messages
    }
}
