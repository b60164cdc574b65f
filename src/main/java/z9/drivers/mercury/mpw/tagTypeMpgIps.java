/*
 * Mirrors a native record of three short state and reason values followed by a union uIpsCos whose
 * bytes hold one of three nested layouts. The union shares one block among sIpsCos_Cos,
 * sIpsCos_Acr and sIpsPtSet, and the member JNA writes or reads is the one chosen with setType,
 * either by the matching union constructor or by the caller. Each nested structure follows the
 * same pattern as the outer one: a field order, a value constructor, a Pointer constructor,
 * factory hooks and ByValue and ByReference variants.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeMpgIps extends Structure<tagTypeMpgIps, tagTypeMpgIps.ByValue, tagTypeMpgIps.ByReference> {
	public short nIpsStateCurrent;
	public short nIpsStatePrior;
	public short nIpsCosReason;
	/**
	 * Embedded by value, so the union's bytes sit inside this structure rather than behind a
	 * pointer.
	 */
	public uIpsCos_union uIpsCos;
	public tagTypeMpgIps() {
		super();
	}
	protected List<? > getFieldOrder() {
		// The three shorts take 6 bytes; because the union holds a 64-bit member, default
		// alignment may pad before uIpsCos.
		return Arrays.asList("nIpsStateCurrent", "nIpsStatePrior", "nIpsCosReason", "uIpsCos");
	}
	public tagTypeMpgIps(short nIpsStateCurrent, short nIpsStatePrior, short nIpsCosReason, uIpsCos_union uIpsCos) {
		super();
		this.nIpsStateCurrent = nIpsStateCurrent;
		this.nIpsStatePrior = nIpsStatePrior;
		this.nIpsCosReason = nIpsCosReason;
		this.uIpsCos = uIpsCos;
	}
	public tagTypeMpgIps(Pointer peer) {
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
	protected tagTypeMpgIps newInstance() {
		return new tagTypeMpgIps();
	}
	public static tagTypeMpgIps[] newArray(int arrayLength) {
		// Builds arrayLength records back to back in one native block, the way a C array of this
		// struct is laid out.
		return Structure.newArray(tagTypeMpgIps.class, arrayLength);
	}
	/**
	 * JNA gives a union the size of its largest member, here sIpsCos_Acr at 16 bytes, and every
	 * member starts at offset 0, so writing one member overwrites the others' bytes.
	 */
	public static class uIpsCos_union extends Union<uIpsCos_union, uIpsCos_union.ByValue, uIpsCos_union.ByReference> {
		public sIpsCos_Cos_struct sIpsCos_Cos;
		public sIpsCos_Acr_struct sIpsCos_Acr;
		public sIpsPtSet_struct sIpsPtSet;
		/**
		 * Four shorts, 8 bytes with no padding.
		 */
		public static class sIpsCos_Cos_struct extends Structure<sIpsCos_Cos_struct, sIpsCos_Cos_struct.ByValue, sIpsCos_Cos_struct.ByReference> {
			public short nIpsCosSourceType;
			public short nIpsCosSourceNumber;
			public short nIpsCosSourceStateCurrent;
			public short nIpsCosSourceStatePrior;
			public sIpsCos_Cos_struct() {
				super();
			}
			protected List<? > getFieldOrder() {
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
			protected ByReference newByReference() {
				return new ByReference();
			}
			@Override
			protected ByValue newByValue() {
				return new ByValue();
			}
			@Override
			protected sIpsCos_Cos_struct newInstance() {
				return new sIpsCos_Cos_struct();
			}
			public static sIpsCos_Cos_struct[] newArray(int arrayLength) {
				return Structure.newArray(sIpsCos_Cos_struct.class, arrayLength);
			}
			public static class ByReference extends sIpsCos_Cos_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sIpsCos_Cos_struct implements Structure.ByValue {
				
			};
		}
		public static class sIpsCos_Acr_struct extends Structure<sIpsCos_Acr_struct, sIpsCos_Acr_struct.ByValue, sIpsCos_Acr_struct.ByReference> {
			public short nIpsCosAction;
			public short nIpsCosActionSrcType;
			public short nIpsCosActionSrcNumber;
			/**
			 * After three shorts at offsets 0 to 5, default alignment places this 64-bit field at
			 * offset 8, so the structure takes 16 bytes.
			 */
			public long nCardholderId;
			public sIpsCos_Acr_struct() {
				super();
			}
			protected List<? > getFieldOrder() {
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
			protected ByReference newByReference() {
				return new ByReference();
			}
			@Override
			protected ByValue newByValue() {
				return new ByValue();
			}
			@Override
			protected sIpsCos_Acr_struct newInstance() {
				return new sIpsCos_Acr_struct();
			}
			public static sIpsCos_Acr_struct[] newArray(int arrayLength) {
				return Structure.newArray(sIpsCos_Acr_struct.class, arrayLength);
			}
			public static class ByReference extends sIpsCos_Acr_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sIpsCos_Acr_struct implements Structure.ByValue {
				
			};
		}
		/**
		 * Six shorts, 12 bytes, no padding.
		 */
		public static class sIpsPtSet_struct extends Structure<sIpsPtSet_struct, sIpsPtSet_struct.ByValue, sIpsPtSet_struct.ByReference> {
			public short nIpsSourceType;
			public short nIpsSourceNumber;
			public short nIpsPointType;
			public short nIpsPointNumber;
			public short nPointModeCurrent;
			public short nPointModePrior;
			public sIpsPtSet_struct() {
				super();
			}
			protected List<? > getFieldOrder() {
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
			protected ByReference newByReference() {
				return new ByReference();
			}
			@Override
			protected ByValue newByValue() {
				return new ByValue();
			}
			@Override
			protected sIpsPtSet_struct newInstance() {
				return new sIpsPtSet_struct();
			}
			public static sIpsPtSet_struct[] newArray(int arrayLength) {
				return Structure.newArray(sIpsPtSet_struct.class, arrayLength);
			}
			public static class ByReference extends sIpsPtSet_struct implements Structure.ByReference {
				
			};
			public static class ByValue extends sIpsPtSet_struct implements Structure.ByValue {
				
			};
		}
		/**
		 * No member is selected here; call setType before reading or writing so JNA knows which
		 * member to transfer.
		 */
		public uIpsCos_union() {
			super();
		}
		public uIpsCos_union(sIpsCos_Cos_struct sIpsCos_Cos) {
			super();
			this.sIpsCos_Cos = sIpsCos_Cos;
			// Selecting the type makes JNA write only sIpsCos_Cos into the shared block; the other
			// member fields stay unused.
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
		 * Maps the union onto existing memory; the active member still has to be chosen with
		 * setType before a read returns it.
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
		/**
		 * newInstance, newByValue and newByReference are factory hooks the generic base class
		 * calls when it needs a fresh instance of this union or one of its variants.
		 */
		@Override
		protected uIpsCos_union newInstance() {
			return new uIpsCos_union();
		}
		public static uIpsCos_union[] newArray(int arrayLength) {
			// Union.newArray lays the elements out contiguously, each 16 bytes.
			return Union.newArray(uIpsCos_union.class, arrayLength);
		}
		/**
		 * Passed or embedded as a pointer to the union; ByValue below embeds or passes the bytes
		 * themselves.
		 */
		public static class ByReference extends uIpsCos_union implements Structure.ByReference {
			
		};
		public static class ByValue extends uIpsCos_union implements Structure.ByValue {
			
		};
	}
	/**
	 * Marks the outer record for passing by pointer, as a native function taking a pointer
	 * parameter expects.
	 */
	public static class ByReference extends tagTypeMpgIps implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeMpgIps implements Structure.ByValue {
		
	};
}
