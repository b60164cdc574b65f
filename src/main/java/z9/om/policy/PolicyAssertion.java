package z9.om.policy;

import z9.obfuscation.Obfuscate;

/**
 * A state a policy holds devices in while its conditions hold.
 */
@Obfuscate
public abstract class PolicyAssertion {
}
