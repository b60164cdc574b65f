/*
 * Mutable request with an optional card number and source number, both null until set.
 */
package z9.drivers.mercury.scp.tcpsim

data class CardPresentationRequest(
    var cardNumber: Long? = null,

    var sourceNumber: Int? = null,
)
