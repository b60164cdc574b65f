/*
 * Pairs an int array of code pages with raw frame bytes, comparing and hashing both arrays by
 * content rather than identity.
 */
package z9.drivers.mercury.scp.tcpsim

/** A language code-page array plus the raw frame data. */
data class LanguageCodePagesRecord(val codepages: IntArray, val rawData: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageCodePagesRecord) return false
        // Order matters: each array must match element by element.
        return codepages.contentEquals(other.codepages) && rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        var result = codepages.contentHashCode()
        result = 31 * result + rawData.contentHashCode()
        return result
    }
}
