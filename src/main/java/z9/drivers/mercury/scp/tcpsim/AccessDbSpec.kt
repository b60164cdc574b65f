/*
 * Pairs an SCP number with raw parameter bytes, compared and hashed by the byte contents rather
 * than by array identity.
 */
package z9.drivers.mercury.scp.tcpsim

data class AccessDbSpec(
    val scpNumber: Int,
    val rawParams: ByteArray
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessDbSpec) return false
        return scpNumber == other.scpNumber && rawParams.contentEquals(other.rawParams)
    }

    override fun hashCode(): Int {
        // Equal numbers and equal bytes give equal hashes, matching equals.
        return 31 * scpNumber + rawParams.contentHashCode()
    }
}
