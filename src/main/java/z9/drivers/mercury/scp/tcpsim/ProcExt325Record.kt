/*
 * Holds one decoded record whose fields include an ACR number, on and off tick counts, repeat and
 * beep counts, on and off RGB colours, mode bits and standard colours, with its raw bytes. Every
 * field is stored exactly as given; nothing here checks ranges or derives values. The equals and
 * hashCode overrides exist so that two records carrying equal byte contents match even when they
 * hold different array instances.
 */
package z9.drivers.mercury.scp.tcpsim

data class ProcExt325Record(
    val acrNumber: Int,
    val ticksOn: Int,
    val ticksOff: Int,
    val repeat: Int,
    val beeps: Int,
    val lightframeFlag: Int,
    val colorOnRgb: Int,
    val colorOffRgb: Int,
    val modeBits: Int,
    val standardColorOn: Int,
    val standardColorOff: Int,
    val rawData: ByteArray
) {
    /**
     * All eleven Int fields and the array contents must match; two records with equal fields but
     * different raw bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcExt325Record) return false
        return acrNumber == other.acrNumber && ticksOn == other.ticksOn &&
            ticksOff == other.ticksOff && repeat == other.repeat &&
            beeps == other.beeps && lightframeFlag == other.lightframeFlag &&
            colorOnRgb == other.colorOnRgb && colorOffRgb == other.colorOffRgb &&
            modeBits == other.modeBits && standardColorOn == other.standardColorOn &&
            standardColorOff == other.standardColorOff && rawData.contentEquals(other.rawData)
    }

    /**
     * Folds the fields with the multiplier 31 in declaration order, with Int overflow wrapping
     * silently. The array's content hash is folded in so that equal records hash alike, as equals
     * requires.
     */
    override fun hashCode(): Int {
        var result = acrNumber
        result = 31 * result + ticksOn
        result = 31 * result + ticksOff
        result = 31 * result + repeat
        result = 31 * result + beeps
        result = 31 * result + lightframeFlag
        result = 31 * result + colorOnRgb
        result = 31 * result + colorOffRgb
        result = 31 * result + modeBits
        result = 31 * result + standardColorOn
        result = 31 * result + standardColorOff
        result = 31 * result + rawData.contentHashCode()
        return result
    }
}
