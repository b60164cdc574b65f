/*
 * A policy trigger whose type the constructor fixes to KEYPAD_COMMAND, carrying the keypad command
 * it starts on.
 */
package z9.om.policy;

import z9.obfuscation.Obfuscate;
import z9.om.command.KeypadCommand;

/**
 * Starts a policy on a keypad command.
 */
@Obfuscate
public class KeypadCommandPolicyTrigger extends PolicyTrigger {
    private KeypadCommand keypadCommand;

    public KeypadCommand getKeypadCommand() {
        return keypadCommand;
    }

    public void setKeypadCommand(KeypadCommand keypadCommand) {
        this.keypadCommand = keypadCommand;
    }

    /**
     * The type is set here, but the inherited setType can still change it afterwards.
     */
    public KeypadCommandPolicyTrigger() {
        super(PolicyTriggerType.KEYPAD_COMMAND);
    }
}
