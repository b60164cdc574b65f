/*
 * Uses the same four-short header as the plain point list, but each of the 128 inline entries is a
 * wider SIA entry: three point shorts, a zone short, one type byte and 16 state bytes. JNA derives
 * each entry as 8 + 1 + 16 = 25 bytes, padded to 26 for 2-byte short alignment, so the whole
 * record is 8 + 128 × 26 = 3336 bytes. Its nested nPointSpec_struct is a different type from the
 * one in CC_IPS_POINTS despite the shared name, so entries of one cannot be stored in the other's
 * array.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 *
 * SIA format of the IPS point list
 *
 */
public class CC_IPS_POINTS_SIA
        extends Structure<CC_IPS_POINTS_SIA, CC_IPS_POINTS_SIA.ByValue, CC_IPS_POINTS_SIA.ByReference> {

    public short nScpId;
    public short nIpsNumber;
    public short nIpsPtAddCommand;
    public short nIpsPtCount;
    /**
     * Entries are the SIA nPointSpec_struct below at 26 bytes each.
     */
    public nPointSpec_struct[] nPointSpec = new nPointSpec_struct[128];

    /**
     * One SIA point entry. Its layout is what gives the list its per-entry stride.
     */
    public static class nPointSpec_struct
            extends Structure<nPointSpec_struct, nPointSpec_struct.ByValue, nPointSpec_struct.ByReference> {

        public short nPointType;
        public short nPointNumber;
        public short nPointFlags;
        public short nSiaZoneNumber;
        /**
         * A single byte at offset 8. It leaves the entry at an odd 25 bytes, which JNA pads by one
         * byte at the end.
         */
        public byte cSiaPointType;
        /**
         * Sixteen bytes stored inline at offsets 9 to 24 of the entry. The entry constructor
         * requires exactly this length.
         */
        public byte cSiaStateDesignates[] = new byte[1 * 16];

        protected List<?> getFieldOrder() {
            // This order puts the four shorts before the two byte fields. Any reordering would
            // change the padding and so the 26-byte stride.
            return Arrays.asList("nPointType", "nPointNumber", "nPointFlags", "nSiaZoneNumber", "cSiaPointType", "cSiaStateDesignates");
        }

        public nPointSpec_struct() {
        }

        public nPointSpec_struct(short nPointType, short nPointNumber, short nPointFlags, short nSiaZoneNumber, byte cSiaPointType, byte[] cSiaStateDesignates) {
            this.nPointType = nPointType;
            this.nPointNumber = nPointNumber;
            this.nPointFlags = nPointFlags;
            this.nSiaZoneNumber = nSiaZoneNumber;
            this.cSiaPointType = cSiaPointType;
            // A null array throws NullPointerException, and any length but 16 throws
            // IllegalArgumentException. A valid array object is kept as given.
            if (cSiaStateDesignates.length != this.cSiaStateDesignates.length) {
                throw new IllegalArgumentException("Wrong array size !");
            }
            this.cSiaStateDesignates = cSiaStateDesignates;
        }

        /**
         * Uses native memory already at peer, such as one entry inside the list's block.
         */
        public nPointSpec_struct(Pointer peer) {
            super(peer);
        }

        public static class ByReference extends nPointSpec_struct implements Structure.ByReference {
        };

		public static class ByValue extends nPointSpec_struct implements Structure.ByValue {
        };

		@Override
		protected ByReference newByReference() {
			return new ByReference();
		}

		@Override
		protected ByValue newByValue() {
			return new ByValue();
		}

		@Override
		protected nPointSpec_struct newInstance() {
			return new nPointSpec_struct();
		}

		/**
		 * Builds arrayLength SIA entries through the base class helper. Only a 128-long result
		 * fits the outer constructor.
		 */
		public static nPointSpec_struct[] newArray(int arrayLength) {
			return (nPointSpec_struct[]) Structure.newArray(nPointSpec_struct.class, arrayLength);
		}
	}

	protected List<?> getFieldOrder() {
		// The header occupies offsets 0 to 6, and the 128 entries follow from offset 8 at a
		// 26-byte stride.
		return Arrays.asList("nScpId", "nIpsNumber", "nIpsPtAddCommand", "nIpsPtCount", "nPointSpec");
	}

	public CC_IPS_POINTS_SIA() {
	}

    public CC_IPS_POINTS_SIA(short nScpId, short nIpsNumber, short nIpsPtAddCommand, short nIpsPtCount, nPointSpec_struct[] nPointSpec) {
        this.nScpId = nScpId;
        this.nIpsNumber = nIpsNumber;
        this.nIpsPtAddCommand = nIpsPtAddCommand;
        this.nIpsPtCount = nIpsPtCount;
        // A wrong length throws after the header shorts are already assigned, so the object is
        // never returned. A null array throws NullPointerException.
        if (nPointSpec.length != this.nPointSpec.length) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.nPointSpec = nPointSpec;
    }

    /**
     * Maps this record onto native memory already at peer instead of allocating a new block.
     */
    public CC_IPS_POINTS_SIA(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_IPS_POINTS_SIA implements Structure.ByReference {
    };

	public static class ByValue extends CC_IPS_POINTS_SIA implements Structure.ByValue {
    };

	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_IPS_POINTS_SIA newInstance() {
		return new CC_IPS_POINTS_SIA();
	}

	/**
	 * The cast is needed because the base helper returns a generic Structure array.
	 */
	public static CC_IPS_POINTS_SIA[] newArray(int arrayLength) {
		return (CC_IPS_POINTS_SIA[]) Structure.newArray(CC_IPS_POINTS_SIA.class, arrayLength);
	}
}
