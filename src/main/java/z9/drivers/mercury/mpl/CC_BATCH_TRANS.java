package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Starts or ends a batch of transactions for one SCP, keyed by trigger number.
 */
public class CC_BATCH_TRANS extends Structure<CC_BATCH_TRANS, CC_BATCH_TRANS.ByValue, CC_BATCH_TRANS.ByReference > {
	/** Id of SCP to which batch transaction applies. <i>C type : INT16</i> */
	public short nScpID;
	/** Trigger number <i>C type : INT16</i> */
	public short trigNumber;
	/** Whether to start or end the batched transactions. <i>C type : INT16</i> */
	public short actType;
	public CC_BATCH_TRANS() {
		super();
	}
	protected List<? > getFieldOrder() {
		// Field order is the native layout order; changing it swaps which 16-bit value the native
		// side reads as the SCP, the trigger or the action.
		return Arrays.asList("nScpID", "trigNumber", "actType");
	}
	/**
	 * @param nScpID   Id of SCP to which batch transaction applies. <i>C type : INT16</i><br>
	 * @param trigNumber   Trigger number <i>C type : INT16</i><br>
	 * @param actType   Whether to start or end the batched transactions. <i>C type : INT16</i>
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
	public static class ByReference extends CC_BATCH_TRANS implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_BATCH_TRANS implements Structure.ByValue {
		
	};
	protected ByReference newByReference() {return new ByReference();}
	protected ByValue newByValue() {return new ByValue();}
	protected CC_BATCH_TRANS newInstance() {return new CC_BATCH_TRANS();}
	public static CC_BATCH_TRANS[] newArray(int arrayLength) {
		return Structure.newArray(CC_BATCH_TRANS.class, arrayLength);
	}
}
