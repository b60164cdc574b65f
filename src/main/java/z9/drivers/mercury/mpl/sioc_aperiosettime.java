/*
 * Maps a native record for JNA made of a byte, a platform-sized C long and another byte; because
 * NativeLong follows the native long size, the record's size and the offset of e_sec differ
 * between platforms.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class sioc_aperiosettime extends Structure<sioc_aperiosettime, sioc_aperiosettime.ByValue, sioc_aperiosettime.ByReference> {
	public byte nReader;
	public NativeLong e_sec;
	public byte baseYear;
	public sioc_aperiosettime() {
		super();
	}
	/**
	 * With natural alignment and a 4-byte long, e_sec sits at offset 4 after three padding bytes
	 * and baseYear at 8, giving 12 bytes after tail padding; with an 8-byte long the same rule
	 * gives offsets 8 and 16 and 24 bytes.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("nReader", "e_sec", "baseYear");
	}
	public sioc_aperiosettime(byte nReader, NativeLong e_sec, byte baseYear) {
		super();
		this.nReader = nReader;
		this.e_sec = e_sec;
		this.baseYear = baseYear;
	}
	public sioc_aperiosettime(Pointer peer) {
		super(peer);
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected sioc_aperiosettime newInstance() { return new sioc_aperiosettime(); }
	public static sioc_aperiosettime[] newArray(int arrayLength) {
		return Structure.newArray(sioc_aperiosettime.class, arrayLength);
	}
	public static class ByReference extends sioc_aperiosettime implements Structure.ByReference {
		
	};
	public static class ByValue extends sioc_aperiosettime implements Structure.ByValue {
		
	};
}
