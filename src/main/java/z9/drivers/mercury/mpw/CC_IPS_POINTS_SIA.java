/*
 * Maps a fixed-layout native record to JNA: four short header values, then an inline array of 128
 * nested point records, each holding four shorts, one byte and a 16-byte array. JNA lays fields
 * out in the order getFieldOrder returns. That list, the Java fields and the fixed array sizes
 * together define the memory image that native code sees. The ByValue and ByReference variants
 * choose how an instance crosses the native boundary. newInstance, newByValue and newByReference
 * let the library base class create matching objects.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IPS_POINTS_SIA extends Structure<CC_IPS_POINTS_SIA, CC_IPS_POINTS_SIA.ByValue, CC_IPS_POINTS_SIA.ByReference > {
	public short nScpId;
	public short nIpsNumber;
	public short nIpsPtAddCommand;
	public short nIpsPtCount;
	/// C type : NPointSpec[CC_MAX_IPS_POINT_COUNT_SIA]
	public nPointSpec_struct[] nPointSpec = new nPointSpec_struct[128];
	public CC_IPS_POINTS_SIA() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Every name must match a declared field exactly and appear in memory order; a misspelled
		// or missing name makes JNA fail when it computes the layout.
		return Arrays.asList("nScpId", "nIpsNumber", "nIpsPtAddCommand", "nIpsPtCount", "nPointSpec");
	}
	/**
	 * @param nPointSpec C type : NPointSpec[CC_MAX_IPS_POINT_COUNT_SIA]<br>
	 * @param nScpId C type : short
	 */
	public CC_IPS_POINTS_SIA(short nScpId, short nIpsNumber, short nIpsPtAddCommand, short nIpsPtCount, nPointSpec_struct nPointSpec[]) {
		super();
		this.nScpId = nScpId;
		this.nIpsNumber = nIpsNumber;
		this.nIpsPtAddCommand = nIpsPtAddCommand;
		this.nIpsPtCount = nIpsPtCount;
		// A shorter or longer array is rejected with IllegalArgumentException, and a null array
		// fails here with NullPointerException. The caller's array is stored itself, not copied.
		if (nPointSpec.length != this.nPointSpec.length) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.nPointSpec = nPointSpec;
	}
	/**
	 * Builds the record over existing native memory at the given address instead of allocating new
	 * memory.
	 */
	public CC_IPS_POINTS_SIA(Pointer peer) {
		super(peer);
	}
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
	public static CC_IPS_POINTS_SIA[] newArray(int arrayLength) {
		return (CC_IPS_POINTS_SIA[]) Structure.newArray(CC_IPS_POINTS_SIA.class, arrayLength);
	}
	/**
	 * Marker subclass: where it is the declared type, JNA passes a pointer to the record instead
	 * of its contents.
	 */
	public static class ByReference extends CC_IPS_POINTS_SIA implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: where it is the declared type, JNA copies the whole record by value.
	 */
	public static class ByValue extends CC_IPS_POINTS_SIA implements Structure.ByValue {
		
	};
	/**
	 * One entry of nPointSpec; its field order and 16-byte array size must stay fixed for the
	 * outer 128-entry layout to hold.
	 */
	public static class nPointSpec_struct extends Structure<nPointSpec_struct, nPointSpec_struct.ByValue, nPointSpec_struct.ByReference > {
		public short nPointType;
		public short nPointNumber;
		public short nPointFlags;
		public short nSiaZoneNumber;
		public byte cSiaPointType;
		/// C type : u_int8_t[SiaStatesCount]
		public byte[] cSiaStateDesignates = new byte[16];
		public nPointSpec_struct() {
			super();
		}
		protected List<?> getFieldOrder() {
			return Arrays.asList("nPointType", "nPointNumber", "nPointFlags", "nSiaZoneNumber", "cSiaPointType", "cSiaStateDesignates");
		}
		/**
		 * @param cSiaStateDesignates C type : u_int8_t[SiaStatesCount]
		 */
		public nPointSpec_struct(short nPointType, short nPointNumber, short nPointFlags, short nSiaZoneNumber, byte cSiaPointType, byte cSiaStateDesignates[]) {
			super();
			this.nPointType = nPointType;
			this.nPointNumber = nPointNumber;
			this.nPointFlags = nPointFlags;
			this.nSiaZoneNumber = nSiaZoneNumber;
			this.cSiaPointType = cSiaPointType;
			// Only an array of exactly 16 bytes passes; the array is kept, not copied.
			if (cSiaStateDesignates.length != this.cSiaStateDesignates.length) 
				throw new java.lang.IllegalArgumentException("Wrong array size !");
			this.cSiaStateDesignates = cSiaStateDesignates;
		}
		public nPointSpec_struct(Pointer peer) {
			super(peer);
		}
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
		public static nPointSpec_struct[] newArray(int arrayLength) {
			return (nPointSpec_struct[]) Structure.newArray(nPointSpec_struct.class, arrayLength);
		}
		public static class ByReference extends nPointSpec_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends nPointSpec_struct implements Structure.ByValue {
			
		};
	}
}
