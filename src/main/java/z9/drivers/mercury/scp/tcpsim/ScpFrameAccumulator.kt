package z9.drivers.mercury.scp.tcpsim

import java.io.ByteArrayInputStream
import java.io.EOFException

/**
 * Stateful TCP frame accumulator. Feed raw bytes from the socket,
 * call tryParse() to extract complete frames when enough data is buffered.
 *
 * Handles partial frames: if tryParse() returns null, more data is needed.
 * Uses ScpTcpFrameCodec.readFrame() on a ByteArrayInputStream to parse
 * only when sufficient bytes are available.
 */
class ScpFrameAccumulator {

    sealed class ParseResult {
        data class Frame(val frame: ScpTcpFrame) : ParseResult()
        object Keepalive : ParseResult()
    }

    private var buffer = byteArrayOf()

    /** Append raw TCP bytes to the internal buffer. */
    fun feed(data: ByteArray, offset: Int, length: Int) {
        // Each call copies the whole pending buffer into a new array, so the cost grows with the
        // amount of unparsed data.
        val newBuf = ByteArray(buffer.size + length)
        System.arraycopy(buffer, 0, newBuf, 0, buffer.size)
        System.arraycopy(data, offset, newBuf, buffer.size, length)
        buffer = newBuf
    }

    /**
     * Try to parse one complete frame from the buffered data.
     * Returns Frame or Keepalive if a complete frame was found (and consumed
     * from the buffer), null if more data is needed.
     */
    fun tryParse(): ParseResult? {
        // On an empty buffer this returns null without calling the codec, so the result means
        // "need more data", not a keepalive.
        if (buffer.isEmpty()) return null

        val bis = ByteArrayInputStream(buffer)
        return try {
            val result = ScpTcpFrameCodec.readFrame(bis)
            // The stream reads from the start of the buffer, so the bytes left in it show how many
            // the codec consumed for this one frame.
            val consumed = buffer.size - bis.available()
            // Any trailing bytes are kept for the next call. On EOFException the buffer is left
            // unchanged, and the same bytes are parsed again from the start once more data
            // arrives.
            buffer = if (consumed >= buffer.size) {
                byteArrayOf()
            } else {
                buffer.copyOfRange(consumed, buffer.size)
            }
            when (result) {
                is ScpTcpFrameCodec.ReadResult.Frame -> ParseResult.Frame(result.frame)
                is ScpTcpFrameCodec.ReadResult.Keepalive -> ParseResult.Keepalive
            }
        } catch (_: EOFException) {
            // Not enough data yet -- wait for more bytes
            null
        }
    }
}
