/*
 * Mirrors a native struct of two 16-bit fields so JNA can pass it to native code, either by value
 * or by pointer through the nested subtypes. getFieldOrder fixes the native memory layout. The
 * constructors either fill the fields or place the struct on native memory that already exists.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIO_HID_MFG extends Structure<CC_SIO_HID_MFG, CC_SIO_HID_MFG.ByValue, CC_SIO_HID_MFG.ByReference>  {
	public short scp_number;
	public short sio_number;
	public CC_SIO_HID_MFG() {
		super();
	}
	/**
	 * JNA lays fields out in exactly this order, so the list must match the native declaration
	 * field for field.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "sio_number");
	}
	public CC_SIO_HID_MFG(short scp_number, short sio_number) {
		super();
		this.scp_number = scp_number;
		this.sio_number = sio_number;
	}
	public CC_SIO_HID_MFG(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SIO_HID_MFG.ByReference newByReference() {
		return new CC_SIO_HID_MFG.ByReference();
	}
	@Override
	protected CC_SIO_HID_MFG.ByValue newByValue() {
		return new CC_SIO_HID_MFG.ByValue();
	}
	@Override
	protected CC_SIO_HID_MFG newInstance() {
		return new CC_SIO_HID_MFG();
	}
	public static CC_SIO_HID_MFG[] newArray(int arrayLength) {
		return (CC_SIO_HID_MFG[]) Structure.newArray(CC_SIO_HID_MFG.class, arrayLength);
	}
	public static class ByReference extends CC_SIO_HID_MFG implements Structure.ByReference {}
	public static class ByValue extends CC_SIO_HID_MFG implements Structure.ByValue {}
};
