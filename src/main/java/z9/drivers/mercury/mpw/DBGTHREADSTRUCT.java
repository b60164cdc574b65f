/*
 * Pairs an MpwLibrary.HANDLE with an int thread identifier in one native record, in the order
 * handle first and then identifier.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class DBGTHREADSTRUCT extends Structure<DBGTHREADSTRUCT, DBGTHREADSTRUCT.ByValue, DBGTHREADSTRUCT.ByReference > {
	public MpwLibrary.HANDLE hDebugThread;
	/**
	 * A Java int maps to a 32-bit native field, placed after the handle.
	 */
	public int dwDebugThreadID;
	public DBGTHREADSTRUCT() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("hDebugThread", "dwDebugThreadID");
	}
	/**
	 * Both values are stored as given, and nothing is checked or copied.
	 */
	public DBGTHREADSTRUCT(MpwLibrary.HANDLE hDebugThread, int dwDebugThreadID) {
		super();
		this.hDebugThread = hDebugThread;
		this.dwDebugThreadID = dwDebugThreadID;
	}
	public DBGTHREADSTRUCT(Pointer peer) {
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
	protected DBGTHREADSTRUCT newInstance() {
		return new DBGTHREADSTRUCT();
	}
	public static DBGTHREADSTRUCT[] newArray(int arrayLength) {
		return (DBGTHREADSTRUCT[]) Structure.newArray(DBGTHREADSTRUCT.class, arrayLength);
	}
	public static class ByReference extends DBGTHREADSTRUCT implements Structure.ByReference {
		
	};
	public static class ByValue extends DBGTHREADSTRUCT implements Structure.ByValue {
		
	};
}
