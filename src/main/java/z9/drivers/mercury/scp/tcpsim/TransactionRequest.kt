/*
 * Mutable holder for one transaction's fields, each nullable and null unless set.
 */
package z9.drivers.mercury.scp.tcpsim

data class TransactionRequest(
    var tranType: Int? = null,
    var tranCode: Int? = null,
    var serNum: Int? = null,
    var time: Int? = null,
    var sourceType: Int? = null,
    var sourceNumber: Int? = null,
    var argDataBase64: String? = null
)
