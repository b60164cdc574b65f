/*
 * Pairs an ACR number with a mode value; both are plain integers, so generated equality suffices.
 */
package z9.drivers.mercury.scp.tcpsim

data class AcrModeAction(
    val acrNumber: Int,
    val acrMode: Int
)
