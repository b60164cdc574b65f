/*
 * Mirrors a native record of one short followed by three fixed-size byte arrays so JNA can copy it
 * to and from C memory. Field order from getFieldOrder sets the layout: scp_number at offset 0,
 * acr_pri at 2, acr_alt at 18 and src_file at 34, for 134 bytes in all. The ByValue and
 * ByReference subclasses, produced through the factory overrides, choose whether the record is
 * passed as a copy or as a pointer.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_OSDP_TRANSFER extends Structure<z9.drivers.mercury.mpw.CC_OSDP_TRANSFER, z9.drivers.mercury.mpw.CC_OSDP_TRANSFER.ByValue, z9.drivers.mercury.mpw.CC_OSDP_TRANSFER.ByReference > {
	public short scp_number;

	public byte acr_pri[] = new byte[16];

	public byte acr_alt[] = new byte[16];

	public byte src_file[] = new byte[100];

	public CC_OSDP_TRANSFER() {
		super();
	}

	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "acr_pri", "acr_alt", "src_file");
	}

	/**
	 * @param acr_pri C type : byte[16]<br>
	 * @param acr_alt C type : byte[16]<br>
	 * @param src_file C type : byte[100]
	 */
	public CC_OSDP_TRANSFER(short scp_number, byte acr_pri[], byte acr_alt[], byte src_file[]) {
		// Each array is checked against the 16, 16 and 100 bytes allocated for its field before
		// the caller's array replaces it, so every offset stays fixed. A null array fails on
		// .length with a NullPointerException.
		super();
		this.scp_number = scp_number;
		if ((acr_pri.length != this.acr_pri.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.acr_pri = acr_pri;
		if ((acr_alt.length != this.acr_alt.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.acr_alt = acr_alt;
		if ((src_file.length != this.src_file.length))
			throw new IllegalArgumentException("Wrong array size !");
		this.src_file = src_file;
	}

	public CC_OSDP_TRANSFER(Pointer peer) {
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
	protected CC_OSDP_TRANSFER newInstance() {
		return new CC_OSDP_TRANSFER();
	}

	public static CC_OSDP_TRANSFER[] newArray(int arrayLength) {
		return (CC_OSDP_TRANSFER[]) Structure.newArray(CC_OSDP_TRANSFER.class, arrayLength);
	}

	public static class ByReference extends z9.drivers.mercury.mpw.CC_OSDP_TRANSFER implements
	Structure.ByReference {

	};

	public static class ByValue extends z9.drivers.mercury.mpw.CC_OSDP_TRANSFER implements
	Structure.ByValue {

	};
}
