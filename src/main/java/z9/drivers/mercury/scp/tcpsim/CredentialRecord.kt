/*
 * Models a credential as a card number, an active flag and raw parameter bytes, with content-based
 * equality for the byte array.
 */
package z9.drivers.mercury.scp.tcpsim

/** A credential record. Active flag + raw params. */
data class CredentialRecord(
    val cardNumber: Long,
    val active: Boolean,
    val rawParams: ByteArray,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CredentialRecord) return false
        return cardNumber == other.cardNumber && active == other.active && rawParams.contentEquals(other.rawParams)
    }

    override fun hashCode(): Int {
        // Long.hashCode folds both 32-bit halves of the card number into the seed.
        var result = cardNumber.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + rawParams.contentHashCode()
        return result
    }
}
