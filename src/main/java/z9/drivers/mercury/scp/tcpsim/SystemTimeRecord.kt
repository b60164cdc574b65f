package z9.drivers.mercury.scp.tcpsim

data class SystemTimeRecord(val seq: Int, val rawData: ByteArray) {

   // Compare the raw bytes by content rather than by array identity.
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SystemTimeRecord) return false
      return seq == other.seq && rawData.contentEquals(other.rawData)
   }

   /**
    * Built from the same two fields equals compares, so records that are equal by content hash
    * alike.
    */
   override fun hashCode(): Int = 31 * seq + rawData.contentHashCode()
}
