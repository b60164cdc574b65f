package z9.om.dev.types;

import z9.obfuscation.Obfuscate;
import z9.om.Account;
import z9.om.dev.Dev;
import z9.om.dev.DevType;

/**
 * An I/O controller: a panel, or an I/O board (sub type IO_CONTROLLER_SUB) below one.
 */
@Obfuscate
public class Controller extends Dev {
    /**
     * Held as given; no format is checked here.
     */
    private String macAddress;
    private Account account;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * Panels and sub boards both get IO_CONTROLLER; the sub type tells them apart.
     */
    public Controller() {
        super(DevType.IO_CONTROLLER);
    }
}
