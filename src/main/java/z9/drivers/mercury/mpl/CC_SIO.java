/*
 * Describes one record keyed by scp_number and sio_number as a JNA structure. It holds counts,
 * model and revision, a serial number split into two ints, link settings and several nSio values.
 * Java code sets the fields one by one or binds the record to native memory through the Pointer
 * constructor; there is no all-fields constructor.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SIO extends Structure<CC_SIO, CC_SIO.ByValue, CC_SIO.ByReference> {
	public int lastModified;
	public short scp_number;

	public short sio_number;
	public short nInputs;

	public short nOutputs;

	public short nReaders;

	public short model;

	public short revision;

	/**
	 * ser_num_low and ser_num_high are separate ints here, and nothing in this class joins them
	 * into one value.
	 */
	public int ser_num_low;

	public int ser_num_high;

	public short enable;

	public short port;

	public short channel_out;

	public short channel_in;

	public short address;

	public short e_max;

	public short flags;

	public short nSioNextIn;

	public short nSioNextOut;

	public short nSioNextRdr;

	public short nSioConnectTest;

	public short nSioOemCode;

	public short nSioOemMask;

	public CC_SIO() {
	}

	/**
	 * All 23 declared fields in native order. Adding a field means adding it both as a member and
	 * here, in its native position.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("lastModified", "scp_number", "sio_number", "nInputs", "nOutputs", "nReaders", "model", "revision", "ser_num_low", "ser_num_high", "enable", "port",
				"channel_out", "channel_in", "address", "e_max", "flags", "nSioNextIn", "nSioNextOut", "nSioNextRdr", "nSioConnectTest", "nSioOemCode", "nSioOemMask");
	}

	/**
	 * Views native memory at peer, for instance a record that native code returned.
	 */
	public CC_SIO(Pointer peer) {
		super(peer);
	}

	public static class ByReference extends CC_SIO implements Structure.ByReference {
	}

	public static class ByValue extends CC_SIO implements Structure.ByValue {
	}

	@Override
	protected CC_SIO.ByReference newByReference() {
		return new CC_SIO.ByReference();
	}

	@Override
	protected CC_SIO.ByValue newByValue() {
		return new CC_SIO.ByValue();
	}

	@Override
	protected CC_SIO newInstance() {
		return new CC_SIO();
	}

	/**
	 * Delegates to the generic runtime helper for an array of CC_SIO records.
	 */
	public static CC_SIO[] newArray(int arrayLength) {
		return Structure.newArray(CC_SIO.class, arrayLength);
	}
}
