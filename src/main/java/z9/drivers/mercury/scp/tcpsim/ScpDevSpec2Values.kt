package z9.drivers.mercury.scp.tcpsim

/**
 * Typed view of the two values of an SCP device spec 2 push.
 */
data class ScpDevSpec2Values(val val0: Int, val val1: Int)
