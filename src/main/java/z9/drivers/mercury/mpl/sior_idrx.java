/*
 * Wraps a single union so that JNA can exchange an identification record whose contents come in
 * one of two shapes. The union holds a minimal form and a full form. Both forms share the same
 * twenty leading fields in the same order, and only the full form goes on to a 6-byte mac_addr
 * array. Under JNA's default alignment, which these classes leave unchanged, the minimal form is
 * 28 bytes and the full form 32, so the union, and with it sior_idrx, takes 32 bytes. Which form
 * JNA copies is chosen with setType, either by the union's typed constructors or by the caller
 * before reading.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.ochafik.lang.jnaerator.runtime.Union;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sior_idrx extends Structure<sior_idrx,sior_idrx.ByValue,sior_idrx.ByReference> {
	/**
	 * The record's only field; it occupies the whole structure, and its size is that of the larger
	 * union member.
	 */
	public field1_union field1;
	public sior_idrx() {
		super();
	}
	protected List<?> getFieldOrder(){
		return Arrays.asList("field1");
	}
	/**@param field1<br>
* C type : sior_idrx*/
	public sior_idrx(field1_union field1) {
		super();
		this.field1 = field1;
	}
	/**
	 * Overlays native memory; the union inside still needs an active member chosen before its
	 * structure fields are read.
	 */
	public sior_idrx(Pointer peer) {
		super(peer);
	}
	@Override
	protected sior_idrx.ByReference newByReference() {
		return new sior_idrx.ByReference();
	}
	@Override
	protected sior_idrx.ByValue newByValue() {
		return new sior_idrx.ByValue();
	}
	@Override
	protected sior_idrx newInstance() {
		return new sior_idrx();
	}
	public static sior_idrx[] newArray(int arrayLength) {
		return (sior_idrx[]) Structure.newArray(sior_idrx.class, arrayLength);
	}
	public static class ByReference extends sior_idrx implements Structure.ByReference {
		
	};
	public static class ByValue extends sior_idrx implements Structure.ByValue {
		
	};
	/**
	 * Both members start at offset 0 and overlap. Their twenty common fields therefore occupy the
	 * same bytes in either view, and only Tag_idrx_full reaches bytes 25 to 30.
	 */
	public static class field1_union extends Union<field1_union,field1_union.ByValue,field1_union.ByReference> {
		public Tag_idrx_min idrx_min;
		public Tag_idrx_full idrx_full;
		public field1_union() {
			super();
		}
		/**@param idrx_min<br>
* C type : Tag_idrx_min*/
		public field1_union(Tag_idrx_min idrx_min) {
			super();
			this.idrx_min = idrx_min;
			setType(Tag_idrx_min.class);
		}
		/**@param idrx_full<br>
* C type : Tag_idrx_full*/
		public field1_union(Tag_idrx_full idrx_full) {
			super();
			this.idrx_full = idrx_full;
			setType(Tag_idrx_full.class);
		}
		/**
		 * Overlays native memory without choosing a member. Call setType with the expected member
		 * class before reading that member's values.
		 */
		public field1_union(Pointer peer) {
			super(peer);
		}
		@Override
		protected field1_union.ByReference newByReference() {
			return new field1_union.ByReference();
		}
		@Override
		protected field1_union.ByValue newByValue() {
			return new field1_union.ByValue();
		}
		@Override
		protected field1_union newInstance() {
			return new field1_union();
		}
		/**
		 * Uses Union.newArray so each element is sized as the union, 32 bytes under default
		 * alignment.
		 */
		public static field1_union[] newArray(int arrayLength) {
			return (field1_union[]) Union.newArray(field1_union.class, arrayLength);
		}
		public static class ByReference extends field1_union implements Structure.ByReference {
			
		};
		public static class ByValue extends field1_union implements Structure.ByValue {
			
		};
		/**
		 * Full identification form. Its offsets under default alignment are: bytes 0 to 6 for the
		 * seven leading byte fields, one padding byte, nSerNum at 8, nOemCode at 12, the eleven
		 * byte fields from rxb_ln at 14 to nLdrBld at 24, and mac_addr at 25 to 30. The total is
		 * rounded up to 32 for the int's 4-byte alignment.
		 */
		public static class Tag_idrx_full extends Structure<Tag_idrx_full,Tag_idrx_full.ByValue,Tag_idrx_full.ByReference> {
			public byte nHardwareId;
			public byte nHardwareRev;
			public byte nProductId;
			public byte nProductVer;
			public byte nFirmwareMaj;
			public byte nFirmwareMin;
			public byte nFirmwareBld;
			/**
			 * int rather than NativeLong, so it is 4 bytes on every platform; its 4-byte alignment
			 * causes the single padding byte before it.
			 */
			public int nSerNum;
			public short nOemCode;
			public byte rxb_ln;
			public byte nBootType;
			public byte nBootVer;
			public byte nBootMaj;
			public byte nBootMin;
			public byte nBootBld;
			public byte nLdrType;
			public byte nLdrVer;
			public byte nLdrMaj;
			public byte nLdrMin;
			public byte nLdrBld;
			/**
			 * Six bytes fixed by this initializer. It is what makes this the larger union member,
			 * 32 bytes against 28.
			 */
			public byte[] mac_addr=new byte[6];
			public Tag_idrx_full() {
				super();
			}
			/**
			 * Must list the same leading twenty names in the same order as Tag_idrx_min, or the
			 * two views of the union would disagree on where each shared field lies.
			 */
			protected List<?> getFieldOrder(){
				return Arrays.asList("nHardwareId","nHardwareRev","nProductId","nProductVer","nFirmwareMaj","nFirmwareMin","nFirmwareBld","nSerNum","nOemCode","rxb_ln","nBootType","nBootVer","nBootMaj","nBootMin","nBootBld","nLdrType","nLdrVer","nLdrMaj","nLdrMin","nLdrBld","mac_addr");
			}
			public Tag_idrx_full(Pointer peer) {
				super(peer);
			}
			@Override
			protected Tag_idrx_full.ByReference newByReference() {
				return new Tag_idrx_full.ByReference();
			}
			@Override
			protected Tag_idrx_full.ByValue newByValue() {
				return new Tag_idrx_full.ByValue();
			}
			@Override
			protected Tag_idrx_full newInstance() {
				return new Tag_idrx_full();
			}
			public static Tag_idrx_full[] newArray(int arrayLength) {
				return (Tag_idrx_full[]) Structure.newArray(Tag_idrx_full.class, arrayLength);
			}
			public static class ByReference extends Tag_idrx_full implements Structure.ByReference {
				
			};
			public static class ByValue extends Tag_idrx_full implements Structure.ByValue {
				
			};
		};
		/**
		 * Minimal form: the same fields as Tag_idrx_full without mac_addr. Its fields end at byte
		 * 25 and the size rounds up to 28. Any change to one field list must be mirrored in the
		 * other to keep the overlap byte for byte.
		 */
		public static class Tag_idrx_min extends Structure<Tag_idrx_min,Tag_idrx_min.ByValue,Tag_idrx_min.ByReference> {
			public byte nHardwareId;
			public byte nHardwareRev;
			public byte nProductId;
			public byte nProductVer;
			public byte nFirmwareMaj;
			public byte nFirmwareMin;
			public byte nFirmwareBld;
			public int nSerNum;
			public short nOemCode;
			public byte rxb_ln;
			public byte nBootType;
			public byte nBootVer;
			public byte nBootMaj;
			public byte nBootMin;
			public byte nBootBld;
			public byte nLdrType;
			public byte nLdrVer;
			public byte nLdrMaj;
			public byte nLdrMin;
			public byte nLdrBld;
			public Tag_idrx_min() {
				super();
			}
			/**
			 * JNA derives the offsets from this list; it must stay a prefix-identical match of the
			 * full form's list.
			 */
			protected List<?> getFieldOrder(){
				return Arrays.asList("nHardwareId","nHardwareRev","nProductId","nProductVer","nFirmwareMaj","nFirmwareMin","nFirmwareBld","nSerNum","nOemCode","rxb_ln","nBootType","nBootVer","nBootMaj","nBootMin","nBootBld","nLdrType","nLdrVer","nLdrMaj","nLdrMin","nLdrBld");
			}
			public Tag_idrx_min(Pointer peer) {
				super(peer);
			}
			@Override
			protected Tag_idrx_min.ByReference newByReference() {
				return new Tag_idrx_min.ByReference();
			}
			@Override
			protected Tag_idrx_min.ByValue newByValue() {
				return new Tag_idrx_min.ByValue();
			}
			@Override
			protected Tag_idrx_min newInstance() {
				return new Tag_idrx_min();
			}
			/**
			 * Each element is a standalone 28-byte record here; inside the union this member is
			 * padded out by the larger one.
			 */
			public static Tag_idrx_min[] newArray(int arrayLength) {
				return (Tag_idrx_min[]) Structure.newArray(Tag_idrx_min.class, arrayLength);
			}
			public static class ByReference extends Tag_idrx_min implements Structure.ByReference {
				
			};
			public static class ByValue extends Tag_idrx_min implements Structure.ByValue {
				
			};
		};
	};
}
