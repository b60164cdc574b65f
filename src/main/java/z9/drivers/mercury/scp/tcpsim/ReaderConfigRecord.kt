/*
 * Holds a reader's configuration values with their raw bytes. Older names stay available as
 * deprecated aliases that read the same fields.
 */
package z9.drivers.mercury.scp.tcpsim

data class ReaderConfigRecord(
    val reader: Int,
    val dtFmt: Int,
    val keypadMode: Int,
    val rawData: ByteArray
) {
    /**
     * Each alias returns its replacement property's value, so reads through either name always
     * agree.
     */
    @Deprecated("Use reader", ReplaceWith("reader"))
    val rdrNum: Int get() = reader

    @Deprecated("Use dtFmt", ReplaceWith("dtFmt"))
    val arg5: Int get() = dtFmt

    @Deprecated("Use keypadMode", ReplaceWith("keypadMode"))
    val arg6: Int get() = keypadMode

    /**
     * Equality ignores the aliases and compares the three Ints and the array contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReaderConfigRecord) return false
        return reader == other.reader && dtFmt == other.dtFmt &&
            keypadMode == other.keypadMode && rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        var result = reader
        result = 31 * result + dtFmt
        result = 31 * result + keypadMode
        result = 31 * result + rawData.contentHashCode()
        return result
    }
}
