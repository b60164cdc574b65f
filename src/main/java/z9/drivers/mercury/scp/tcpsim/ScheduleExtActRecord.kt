package z9.drivers.mercury.scp.tcpsim

/**
 * Parsed extended schedule action record.
 */
data class ScheduleExtActRecord(
    val tzNum: Int,     // Schedule/timezone number
    val arg4: Int,
    val arg5: Int,
    val rawData: ByteArray  // Full record bytes
) {
    // Compares the raw data by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleExtActRecord) return false
        return tzNum == other.tzNum && arg4 == other.arg4 &&
            arg5 == other.arg5 && rawData.contentEquals(other.rawData)
    }

    /**
     * Folds the same fields that equals compares, with multiplier 31. The bytes are hashed by
     * content, so records with equal bytes always collide as equal keys.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * tzNum + arg4) + arg5) + rawData.contentHashCode()
}
