/*
 * Holds an scp id, a trigger number and an action type as three 16-bit values for native calls, 6
 * bytes in total. It can be filled through the value constructor or mapped onto native memory
 * through the Pointer constructor. The nested subclasses pick pointer or by-value passing.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_BATCH_TRANS extends Structure<CC_BATCH_TRANS, CC_BATCH_TRANS.ByValue, CC_BATCH_TRANS.ByReference> {
	public short nScpID;
	public short trigNumber;
	public short actType;
	public CC_BATCH_TRANS() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nScpID", "trigNumber", "actType");
	}
	/**
	 * Parameter order matches getFieldOrder, so swapping two arguments would send values in the
	 * wrong native slots without any error.
	 */
	public CC_BATCH_TRANS(short nScpID, short trigNumber, short actType) {
		super();
		this.nScpID = nScpID;
		this.trigNumber = trigNumber;
		this.actType = actType;
	}
	public CC_BATCH_TRANS(Pointer peer) {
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
	protected CC_BATCH_TRANS newInstance() {
		return new CC_BATCH_TRANS();
	}
	public static CC_BATCH_TRANS[] newArray(int arrayLength) {
		return (CC_BATCH_TRANS[]) Structure.newArray(CC_BATCH_TRANS.class, arrayLength);
	}
	public static class ByReference extends CC_BATCH_TRANS implements Structure.ByReference {
		
	};
	/**
	 * Declaring a parameter of this type makes JNA copy the whole 6-byte struct into the call
	 * instead of passing its address.
	 */
	public static class ByValue extends CC_BATCH_TRANS implements Structure.ByValue {
		
	};
}
