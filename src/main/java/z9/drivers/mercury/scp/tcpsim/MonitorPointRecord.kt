package z9.drivers.mercury.scp.tcpsim

/**
 * Fields for one monitor-point configuration entry.
 *
 * @property input       Logical input (monitor point) number.
 * @property icvtNum     I/CVT number.
 * @property holdTime    Hold time.
 * @property rawData     Raw configuration bytes.
 */
data class MonitorPointRecord(
    val input:    Int,
    val icvtNum:  Int,
    val holdTime: Int,
    val rawData:  ByteArray
) {
    /**
     * Old names kept as aliases so existing callers still compile; each reads the same value as
     * its replacement.
     */
    @Deprecated("Use input", ReplaceWith("input")) val mpNum:  Int get() = input
    @Deprecated("Use icvtNum", ReplaceWith("icvtNum")) val arg5: Int get() = icvtNum
    @Deprecated("Use holdTime", ReplaceWith("holdTime")) val arg6: Int get() = holdTime

    /**
     * Overridden because data-class equality compares ByteArray by reference; this compares
     * rawData by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonitorPointRecord) return false
        return input == other.input && icvtNum == other.icvtNum && holdTime == other.holdTime &&
            rawData.contentEquals(other.rawData)
    }

    /**
     * Mirrors equals, using contentHashCode so records with equal bytes hash alike.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * input + icvtNum) + holdTime) + rawData.contentHashCode()
}
