/*
 * A mutable policy model. Start triggers, conditions, assertions and actions are lists created
 * empty with the object, and their getters hand out those same live lists. Callers therefore fill
 * a policy by adding to what the getters return, since no setter exists for the lists. The
 * template type, both deltas and the device restriction are plain references that stay null until
 * set.
 */
package z9.om.policy;

import java.util.ArrayList;
import java.util.List;

import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.Named;
import z9.om.dev.GeneralDevRestriction;

/**
 * A policy: when its triggers fire and its conditions hold, it asserts states and runs actions.
 */
@Obfuscate
public class Policy implements IntUnique, Named {
    private Integer unid;
    private String name;
    private PolicyTemplateType templateType;
    /**
     * Never reassigned after construction, so every call to getStartTriggers returns this one list
     * and the list is never null.
     */
    private List<PolicyTrigger> startTriggers = new ArrayList<>();
    private List<PolicyCondition> conditions = new ArrayList<>();
    private List<PolicyAssertion> assertions = new ArrayList<>();
    private List<PolicyAction> actions = new ArrayList<>();
    /**
     * Null until setEvtDelta is called.
     */
    private EvtDelta evtDelta;
    /**
     * Null until set; an IncidentDelta that is present may still be empty.
     */
    private IncidentDelta incidentDelta;
    /**
     * Null until set; no default restriction is applied here.
     */
    private GeneralDevRestriction executeOnDevRestriction;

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

    public PolicyTemplateType getTemplateType() {
        return templateType;
    }

    public void setTemplateType(PolicyTemplateType templateType) {
        this.templateType = templateType;
    }

    public List<PolicyTrigger> getStartTriggers() {
        return startTriggers;
    }

    public List<PolicyCondition> getConditions() {
        return conditions;
    }

    public List<PolicyAssertion> getAssertions() {
        return assertions;
    }

    public List<PolicyAction> getActions() {
        return actions;
    }

    public EvtDelta getEvtDelta() {
        return evtDelta;
    }

    public void setEvtDelta(EvtDelta evtDelta) {
        this.evtDelta = evtDelta;
    }

    public IncidentDelta getIncidentDelta() {
        return incidentDelta;
    }

    public void setIncidentDelta(IncidentDelta incidentDelta) {
        this.incidentDelta = incidentDelta;
    }

    public GeneralDevRestriction getExecuteOnDevRestriction() {
        return executeOnDevRestriction;
    }

    public void setExecuteOnDevRestriction(GeneralDevRestriction executeOnDevRestriction) {
        this.executeOnDevRestriction = executeOnDevRestriction;
    }
}
