/*
 * Maps a native record onto JNA memory: a dword lastModified, a 16-bit scp_number, a 64-bit
 * cardholder id, a 16-bit entry count and a fixed table of 64 nested nList_struct slots. Each slot
 * is a pair of 16-bit values. The outer class embeds all 64 slots inline, and its layout follows
 * the order given by getFieldOrder.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_ACCEXCEPTION extends Structure<CC_ACCEXCEPTION, CC_ACCEXCEPTION.ByValue, CC_ACCEXCEPTION.ByReference> {
	public CC_ACCEXCEPTION () {
		super();
	}
	/** C type : dword */
	public NativeLong lastModified;
	public short scp_number;
	/** C type : uint64 */
	public long nCardholderId;
	/** < \brief Number of Access Control Rules in list. */
	public short nEntries;
	/** < \brief List of Access Control Rules. */
	public nList_struct nList[] = new nList_struct[64];
	/**
	 * The names must match the public fields and follow the native declaration order. JNA computes
	 * each offset from this list, so moving one entry shifts every later field.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "nCardholderId", "nEntries", "nList");
	}
	/** @param nCardholderId C type : uint64 */
	public CC_ACCEXCEPTION (NativeLong lastModified, short scp_number, long nCardholderId, short nEntries, nList_struct nList[]) {
		super();
		this.lastModified = lastModified;
		this.scp_number = scp_number;
		this.nCardholderId = nCardholderId;
		// nEntries is stored exactly as given. Nothing here ties it to the number of filled nList
		// slots, so the caller keeps the two consistent.
		this.nEntries = nEntries;
		// The native table is always 64 slots wide, so an array of any other length is rejected.
		if ((nList.length != this.nList.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nList = nList;
	}
	public CC_ACCEXCEPTION (Pointer peer) {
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
	protected CC_ACCEXCEPTION newInstance() {
		return new CC_ACCEXCEPTION();
	}
	public static CC_ACCEXCEPTION[] newArray(int arrayLength) {
		return (CC_ACCEXCEPTION[])Structure.newArray(CC_ACCEXCEPTION.class, arrayLength);
	}
	public static class nList_struct extends Structure<nList_struct, nList_struct.ByValue, nList_struct.ByReference> {
		public nList_struct () {
			super();
		}
		/**
		 * Each slot takes 4 bytes, so the whole table occupies 256 bytes.
		 */
		public short nAcrNumber;
		public short nTimezone;
		protected List<?> getFieldOrder() {
			return Arrays.asList("nAcrNumber", "nTimezone");
		}
		public nList_struct (short nAcrNumber, short nTimezone) {
			super();
			this.nAcrNumber = nAcrNumber;
			this.nTimezone = nTimezone;
		}
		public nList_struct (Pointer peer) {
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
		protected nList_struct newInstance() {
			return new nList_struct();
		}
		public static nList_struct[] newArray(int arrayLength) {
			return (nList_struct[])Structure.newArray(nList_struct.class, arrayLength);
		}
		public static class ByReference extends nList_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends nList_struct implements Structure.ByValue {
			
		};
	};
	public static class ByReference extends CC_ACCEXCEPTION implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_ACCEXCEPTION implements Structure.ByValue {
		
	};
}
