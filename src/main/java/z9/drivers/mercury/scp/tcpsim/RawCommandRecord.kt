/*
 * Keeps an unparsed command's sequence number, a declared size and its bytes.
 */
package z9.drivers.mercury.scp.tcpsim

data class RawCommandRecord(
    val seq: Int,
    val recordSize: Int,
    val rawData: ByteArray
) {
    /**
     * recordSize is compared as its own field, independent of rawData.size, so records with equal
     * bytes but different declared sizes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawCommandRecord) return false
        return seq == other.seq && recordSize == other.recordSize &&
            rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        var result = seq
        result = 31 * result + recordSize
        result = 31 * result + rawData.contentHashCode()
        return result
    }
}
