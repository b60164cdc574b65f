/*
 * Stores one trigger entry whose equals and hashCode are overridden so the three byte-array fields
 * compare by content. Without these overrides, two records holding identical bytes would be
 * unequal, and set or map lookups would miss them.
 */
package z9.drivers.mercury.scp.tcpsim

/**
 * 触发器记录
 */
data class TriggerRecord(
    val trgrNumber: Int,
    val tranSrc: Int,
    val devNumber: Int,
    val tranType: Int,
    val codeMap: Long,
    val procCommand: Int,
    val procId: Int,
    val scheduleNumber: Int,
    val trigVar: ByteArray,
    val arg: ByteArray,
    val rawData: ByteArray
) {
  /**
   * Checks every field, using contentEquals for the arrays; the identity check returns early for
   * the same instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TriggerRecord) return false
    return trgrNumber == other.trgrNumber &&
        tranSrc == other.tranSrc &&
        devNumber == other.devNumber &&
        tranType == other.tranType &&
        codeMap == other.codeMap &&
        procCommand == other.procCommand &&
        procId == other.procId &&
        scheduleNumber == other.scheduleNumber &&
        trigVar.contentEquals(other.trigVar) &&
        arg.contentEquals(other.arg) &&
        rawData.contentEquals(other.rawData)
  }

  /**
   * Combines fields with the usual multiply-by-31 scheme, using contentHashCode for arrays so
   * equal records hash equally.
   */
  override fun hashCode(): Int {
    var result = trgrNumber
    result = 31 * result + tranSrc
    result = 31 * result + devNumber
    result = 31 * result + tranType
    result = 31 * result + codeMap.hashCode()
    result = 31 * result + procCommand
    result = 31 * result + procId
    result = 31 * result + scheduleNumber
    result = 31 * result + trigVar.contentHashCode()
    result = 31 * result + arg.contentHashCode()
    result = 31 * result + rawData.contentHashCode()
    return result
  }
}
