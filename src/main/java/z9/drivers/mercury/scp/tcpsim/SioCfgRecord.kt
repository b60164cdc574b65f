package z9.drivers.mercury.scp.tcpsim

/**
 * Decoded SIO config record data.
 */
data class SioCfgRecord(
    val configByte: Int,
    val rawData: ByteArray
) {
    // Compare the raw data by content rather than by reference
    override fun equals(other: Any?): Boolean {
        // The config byte and the raw data content both have to match.
        if (this === other) return true
        if (other !is SioCfgRecord) return false
        return configByte == other.configByte && rawData.contentEquals(other.rawData)
    }

    /**
     * The hash uses the content hash of the array so that it agrees with equals.
     */
    override fun hashCode(): Int = 31 * configByte + rawData.contentHashCode()
}
