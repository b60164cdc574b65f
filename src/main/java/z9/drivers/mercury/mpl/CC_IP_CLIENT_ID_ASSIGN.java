/*
 * Maps a native struct of one 32-bit int and two 16-bit fields through JNA, with assignmentFlags
 * at offset 0, lowScpID at 4 and highScpID at 6, 8 bytes in all. Instances are built empty, from
 * values, or over existing native memory, and the nested ByValue and ByReference marks tell JNA
 * whether to copy the struct or pass its address.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_IP_CLIENT_ID_ASSIGN extends Structure<CC_IP_CLIENT_ID_ASSIGN,
		CC_IP_CLIENT_ID_ASSIGN.ByValue, CC_IP_CLIENT_ID_ASSIGN.ByReference> {
	
	public int assignmentFlags;
	/**
	 * Java short is signed, so if the native side holds a value such as 40000 here, it reads back
	 * as -25536.
	 */
	public short lowScpID;
	public short highScpID;
	public CC_IP_CLIENT_ID_ASSIGN() {
	}
	@Override
	protected List getFieldOrder() {
		return Arrays.asList("assignmentFlags", "lowScpID", "highScpID");
	}
	public CC_IP_CLIENT_ID_ASSIGN(int assignmentFlags, short lowScpID, short highScpID) {
		this.assignmentFlags = assignmentFlags;
		this.lowScpID = lowScpID;
		this.highScpID = highScpID;
	}
	public CC_IP_CLIENT_ID_ASSIGN(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_IP_CLIENT_ID_ASSIGN.ByReference newByReference() {
		return new CC_IP_CLIENT_ID_ASSIGN.ByReference();
	}
	@Override
	protected CC_IP_CLIENT_ID_ASSIGN.ByValue newByValue() {
		return new CC_IP_CLIENT_ID_ASSIGN.ByValue();
	}
	@Override
	protected CC_IP_CLIENT_ID_ASSIGN newInstance() {
		return new CC_IP_CLIENT_ID_ASSIGN();
	}
	public static CC_IP_CLIENT_ID_ASSIGN[] newArray(int arrayLength) {
		return (CC_IP_CLIENT_ID_ASSIGN[]) Structure.newArray(CC_IP_CLIENT_ID_ASSIGN.class, arrayLength);
	}
	public static class ByReference extends CC_IP_CLIENT_ID_ASSIGN implements Structure.ByReference {
		
	}
	public static class ByValue extends CC_IP_CLIENT_ID_ASSIGN implements Structure.ByValue {
		
	}
}
