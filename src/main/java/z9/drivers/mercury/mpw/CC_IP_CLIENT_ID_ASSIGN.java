/*
 * Maps a native record holding a flags value of C long type, followed by a low and a high SCP id,
 * for passing between Java and native calls.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IP_CLIENT_ID_ASSIGN extends Structure<CC_IP_CLIENT_ID_ASSIGN, CC_IP_CLIENT_ID_ASSIGN.ByValue, CC_IP_CLIENT_ID_ASSIGN.ByReference > {
	/**
	 * NativeLong follows the platform's C long, so this field is 4 or 8 bytes. The shorts after it
	 * start at byte 4 with a 4-byte long, or at byte 8 with an 8-byte one.
	 */
	public NativeLong assignmentFlags;
	public short lowScpID;
	public short highScpID;
	public CC_IP_CLIENT_ID_ASSIGN() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("assignmentFlags", "lowScpID", "highScpID");
	}
	/**
	 * The NativeLong is stored as passed; lowScpID and highScpID are not checked against each
	 * other.
	 */
	public CC_IP_CLIENT_ID_ASSIGN(NativeLong assignmentFlags, short lowScpID, short highScpID) {
		super();
		this.assignmentFlags = assignmentFlags;
		this.lowScpID = lowScpID;
		this.highScpID = highScpID;
	}
	public CC_IP_CLIENT_ID_ASSIGN(Pointer peer) {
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
	protected CC_IP_CLIENT_ID_ASSIGN newInstance() {
		return new CC_IP_CLIENT_ID_ASSIGN();
	}
	public static CC_IP_CLIENT_ID_ASSIGN[] newArray(int arrayLength) {
		return (CC_IP_CLIENT_ID_ASSIGN[]) Structure.newArray(CC_IP_CLIENT_ID_ASSIGN.class, arrayLength);
	}
	public static class ByReference extends CC_IP_CLIENT_ID_ASSIGN implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_IP_CLIENT_ID_ASSIGN implements Structure.ByValue {
		
	};
}
