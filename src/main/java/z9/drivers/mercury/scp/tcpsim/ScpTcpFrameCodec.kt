package z9.drivers.mercury.scp.tcpsim

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import org.apache.logging.log4j.LogManager

/**
 * Handles reading and writing TCP wrapper frames, including keepalive
 * and trailing 0xFF interleaving on the CTRL→SRV direction.
 */
object ScpTcpFrameCodec {

    private val logger = LogManager.getLogger(ScpTcpFrameCodec::class.java)

    /**
     * Outcome of one read: either a decoded frame or a keepalive pair, which carries no frame.
     */
    sealed class ReadResult {
        data class Frame(val frame: ScpTcpFrame) : ReadResult()
        object Keepalive : ReadResult()
    }

    /**
     * Reads one TCP wrapper frame from [input].
     *
     * Trailing 0xFF bytes between frames are skipped automatically.
     * Returns [ReadResult.Keepalive] if a keepalive sequence was read
     * instead of a frame.
     *
     * @throws EOFException if the stream ends before a complete frame.
     * @throws IOException on malformed data.
     */
    fun readFrame(input: InputStream): ReadResult {
        // Read bytes until we find a valid start byte (0x5B or 0x6B),
        // skipping trailing 0xFF bytes between frames.
        // Also detect keepalive (0xFE 0xFE) and return it.
        var b = readByteOrThrow(input)

        // Skip over any trailing 0xFF bytes (CTRL→SRV trailer)
        while (b == ScpTcpFrame.TRAILER_BYTE) {
            // Any number of 0xFF bytes is skipped, so a stream made only of 0xFF ends in
            // EOFException rather than an error about bad data.
            b = readByteOrThrow(input)
        }

        // Check for keepalive
        if (b == 0xFE) {
            val next = readByteOrThrow(input)
            if (next == 0xFE) {
                // Keepalive detected
                return ReadResult.Keepalive
            }
            // 0xFE followed by something other than 0xFE is not valid framing
            if (!ScpTcpFrame.isValidStartByte(next)) {
                // Only 0xFE followed by a byte that is neither 0xFE nor a start byte is rejected
                // here.
                throw IOException("Expected 0xFE after 0xFE for keepalive, got 0x${"%02X".format(next)}")
            }
            // A stray 0xFE followed by a start byte: treat it as the frame start
            b = next
        }

        // Now b should be a valid start byte
        if (!ScpTcpFrame.isValidStartByte(b)) {
            throw IOException("Expected start byte 0x5B or 0x6B, got 0x${"%02X".format(b)}")
        }

        // Kept so the rebuilt frame carries whichever of the two start bytes arrived.
        val detectedStartByte = b

        // Read direction byte
        val dirByte = readByteOrThrow(input)
        // Only the high bit sets direction; the low seven bits are ignored.
        val direction = if (dirByte and ScpTcpFrame.DIR_CTRL_TO_SRV != 0) {
            ScpTcpFrame.Direction.CTRL_TO_SRV
        } else {
            ScpTcpFrame.Direction.SRV_TO_CTRL
        }

        // Read frame length (2 bytes little-endian)
        val lenLo = readByteOrThrow(input)
        val lenHi = readByteOrThrow(input)
        // The length counts the 4 header bytes as well; for example lenLo 0x0A and lenHi 0x00 give
        // 10, leaving 4 payload bytes and 2 CRC bytes.
        val frameLen = (lenHi shl 8) or lenLo

        // Six is the 4-byte header plus the 2-byte CRC, so an empty payload is allowed and
        // payloadLen can never go negative.
        if (frameLen < ScpTcpFrame.FRAME_OVERHEAD) {
            throw IOException("Frame length $frameLen is less than minimum 6")
        }

        // Read the remaining (frameLen - 4) bytes: payload + CRC
        val remaining = frameLen - 4
        val buf = ByteArray(remaining)
        readFully(input, buf)

        // Last two bytes are CRC (little-endian)
        val payloadLen = remaining - 2
        val payload = ByteArray(payloadLen)
        System.arraycopy(buf, 0, payload, 0, payloadLen)
        // Masking with 0xFF undoes sign extension, so a CRC byte of 0x80 or above stays positive.
        val crcLo = buf[payloadLen].toInt() and 0xFF
        val crcHi = buf[payloadLen + 1].toInt() and 0xFF
        val crc = (crcHi shl 8) or crcLo

        val frame = ScpTcpFrame(
            direction = direction,
            payload = payload,
            crc = crc,
            startByte = detectedStartByte
        )

        // If CTRL→SRV, read the trailing 0xFF byte
        if (direction == ScpTcpFrame.Direction.CTRL_TO_SRV) {
            // The trailer is read only after the frame is built, so a wrong trailer is logged and
            // the frame is still returned.
            val trailer = readByteOrThrow(input)
            if (trailer != ScpTcpFrame.TRAILER_BYTE) {
                logger.warn("Expected trailing 0xFF for CTRL->SRV frame, got 0x{}",
                    "%02X".format(trailer))
            }
        }

        return ReadResult.Frame(frame)
    }

    /**
     * Writes a TCP wrapper frame to [output].
     */
    fun writeFrame(output: OutputStream, frame: ScpTcpFrame) {
        // Flushing after every frame makes each frame go out at once instead of waiting in a
        // buffer.
        val bytes = frame.toBytes()
        output.write(bytes)
        output.flush()
    }

    @Throws(IOException::class)
    private fun readByteOrThrow(input: InputStream): Int {
        val b = input.read()
        if (b < 0) throw EOFException("End of stream")
        return b
    }

    @Throws(IOException::class)
    private fun readFully(input: InputStream, buf: ByteArray) {
        var offset = 0
        while (offset < buf.size) {
            // A single read may return fewer bytes than asked for, so the loop keeps going until
            // the buffer is full.
            val n = input.read(buf, offset, buf.size - offset)
            if (n < 0) throw EOFException("End of stream while reading frame body")
            offset += n
        }
    }
}
