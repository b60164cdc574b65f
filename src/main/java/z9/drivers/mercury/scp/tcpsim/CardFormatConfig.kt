/*
 * Pairs a card format number with its raw parameter bytes, and compares and hashes those bytes by
 * content rather than by array reference.
 */
package z9.drivers.mercury.scp.tcpsim

data class CardFormatConfig(
    val formatNumber: Int,
    val rawParams: ByteArray,
) {
    // rawParams is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardFormatConfig) return false
        return formatNumber == other.formatNumber &&
            rawParams.contentEquals(other.rawParams)
    }

    /**
     * Agrees with equals: the same number and the same bytes give the same hash.
     */
    override fun hashCode(): Int = 31 * formatNumber + rawParams.contentHashCode()
}
