package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeBioExt extends Structure<tagTypeBioExt, tagTypeBioExt.ByValue, tagTypeBioExt.ByReference> {
	public long card_number;
	public short nQuality;
	public short nTemplateSize;
	public short nBioType;
	public tagTypeBioExt() {
		super();
	}
	/**
	 * The three shorts follow the long with no gaps, since each falls on a 2-byte boundary. Moving
	 * card_number later in this list would move every member.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("card_number", "nQuality", "nTemplateSize", "nBioType");
	}
	public tagTypeBioExt(long card_number, short nQuality, short nTemplateSize, short nBioType) {
		super();
		this.card_number = card_number;
		this.nQuality = nQuality;
		this.nTemplateSize = nTemplateSize;
		this.nBioType = nBioType;
	}
	public tagTypeBioExt(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends tagTypeBioExt implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeBioExt implements Structure.ByValue {
		
	};
	@Override
	protected tagTypeBioExt.ByReference newByReference() { return new tagTypeBioExt.ByReference(); }

	@Override
	protected tagTypeBioExt.ByValue newByValue() { return new tagTypeBioExt.ByValue(); }

	@Override
	protected tagTypeBioExt newInstance() { return new tagTypeBioExt(); }

	/**
	 * Delegates to the runtime base class, which creates arrayLength instances of this type.
	 */
	public static tagTypeBioExt[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeBioExt.class, arrayLength);
	}

}
