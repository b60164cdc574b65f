/*
 * Pairs an integer identifier with raw record bytes, so two records with equal bytes match as keys
 * in sets and maps.
 */
package z9.drivers.mercury.scp.tcpsim

data class AcCfgRecord(
    val identifier: Int,
    val rawData: ByteArray
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcCfgRecord) return false
        return identifier == other.identifier && rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal records always hash alike.
        return 31 * identifier + rawData.contentHashCode()
    }
}
