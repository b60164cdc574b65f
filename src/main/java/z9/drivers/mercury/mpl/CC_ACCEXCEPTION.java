/*
 * JNA structure matching a native record made of a timestamp, an SCP number, a cardholder id, an
 * entry count and a fixed array of 64 nested pairs of nAcrNumber and nTimezone. getFieldOrder
 * fixes the memory order JNA uses at each level. The ByValue and ByReference subclasses, together
 * with the new* factory methods, let the JNAerator runtime Structure base build matching instances
 * and arrays for both the outer and nested types.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public class CC_ACCEXCEPTION extends Structure<CC_ACCEXCEPTION, CC_ACCEXCEPTION.ByValue, CC_ACCEXCEPTION.ByReference> {

	public int lastModified;
	public short scp_number;
	/**
	 * A Java long maps to a 64-bit native field in JNA, whatever the width of C long on the
	 * platform.
	 */
	public long nCardholderId;
	/**
	 * Stored as given; nothing here ties it to how many of the 64 nList slots hold data.
	 */
	public short nEntries;
	/**
	 * The length of 64 is part of the native size, so it has to stay 64.
	 */
	public nList_struct nList[] = new nList_struct[64];

	public static class nList_struct extends Structure<nList_struct, nList_struct.ByValue, nList_struct.ByReference> {

		public short nAcrNumber;

		public short nTimezone;

		/**
		 * @see #newArray(int)
		 */
		public nList_struct() {

		}

		protected List<?> getFieldOrder() {

			// These names must match the field names exactly; this order, not declaration order,
			// sets the native layout.
			return Arrays.asList("nAcrNumber", "nTimezone");
		}

		public nList_struct(short nAcrNumber, short nTimezone) {

			this.nAcrNumber = nAcrNumber;

			this.nTimezone = nTimezone;

		}

		/**
		 * Maps the structure onto existing native memory at peer instead of allocating new memory.
		 */
		public nList_struct(Pointer peer) {
			super(peer);
		}

		public static class ByReference extends nList_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends nList_struct implements Structure.ByValue {
			
		};

		protected ByReference newByReference() {
			return new ByReference();
		}

		protected ByValue newByValue() {
			return new ByValue();
		}

		protected nList_struct newInstance() {
			return new nList_struct();
		}

		/**
		 * Allocates all elements in one contiguous block, as a native array of these structures
		 * requires.
		 */
		public static nList_struct[] newArray(int arrayLength) {
			return (nList_struct[])Structure.newArray(nList_struct.class, arrayLength);
		}

	}

	/**
	 * @see #newArray(int)
	 */
	public CC_ACCEXCEPTION() {

	}

	protected List<?> getFieldOrder() {

		return Arrays.asList("lastModified", "scp_number", "nCardholderId", "nEntries", "nList");
	}

	public CC_ACCEXCEPTION(int lastModified, short scp_number, long nCardholderId, short nEntries,

	nList_struct nList[]) {

		this.lastModified = lastModified;

		this.scp_number = scp_number;

		this.nCardholderId = nCardholderId;

		this.nEntries = nEntries;

		// Rejects any array not exactly 64 long (e.g. 32 entries throws), since that length fixes
		// the native size.
		if (nList.length != this.nList.length) {

			throw new IllegalArgumentException("Wrong array size !");
		}

		// Keeps the caller's array reference rather than copying it, so later changes to that
		// array show up here.
		this.nList = nList;

	}

	/**
	 * Maps the structure onto the native memory at peer rather than allocating its own.
	 */
	public CC_ACCEXCEPTION(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_ACCEXCEPTION implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ACCEXCEPTION implements Structure.ByValue {
		
	};

	protected ByReference newByReference() {
		return new ByReference();
	}

	protected ByValue newByValue() {
		return new ByValue();
	}

	protected CC_ACCEXCEPTION newInstance() {
		return new CC_ACCEXCEPTION();
	}

	public static CC_ACCEXCEPTION[] newArray(int arrayLength) {
		return (CC_ACCEXCEPTION[]) Structure.newArray(CC_ACCEXCEPTION.class, arrayLength);
	}

}
