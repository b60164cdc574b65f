/*
 * Models a generic control-point record of three ints and raw bytes; equals and hashCode are
 * overridden so records holding separate but identical byte arrays count as equal and hash alike.
 */
package z9.drivers.mercury.scp.tcpsim

/** A generic control-point record. @property cpNumber control-point id; @property sioNumber I/O board number; @property opNumber output/feature number. */
data class CpRecord(val cpNumber: Int, val sioNumber: Int, val opNumber: Int, val rawData: ByteArray) {
    /**
     * Deprecated getters return the current fields unchanged, so migrating callers see no behavior
     * change.
     */
    @Deprecated("Use cpNumber", ReplaceWith("cpNumber"))
    val cpNum: Int get() = cpNumber
    @Deprecated("Use sioNumber", ReplaceWith("sioNumber"))
    val arg4: Int get() = sioNumber
    @Deprecated("Use opNumber", ReplaceWith("opNumber"))
    val arg5: Int get() = opNumber

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpRecord) return false
        return cpNumber == other.cpNumber && sioNumber == other.sioNumber &&
            opNumber == other.opNumber && rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        var result = cpNumber
        result = 31 * result + sioNumber
        result = 31 * result + opNumber
        // Hashing the bytes by content keeps hashCode consistent with equals.
        result = 31 * result + rawData.contentHashCode()
        return result
    }
}
