package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeBio1I64 extends Structure<tagTypeBio1I64, tagTypeBio1I64.ByValue, tagTypeBio1I64.ByReference> {
	public long card_number;
	public short nScore;
	public short nTemplateSize;
	public byte[] cBioTemplate=new byte[9];
	public tagTypeBio1I64() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The order matches tagTypeBio1, so the two classes place every member at the same offset.
		// Only the meaning of the first 8 bytes differs between them.
		return Arrays.asList("card_number", "nScore", "nTemplateSize", "cBioTemplate");
	}
	public tagTypeBio1I64(long card_number, short nScore, short nTemplateSize, byte cBioTemplate[]) {
		super();
		this.card_number = card_number;
		this.nScore = nScore;
		this.nTemplateSize = nTemplateSize;
		// Only a 9-byte template is accepted. Nothing checks nTemplateSize against the array, so
		// both are stored exactly as given.
		if ((cBioTemplate.length != this.cBioTemplate.length)) throw new IllegalArgumentException("Wrong array size !");this.cBioTemplate = cBioTemplate;
	}
	public tagTypeBio1I64(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeBio1I64 implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeBio1I64 implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeBio1I64.ByReference newByReference() { return new tagTypeBio1I64.ByReference(); }

	@Override
	protected tagTypeBio1I64.ByValue newByValue() { return new tagTypeBio1I64.ByValue(); }

	@Override
	protected tagTypeBio1I64 newInstance() { return new tagTypeBio1I64(); }

	public static tagTypeBio1I64[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeBio1I64.class, arrayLength);
	}

}
