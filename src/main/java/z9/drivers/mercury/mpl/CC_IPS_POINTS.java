/*
 * Describes a native point list: a four-short header followed by 128 inline entries, each a nested
 * nPointSpec_struct of three shorts. JNA lays the header out in 8 bytes and the entries as 128 × 6
 * = 768 bytes, 776 bytes in all. nIpsPtCount is a separate field. Nothing here ties it to how many
 * entries are filled, and the whole array is part of the record regardless of that count.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPS_POINTS extends Structure<CC_IPS_POINTS, CC_IPS_POINTS.ByValue, CC_IPS_POINTS.ByReference> {

    public short nScpId;
    public short nIpsNumber;
    public short nIpsPtAddCommand;
    public short nIpsPtCount;
    /**
     * Fixed at 128 because the length sets the native size, and the field constructor rejects any
     * other length.
     */
    public nPointSpec_struct[] nPointSpec = new nPointSpec_struct[128];

    /**
     * A single point-list entry of three shorts, 6 bytes with no padding.
     */
    public static class nPointSpec_struct
            extends Structure<nPointSpec_struct, nPointSpec_struct.ByValue, nPointSpec_struct.ByReference> {

        public short nPointType;
        public short nPointNumber;
        public short nPointFlags;

        protected List<?> getFieldOrder() {
            // These names must match the entry's fields exactly. Their order gives offsets 0, 2
            // and 4 within each 6-byte entry.
            return Arrays.asList("nPointType", "nPointNumber", "nPointFlags");
        }

        public nPointSpec_struct() {
        }

        public nPointSpec_struct(short nPointType, short nPointNumber, short nPointFlags) {
            this.nPointType = nPointType;
            this.nPointNumber = nPointNumber;
            this.nPointFlags = nPointFlags;
        }

        /**
         * Uses native memory already at peer, for example one slot inside a larger block.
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
		 * Builds arrayLength entries through the base class helper. The result can fill nPointSpec
		 * only when arrayLength is 128.
		 */
		public static nPointSpec_struct[] newArray(int arrayLength) {
			return (nPointSpec_struct[]) Structure.newArray(nPointSpec_struct.class, arrayLength);
		}
	}

	protected List<?> getFieldOrder() {
		// The header shorts come first at offsets 0 to 6, and the entry array starts at offset 8.
		return Arrays.asList("nScpId", "nIpsNumber", "nIpsPtAddCommand", "nIpsPtCount", "nPointSpec");
	}

	public CC_IPS_POINTS() {
	}

    /**
     * A null nPointSpec throws NullPointerException. A wrong length throws
     * IllegalArgumentException after the four shorts are set, so the object is never returned. A
     * valid array is kept as the same object, not copied.
     */
    public CC_IPS_POINTS(short nScpId, short nIpsNumber, short nIpsPtAddCommand, short nIpsPtCount, nPointSpec_struct[] nPointSpec) {
        this.nScpId = nScpId;
        this.nIpsNumber = nIpsNumber;
        this.nIpsPtAddCommand = nIpsPtAddCommand;
        this.nIpsPtCount = nIpsPtCount;
        if (nPointSpec.length != this.nPointSpec.length) {
            throw new IllegalArgumentException("Wrong array size !");
        }
        this.nPointSpec = nPointSpec;
    }

    /**
     * Maps this record onto native memory already at peer instead of allocating a new block.
     */
    public CC_IPS_POINTS(Pointer peer) {
        super(peer);
    }

    public static class ByReference extends CC_IPS_POINTS implements Structure.ByReference {
    };

	public static class ByValue extends CC_IPS_POINTS implements Structure.ByValue {
    };

	/**
	 * The JNAerator base class calls these factory hooks to create the ByReference, ByValue or
	 * plain variant.
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	@Override
	protected CC_IPS_POINTS newInstance() {
		return new CC_IPS_POINTS();
	}

	public static CC_IPS_POINTS[]
	newArray(int arrayLength) {
		return (CC_IPS_POINTS[]) Structure.newArray(CC_IPS_POINTS.class, arrayLength);
	}

}
