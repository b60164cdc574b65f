/*
 * Wraps an AssertionConditions and reports ASSERTION_CONDITIONS. DoorModeDevActionParams extends
 * this class, so a door mode change can carry the same hold duration.
 */
package z9.om.dev.actions;

import z9.obfuscation.Obfuscate;

/**
 * Hold the asserted state for a time.
 */
@Obfuscate
public class AssertionConditionsDevActionParams extends DevActionParams {
    private AssertionConditions assertionConditions;

    public AssertionConditions getAssertionConditions() {
        return assertionConditions;
    }

    public void setAssertionConditions(AssertionConditions assertionConditions) {
        this.assertionConditions = assertionConditions;
    }

    @Override
    public DevActionParamsType getType() {
        return DevActionParamsType.ASSERTION_CONDITIONS;
    }
}
