package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeBio1 extends Structure<tagTypeBio1, tagTypeBio1.ByValue, tagTypeBio1.ByReference> {
	/**
	 * This is an 8-byte floating-point value, while tagTypeBio1I64 stores the same slot as a
	 * 64-bit integer. Reading one record through the other class misinterprets those bytes.
	 */
	public double card_number;
	public short nScore;
	public short nTemplateSize;
	public byte[] cBioTemplate=new byte[9];
	public tagTypeBio1() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("card_number", "nScore", "nTemplateSize", "cBioTemplate");
	}
	public tagTypeBio1(double card_number, short nScore, short nTemplateSize, byte cBioTemplate[]) {
		super();
		this.card_number = card_number;
		this.nScore = nScore;
		this.nTemplateSize = nTemplateSize;
		// The other fields are assigned first, but a template that is not exactly 9 bytes still
		// makes construction fail with IllegalArgumentException. A null template throws
		// NullPointerException.
		if ((cBioTemplate.length != this.cBioTemplate.length)) throw new IllegalArgumentException("Wrong array size !");this.cBioTemplate = cBioTemplate;
	}
	public tagTypeBio1(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeBio1 implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeBio1 implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeBio1.ByReference newByReference() { return new tagTypeBio1.ByReference(); }

	@Override
	protected tagTypeBio1.ByValue newByValue() { return new tagTypeBio1.ByValue(); }

	@Override
	protected tagTypeBio1 newInstance() { return new tagTypeBio1(); }

	public static tagTypeBio1[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeBio1.class, arrayLength);
	}

}
