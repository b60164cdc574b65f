/*
 * Models a controlled area device that carries an optional configuration and two lists of attached
 * policies. The constructor tags it CONTROLLED_AREA through the Dev base, and the configuration
 * starts null until set.
 */
package z9.om.dev.types;

import java.util.ArrayList;
import java.util.List;

import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevType;
import z9.om.policy.Policy;
import z9.om.policy.templated.TemplatedPolicy;

/**
 * A controlled area (intrusion area, anti-passback area, ...) and the policies attached to it.
 */
@Obfuscate
public class ControlledArea extends Dev {
    private ControlledAreaConfig controlledAreaConfig;
    /**
     * Both policy lists start empty and have only getters, so policies are attached by adding to
     * the returned live lists; nothing here checks for duplicates, so adding the same policy twice
     * yields two entries.
     */
    private List<Policy> policies = new ArrayList<>();
    private List<TemplatedPolicy> templatedPolicies = new ArrayList<>();

    public ControlledAreaConfig getControlledAreaConfig() {
        return controlledAreaConfig;
    }

    public void setControlledAreaConfig(ControlledAreaConfig controlledAreaConfig) {
        this.controlledAreaConfig = controlledAreaConfig;
    }

    public List<Policy> getPolicies() {
        return policies;
    }

    public List<TemplatedPolicy> getTemplatedPolicies() {
        return templatedPolicies;
    }

    public ControlledArea() {
        super(DevType.CONTROLLED_AREA);
    }
}
