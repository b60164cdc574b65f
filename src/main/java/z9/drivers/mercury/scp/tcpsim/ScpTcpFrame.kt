package z9.drivers.mercury.scp.tcpsim

/**
 * SCP TCP transport frame (Core Protocol wire format).
 *
 * Wire format:
 * ```
 * ┌──────┬──────┬───────────┬─────────────┬──────────────┬──────────┐
 * │ Byte │ Byte │ Bytes 2-3 │   Payload   │    CRC-16     │  MARK    │
 * │ 0x5B │ Dir  │ Frame Len │  (N bytes)  │  (2 bytes LE) │  0xFF   │
 * └──────┴──────┴───────────┴─────────────┴──────────────┴──────────┘
 * ```
 *
 * The 0xFF mark is only appended to CTRL→SRV frames. The 0x6B start byte
 * variant is used on SCP Aero devices.
 */
data class ScpTcpFrame(
    /** Direction of the frame (SRV→CTRL or CTRL→SRV). */
    val direction: Direction,
    /** Payload bytes between the length field and the CRC. */
    val payload: ByteArray,
    /** CRC-16 value as carried on the wire. */
    val crc: Int,
    /**
     * The start byte of this frame (0x5B for standard, 0x6B for Aero).
     * Defaults to [START_BYTE] (0x5B).
     * The Aero-specific fixed value is [AERO_START_BYTE] (0x6B).
     */
    val startByte: Int = START_BYTE
) {
    companion object {
        const val START_BYTE: Int = 0x5B      // 91; standard SCP start byte
        const val AERO_START_BYTE: Int = 0x6B  // 107; Aero SCP start byte
        const val TRAILER_BYTE: Int = 0xFF
        const val DIR_SRV_TO_CTRL: Int = 0x00
        const val DIR_CTRL_TO_SRV: Int = 0x80   // bit 7 set
        const val FRAME_OVERHEAD: Int = 6      // 1 start + 1 dir + 2 length + 2 CRC

        /** True if [b] is a valid SCP TCP start byte (0x5B standard or 0x6B Aero). */
        fun isValidStartByte(b: Int): Boolean = b == START_BYTE || b == AERO_START_BYTE

        /**
         * Parse a frame from raw bytes.
         */
        fun fromBytes(data: ByteArray, offset: Int = 0): ScpTcpFrame {
            // The mask turns the signed byte into 0..255, so 0x5B and 0x6B compare correctly.
            require(isValidStartByte(data[offset].toInt() and 0xFF)) {
                "Expected start byte 0x5B or 0x6B at offset $offset, " +
                "got 0x${"%02X".format(data[offset])}"
            }
            val startByte = data[offset].toInt() and 0xFF
            // Only bit 7 of the direction byte is tested; other bits are ignored.
            val direction = if ((data[offset + 1].toInt() and DIR_CTRL_TO_SRV) != 0) Direction.CTRL_TO_SRV else Direction.SRV_TO_CTRL
            // The length is little-endian and covers start, direction, length, payload and CRC.
            // Bytes 0xAF 0x00 give 175, so the payload is 169 bytes.
            val frameLen = (data[offset + 2].toInt() and 0xFF) or ((data[offset + 3].toInt() and 0xFF) shl 8)
            require(frameLen >= FRAME_OVERHEAD) { "Frame length $frameLen is less than minimum $FRAME_OVERHEAD" }

            val payloadLen = frameLen - FRAME_OVERHEAD
            val payload = ByteArray(payloadLen)
            // The input must hold frameLen bytes from offset, or copyInto and the CRC reads below
            // throw. The CRC is stored as given and not checked here.
            data.copyInto(payload, 0, offset + 4, offset + 4 + payloadLen)

            val crcLo = data[offset + 4 + payloadLen].toInt() and 0xFF
            val crcHi = data[offset + 4 + payloadLen + 1].toInt() and 0xFF
            val crc = crcLo or (crcHi shl 8)

            return ScpTcpFrame(direction, payload, crc, startByte)
        }

        /**
         * Create a frame, computing its CRC over the header and payload.
         * The [startByte] parameter controls which start byte is used — use
         * [AERO_START_BYTE] (0x6B) for SCP Aero protocol.
         */
        fun create(direction: Direction, payload: ByteArray, startByte: Int = START_BYTE): ScpTcpFrame {
            // The CRC covers the 4-byte header, including the length, so the length must be final
            // before the CRC is computed.
            val frameLen = payload.size + FRAME_OVERHEAD
            val dirByte = if (direction == Direction.CTRL_TO_SRV) DIR_CTRL_TO_SRV else DIR_SRV_TO_CTRL
            val crcInput = ByteArray(4 + payload.size)
            crcInput[0] = startByte.toByte()
            crcInput[1] = dirByte.toByte()
            crcInput[2] = (frameLen and 0xFF).toByte()
            crcInput[3] = ((frameLen ushr 8) and 0xFF).toByte()
            payload.copyInto(crcInput, 4)
            val crc = ScpCrc16.calculate(crcInput)
            return ScpTcpFrame(direction, payload, crc, startByte)
        }

        /**
         * Patch the start byte of a raw captured frame.
         *
         * Leading 0xFF bytes are skipped; the first other byte is replaced by
         * [newStartByte] and the CRC is recalculated. If the direction byte has bit 7
         * set (CTRL→SRV) and the last byte is 0xFF, that byte is treated as a trailer,
         * so the CRC occupies the two bytes before it;
         * otherwise the CRC occupies the last two bytes. The CRC covers the bytes
         * from the start byte up to the CRC field.
         *
         * @param rawFrame Raw captured bytes starting with the start byte.
         * @param newStartByte The start byte to use (typically [AERO_START_BYTE] = 0x6B).
         * @return Patched frame with correct CRC, or the original array if unchanged.
         */
        fun patchStartByte(rawFrame: ByteArray, newStartByte: Int): ByteArray {
            // Returns the same array, not a copy, in every unchanged case.
            if (rawFrame.isEmpty()) return rawFrame
            // Find the first non-FF byte
            var start = 0
            // Leading 0xFF bytes, such as a trailer left from the previous frame, are skipped to
            // find the real start byte.
            while (start < rawFrame.size && (rawFrame[start].toInt() and 0xFF) == 0xFF) start++
            if (start >= rawFrame.size) return rawFrame
            val currentStart = rawFrame[start].toInt() and 0xFF
            if (currentStart == newStartByte) return rawFrame // already correct
            // Patch start byte at the first non-FF position
            val patched = rawFrame.copyOf()
            patched[start] = newStartByte.toByte()
            // Recalculate CRC over [start .. crcEnd), skipping a trailing 0xFF marker
            val hasTrailer = patched.size > start + 2 &&
                (patched[start + 1].toInt() and DIR_CTRL_TO_SRV) != 0 &&
                (patched[patched.size - 1].toInt() and 0xFF) == TRAILER_BYTE
            // With 10 bytes from start and a trailer, crcEnd is 7, giving 7 CRC bytes followed by
            // 2 CRC bytes and 0xFF.
            val crcEnd = if (hasTrailer) patched.size - 3 else patched.size - 2
            val crc = ScpCrc16.calculate(patched, start, crcEnd - start)
            patched[crcEnd] = (crc and 0xFF).toByte()
            patched[crcEnd + 1] = ((crc ushr 8) and 0xFF).toByte()
            return patched
        }
    }

    /** Total frame length (header, payload and CRC, without trailer). */
    val frameLength: Int get() = payload.size + FRAME_OVERHEAD

    /** Serialize to the complete wire format. */
    fun toBytes(): ByteArray {
        val len = frameLength
        val dirByte = if (direction == Direction.CTRL_TO_SRV) DIR_CTRL_TO_SRV else DIR_SRV_TO_CTRL
        // The trailer is added only for CTRL→SRV, matching what a controller sends; frameLength
        // excludes it.
        val hasFF = direction == Direction.CTRL_TO_SRV // CTRL→SRV frames end with FF marker
        val result = ByteArray(len + if (hasFF) 1 else 0)
        result[0] = startByte.toByte()
        result[1] = dirByte.toByte()
        result[2] = (len and 0xFF).toByte()
        result[3] = ((len ushr 8) and 0xFF).toByte()
        payload.copyInto(result, 4)
        result[4 + payload.size] = (crc and 0xFF).toByte()
        result[4 + payload.size + 1] = ((crc ushr 8) and 0xFF).toByte()
        if (hasFF) {
            // The trailer goes after the CRC, so it is never part of the CRC.
            result[result.size - 1] = TRAILER_BYTE.toByte()
        }
        return result
    }

    /** Core frame bytes without trailer. Used for CRC verification. */
    fun toCoreBytes(): ByteArray {
        val len = frameLength
        val dirByte = if (direction == Direction.CTRL_TO_SRV) DIR_CTRL_TO_SRV else DIR_SRV_TO_CTRL
        val result = ByteArray(len)
        result[0] = startByte.toByte()
        result[1] = dirByte.toByte()
        result[2] = (len and 0xFF).toByte()
        result[3] = ((len ushr 8) and 0xFF).toByte()
        payload.copyInto(result, 4)
        result[4 + payload.size] = (crc and 0xFF).toByte()
        result[4 + payload.size + 1] = ((crc ushr 8) and 0xFF).toByte()
        return result
    }

    /** Verify CRC against toCoreBytes() (frame without 0xFF trailer). */
    fun isCrcValid(): Boolean {
        // Verifies against header, payload and stored CRC as rebuilt from fields, so a raw
        // direction byte with bits other than bit 7 is not reproduced.
        return ScpCrc16.verifyFrame(toCoreBytes())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScpTcpFrame) return false
        // startByte is not compared, so standard and Aero frames with equal content are equal;
        // hashCode omits it to stay consistent.
        return direction == other.direction && payload.contentEquals(other.payload) && crc == other.crc
    }

    override fun hashCode(): Int {
        var result = direction.hashCode()
        result = 31 * result + payload.contentHashCode()
        result = 31 * result + crc
        return result
    }

    override fun toString(): String {
        val hex = toCoreBytes().joinToString(" ") { "%02X".format(it) }
        return "ScpTcpFrame($direction, ${frameLength}b, $hex)"
    }

    enum class Direction {
        /** SRV → CTRL */
        SRV_TO_CTRL,
        /** CTRL → SRV */
        CTRL_TO_SRV
    }
}
