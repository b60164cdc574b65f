/*
 * Wraps one procedure entry: a procedure number, a packed action byte and the raw bytes. Computed
 * properties split the packed byte and decode an ACR-mode action from the payload.
 */
package z9.drivers.mercury.scp.tcpsim

data class ProcedureRecord(
    val procNumber: Int,
    val actionTypeByte: Int, // raw byte: bits 7-6 prefix, bits 5-0 action type
    val rawData: ByteArray
) {
    /**
     * For example, 0xC3 gives actionTypeId 3 and prefix 3.
     */
    val actionTypeId: Int get() = actionTypeByte and 0x3F
    val prefix: Int get() = (actionTypeByte ushr 6) and 0x03

    val acrModeAction: AcrModeAction?
        get() {
            // Returns null for any other action type, or when fewer than 6 bytes are present to
            // hold offsets 4 and 5. Both of those bytes are read unsigned, so 0xFF gives 255.
            if (actionTypeId != 3 || rawData.size < 6) return null
            return AcrModeAction(
                acrNumber = rawData[4].toInt() and 0xFF,
                acrMode = rawData[5].toInt() and 0xFF
            )
        }

    @Deprecated("Use procNumber", ReplaceWith("procNumber"))
    val procNum: Int get() = procNumber

    /**
     * Compares the packed byte rather than the derived id and prefix, plus the array contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcedureRecord) return false
        return procNumber == other.procNumber && actionTypeByte == other.actionTypeByte &&
            rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        var result = procNumber
        result = 31 * result + actionTypeByte
        result = 31 * result + rawData.contentHashCode()
        return result
    }
}
