/*
 * Describes a native point-list record: four shorts followed by 128 inline nPointSpec_struct
 * entries of three shorts each. The nested nPointSpec_struct carries its own field order,
 * constructors and ByValue/ByReference subclasses, so one entry can also be passed to native code
 * on its own. The outer all-fields constructor requires a 128-entry array. nIpsPtCount is stored
 * as given and never compared with that array.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPS_POINTS extends Structure<CC_IPS_POINTS, CC_IPS_POINTS.ByValue, CC_IPS_POINTS.ByReference > {
	// SCP id
	public short nScpId;
	// IPS number
	public short nIpsNumber;
	// see C_MPW definitions
	public short nIpsPtAddCommand;
	public short nIpsPtCount;
	/**
	 * The 128-element initializer fixes how many entries JNA lays out inline; each entry is six
	 * bytes wide.
	 */
	public nPointSpec_struct nPointSpec[] = new nPointSpec_struct[128];

	/**
	 * One point entry of three 16-bit fields, usable inside the outer array or as a record of its
	 * own.
	 */
	public static class nPointSpec_struct extends Structure<nPointSpec_struct, nPointSpec_struct.ByValue, nPointSpec_struct.ByReference > {
		// see C_MPW definitions
		public short nPointType;
		// see C_MPW definitions and rules
		public short nPointNumber;
		// see C_MPW definitions and rules
		public short nPointFlags;
		public nPointSpec_struct() {
			super();
		}
		protected List<?> getFieldOrder() {
			// Sets each entry's offsets at 0, 2 and 4 bytes for nPointType, nPointNumber and
			// nPointFlags.
			return Arrays.asList("nPointType", "nPointNumber", "nPointFlags");
		}
		public nPointSpec_struct(short nPointType, short nPointNumber, short nPointFlags) {
			super();
			this.nPointType = nPointType;
			this.nPointNumber = nPointNumber;
			this.nPointFlags = nPointFlags;
		}
		public nPointSpec_struct(Pointer peer) {
			super(peer);
		}
		@Override
		protected nPointSpec_struct.ByReference newByReference() {
			return new nPointSpec_struct.ByReference();
		}
		@Override
		protected nPointSpec_struct.ByValue newByValue() {
			return new nPointSpec_struct.ByValue();
		}
		@Override
		protected nPointSpec_struct newInstance() {
			return new nPointSpec_struct();
		}
		/**
		 * Creates arrayLength standalone entries through the runtime helper.
		 */
		public static nPointSpec_struct[] newArray(int arrayLength) {
			return (nPointSpec_struct[]) Structure.newArray(nPointSpec_struct.class, arrayLength);
		}
		public static class ByReference extends nPointSpec_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends nPointSpec_struct implements Structure.ByValue {
			
		};
	}
	public CC_IPS_POINTS() {
		super();
	}
	protected List<?> getFieldOrder() {
		// nPointSpec comes last, so all 128 entries follow the four header shorts.
		return Arrays.asList("nScpId", "nIpsNumber", "nIpsPtAddCommand", "nIpsPtCount", "nPointSpec");
	}
	public CC_IPS_POINTS(short nScpId, short nIpsNumber, short nIpsPtAddCommand, short nIpsPtCount, nPointSpec_struct nPointSpec[]) {
		super();
		this.nScpId = nScpId;
		this.nIpsNumber = nIpsNumber;
		this.nIpsPtAddCommand = nIpsPtAddCommand;
		this.nIpsPtCount = nIpsPtCount;
		// Rejects any array that is not exactly 128 long, so a caller with, say, ten points and
		// nIpsPtCount of 10 must still pass a full 128-entry array.
		if (nPointSpec.length != this.nPointSpec.length) 
			throw new IllegalArgumentException("Wrong array size !");
		// Holds the caller's array by reference rather than copying it.
		this.nPointSpec = nPointSpec;
	}
	public CC_IPS_POINTS(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_IPS_POINTS.ByReference newByReference() {
		return new CC_IPS_POINTS.ByReference();
	}
	@Override
	protected CC_IPS_POINTS.ByValue newByValue() {
		return new CC_IPS_POINTS.ByValue();
	}
	@Override
	protected CC_IPS_POINTS newInstance() {
		return new CC_IPS_POINTS();
	}
	/**
	 * Builds arrayLength whole point-list records, each with its own 128-entry block.
	 */
	public static CC_IPS_POINTS[] newArray(int arrayLength) {
		return (CC_IPS_POINTS[]) Structure.newArray(CC_IPS_POINTS.class, arrayLength);
	}
	public static class ByReference extends CC_IPS_POINTS implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_IPS_POINTS implements Structure.ByValue {
		
	};
}
