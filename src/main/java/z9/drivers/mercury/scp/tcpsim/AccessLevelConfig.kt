/*
 * Holds an access level's raw parameters and a per-ACR byte table cut from them. A lookup returns
 * the unsigned table entry for an ACR index.
 */
package z9.drivers.mercury.scp.tcpsim

data class AccessLevelConfig(
    val accessLevelNumber: Int,
    val timezoneByAcr: ByteArray,
    val rawParams: ByteArray
) {
    /**
     * Builds the table from the bytes after the first four. A 6-byte input gives a 2-entry table,
     * and 4 bytes or fewer give an empty table.
     */
    constructor(accessLevelNumber: Int, rawParams: ByteArray) : this(
        accessLevelNumber = accessLevelNumber,
        timezoneByAcr = if (rawParams.size > 4) rawParams.copyOfRange(4, rawParams.size) else ByteArray(0),
        rawParams = rawParams
    )

    fun getScheduleAtAcr(acrIndex: Int): Int {
        // Masks to 0..255, so byte 0xFF reads as 255; any index outside the table, including a
        // negative one, returns 0.
        return timezoneByAcr.getOrNull(acrIndex)?.toInt()?.and(0xFF) ?: 0
    }

    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessLevelConfig) return false
        return accessLevelNumber == other.accessLevelNumber &&
            timezoneByAcr.contentEquals(other.timezoneByAcr) &&
            rawParams.contentEquals(other.rawParams)
    }

    override fun hashCode(): Int {
        var result = accessLevelNumber
        result = 31 * result + timezoneByAcr.contentHashCode()
        return 31 * result + rawParams.contentHashCode()
    }
}
