/*
 * Holds one line of text from a numbered table, with the source bytes kept beside the decoded
 * text, and compares instances by value, including the array contents.
 */
package z9.drivers.mercury.scp.tcpsim

data class PointNameRecord(
    val tableId: Int,
    val lineIndex: Int,
    val text: String,
    val rawData: ByteArray
) {
    /**
     * A data class's generated equals would compare rawData by reference, so this override
     * compares the array contents instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointNameRecord) return false
        return tableId == other.tableId && lineIndex == other.lineIndex &&
            text == other.text && rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        var result = tableId
        result = 31 * result + lineIndex
        result = 31 * result + text.hashCode()
        result = 31 * result + rawData.contentHashCode()
        return result
    }
}
