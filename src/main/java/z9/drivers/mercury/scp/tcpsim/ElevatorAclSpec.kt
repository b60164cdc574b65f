/*
 * Models an elevator ACL spec as two ints plus the raw frame, comparing and hashing the frame by
 * content so equal bytes give equal specs.
 */
package z9.drivers.mercury.scp.tcpsim

/** An elevator ACL spec: args 3/4 plus the raw spec frame. */
data class ElevatorAclSpec(val arg3: Int, val arg4: Int, val rawData: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElevatorAclSpec) return false
        return arg3 == other.arg3 &&
            arg4 == other.arg4 && rawData.contentEquals(other.rawData)
    }

    override fun hashCode(): Int {
        var result = arg3
        result = 31 * result + arg4
        result = 31 * result + rawData.contentHashCode()
        return result
    }
}
