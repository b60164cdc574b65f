/*
 * Holds a three-short record (controller number, user type and start offset) that JNA copies into
 * native memory in getFieldOrder order for a query of the users admitted to a controller.
 */
package z9.drivers.mercury.mpw;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.Pointer;

import java.util.Arrays;
import java.util.List;

/**
 * запрос пользователей,допущенных к контроллеру. Ответ - в CC_SCP_RESOURCES_USERS
 *
 */
public class CC_SCP_LOGIN_USERS extends Structure<CC_SCP_LOGIN_USERS, CC_SCP_LOGIN_USERS.ByValue, CC_SCP_LOGIN_USERS.ByReference> {
    public short scp_number;
    public short userType;
    public short userIndex;

    public CC_SCP_LOGIN_USERS() {}

    /**
     * The three shorts take 6 bytes with no padding between them; keep this list in step with the
     * fields.
     */
    protected List<?> getFieldOrder() {
        return Arrays.asList("scp_number", "userType", "userIndex");
    }

    /**
     * @param scp_number Controller number<br>
     * @param userType one of CC_MSG.LR_USR_TYPE_xxx definitions<br>
     * @param userIndex user offset, 0 = start<br>
     */
    public CC_SCP_LOGIN_USERS(short scp_number, short userType, short userIndex) {
        this.scp_number = scp_number;
        this.userType = userType;
        this.userIndex = userIndex;
    }

    /**
     * Reads and writes these fields in the native memory at peer rather than in a fresh
     * allocation.
     */
    public CC_SCP_LOGIN_USERS(Pointer peer) {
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
    protected CC_SCP_LOGIN_USERS newInstance() {
        return new CC_SCP_LOGIN_USERS();
    }

    public static CC_SCP_LOGIN_USERS[] newArray(int arrayLength) {
        return (CC_SCP_LOGIN_USERS[]) Structure.newArray(CC_SCP_LOGIN_USERS.class, arrayLength);
    }

    public static class ByReference extends CC_SCP_LOGIN_USERS implements Structure.ByReference {}

    public static class ByValue extends CC_SCP_LOGIN_USERS implements Structure.ByValue {}
}
