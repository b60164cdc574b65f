/*
 * Holds a controller configuration record as a JNA structure: identity, serial and revision
 * fields, then a run of capacity counts that mix ints and shorts. Only a no-argument and a Pointer
 * constructor exist, so Java code either sets fields one by one before passing the record or binds
 * it to native memory to read one. The nested variants and factories follow the same pattern as
 * the other structures in this package.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Structure describing controller
 */
public class CC_SCP_SCP extends Structure<CC_SCP_SCP, CC_SCP_SCP.ByValue, CC_SCP_SCP.ByReference> {
	public int lastModified;
	public short number;
	public int ser_num_low;
	public int ser_num_high;
	public short rev_major;
	public short rev_minor;
	public short nMsp1Port;
	public int nTransactions;
	public short nSio;
	public short nMp;
	public short nCp;
	public short nAcr;
	public short nAlvl;
	public short nTrgr;
	public short nProc;
	public int gmt_offset;
	public short nDstID;
	public short nTz;
	public short nHol;
	public short nMpg;
	public int nTranLimit;
	public short nAuthModType;
	public short nOperModes;
	public short oper_type;
	public short nLanguages;
	public short nSrvcType;

	public CC_SCP_SCP() {
	}

	/**
	 * The list names all 26 declared fields in native order. JNA derives every offset from this
	 * sequence and the field types, so moving one short between ints shifts each later field.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "number", "ser_num_low", "ser_num_high", "rev_major", "rev_minor", "nMsp1Port", "nTransactions", "nSio", "nMp", "nCp", "nAcr", "nAlvl",
				"nTrgr", "nProc", "gmt_offset", "nDstID", "nTz", "nHol", "nMpg", "nTranLimit", "nAuthModType", "nOperModes", "oper_type", "nLanguages", "nSrvcType");
	}

	/**
	 * Binds the structure to existing native memory at peer instead of allocating a new block,
	 * which is the usual way to view a record that native code filled.
	 */
	public CC_SCP_SCP(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_SCP_SCP implements Structure.ByReference {
	}

	public static class ByValue extends CC_SCP_SCP implements Structure.ByValue {
	}

	@Override
	protected CC_SCP_SCP.ByReference newByReference() {
		return new CC_SCP_SCP.ByReference();
	}

	@Override
	protected CC_SCP_SCP.ByValue newByValue() {
		return new CC_SCP_SCP.ByValue();
	}

	@Override
	protected CC_SCP_SCP newInstance() {
		return new CC_SCP_SCP();
	}

	/**
	 * Delegates to the runtime's generic Structure.newArray with this class, so every element is a
	 * CC_SCP_SCP.
	 */
	public static CC_SCP_SCP[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_SCP.class, arrayLength);
	}
}
