package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * card_number is a NativeLong, as large as the platform's C long. Where that is 4 bytes, it starts
 * at offset 4 after 2 padding bytes, the two shorts follow at 8 and 10, and the size is 12.
 */
public class CC_READ_BIO extends Structure<z9.drivers.mercury.mpw.CC_READ_BIO, z9.drivers.mercury.mpw.CC_READ_BIO.ByValue, z9.drivers.mercury.mpw.CC_READ_BIO.ByReference > {
	/** C type : short */
	public short scp_number;

	public NativeLong card_number;

	public short nBioType;

	public short nTemplateSize;

	public CC_READ_BIO() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "card_number", "nBioType", "nTemplateSize");
	}

	/**
	 * @param scp_number C type : short<br>
	 * @param card_number C type : long<br>
	 * @param nBioType C type : short<br>
	 * @param nTemplateSize C type : short
	 */
	public CC_READ_BIO(short scp_number, NativeLong card_number, short nBioType, short nTemplateSize) {
		super();
		this.scp_number = scp_number;
		this.card_number = card_number;
		this.nBioType = nBioType;
		this.nTemplateSize = nTemplateSize;
	}

	public CC_READ_BIO(Pointer peer) {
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
	protected CC_READ_BIO newInstance() {
		return new CC_READ_BIO();
	}

	public static CC_READ_BIO[] newArray(int arrayLength) {
		return (CC_READ_BIO[]) Structure.newArray(CC_READ_BIO.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_READ_BIO implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_READ_BIO implements
	Structure.ByValue {

	};
}
