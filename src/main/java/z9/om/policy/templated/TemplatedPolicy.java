/*
 * Base of the template-driven policies, holding an id, a name, a template type and an optional
 * schedule restriction. The protected constructor lets a subclass fix the type, as each subclass
 * shown here does. The public constructor leaves the type null for callers that set it afterwards.
 */
package z9.om.policy.templated;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;
import z9.om.policy.PolicyTemplateType;
import z9.om.sched.Sched;

/**
 * A policy given by a template and its parameters, optionally restricted to a schedule.
 */
@Obfuscate
public class TemplatedPolicy implements IntUnique, Named {
    private Integer unid;
    private String name;
    private PolicyTemplateType type;
    /**
     * Null when no schedule restriction is set.
     */
    private Sched restrictToSched;

    public Integer getUnid() {
        return unid;
    }

    public void setUnid(Integer unid) {
        this.unid = unid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PolicyTemplateType getType() {
        return type;
    }

    public void setType(PolicyTemplateType type) {
        this.type = type;
    }

    public Sched getRestrictToSched() {
        return restrictToSched;
    }

    public void setRestrictToSched(Sched restrictToSched) {
        this.restrictToSched = restrictToSched;
    }

    public TemplatedPolicy() {
    }

    /**
     * Called through super by each templated subclass with its own PolicyTemplateType constant.
     */
    protected TemplatedPolicy(PolicyTemplateType type) {
        this.type = type;
    }
}
