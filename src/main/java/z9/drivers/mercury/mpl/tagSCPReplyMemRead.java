/*
 * Describes a native reply that carries a memory read, so JNA can copy it between Java and native
 * memory. The record holds a type, a base, a size and a fixed data block, laid out in the order
 * that getFieldOrder lists. An instance can start empty, from field values, or over an existing
 * native Pointer. The nested ByReference and ByValue subclasses choose pointer passing or by-value
 * passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyMemRead extends Structure<tagSCPReplyMemRead, tagSCPReplyMemRead.ByValue, tagSCPReplyMemRead.ByReference > {
	public short nType;
	public int nBase;
	public short nSize;
	/**
	 * The length must stay 256 because JNA embeds the array inline, and this length sets the
	 * struct's native size.
	 */
	public byte[] nData = new byte[256];
	public tagSCPReplyMemRead() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nType", "nBase", "nSize", "nData");
	}
	public tagSCPReplyMemRead(short nType, int nBase, short nSize, byte nData[]) {
		super();
		this.nType = nType;
		this.nBase = nBase;
		this.nSize = nSize;
		// For example, a 255-byte array throws here. The caller's own array is then stored, not a
		// copy of it.
		if (nData.length != this.nData.length) 
			throw new IllegalArgumentException("Wrong array size !");
		this.nData = nData;
	}
	public tagSCPReplyMemRead(Pointer peer) {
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
	protected tagSCPReplyMemRead newInstance() {
		return new tagSCPReplyMemRead();
	}
	public static tagSCPReplyMemRead[] newArray(int arrayLength) {
		return (tagSCPReplyMemRead[]) Structure.newArray(tagSCPReplyMemRead.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyMemRead implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyMemRead implements Structure.ByValue {
		
	};
}
