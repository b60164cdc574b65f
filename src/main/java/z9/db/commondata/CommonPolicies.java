package z9.db.commondata;

import z9.obfuscation.Obfuscate;
import z9.om.dev.state.ActivityState;
import z9.om.dev.state.MaskingState;
import z9.om.policy.DevAspectStatePolicyAssertion;
import z9.om.policy.Policy;
import z9.om.policy.PolicyAssertion;

/**
 * Reads the parameters of the common (template made) policies from their assertions.
 */
@Obfuscate
public class CommonPolicies {

    /**
     * Only the first DevAspectStatePolicyAssertion is read, in the policy's assertion order. Later
     * ones and other assertion kinds are ignored. Gives null when there is none.
     */
    private static DevAspectStatePolicyAssertion firstAssertion(Policy policy) {
        for (PolicyAssertion a : policy.getAssertions()) {
            if (a instanceof DevAspectStatePolicyAssertion) {
                return (DevAspectStatePolicyAssertion) a;
            }
        }
        return null;
    }

    /**
     * @return the activity state a scheduled actuator activation policy asserts, or null
     */
    public static ActivityState extractActivityState_SCHEDULED_ACTUATOR_ACTIVATION(Policy policy) {
        DevAspectStatePolicyAssertion a = firstAssertion(policy);
        return a == null ? null : a.getActivityState();
    }

    /**
     * @return the masking state a scheduled sensor masking policy asserts, or null
     */
    public static MaskingState extractMaskingState_SCHEDULED_SENSOR_MASKING(Policy policy) {
        DevAspectStatePolicyAssertion a = firstAssertion(policy);
        return a == null ? null : a.getMaskingState();
    }

    /**
     * @return the masking state a scheduled door-forced masking policy asserts, or null
     */
    public static MaskingState extractMaskingState_SCHEDULED_DOOR_FORCED_MASKING(Policy policy) {
        // Door-forced masking is read exactly like sensor masking, from the first state assertion.
        return extractMaskingState_SCHEDULED_SENSOR_MASKING(policy);
    }

    /**
     * @return the masking state a scheduled door-held masking policy asserts, or null
     */
    public static MaskingState extractMaskingState_SCHEDULED_DOOR_HELD_MASKING(Policy policy) {
        // Door-held masking is read exactly like sensor masking, from the first state assertion.
        return extractMaskingState_SCHEDULED_SENSOR_MASKING(policy);
    }
}
