/*
 * Value-equal pair of procedure number and prefix, usable as a hash key.
 */
package z9.drivers.mercury.scp.tcpsim

data class ProcedurePrefixKey(val procNumber: Int, val prefix: Int)
