/*
 * Describes a native IPS status reply that adds a list of points for JNA. It repeats the eight
 * summary shorts, adds nPointsFirst and nPointsNumber, and ends with an inline array of 128 nested
 * sPtList_struct entries. There is no constructor that takes values, so fields are set directly or
 * read from native memory through the Pointer constructor. The nested struct has its own
 * ByReference, ByValue and newArray helpers.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplySrIpsPts extends Structure<tagSCPReplySrIpsPts, tagSCPReplySrIpsPts.ByValue, tagSCPReplySrIpsPts.ByReference > {
	public short nIpsNumber;
	public short nIpsState;
	public short nPointsTotal;
	public short nPointsActive;
	public short nPointsFaulted;
	public short nPointsOffLine;
	public short nPointsBypassed;
	public short nPointsDisabled;
	public short nPointsFirst;
	public short nPointsNumber;
	/**
	 * The 128 entries are embedded inline rather than referenced by pointer. Each entry holds
	 * three shorts, so each takes 6 bytes and the list takes 768.
	 */
	public sPtList_struct[] sPtList = new sPtList_struct[128];
	public tagSCPReplySrIpsPts() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The eleven names must match the public fields and native order exactly, with the list
		// last.
		return Arrays.asList("nIpsNumber", "nIpsState", "nPointsTotal", "nPointsActive", "nPointsFaulted", "nPointsOffLine", "nPointsBypassed", "nPointsDisabled", "nPointsFirst", "nPointsNumber", "sPtList");
	}
	public tagSCPReplySrIpsPts(Pointer peer) {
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
	protected tagSCPReplySrIpsPts newInstance() {
		return new tagSCPReplySrIpsPts();
	}
	public static tagSCPReplySrIpsPts[] newArray(int arrayLength) {
		return (tagSCPReplySrIpsPts[]) Structure.newArray(tagSCPReplySrIpsPts.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplySrIpsPts implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplySrIpsPts implements Structure.ByValue {
		
	};
	/**
	 * One point entry in the list: a link, a flags value and a status, all shorts.
	 */
	public static class sPtList_struct extends Structure<sPtList_struct, sPtList_struct.ByValue, sPtList_struct.ByReference > {
		public short nPtLink;
		public short nPtFlags;
		public short nPtStatus;
		public sPtList_struct() {
			super();
		}
		protected List<?> getFieldOrder() {
			return Arrays.asList("nPtLink", "nPtFlags", "nPtStatus");
		}
		/**
		 * Stores the three values with no checks, because the entry has no array to validate.
		 */
		public sPtList_struct(short nPtLink, short nPtFlags, short nPtStatus) {
			super();
			this.nPtLink = nPtLink;
			this.nPtFlags = nPtFlags;
			this.nPtStatus = nPtStatus;
		}
		public sPtList_struct(Pointer peer) {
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
		protected sPtList_struct newInstance() {
			return new sPtList_struct();
		}
		/**
		 * Used where a batch of point entries is needed outside the parent struct.
		 */
		public static sPtList_struct[] newArray(int arrayLength) {
			return (sPtList_struct[]) Structure.newArray(sPtList_struct.class, arrayLength);
		}
		public static class ByReference extends sPtList_struct implements Structure.ByReference {
			
		};
		public static class ByValue extends sPtList_struct implements Structure.ByValue {
			
		};
	};
}
