package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Default alignment: iType, iCurUserId and iObjectUserId take offsets 0 to 2 and szObjectUser 3 to
 * 18. ipAddress is then padded to its natural boundary, for example offset 20 when NativeLong is 4
 * bytes.
 */
public class tagTypeWebActivity extends Structure<tagTypeWebActivity, tagTypeWebActivity.ByValue, tagTypeWebActivity.ByReference> {
	public tagTypeWebActivity () {
		super();
	}
	public byte iType;
	/** < the id of the operator account that initiates an activity */
	public byte iCurUserId;
	/** < the id of the operator account that is an object of an activity */
	public byte iObjectUserId;
	public byte szObjectUser[] = new byte[16];
	/** C type : ipadd_t */
	public NativeLong ipAddress;
	protected List<?> getFieldOrder() {
		return Arrays.asList("iType", "iCurUserId", "iObjectUserId", "szObjectUser", "ipAddress");
	}
	/**
	 * @param iCurUserId < the id of the operator account that initiates an activity<br>
	 * @param iObjectUserId < the id of the operator account that is an object of an activity<br>
	 * @param ipAddress C type : ipadd_t
	 */
	public tagTypeWebActivity (byte iType, byte iCurUserId, byte iObjectUserId, byte szObjectUser[], NativeLong ipAddress) {
		super();
		this.iType = iType;
		this.iCurUserId = iCurUserId;
		this.iObjectUserId = iObjectUserId;
		// szObjectUser must be exactly 16 bytes. The array is kept by reference, so later changes
		// to it show in this struct.
		if ((szObjectUser.length != this.szObjectUser.length)) 
			throw new IllegalArgumentException("Wrong array size !");
		this.szObjectUser = szObjectUser;
		this.ipAddress = ipAddress;
	}
	public tagTypeWebActivity (Pointer peer) {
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
	protected tagTypeWebActivity newInstance() {
		return new tagTypeWebActivity();
	}
	public static tagTypeWebActivity[] newArray(int arrayLength) {
		return (tagTypeWebActivity[])Structure.newArray(tagTypeWebActivity.class, arrayLength);
	}
	public static class ByReference extends tagTypeWebActivity implements Structure.ByReference {
		
	};
	public static class ByValue extends tagTypeWebActivity implements Structure.ByValue {
		
	};
}
