/*
 * Holds eight integer settings alongside raw bytes as one value. Equality checks all nine fields,
 * including the byte contents, and the hash folds the same nine fields in the same order, so the
 * two stay consistent.
 */
package z9.drivers.mercury.scp.tcpsim

data class AccessDbSpecRecord(
    val hostResponseTimeout: Int,
    val numPrecAccessTzs: Int,
    val spareArg2: Int,
    val freeformBlockSize: Int,
    val freeformFieldType0: Int,
    val freeformFieldSize0: Int,
    val freeformFieldType1: Int,
    val freeformFieldSize1: Int,
    val rawData: ByteArray
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessDbSpecRecord) return false
        // The integer fields are compared first, so any mismatch among them returns false before
        // the byte array is scanned.
        return hostResponseTimeout == other.hostResponseTimeout &&
            numPrecAccessTzs == other.numPrecAccessTzs &&
            spareArg2 == other.spareArg2 &&
            freeformBlockSize == other.freeformBlockSize &&
            freeformFieldType0 == other.freeformFieldType0 &&
            freeformFieldSize0 == other.freeformFieldSize0 &&
            freeformFieldType1 == other.freeformFieldType1 &&
            freeformFieldSize1 == other.freeformFieldSize1 &&
            rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        // Folds the fields left to right as result = 31 * result + next; for example, a first
        // field of 1 and a second of 2 give 33 after the second step.
        var result = hostResponseTimeout
        result = 31 * result + numPrecAccessTzs
        result = 31 * result + spareArg2
        result = 31 * result + freeformBlockSize
        result = 31 * result + freeformFieldType0
        result = 31 * result + freeformFieldSize0
        result = 31 * result + freeformFieldType1
        result = 31 * result + freeformFieldSize1
        // The array contributes only through its content hash, which agrees with the contentEquals
        // check in equals.
        result = 31 * result + rawData.contentHashCode()
        return result
    }
}
