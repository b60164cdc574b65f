/*
 * Pairs a dayMask with startMinutes and endMinutes bounds.
 */
package z9.drivers.mercury.scp.tcpsim

data class TimeInterval(val dayMask: Int, val startMinutes: Int, val endMinutes: Int)
