package z9.drivers.mercury.scp.tcpsim

/**
 * Every field is nullable with a null default, so any subset of settings can be given and the rest
 * left unset.
 */
data class StartRequest(
    var daemonHost: String? = null,
    var daemonPort: Int? = null,

    // Controller IDReport, given either inline as base64 or as a path.
    var idReportBase64: String? = null,
    var idReportPath: String? = null,

    var dbMax: Int? = null,
    var dbActive: Int? = null,

    var ackSeq: Int? = null,

    var emptyDb: Boolean? = null,

    var macAddress: String? = null,
)
