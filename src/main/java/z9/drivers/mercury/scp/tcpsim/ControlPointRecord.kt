/*
 * Models a control-point record as two ints plus raw bytes, replacing the generated equality so
 * the byte array is compared and hashed by content, not by reference.
 */
package z9.drivers.mercury.scp.tcpsim

/** A control-point record. @property output is the device output; @property mode the mode id. */
data class ControlPointRecord(val output: Int, val mode: Int, val rawData: ByteArray) {
    /**
     * Old names are kept as read-only aliases of the same values.
     */
    @Deprecated("Use output", ReplaceWith("output"))
    val cpNum: Int get() = output
    @Deprecated("Use mode", ReplaceWith("mode"))
    val arg5: Int get() = mode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControlPointRecord) return false
        return output == other.output && mode == other.mode && rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        var result = output
        result = 31 * result + mode
        result = 31 * result + rawData.contentHashCode()
        return result
    }
}
