/*
 * Maps a native record holding one short, rex_number, with JNA. The ByValue and ByReference
 * subclasses decide whether it crosses the native boundary inline or as a pointer.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class tagTypeREX extends Structure<tagTypeREX, tagTypeREX.ByValue, tagTypeREX.ByReference > {
	public short rex_number;
	public tagTypeREX() {
		super();
	}
	/**
	 * The single listed name must match the field exactly, or JNA cannot compute the layout.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("rex_number");
	}
	public tagTypeREX(short rex_number) {
		super();
		this.rex_number = rex_number;
	}
	public tagTypeREX(Pointer peer) {
		super(peer);
	}
	@Override
	protected tagTypeREX.ByReference newByReference() {
		return new tagTypeREX.ByReference();
	}
	@Override
	protected tagTypeREX.ByValue newByValue() {
		return new tagTypeREX.ByValue();
	}
	@Override
	protected tagTypeREX newInstance() {
		return new tagTypeREX();
	}
	public static tagTypeREX[] newArray(int arrayLength) {
		return (tagTypeREX[]) Structure.newArray(tagTypeREX.class, arrayLength);
	}
	public static class ByReference extends tagTypeREX implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeREX implements Structure.ByValue {
		
	};
}
