package z9.om.policy;

import z9.obfuscation.Obfuscate;

/**
 * A condition that must hold for a policy to run.
 */
@Obfuscate
public abstract class PolicyCondition {
}
