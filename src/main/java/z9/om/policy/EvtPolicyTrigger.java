/*
 * Policy trigger of type EVT whose event restriction, null until set, selects by event code and
 * sending device which events start the policy.
 */
package z9.om.policy;

import z9.obfuscation.Obfuscate;
import z9.om.evt.EvtRestriction;

/**
 * Starts a policy on matching events.
 */
@Obfuscate
public class EvtPolicyTrigger extends PolicyTrigger {
    private EvtRestriction evtRestriction;

    public EvtRestriction getEvtRestriction() {
        return evtRestriction;
    }

    public void setEvtRestriction(EvtRestriction evtRestriction) {
        this.evtRestriction = evtRestriction;
    }

    public EvtPolicyTrigger() {
        super(PolicyTriggerType.EVT);
    }
}
