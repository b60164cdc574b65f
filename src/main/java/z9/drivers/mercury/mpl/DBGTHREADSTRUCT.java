/*
 * Pairs a NativeLong hDebugThread with an int dwDebugThreadID in a JNA structure. NativeLong takes
 * the platform's C long size: where that is 4 bytes the structure is 8 bytes, and where it is 8
 * bytes the int starts at offset 8. Constructors and the marker subclasses follow the same pattern
 * as the other structures in this package.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class DBGTHREADSTRUCT extends Structure<DBGTHREADSTRUCT, DBGTHREADSTRUCT.ByValue, DBGTHREADSTRUCT.ByReference> {
	/**
	 * * * HANDLE* * *
	 */
	public NativeLong hDebugThread;
	/**
	 * Follows hDebugThread directly in memory, so its offset depends on the NativeLong size.
	 */
	public int dwDebugThreadID;
	public DBGTHREADSTRUCT() {
		super();
	}
	protected List<? > getFieldOrder() {
		return Arrays.asList("hDebugThread", "dwDebugThreadID");
	}
	/**
	 * @param hDebugThread * * * HANDLE* * *
	 */
	public DBGTHREADSTRUCT(NativeLong hDebugThread, int dwDebugThreadID) {
		super();
		this.hDebugThread = hDebugThread;
		this.dwDebugThreadID = dwDebugThreadID;
	}
	/**
	 * Lays this structure over existing native memory; that memory must be at least as large as
	 * the platform-dependent layout.
	 */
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
