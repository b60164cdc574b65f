package z9.drivers.mercury.scp.tcpsim

/** An IPS memory allocation: @property maxGroups and @property maxPointsPerGroup. */
data class IpsAllocation(val maxGroups: Int, val maxPointsPerGroup: Int)
