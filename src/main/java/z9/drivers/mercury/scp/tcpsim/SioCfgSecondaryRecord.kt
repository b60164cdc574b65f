package z9.drivers.mercury.scp.tcpsim

/**
 * Decoded SIO config secondary record.
 */
data class SioCfgSecondaryRecord(
    val sioNumber: Int,
    val typeCode: Int,
    val rawData: ByteArray
) {
    // Compare the raw data by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SioCfgSecondaryRecord) return false
        return sioNumber == other.sioNumber &&
            typeCode == other.typeCode &&
            rawData.contentEquals(other.rawData)
    }

    /**
     * The hash folds in all three fields, using the content hash of the array to match equals.
     */
    override fun hashCode(): Int = 31 * (31 * sioNumber + typeCode) + rawData.contentHashCode()
}
