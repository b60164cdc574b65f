/*
 * Holds one ACR record as integer fields alongside the raw bytes in rawData. Equality and hashing
 * are written by hand because the generated data-class versions compare a ByteArray by reference,
 * so two records with identical bytes would be unequal. The two deprecated getters store nothing
 * and just return acrNumber and strikeTmin under older names.
 */
package z9.drivers.mercury.scp.tcpsim

/**
 * The generated copy() passes the same rawData array reference to the new record, so changing
 * bytes through one record changes them in the other, and toString shows the array's identity
 * rather than its bytes.
 */
data class AcrRecord(
    /** ACR number. */
    val acrNumber: Int,
    val accessCfg: Int,
    val pairAcrNumber: Int,
    val rdrNumber: Int,
    val strkNumber: Int,
    /** Wire byte 7 (arg 9): minimum strike time. */
    val strikeTmin: Int,
    /** Strike mode. */
    val strikeMode: Int,
    val doorSio: Int,
    val doorContactNumber: Int,
    val heldDelay: Int,
    val rex0Sio: Int,
    val rex0Number: Int,
    val rex1Sio: Int,
    val rex1Number: Int,
    val rexTzmask0: Int,
    val rexTzmask1: Int,
    val altRdrSio: Int,
    val altRdrNumber: Int,
    val altRdrSpec: Int,
    val cardFormatBitmask: Int,
    val apbIn: Int,
    val apbTo: Int,
    val offlineMode: Int,
    val defaultMode: Int,
    val defaultLedMode: Int,
    val preAlarm: Int,
    val apbDelay: Int,
    val adaTime: Int,
    val adaHeldTime: Int,
    val actlFlags: Int,
    val rawData: ByteArray,
) {
    /** Deprecated legacy alias for acrNumber. */
    @Deprecated("Use acrNumber", ReplaceWith("acrNumber"))
    val doorNumber: Int get() = acrNumber

    /** Deprecated legacy alias for strikeTmin.
     *  Wire byte 7 is actually strike_t_min (arg 9). */
    @Deprecated(
        "Wire byte 7 is actually strike_t_min (arg 9), not strike_t_max. Use strikeTmin.",
        ReplaceWith("strikeTmin")
    )
    /**
     * Returns the same value as strikeTmin, so callers moving to strikeTmin see no change in
     * value.
     */
    val strikeTmax: Int get() = strikeTmin

    // rawData is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        // Identity short-cut that skips the field-by-field walk when both sides are the same
        // instance.
        if (this === other) return true
        // Null and any non-AcrRecord value are unequal; a data class is final, so no subclass can
        // reach the field checks.
        if (other !is AcrRecord) return false
        // The stored fields are compared here, while the deprecated aliases need no entry because
        // they derive from acrNumber and strikeTmin.
        return acrNumber == other.acrNumber && accessCfg == other.accessCfg &&
            pairAcrNumber == other.pairAcrNumber && rdrNumber == other.rdrNumber &&
            strkNumber == other.strkNumber && strikeTmin == other.strikeTmin &&
            strikeMode == other.strikeMode && doorSio == other.doorSio &&
            doorContactNumber == other.doorContactNumber &&
            heldDelay == other.heldDelay && rex0Sio == other.rex0Sio &&
            rex0Number == other.rex0Number && rex1Sio == other.rex1Sio &&
            rex1Number == other.rex1Number && rexTzmask0 == other.rexTzmask0 &&
            rexTzmask1 == other.rexTzmask1 && altRdrSio == other.altRdrSio &&
            altRdrNumber == other.altRdrNumber && altRdrSpec == other.altRdrSpec &&
            cardFormatBitmask == other.cardFormatBitmask && apbIn == other.apbIn &&
            apbTo == other.apbTo && offlineMode == other.offlineMode &&
            defaultMode == other.defaultMode &&
            defaultLedMode == other.defaultLedMode && preAlarm == other.preAlarm &&
            apbDelay == other.apbDelay && adaTime == other.adaTime &&
            adaHeldTime == other.adaHeldTime && actlFlags == other.actlFlags &&
            rawData.contentEquals(other.rawData)
    }

    /**
     * Folds the fields in the same order as equals with the usual 31 multiplier, and Int overflow
     * simply wraps.
     */
    override fun hashCode(): Int {
        var r = acrNumber
        r = 31 * r + accessCfg
        r = 31 * r + pairAcrNumber
        r = 31 * r + rdrNumber
        r = 31 * r + strkNumber
        r = 31 * r + strikeTmin
        r = 31 * r + strikeMode
        r = 31 * r + doorSio
        r = 31 * r + doorContactNumber
        r = 31 * r + heldDelay
        r = 31 * r + rex0Sio
        r = 31 * r + rex0Number
        r = 31 * r + rex1Sio
        r = 31 * r + rex1Number
        r = 31 * r + rexTzmask0
        r = 31 * r + rexTzmask1
        r = 31 * r + altRdrSio
        r = 31 * r + altRdrNumber
        r = 31 * r + altRdrSpec
        r = 31 * r + cardFormatBitmask
        r = 31 * r + apbIn
        r = 31 * r + apbTo
        r = 31 * r + offlineMode
        r = 31 * r + defaultMode
        r = 31 * r + defaultLedMode
        r = 31 * r + preAlarm
        r = 31 * r + apbDelay
        r = 31 * r + adaTime
        r = 31 * r + adaHeldTime
        r = 31 * r + actlFlags
        // contentHashCode matches contentEquals in equals, so records with equal bytes give equal
        // hashes and HashMap or HashSet lookups find them.
        r = 31 * r + rawData.contentHashCode()
        return r
    }
}
