package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * The Class tagTypeMPG.
 */
public class tagTypeMPG extends Structure<tagTypeMPG, tagTypeMPG.ByValue, tagTypeMPG.ByReference> {
	
	/**
	 * Gets the field order.
	 *
	 * @return the field order
	 * @see com.sun.jna.Structure#getFieldOrder()
	 */
	protected List<?> getFieldOrder() {
		// All fields are shorts, so no padding arises. mask_count sits at 0, nActiveMps at 2 and
		// nMpList at 4 to 43, for 44 bytes.
		return Arrays.asList("mask_count", "nActiveMps", "nMpList");
	}
	
	/** The mask_count. */
	public short mask_count;
	
	/** The n active mps. */
	public short nActiveMps;
	
	/** The n mp list. */
	public short[] nMpList = new short[20];

	/**
	 * Instantiates a new tag type MPG.
	 */
	public tagTypeMPG() {
		super();
	}

	/**
	 * Instantiates a new tag type MPG.
	 *
	 * @param mask_count the mask_count
	 * @param nActiveMps the n active mps
	 * @param nMpList the n mp list
	 */
	public tagTypeMPG(short mask_count, short nActiveMps, short nMpList[]) {
		super();
		this.mask_count = mask_count;
		this.nActiveMps = nActiveMps;
		// nMpList must hold exactly 20 entries; nActiveMps is stored without comparison to it.
		if (nMpList.length != this.nMpList.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nMpList = nMpList;
	}

	/**
	 * Instantiates a new tag type MPG.
	 *
	 * @param peer the peer
	 */
	public tagTypeMPG(Pointer peer) {
		// Wraps native memory at peer, which must outlive this object.
		super(peer);
	}

	/**
	 * The Class ByReference.
	 */
	public static class ByReference extends tagTypeMPG implements Structure.ByReference {

	};

	/**
	 * The Class ByValue.
	 */
	public static class ByValue extends tagTypeMPG implements Structure.ByValue {

	};
	
	/**
	 * New by reference.
	 *
	 * @return the tag type MPG. by reference
	 */
	@Override
	protected ByReference newByReference() {
		return new ByReference();
	}

	/**
	 * New by value.
	 *
	 * @return the tag type MPG. by value
	 */
	@Override
	protected ByValue newByValue() {
		return new ByValue();
	}

	/**
	 * New instance.
	 *
	 * @return the tag type MPG
	 */
	@Override
	protected tagTypeMPG newInstance() {
		return new tagTypeMPG();
	}

	/**
	 * New array.
	 *
	 * @param arrayLength the array length
	 * @return the tag type MPG[]
	 */
	public static tagTypeMPG[] newArray(int arrayLength) {
		return Structure.newArray(tagTypeMPG.class, arrayLength);
	}

}
