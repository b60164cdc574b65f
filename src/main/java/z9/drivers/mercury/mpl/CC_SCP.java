/*
 * Mirrors a native record holding an SCP number, a serial number split into low and high ints,
 * revision numbers, a transaction count and a group of short counts. With no value constructor, it
 * is either filled field by field or wraps native memory through the Pointer constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP extends Structure<CC_SCP, CC_SCP.ByValue, CC_SCP.ByReference > {
	public int lastModified;
	public short number;
	public int ser_num_low;
	public int ser_num_high;
	public short rev_major;
	public short rev_minor;
	/** UCP_msp1_flags */
	public short nMsp1Port;
	public int nTransactions;
	public short nSio;
	public short nMp;
	public short nCp;
	public short nAcr;
	public short nAlvl;
	public short nTrgr;
	public short nProc;
	public CC_SCP() {
		super();
	}
	/**
	 * The record mixes shorts and ints, so JNA's default alignment may insert padding, for example
	 * between number and ser_num_low. This list order must therefore match the native record for
	 * every offset to line up.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "number", "ser_num_low", "ser_num_high", "rev_major", "rev_minor", "nMsp1Port", "nTransactions", "nSio", "nMp", "nCp", "nAcr", "nAlvl", "nTrgr", "nProc");
	}
	public CC_SCP(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_SCP implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_SCP newInstance() { return new CC_SCP(); }
	public static CC_SCP[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP.class, arrayLength);
	}
}
