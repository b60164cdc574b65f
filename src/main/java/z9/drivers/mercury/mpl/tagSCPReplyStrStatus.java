/*
 * Maps onto JNA structures a native reply record holding a short count and a fixed array of 32
 * nested records, each a short type code followed by three ints. The nested class carries its own
 * ByReference and ByValue variants and array helper. The outer constructor checks only the array's
 * length and stores nListLength as given.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyStrStatus extends Structure<tagSCPReplyStrStatus, tagSCPReplyStrStatus.ByValue, tagSCPReplyStrStatus.ByReference > {
	public short nListLength;
	/**
	 * The 32 elements are embedded inline. With 4-byte int alignment each element is 16 bytes, so
	 * the array spans 512 bytes, starting at offset 4 after nListLength and its padding.
	 */
	public sStrSpec_struct[] sStrSpec = new sStrSpec_struct[32];
	public tagSCPReplyStrStatus() {
		super();
	}
	public static class sStrSpec_struct extends Structure<sStrSpec_struct, sStrSpec_struct.ByValue, sStrSpec_struct.ByReference > {
		public short nStrType;
		/**
		 * Under 4-byte int alignment, two bytes of padding precede nRecords, putting the three
		 * ints at offsets 4, 8 and 12.
		 */
		public int nRecords;
		public int nRecSize;
		public int nActive;
		public sStrSpec_struct() {
			super();
		}
		protected List<?> getFieldOrder() {
			return Arrays.asList("nStrType", "nRecords", "nRecSize", "nActive");
		}
		public sStrSpec_struct(short nStrType, int nRecords, int nRecSize, int nActive) {
			super();
			this.nStrType = nStrType;
			this.nRecords = nRecords;
			this.nRecSize = nRecSize;
			this.nActive = nActive;
		}
		public sStrSpec_struct(Pointer peer) {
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
		protected sStrSpec_struct newInstance() {
			return new sStrSpec_struct();
		}
		public static sStrSpec_struct[] newArray(int arrayLength) {
			return (sStrSpec_struct[]) Structure.newArray(sStrSpec_struct.class, arrayLength);
		}
		public static class ByReference extends sStrSpec_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends sStrSpec_struct implements Structure.ByValue {
			
		};
	};
	protected List<?> getFieldOrder() {
		// The order sets the layout: nListLength first, then the embedded array.
		return Arrays.asList("nListLength", "sStrSpec");
	}
	public tagSCPReplyStrStatus(short nListLength, sStrSpec_struct sStrSpec[]) {
		super();
		this.nListLength = nListLength;
		// Rejects any array whose length is not 32, keeping the layout fixed; the array is stored
		// as passed, not copied.
		if (sStrSpec.length != this.sStrSpec.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.sStrSpec = sStrSpec;
	}
	public tagSCPReplyStrStatus(Pointer peer) {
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
	protected tagSCPReplyStrStatus newInstance() {
		return new tagSCPReplyStrStatus();
	}
	public static tagSCPReplyStrStatus[] newArray(int arrayLength) {
		return (tagSCPReplyStrStatus[]) Structure.newArray(tagSCPReplyStrStatus.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyStrStatus implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyStrStatus implements Structure.ByValue {
		
	};
}
