/*
 * Holds a record keyed by two integers with its raw bytes, as a value whose equality and hash
 * follow the byte contents.
 */
package z9.drivers.mercury.scp.tcpsim

data class AcCfg0609Record(
    val identifier: Int,
    val secondary: Int,
    val rawData: ByteArray
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcCfg0609Record) return false
        return identifier == other.identifier && secondary == other.secondary &&
            rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        // Nests the two integers before adding the array hash; identifier 1 and secondary 2 give
        // 31 * 33 = 1023 plus the content hash.
        return 31 * (31 * identifier + secondary) + rawData.contentHashCode()
    }
}
