/*
 * Maps a native report made of two short counters followed by a 64-entry table of platform-sized
 * longs. Field order is fixed by getFieldOrder, and the class follows the same JNA pattern as the
 * other reply records: empty, value-filled, or Pointer-backed instances, plus two marker
 * subclasses.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyUTAGReport extends Structure<tagSCPReplyUTAGReport, tagSCPReplyUTAGReport.ByValue, tagSCPReplyUTAGReport.ByReference>  {
	public short nCount;
	public short nFirst;
	/**
	 * The native layout fixes the table length at 64, and this code does not check nCount or
	 * nFirst against it. The Java elements start as null.
	 */
	public NativeLong list[] = new NativeLong[64];
	public tagSCPReplyUTAGReport() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nCount", "nFirst", "list");
	}
	/**
	 * @param nCount<br>
	 * @param nFirst<br>
	 * @param list C type : NativeLong[64]
	 */
	public tagSCPReplyUTAGReport(short nCount, short nFirst, NativeLong list[]) {
		super();
		this.nCount = nCount;
		this.nFirst = nFirst;
		// Any length other than 64 throws before anything is stored. An accepted array is kept by
		// reference, not copied.
		if ((list.length != this.list.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.list = list;
	}
	public tagSCPReplyUTAGReport(Pointer peer) {
		super(peer);
	}
	protected tagSCPReplyUTAGReport.ByReference newByReference() { return new tagSCPReplyUTAGReport.ByReference(); }
	protected tagSCPReplyUTAGReport.ByValue newByValue() { return new tagSCPReplyUTAGReport.ByValue(); }
	protected tagSCPReplyUTAGReport newInstance() { return new tagSCPReplyUTAGReport(); }
	public static tagSCPReplyUTAGReport[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyUTAGReport.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyUTAGReport implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyUTAGReport implements Structure.ByValue {
		
	};
}
