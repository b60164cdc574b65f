/*
 * Maps a native reply record of two shorts and a 64-element int array onto a JNA structure. It can
 * be built from values, laid over native memory, or passed by pointer or by value.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyUTAGReport extends Structure<tagSCPReplyUTAGReport, tagSCPReplyUTAGReport.ByValue, tagSCPReplyUTAGReport.ByReference > {
	public short nCount;
	public short nFirst;
	/**
	 * 64 ints take 256 bytes. Starting at offset 4 after nCount and nFirst, the array needs no
	 * padding, so the record is 260 bytes.
	 */
	public int[] list = new int[64];
	public tagSCPReplyUTAGReport() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nCount", "nFirst", "list");
	}
	/**
	 * @param list<br>
	 * C type : int[64]
	 */
	public tagSCPReplyUTAGReport(short nCount, short nFirst, int list[]) {
		super();
		this.nCount = nCount;
		this.nFirst = nFirst;
		// Only a 64-element array passes; any other length throws IllegalArgumentException, and
		// the accepted array is stored, not copied.
		if (list.length != this.list.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.list = list;
	}
	public tagSCPReplyUTAGReport(Pointer peer) {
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
	protected tagSCPReplyUTAGReport newInstance() {
		return new tagSCPReplyUTAGReport();
	}
	public static tagSCPReplyUTAGReport[] newArray(int arrayLength) {
		return (tagSCPReplyUTAGReport[]) Structure.newArray(tagSCPReplyUTAGReport.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyUTAGReport implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyUTAGReport implements Structure.ByValue {
		
	};
}
