/*
 * Maps a native record of three short fields followed by a union onto Java with JNA, so the record
 * can be read from or written to native memory and passed by value or by reference. The union
 * overlays three nested structures at the same address. Which of them holds valid data is chosen
 * with setType, either by the union's single-member constructors or by the caller. Every structure
 * lists its fields in getFieldOrder, which fixes the native layout, and supplies factory methods
 * that the runtime base class uses to create plain, by-value and by-reference instances.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The native layout is the three shorts at offsets 0, 2 and 4, then the union at whatever offset
 * the platform's default alignment gives it.
 */
public class tagTypeMpgIps extends Structure<tagTypeMpgIps, tagTypeMpgIps.ByValue, tagTypeMpgIps.ByReference > {
	public short nIpsStateCurrent;
	public short nIpsStatePrior;
	public short nIpsCosReason;
	public uIpsCos_union uIpsCos;
	public tagTypeMpgIps() {
		super();
	}
	/**
	 * Names must match the public fields exactly and appear in native order. JNA computes offsets
	 * from this list, so adding, renaming or reordering a field without updating it breaks the
	 * mapping.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nIpsStateCurrent", "nIpsStatePrior", "nIpsCosReason", "uIpsCos");
	}
	/**
	 * The union is stored as given. JNA writes a union's structure member only when it is the
	 * active one, so the union should come from a single-member constructor or have had setType
	 * called on it.
	 */
	public tagTypeMpgIps(short nIpsStateCurrent, short nIpsStatePrior, short nIpsCosReason, uIpsCos_union uIpsCos) {
		super();
		this.nIpsStateCurrent = nIpsStateCurrent;
		this.nIpsStatePrior = nIpsStatePrior;
		this.nIpsCosReason = nIpsCosReason;
		this.uIpsCos = uIpsCos;
	}
	/**
	 * Uses the existing native memory at peer instead of allocating, so the caller must keep that
	 * memory valid while this object reads or writes it.
	 */
	public tagTypeMpgIps(Pointer peer) {
		super(peer);
	}
	/**
	 * This and the next two methods are factory hooks the runtime base class calls when it needs a
	 * new by-reference, by-value or plain instance of this type.
	 */
	@Override
	protected tagTypeMpgIps.ByReference newByReference() {
		return new tagTypeMpgIps.ByReference();
	}
	@Override
	protected tagTypeMpgIps.ByValue newByValue() {
		return new tagTypeMpgIps.ByValue();
	}
	@Override
	protected tagTypeMpgIps newInstance() {
		return new tagTypeMpgIps();
	}
	/**
	 * Returns arrayLength instances built by the runtime's Structure.newArray for this class; the
	 * cast relies on that call creating an array of this exact type.
	 */
	public static tagTypeMpgIps[] newArray(int arrayLength) {
		return (tagTypeMpgIps[]) Structure.newArray(tagTypeMpgIps.class, arrayLength);
	}
	/**
	 * Marker subclass: JNA passes it as a pointer when it is a function argument or a nested
	 * field.
	 */
	public static class ByReference extends tagTypeMpgIps implements Structure.ByReference {
		
	};
	/**
	 * Marker subclass: JNA copies the full contents inline rather than passing a pointer.
	 */
	public static class ByValue extends tagTypeMpgIps implements Structure.ByValue {
		
	};
	/**
	 * All three members start at the same address, and the union is as large as its largest
	 * member. sIpsCos_Acr_struct, with three shorts and an 8-byte long, takes at least 14 bytes,
	 * against 8 for sIpsCos_Cos_struct and 12 for sIpsPtSet_struct.
	 */
	public static class uIpsCos_union extends Union<uIpsCos_union, uIpsCos_union.ByValue, uIpsCos_union.ByReference > {
		public sIpsCos_Cos_struct sIpsCos_Cos;
		public sIpsCos_Acr_struct sIpsCos_Acr;
		public sIpsPtSet_struct sIpsPtSet;
		/**
		 * Leaves the active member unset, so call setType before reading or writing to tell JNA
		 * which nested structure's layout applies.
		 */
		public uIpsCos_union() {
			super();
		}
		/**
		 * Each single-member constructor stores its argument and makes that member active with
		 * setType, so a later write sends that structure's bytes.
		 */
		public uIpsCos_union(sIpsCos_Cos_struct sIpsCos_Cos) {
			super();
			this.sIpsCos_Cos = sIpsCos_Cos;
			setType(sIpsCos_Cos_struct.class);
		}
		public uIpsCos_union(sIpsCos_Acr_struct sIpsCos_Acr) {
			super();
			this.sIpsCos_Acr = sIpsCos_Acr;
			setType(sIpsCos_Acr_struct.class);
		}
		public uIpsCos_union(sIpsPtSet_struct sIpsPtSet) {
			super();
			this.sIpsPtSet = sIpsPtSet;
			setType(sIpsPtSet_struct.class);
		}
		/**
		 * Overlays existing native memory; the active member still has to be chosen with setType
		 * before a read fills a nested structure.
		 */
		public uIpsCos_union(Pointer peer) {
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
		protected uIpsCos_union newInstance() {
			return new uIpsCos_union();
		}
		public static uIpsCos_union[] newArray(int arrayLength) {
			return (uIpsCos_union[]) Union.newArray(uIpsCos_union.class, arrayLength);
		}
		public static class ByReference extends uIpsCos_union implements Structure.ByReference {
			
		};
		public static class ByValue extends uIpsCos_union implements Structure.ByValue {
			
		};
		/**
		 * Four shorts, 8 bytes with no padding.
		 */
		public static class sIpsCos_Cos_struct extends Structure<sIpsCos_Cos_struct, sIpsCos_Cos_struct.ByValue, sIpsCos_Cos_struct.ByReference > {
			public short nIpsCosSourceType;
			public short nIpsCosSourceNumber;
			public short nIpsCosSourceStateCurrent;
			public short nIpsCosSourceStatePrior;
			public sIpsCos_Cos_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("nIpsCosSourceType", "nIpsCosSourceNumber", "nIpsCosSourceStateCurrent", "nIpsCosSourceStatePrior");
			}
			public sIpsCos_Cos_struct(short nIpsCosSourceType, short nIpsCosSourceNumber, short nIpsCosSourceStateCurrent, short nIpsCosSourceStatePrior) {
				super();
				this.nIpsCosSourceType = nIpsCosSourceType;
				this.nIpsCosSourceNumber = nIpsCosSourceNumber;
				this.nIpsCosSourceStateCurrent = nIpsCosSourceStateCurrent;
				this.nIpsCosSourceStatePrior = nIpsCosSourceStatePrior;
			}
			public sIpsCos_Cos_struct(Pointer peer) {
				super(peer);
			}
			@Override
			protected sIpsCos_Cos_struct.ByReference newByReference() {
				return new sIpsCos_Cos_struct.ByReference();
			}
			@Override
			protected sIpsCos_Cos_struct.ByValue newByValue() {
				return new sIpsCos_Cos_struct.ByValue();
			}
			@Override
			protected sIpsCos_Cos_struct newInstance() {
				return new sIpsCos_Cos_struct();
			}
			public static sIpsCos_Cos_struct[] newArray(int arrayLength) {
				return (sIpsCos_Cos_struct[]) Structure.newArray(sIpsCos_Cos_struct.class, arrayLength);
			}
			public static class ByReference extends sIpsCos_Cos_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sIpsCos_Cos_struct implements Structure.ByValue {
				
			};
		};
		/**
		 * A Java long maps to a native 64-bit integer, so nCardholderId follows the three shorts
		 * after whatever padding the default alignment adds.
		 */
		public static class sIpsCos_Acr_struct extends Structure<sIpsCos_Acr_struct, sIpsCos_Acr_struct.ByValue, sIpsCos_Acr_struct.ByReference > {
			public short nIpsCosAction;
			public short nIpsCosActionSrcType;
			public short nIpsCosActionSrcNumber;
			public long nCardholderId;
			public sIpsCos_Acr_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("nIpsCosAction", "nIpsCosActionSrcType", "nIpsCosActionSrcNumber", "nCardholderId");
			}
			public sIpsCos_Acr_struct(short nIpsCosAction, short nIpsCosActionSrcType, short nIpsCosActionSrcNumber, long nCardholderId) {
				super();
				this.nIpsCosAction = nIpsCosAction;
				this.nIpsCosActionSrcType = nIpsCosActionSrcType;
				this.nIpsCosActionSrcNumber = nIpsCosActionSrcNumber;
				this.nCardholderId = nCardholderId;
			}
			public sIpsCos_Acr_struct(Pointer peer) {
				super(peer);
			}
			@Override
			protected sIpsCos_Acr_struct.ByReference newByReference() {
				return new sIpsCos_Acr_struct.ByReference();
			}
			@Override
			protected sIpsCos_Acr_struct.ByValue newByValue() {
				return new sIpsCos_Acr_struct.ByValue();
			}
			@Override
			protected sIpsCos_Acr_struct newInstance() {
				return new sIpsCos_Acr_struct();
			}
			public static sIpsCos_Acr_struct[] newArray(int arrayLength) {
				return (sIpsCos_Acr_struct[]) Structure.newArray(sIpsCos_Acr_struct.class, arrayLength);
			}
			public static class ByReference extends sIpsCos_Acr_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sIpsCos_Acr_struct implements Structure.ByValue {
				
			};
		};
		/**
		 * Six shorts, 12 bytes with no padding.
		 */
		public static class sIpsPtSet_struct extends Structure<sIpsPtSet_struct, sIpsPtSet_struct.ByValue, sIpsPtSet_struct.ByReference > {
			public short nIpsSourceType;
			public short nIpsSourceNumber;
			public short nIpsPointType;
			public short nIpsPointNumber;
			public short nPointModeCurrent;
			public short nPointModePrior;
			public sIpsPtSet_struct() {
				super();
			}
			protected List<?> getFieldOrder() {
				return Arrays.asList("nIpsSourceType", "nIpsSourceNumber", "nIpsPointType", "nIpsPointNumber", "nPointModeCurrent", "nPointModePrior");
			}
			public sIpsPtSet_struct(short nIpsSourceType, short nIpsSourceNumber, short nIpsPointType, short nIpsPointNumber, short nPointModeCurrent, short nPointModePrior) {
				super();
				this.nIpsSourceType = nIpsSourceType;
				this.nIpsSourceNumber = nIpsSourceNumber;
				this.nIpsPointType = nIpsPointType;
				this.nIpsPointNumber = nIpsPointNumber;
				this.nPointModeCurrent = nPointModeCurrent;
				this.nPointModePrior = nPointModePrior;
			}
			public sIpsPtSet_struct(Pointer peer) {
				super(peer);
			}
			@Override
			protected sIpsPtSet_struct.ByReference newByReference() {
				return new sIpsPtSet_struct.ByReference();
			}
			@Override
			protected sIpsPtSet_struct.ByValue newByValue() {
				return new sIpsPtSet_struct.ByValue();
			}
			@Override
			protected sIpsPtSet_struct newInstance() {
				return new sIpsPtSet_struct();
			}
			public static sIpsPtSet_struct[] newArray(int arrayLength) {
				return (sIpsPtSet_struct[]) Structure.newArray(sIpsPtSet_struct.class, arrayLength);
			}
			public static class ByReference extends sIpsPtSet_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sIpsPtSet_struct implements Structure.ByValue {
				
			};
		};
	};
}
