package z9.om.policy;

import z9.obfuscation.Obfuscate;

/**
 * What starts a policy.
 */
@Obfuscate
public enum PolicyTriggerType {
    /**
     * KEYPAD_COMMAND is the type KeypadCommandPolicyTrigger sets in its constructor.
     */
    EVT,
    KEYPAD_COMMAND
}
