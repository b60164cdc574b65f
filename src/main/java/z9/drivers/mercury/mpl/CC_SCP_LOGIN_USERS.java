/*
 * Mirrors a native record of three shorts so JNA can pass it to native code or read it back.
 * getFieldOrder fixes the memory layout, and the constructors either set the fields in Java or
 * bind to existing native memory. The ByReference and ByValue subclasses, with the factory
 * overrides, let the generic base hand out the right variant.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_LOGIN_USERS extends Structure<CC_SCP_LOGIN_USERS, CC_SCP_LOGIN_USERS.ByValue, CC_SCP_LOGIN_USERS.ByReference> {
	public short scp_number;

	public short userType;

	public short userIndex;

	public CC_SCP_LOGIN_USERS() {
	}

	/**
	 * JNA places fields in exactly this order, and each name must match a declared field;
	 * reordering would misalign the record against native code.
	 */
	protected List<?> getFieldOrder() {
		return Arrays.asList("scp_number", "userType", "userIndex");
	}

	public CC_SCP_LOGIN_USERS(short scp_number, short userType, short userIndex) {
		super();
		this.scp_number = scp_number;
		this.userType = userType;
		this.userIndex = userIndex;
	}

	public CC_SCP_LOGIN_USERS(Pointer peer) {
		super(peer);
	}

	/**
	 * As a JNA argument or field, this variant travels as a pointer to the record, while ByValue
	 * copies the whole record inline.
	 */
	public static class ByReference extends CC_SCP_LOGIN_USERS implements Structure.ByReference {
	}

	public static class ByValue extends CC_SCP_LOGIN_USERS implements Structure.ByValue {
	}

	@Override
	protected CC_SCP_LOGIN_USERS.ByReference newByReference() {
		return new CC_SCP_LOGIN_USERS.ByReference();
	}

	@Override
	protected CC_SCP_LOGIN_USERS.ByValue newByValue() {
		return new CC_SCP_LOGIN_USERS.ByValue();
	}

	@Override
	protected CC_SCP_LOGIN_USERS newInstance() {
		return new CC_SCP_LOGIN_USERS();
	}

	public static CC_SCP_LOGIN_USERS[] newArray(int arrayLength) {
		return Structure.newArray(CC_SCP_LOGIN_USERS.class, arrayLength);
	}
}
