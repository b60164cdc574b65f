package z9.drivers.mercury.scp.tcpsim

/**
 * Fields for one comm driver configuration entry.
 *
 * @property portNumber  Port number.
 * @property rawData     Raw configuration bytes.
 */
data class Msp1CommDriverRecord(
    val portNumber: Int,
    val rawData:    ByteArray
) {
    /**
     * Arrays are compared by content, since the generated data-class equals would compare rawData
     * by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Msp1CommDriverRecord) return false
        return portNumber == other.portNumber && rawData.contentEquals(other.rawData)
    }

    /**
     * Uses contentHashCode to stay consistent with content-based equals.
     */
    override fun hashCode(): Int = 31 * portNumber + rawData.contentHashCode()
}
