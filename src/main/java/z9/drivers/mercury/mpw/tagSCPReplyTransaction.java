/*
 * Holds a native transaction record: two platform-sized longs, four shorts, and an arg value
 * placed last. JNA reads and writes the fields in the getFieldOrder sequence. The offset of arg
 * therefore depends on the width of NativeLong and on any padding the platform inserts before it.
 * The Pointer constructor lets a buffer filled by native code be viewed in place.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagSCPReplyTransaction extends Structure<tagSCPReplyTransaction, tagSCPReplyTransaction.ByValue, tagSCPReplyTransaction.ByReference>  {
	public NativeLong ser_num;
	public NativeLong time;
	public short source_type;
	public short source_number;
	public short tran_type;
	public short tran_code;
	/**
	 * Comes last in the layout, so its declared type decides how many bytes follow tran_code and
	 * the total size of the record.
	 */
	public SCP_TRANS_TYPE arg;
	public tagSCPReplyTransaction() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("ser_num", "time", "source_type", "source_number", "tran_type", "tran_code", "arg");
	}
	/**
	 * @param ser_num<br>
	 * @param time<br>
	 * @param source_type<br>
	 * @param source_number<br>
	 * @param tran_type<br>
	 * @param tran_code<br>
	 * @param arg
	 */
	public tagSCPReplyTransaction(NativeLong ser_num, NativeLong time, short source_type, short source_number, short tran_type, short tran_code, SCP_TRANS_TYPE arg) {
		// Stores every argument exactly as given. The NativeLong and arg values are kept as the
		// same objects the caller passed.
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
	protected tagSCPReplyTransaction.ByReference newByReference() { return new tagSCPReplyTransaction.ByReference(); }
	protected tagSCPReplyTransaction.ByValue newByValue() { return new tagSCPReplyTransaction.ByValue(); }
	protected tagSCPReplyTransaction newInstance() { return new tagSCPReplyTransaction(); }
	public static tagSCPReplyTransaction[] newArray(int arrayLength) {
		return Structure.newArray(tagSCPReplyTransaction.class, arrayLength);
	}
	public static class ByReference extends tagSCPReplyTransaction implements Structure.ByReference {
		
	};
	public static class ByValue extends tagSCPReplyTransaction implements Structure.ByValue {
		
	};
}
