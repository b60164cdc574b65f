/*
 * Maps a native record holding a short, two ints and an inline tagSCPReplyNAK, in that order, for
 * JNA to copy between Java fields and native memory. Construction either takes all four values
 * from Java or overlays memory the native side already holds.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * JNA Wrapper for library <b>mpl</b>
 */
public class tagSCPReplyCmndStatusExt extends Structure<tagSCPReplyCmndStatusExt, tagSCPReplyCmndStatusExt.ByValue, tagSCPReplyCmndStatusExt.ByReference> {
	public short status;
	public int lSequenceFirst;
	public int lSequenceLast;
	public tagSCPReplyNAK nak;
	public tagSCPReplyCmndStatusExt() {
		super();
	}
	protected List<?> getFieldOrder() {
		// The two ints sit between status and nak; listing them elsewhere would move every later
		// offset and misread the nested record.
		return Arrays.asList("status", "lSequenceFirst", "lSequenceLast", "nak");
	}
	public tagSCPReplyCmndStatusExt(short status, int lSequenceFirst, int lSequenceLast, tagSCPReplyNAK nak) {
		super();
		this.status = status;
		this.lSequenceFirst = lSequenceFirst;
		this.lSequenceLast = lSequenceLast;
		// The nak object passed in becomes the field itself, not a copy.
		this.nak = nak;
	}
	public tagSCPReplyCmndStatusExt(Pointer peer) {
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
	protected tagSCPReplyCmndStatusExt newInstance() {
		return new tagSCPReplyCmndStatusExt();
	}

	/**
	 * Builds arrayLength instances for native calls that take a run of these records rather than a
	 * single one.
	 */
	public static tagSCPReplyCmndStatusExt[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyCmndStatusExt.class, arrayLength);
	}

	public static class ByReference extends tagSCPReplyCmndStatusExt implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyCmndStatusExt implements Structure.ByValue {
		
	};
}
