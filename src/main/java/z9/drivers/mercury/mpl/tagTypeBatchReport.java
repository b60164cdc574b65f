package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeBatchReport extends Structure<tagTypeBatchReport, tagTypeBatchReport.ByValue, tagTypeBatchReport.ByReference> {
	public short trigNum;
	public int activationCount;
	public byte sourceType;
	public short sourceNumber;
	public byte tranType;
	public byte[] tranCodeMap=new byte[16];
	public tagTypeBatchReport() {
		super();
	}
	/**
	 * The names must match the public fields exactly, and their order sets each native offset.
	 * Under default alignment, a 2-byte gap follows trigNum so that activationCount starts on a
	 * 4-byte boundary.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("trigNum", "activationCount", "sourceType", "sourceNumber", "tranType", "tranCodeMap");
	}
	public tagTypeBatchReport(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeBatchReport implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeBatchReport implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeBatchReport.ByReference newByReference() { return new tagTypeBatchReport.ByReference(); }

	@Override
	protected tagTypeBatchReport.ByValue newByValue() { return new tagTypeBatchReport.ByValue(); }

	@Override
	protected tagTypeBatchReport newInstance() { return new tagTypeBatchReport(); }

	public static tagTypeBatchReport[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeBatchReport.class, arrayLength);
	}

}
