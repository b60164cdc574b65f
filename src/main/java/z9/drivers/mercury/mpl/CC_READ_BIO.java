package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Biometric read request; card_number is a Java long, eight bytes natively, so padding after the
 * short scp_number follows platform alignment.
 */
public class CC_READ_BIO extends Structure<CC_READ_BIO, CC_READ_BIO.ByValue, CC_READ_BIO.ByReference > {
	public short scp_number;
	/** MSW: 0xAAXX, AA = facility code, XX = credential number (IDX) */
	public long card_number;
	/** see BIO_TYPE_E */
	public short nBioType;
	/**
	 * see BIO_TEMPLATE_SIZE_E<br>
	 * C type : biometric_template_size_c
	 */
	public short nTemplateSize;
	public CC_READ_BIO() {
		super();
	}
	/**
	 * Four members in this exact C order; renaming a field requires renaming it here too.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "card_number", "nBioType", "nTemplateSize");
	}
	/**
	 * @param card_number MSW: 0xAAXX, AA = facility code, XX = credential number (IDX)<br>
	 * @param nBioType see BIO_TYPE_E<br>
	 * @param nTemplateSize see BIO_TEMPLATE_SIZE_E<br>
	 * C type : biometric_template_size_c
	 */
	public CC_READ_BIO(short scp_number, long card_number, short nBioType, short nTemplateSize) {
		// Values are stored unchecked; packing card_number is left to the caller.
		super();
		this.scp_number = scp_number;
		this.card_number = card_number;
		this.nBioType = nBioType;
		this.nTemplateSize = nTemplateSize;
	}
	public CC_READ_BIO(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_READ_BIO implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_READ_BIO implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_READ_BIO newInstance() { return new CC_READ_BIO(); }
	public static CC_READ_BIO[] newArray(int arrayLength) {
		return Structure.newArray(CC_READ_BIO.class, arrayLength);
	}
}
