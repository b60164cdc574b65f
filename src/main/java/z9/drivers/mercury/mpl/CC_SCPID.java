/*
 * Pairs an SCP number with an SCP id as a JNA structure mirroring a native record of two shorts.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCPID extends Structure<CC_SCPID, CC_SCPID.ByValue, CC_SCPID.ByReference > {
	public short scp_number;
	public short scp_id;
	public CC_SCPID() {
		super();
	}
	/**
	 * JNA builds the native layout from this list, so swapping the two names would swap which
	 * value the native side reads as the number and which as the id.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "scp_id");
	}
	public CC_SCPID(short scp_number, short scp_id) {
		super();
		this.scp_number = scp_number;
		this.scp_id = scp_id;
	}
	public CC_SCPID(Pointer peer) {
		super(peer);
	}
	public static class ByReference extends CC_SCPID implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCPID implements Structure.ByValue {
		
	};
	@Override
	protected ByReference newByReference() { return new ByReference(); }
	@Override
	protected ByValue newByValue() { return new ByValue(); }
	@Override
	protected CC_SCPID newInstance() { return new CC_SCPID(); }
	public static CC_SCPID[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCPID.class, arrayLength);
	}
}
