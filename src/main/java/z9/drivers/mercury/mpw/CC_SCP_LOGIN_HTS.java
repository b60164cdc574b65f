/*
 * Mirrors a native login record as Java fields that JNA copies to and from C memory in the order
 * getFieldOrder lists. A caller either fills the fields through the checked constructor before
 * passing the structure to native code, or wraps memory that native code already owns through the
 * Pointer constructor. The byte arrays are fixed-size buffers, and their lengths are part of the
 * layout.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * Login HTS
 *
 */
public class CC_SCP_LOGIN_HTS extends Structure<CC_SCP_LOGIN_HTS, CC_SCP_LOGIN_HTS.ByValue, CC_SCP_LOGIN_HTS.ByReference> {
    /**
     * логин id
     */
    public short nScp;
    /**
     * Connection type
     */
    public byte conn_type;
    /**
     * broker_connstring
     */
    public byte[] broker_connstring = new byte[256];
    /**
     * username
     */
    public byte[] username = new byte[256];
    /**
     * password
     */
    public byte[] password = new byte[256];
    /**
     * pub_topic
     */
    public byte[] pub_topic = new byte[256];
    /**
     * sub_topic
     */
    public byte[] sub_topic = new byte[256];
    /**
     * QoS
     */
    public byte[] qos = new byte[2];

    /**
     * Leaves every buffer at its declared size with all bytes zero, ready to be filled in place.
     */
    public CC_SCP_LOGIN_HTS() {}

    /**
     * JNA lays fields out in exactly this order, and every name must match a public field, so
     * renaming or adding a field means changing this list too; the field data alone spans
     * 2+1+5×256+2 = 1285 bytes before any alignment padding.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("nScp", "conn_type", "broker_connstring", "username", "password", "pub_topic", "sub_topic", "qos");
    }

    /**
     * @param nScp login ID<br>
     * @param broker_connstring broker_connstring<br>
     * @param conn_type conn_type<br>
     * @param username username<br>
     * @param password password<br>
     * @param pub_topic pub_topic<br>
     * @param sub_topic sub_topic<br>
     * @param qos qos<br>
     */
    public CC_SCP_LOGIN_HTS(short nScp, byte broker_connstring[], byte conn_type, byte username[], byte password[], byte pub_topic[], byte sub_topic[], byte qos[]) {
        // The parameter list puts broker_connstring before conn_type, unlike the field order, so
        // positional callers must follow the parameter list.
        this.nScp = nScp;
        this.conn_type = conn_type;
        // Each buffer must match its declared length exactly; for example, a 255-byte username
        // throws. A null array fails on .length with a NullPointerException. The caller's array is
        // stored, not copied, so later changes to it appear in the next native write.
        if (broker_connstring.length != this.broker_connstring.length) {
            throw new IllegalArgumentException("Wrong array size (broker_connstring) !");
        }
        this.broker_connstring = broker_connstring;
        if (username.length != this.username.length) {
            throw new IllegalArgumentException("Wrong array size (username) !");
        }
        this.username = username;
        if (password.length != this.password.length) {
            throw new IllegalArgumentException("Wrong array size (password) !");
        }
        this.password = password;
        if (pub_topic.length != this.pub_topic.length) {
            throw new IllegalArgumentException("Wrong array size (pub_topic) !");
        }
        this.pub_topic = pub_topic;
        if (sub_topic.length != this.sub_topic.length) {
            throw new IllegalArgumentException("Wrong array size (sub_topic) !");
        }
        this.sub_topic = sub_topic;
        if (qos.length != this.qos.length) {
            throw new IllegalArgumentException("Wrong array size (qos) !");
        }
        this.qos = qos;
    }

    /**
     * Views the native memory at peer instead of allocating new memory.
     */
    public CC_SCP_LOGIN_HTS(Pointer peer) {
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
    protected CC_SCP_LOGIN_HTS newInstance() {
        return new CC_SCP_LOGIN_HTS();
    }

    /**
     * Delegates to the base Structure to build arrayLength instances of this class, for native
     * calls that take several of these records.
     */
    public static CC_SCP_LOGIN_HTS[] newArray(int arrayLength) {
        return (CC_SCP_LOGIN_HTS[]) Structure.newArray(CC_SCP_LOGIN_HTS.class, arrayLength);
    }

    public static class ByReference extends CC_SCP_LOGIN_HTS implements Structure.ByReference {}

    public static class ByValue extends CC_SCP_LOGIN_HTS implements Structure.ByValue {}
}
