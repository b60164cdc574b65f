package z9.drivers.mercury.scp.tcpsim

/**
 * 触发器匹配key
 */
data class TriggerMatchKey(
  val tranSrc: Int,
  val tranType: Int,
  val devNumber: Int
)
