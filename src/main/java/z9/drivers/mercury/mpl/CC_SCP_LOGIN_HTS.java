/*
 * Mirrors a native connection-settings record through JNA: a short, a byte, five 256-byte buffers
 * and a 2-byte qos buffer, in the order getFieldOrder gives. The field constructor checks every
 * buffer against its preallocated length and names the offending field in the exception message.
 * As with the other structs in this package, ByReference and ByValue subclasses choose pointer or
 * inline passing.
 */
package z9.drivers.mercury.mpl;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

public class CC_SCP_LOGIN_HTS extends Structure<CC_SCP_LOGIN_HTS, CC_SCP_LOGIN_HTS.ByValue, CC_SCP_LOGIN_HTS.ByReference> {
	public  short nScp;
	public  byte conn_type;
	public byte[] broker_connstring=new byte[256];
	public byte[] username=new byte[256];
	public byte[] password=new byte[256];
	public byte[] pub_topic=new byte[256];
	public byte[] sub_topic=new byte[256];
	public byte[] qos=new byte[2];
	public CC_SCP_LOGIN_HTS() {
		super();
	}
	protected List<?> getFieldOrder() {
		// Raw size is 2 + 1 + 5 × 256 + 2 = 1285 bytes before any padding JNA adds after the
		// one-byte conn_type.
		return Arrays.asList("nScp", "conn_type", "broker_connstring", "username", "password", "pub_topic", "sub_topic", "qos");
	}
	/**
	 * Argument order differs from layout: broker_connstring is taken before conn_type here, but
	 * conn_type is the second native field, so callers must follow this signature and not
	 * getFieldOrder.
	 */
	public CC_SCP_LOGIN_HTS(short nScp, byte[] broker_connstring, byte conn_type, byte[] username, byte[] password, byte[] pub_topic, byte[] sub_topic, byte[] qos) {
		super();
		this.nScp = nScp;
		this.conn_type = conn_type;
		if ((broker_connstring.length != this.broker_connstring.length)) 
			throw new IllegalArgumentException("Wrong array size (broker_connstring) !");
		this.broker_connstring = broker_connstring;
		if ((username.length != this.username.length)) 
			throw new IllegalArgumentException("Wrong array size (username) !");
		this.username = username;
		if ((password.length != this.password.length)) 
			throw new IllegalArgumentException("Wrong array size (password) !");
		this.password = password;
		if ((pub_topic.length != this.pub_topic.length)) 
			throw new IllegalArgumentException("Wrong array size (pub_topic) !");
		this.pub_topic = pub_topic;
		if ((sub_topic.length != this.sub_topic.length)) 
			throw new IllegalArgumentException("Wrong array size (sub_topic) !");
		this.sub_topic = sub_topic;
		// qos must be exactly 2 bytes; a 1-byte array throws IllegalArgumentException naming qos.
		if ((qos.length != this.qos.length)) 
			throw new IllegalArgumentException("Wrong array size (qos) !");
		this.qos = qos;
	}
	/**
	 * Maps the record onto native memory that already exists at peer.
	 */
	public CC_SCP_LOGIN_HTS(Pointer peer) {
		super(peer);
	}
	@Override
	protected CC_SCP_LOGIN_HTS.ByReference newByReference() {
		return new CC_SCP_LOGIN_HTS.ByReference();
	}
	@Override
	protected CC_SCP_LOGIN_HTS.ByValue newByValue() {
		return new CC_SCP_LOGIN_HTS.ByValue();
	}
	@Override
	protected CC_SCP_LOGIN_HTS newInstance() {
		return new CC_SCP_LOGIN_HTS();
	}
	/**
	 * Builds arrayLength records through the runtime's newArray for use as a native array; the
	 * cast relies on it returning this class.
	 */
	public static CC_SCP_LOGIN_HTS[] newArray(int arrayLength) {
		return (CC_SCP_LOGIN_HTS[]) Structure.newArray(CC_SCP_LOGIN_HTS.class, arrayLength);
	}
	public static class ByReference extends CC_SCP_LOGIN_HTS implements Structure.ByReference {
		
	};
	public static class ByValue extends CC_SCP_LOGIN_HTS implements Structure.ByValue {
		
	};
}
