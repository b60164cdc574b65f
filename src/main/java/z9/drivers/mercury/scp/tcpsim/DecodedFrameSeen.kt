package z9.drivers.mercury.scp.tcpsim

/** A captured decoded frame: sequence number, command word, payload size. */
data class DecodedFrameSeen(val seq: Int, val cmdWord: Int, val payloadSize: Int)
