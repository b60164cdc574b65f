package z9.om.command;

import z9.obfuscation.Obfuscate;

/**
 * One key sequence of a keypad command, e.g. "*12#".
 */
@Obfuscate
public class KeypadSequence {
    /**
     * Stored as given. No check is made on which characters it holds.
     */
    private String keyString;

    public String getKeyString() {
        return keyString;
    }

    public void setKeyString(String keyString) {
        this.keyString = keyString;
    }
}
