/*
 * Describes a native reply that holds a 16-bit list length and a table of 32 nested records. Each
 * record is a short type code followed by three platform-sized longs. The nested sStrSpec_struct
 * and the outer class each declare their field order, so JNA lays the fields out in that sequence
 * and embeds the records inline in the table. Either type can wrap memory received from native
 * code through its Pointer constructor, and the marker subclasses pick pass-by-pointer or
 * pass-by-value.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyStrStatus extends Structure<tagSCPReplyStrStatus, tagSCPReplyStrStatus.ByValue, tagSCPReplyStrStatus.ByReference>  {
	public static class sStrSpec_struct extends Structure<sStrSpec_struct, sStrSpec_struct.ByValue, sStrSpec_struct.ByReference>  {
		public short nStrType;
		/**
		 * NativeLong follows the platform's C long, so each of these three fields is 4 bytes on
		 * Windows and 8 on 64-bit Linux. That width changes the size of every record in the table.
		 */
		public NativeLong nRecords;
		/** size of record */
		public NativeLong nRecSize;
		public NativeLong nActive;
		public sStrSpec_struct() {
			super();
		}
		protected List<?> getFieldOrder() {
			return Arrays.asList("nStrType", "nRecords", "nRecSize", "nActive");
		}
		/**
		 * @param nStrType<br>
		 * @param nRecords<br>
		 * @param nRecSize size of record<br>
		 * @param nActive
		 */
		public sStrSpec_struct(short nStrType, NativeLong nRecords, NativeLong nRecSize, NativeLong nActive) {
			super();
			this.nStrType = nStrType;
			this.nRecords = nRecords;
			this.nRecSize = nRecSize;
			this.nActive = nActive;
		}
		public sStrSpec_struct(Pointer peer) {
			super(peer);
		}
		protected sStrSpec_struct.ByReference newByReference() { return new sStrSpec_struct.ByReference(); }
		protected sStrSpec_struct.ByValue newByValue() { return new sStrSpec_struct.ByValue(); }
		protected sStrSpec_struct newInstance() { return new sStrSpec_struct(); }
		public static sStrSpec_struct[] newArray(int arrayLength) {
			return Structure.newArray(sStrSpec_struct.class, arrayLength);
		}
		public static class ByReference extends sStrSpec_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends sStrSpec_struct implements Structure.ByValue {
			
		};
	}
	public short nListLength;
	/**
	 * The Java elements start as null. The length 32 is part of the native layout, and this code
	 * does not tie nListLength to it.
	 */
	public sStrSpec_struct sStrSpec[] = new sStrSpec_struct[32];
	public tagSCPReplyStrStatus() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nListLength", "sStrSpec");
	}
	/**
	 * @param nListLength<br>
	 * @param sStrSpec C type : sStrSpec_struct[32]
	 */
	public tagSCPReplyStrStatus(short nListLength, sStrSpec_struct sStrSpec[]) {
		super();
		this.nListLength = nListLength;
		// Only a 32-element array passes this check, because any other length would change the
		// native size. The check throws before the array is stored.
		if ((sStrSpec.length != this.sStrSpec.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.sStrSpec = sStrSpec;
	}
	public tagSCPReplyStrStatus(Pointer peer) {
		super(peer);
	}
	protected tagSCPReplyStrStatus.ByReference newByReference() { return new tagSCPReplyStrStatus.ByReference(); }
	protected tagSCPReplyStrStatus.ByValue newByValue() { return new tagSCPReplyStrStatus.ByValue(); }
	protected tagSCPReplyStrStatus newInstance() { return new tagSCPReplyStrStatus(); }
	public static tagSCPReplyStrStatus[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyStrStatus.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyStrStatus implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyStrStatus implements Structure.ByValue {
		
	};
}
