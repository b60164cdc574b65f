package z9.drivers.mercury.scp.tcpsim

/** A DST window in epoch seconds from @property startEpoch to @property endEpoch. */
data class DstEntry(val startEpoch: Long, val endEpoch: Long)
