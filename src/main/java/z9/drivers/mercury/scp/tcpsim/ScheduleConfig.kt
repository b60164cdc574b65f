package z9.drivers.mercury.scp.tcpsim

/**
 * Schedule configuration for a transport-accessible reader.
 *
 * [scheduleNumber] Schedule index
 * [mode] Schedule mode taken from byte 5 of the raw params (0-3)
 * [intervals] Parsed time intervals
 * [rawParams] The raw ParamBlock contents
 */
data class ScheduleConfig(
    val scheduleNumber: Int,
    val mode: Int,
    val intervals: List<TimeInterval>,
    val rawParams: ByteArray
) {
    /** Convenience constructor for raw-only config (from SetSchedule). */
    constructor(scheduleNumber: Int, rawParams: ByteArray) : this(
        scheduleNumber = scheduleNumber,
        // Byte 5 of the raw params, masked to two bits; 0 when too short.
        mode = if (rawParams.size > 5) rawParams[5].toInt() and 0x03 else 0x00,
        intervals = emptyList(),
        rawParams = rawParams
    )

    // Compares the raw params by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleConfig) return false
        // The raw-only constructor derives mode from the bytes and leaves intervals empty, so it
        // compares equal only to configs built the same way.
        return scheduleNumber == other.scheduleNumber && mode == other.mode &&
            intervals == other.intervals && rawParams.contentEquals(other.rawParams)
    }

    /**
     * Must hash every field that equals compares, and hash the bytes by content, so equal configs
     * always give equal hashes. With the default array hash, two equal configs would land in
     * different hash buckets.
     */
    override fun hashCode(): Int {
        var result = scheduleNumber
        result = 31 * result + mode
        result = 31 * result + intervals.hashCode()
        return 31 * result + rawParams.contentHashCode()
    }
}
