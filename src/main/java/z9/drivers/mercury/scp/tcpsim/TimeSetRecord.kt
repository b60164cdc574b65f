package z9.drivers.mercury.scp.tcpsim

data class TimeSetRecord(val epochSeconds: Long, val rawData: ByteArray) {

   // Compare the raw bytes by content rather than by array identity.
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TimeSetRecord) return false
      return epochSeconds == other.epochSeconds && rawData.contentEquals(other.rawData)
   }

   /**
    * Mixes both fields that equals compares, with the array hashed by content, keeping hashing
    * consistent with equality.
    */
   override fun hashCode(): Int = 31 * epochSeconds.hashCode() + rawData.contentHashCode()
}
