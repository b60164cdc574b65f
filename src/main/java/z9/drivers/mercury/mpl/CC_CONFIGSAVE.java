/*
 * Lays out a 100-byte name buffer followed by two 16-bit values as a JNA structure, with
 * getFieldOrder fixing that sequence. The constructors either fill the fields from Java values or
 * map the structure onto memory that native code already owns.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_CONFIGSAVE extends Structure<CC_CONFIGSAVE, CC_CONFIGSAVE.ByValue, CC_CONFIGSAVE.ByReference > {
	public byte file_name[] = new byte[100];
	public short nMode;
	public short nScpId;
	public CC_CONFIGSAVE() {
		super();
	}
	/**
	 * These strings must match the field names exactly and follow the native declaration order,
	 * because JNA derives each field's offset from this list.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("file_name", "nMode", "nScpId");
	}
	public CC_CONFIGSAVE(byte file_name[], short nMode, short nScpId) {
		super();
		if ((file_name.length != this.file_name.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.file_name = file_name;
		this.nMode = nMode;
		this.nScpId = nScpId;
	}
	public CC_CONFIGSAVE(Pointer peer) {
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
	protected CC_CONFIGSAVE newInstance() {
		return new CC_CONFIGSAVE();
	}
	public static CC_CONFIGSAVE[] newArray(int arrayLength) {
		return (CC_CONFIGSAVE[])Structure.newArray(CC_CONFIGSAVE.class, arrayLength);
	}
	public static class ByReference extends CC_CONFIGSAVE implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_CONFIGSAVE implements Structure.ByValue {
		
	};
}
