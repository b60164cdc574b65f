/*
 * Maps a native reply record of two ints, four shorts and an embedded SCP_TRANS_TYPE member onto a
 * JNA structure. It can be built from values, laid over native memory, or passed by pointer or by
 * value through the nested variants.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyTransaction extends Structure<tagSCPReplyTransaction, tagSCPReplyTransaction.ByValue, tagSCPReplyTransaction.ByReference > {
	public int ser_num;
	public int time;
	public short source_type;
	public short source_number;
	public short tran_type;
	public short tran_code;
	/**
	 * Placed after 8 bytes of ints and 8 bytes of shorts, so it starts at offset 16, which meets
	 * any alignment up to 8 bytes.
	 */
	public SCP_TRANS_TYPE arg;
	public tagSCPReplyTransaction() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("ser_num", "time", "source_type", "source_number", "tran_type", "tran_code", "arg");
	}
	/**
	 * Stores the arg reference as passed, so later changes made through that object show in this
	 * one.
	 */
	public tagSCPReplyTransaction(int ser_num, int time, short source_type, short source_number, short tran_type, short tran_code, SCP_TRANS_TYPE arg) {
		super();
		this.ser_num = ser_num;
		this.time = time;
		this.source_type = source_type;
		this.source_number = source_number;
		this.tran_type = tran_type;
		this.tran_code = tran_code;
		this.arg = arg;
	}
	public tagSCPReplyTransaction(Pointer peer) {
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
	protected tagSCPReplyTransaction newInstance() {
		return new tagSCPReplyTransaction();
	}
	public static tagSCPReplyTransaction[] newArray(int arrayLength) {
		return (tagSCPReplyTransaction[]) Structure.newArray(tagSCPReplyTransaction.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyTransaction implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyTransaction implements Structure.ByValue {
		
	};
}
