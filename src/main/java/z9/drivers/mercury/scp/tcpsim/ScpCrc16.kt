package z9.drivers.mercury.scp.tcpsim

/**
 * CRC-16 used by SCP frames.
 *
 * Algorithm: polynomial 0x1021, init 0xFFFF, reflected input, reflected output,
 * XOR out = 0xFFFF (bitwise inverted before writing).
 *
 * Wire format: CRC low byte at [frameSize-2], CRC high byte at [frameSize-1].
 */
object ScpCrc16 {

    private const val POLY = 0x1021
    private const val INIT = 0xFFFF

    // Compute the reflected (LSB-first) CRC table once.
    private val TABLE: IntArray = IntArray(256).also { t ->
        val reflectedPoly = Integer.reverse(POLY) ushr 16    // 0x8408
        for (i in 0 until 256) {
            var crc = i
            repeat(8) {
                // Shifting right and testing bit 0 processes each byte least significant bit
                // first, matching reflected input.
                crc = if (crc and 1 != 0) (crc ushr 1) xor reflectedPoly
                      else crc ushr 1
            }
            t[i] = crc
        }
    }

    private const val XOR_OUT = 0xFFFF

    /**
     * CRC-16/X-25 (reflected, init=0xFFFF, xorOut=0xFFFF) of a byte range.
     */
    fun calculate(data: ByteArray, offset: Int = 0, length: Int = data.size - offset): Int {
        var crc = INIT
        for (i in offset until offset + length) {
            val b = data[i].toInt() and 0xFF
            // Table step: the low byte of crc mixed with the input byte indexes the table, and the
            // remaining high byte shifts down.
            crc = (crc ushr 8) xor TABLE[(crc xor b) and 0xFF]
        }
        // The mask keeps the result within 0..0xFFFF after the final inversion.
        return (crc xor XOR_OUT) and 0xFFFF
    }

    /**
     * Write the 16-bit CRC to the wire as two bytes in little-endian
     * (low-byte-first) order.
     */
    fun toWireBytes(crc: Int): ByteArray {
        val result = ByteArray(2)
        // For crc 0x1234 this yields bytes 0x34 then 0x12.
        result[0] = (crc and 0xFF).toByte()        // low byte first
        result[1] = ((crc ushr 8) and 0xFF).toByte()  // high byte second
        return result
    }

    /**
     * Read a 16-bit CRC from the wire given the two halves in wire order.
     * This is the inverse of [toWireBytes].
     */
    fun fromWireBytes(hi: Int, lo: Int): Int = (lo shl 8) or hi

    /**
     * Verify that the CRC-16 at the end of a frame matches the stored value.
     *
     * CRC is computed over the first (length - 2) bytes; the last two bytes
     * hold the stored CRC, low byte first.
     */
    fun verifyFrame(frameBytes: ByteArray, offset: Int = 0, length: Int = frameBytes.size - offset): Boolean {
        // Frames shorter than five bytes are rejected before any CRC is computed, which also keeps
        // the two trailing reads in range.
        if (length < 5) return false
        val dataLen = length - 2
        val computed = calculate(frameBytes, offset, dataLen)
        val crcLo = frameBytes[offset + dataLen].toInt() and 0xFF
        val crcHi = frameBytes[offset + dataLen + 1].toInt() and 0xFF
        // Trailing bytes 0x34, 0x12 compare equal to a computed 0x1234.
        return computed == ((crcHi shl 8) or crcLo)
    }
}
