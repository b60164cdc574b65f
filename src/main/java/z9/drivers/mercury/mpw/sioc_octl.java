/*
 * Maps a native record of eight 16-bit values for JNA calls: nOutput, then five Tmp-prefixed
 * values, then three Prm-prefixed values. getFieldOrder fixes that order, giving offsets 0 to 14
 * in steps of 2 and a 16-byte record.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_octl extends Structure<sioc_octl, sioc_octl.ByValue, sioc_octl.ByReference> {
	public short nOutput;
	public short nTmpCommand;
	public short nTmpOnTime;
	public short nTmpOffTime;
	public short nTmpRepeat;
	public short nPrmCommand;
	public short nPrmOnTime;
	public short nPrmOffTime;
	public sioc_octl() {
		super();
	}
	protected List<?> getFieldOrder() {
		return Arrays.asList("nOutput", "nTmpCommand", "nTmpOnTime", "nTmpOffTime", "nTmpRepeat", "nPrmCommand", "nPrmOnTime", "nPrmOffTime");
	}
	/**
	 * Arguments go straight into the fields with no range check. A value such as 40000 must be
	 * passed as (short) 40000, which stores -25536 and keeps the bit pattern 0x9C40.
	 */
	public sioc_octl(short nOutput, short nTmpCommand, short nTmpOnTime, short nTmpOffTime, short nTmpRepeat, short nPrmCommand, short nPrmOnTime, short nPrmOffTime) {
		super();
		this.nOutput = nOutput;
		this.nTmpCommand = nTmpCommand;
		this.nTmpOnTime = nTmpOnTime;
		this.nTmpOffTime = nTmpOffTime;
		this.nTmpRepeat = nTmpRepeat;
		this.nPrmCommand = nPrmCommand;
		this.nPrmOnTime = nPrmOnTime;
		this.nPrmOffTime = nPrmOffTime;
	}
	/**
	 * Wraps native memory that already exists at peer instead of allocating new memory.
	 */
	public sioc_octl(Pointer peer) {
		super(peer);
	}
	@Override
	protected sioc_octl.ByReference newByReference() {
		return new sioc_octl.ByReference();
	}
	@Override
	protected sioc_octl.ByValue newByValue() {
		return new sioc_octl.ByValue();
	}
	@Override
	protected sioc_octl newInstance() {
		return new sioc_octl();
	}
	public static sioc_octl[] newArray(int arrayLength) {
		return (sioc_octl[]) Structure.newArray(sioc_octl.class, arrayLength);
	}
	public static class ByReference extends sioc_octl implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_octl implements Structure.ByValue {
		
	};
}
