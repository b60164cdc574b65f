/*
 * Holds an extended access level record: level number, operating mode, per-door schedule integers
 * and raw bytes, with content-based equality over both arrays.
 */
package z9.drivers.mercury.scp.tcpsim

data class AccessLevelExtRecord(
    val alvlNumber: Int,
    val operMode: Int,
    val doorSchedules: IntArray,
    val rawData: ByteArray
) {
    /**
     * Returns operMode unchanged. As a body property, it is not part of equals, hashCode, copy or
     * the generated component functions.
     */
    @Deprecated("Use operMode", ReplaceWith("operMode"))
    val enabledByte: Int get() = operMode

    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessLevelExtRecord) return false
        return alvlNumber == other.alvlNumber &&
            operMode == other.operMode &&
            doorSchedules.contentEquals(other.doorSchedules) &&
            rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        var result = alvlNumber
        result = 31 * result + operMode
        result = 31 * result + doorSchedules.contentHashCode()
        result = 31 * result + rawData.contentHashCode()
        return result
    }
}
