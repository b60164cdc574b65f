package z9.drivers.policy;

import z9.obfuscation.Obfuscate;

/**
 * What set off a policy (an event, a keypad command, a schedule), as handed to a
 * {@link LocalPolicyExecutionFilter}.
 */
@Obfuscate
public interface PolicyTriggeringSource {
}
