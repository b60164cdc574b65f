/*
 * A templated policy whose type the constructor fixes to EVT_ACTUATOR_LINK. It adds a duration in
 * seconds and the event code and subcode it responds to.
 */
package z9.om.policy.templated;

import z9.obfuscation.Obfuscate;
import z9.om.evt.EvtCodeAndSubCode;
import z9.om.policy.PolicyTemplateType;

/**
 * Pulses an output on an event of its parent device.
 */
@Obfuscate
public class EvtActuatorLinkPolicy extends TemplatedPolicy {
    /**
     * Boxed, so null means unset; no range check is made, and zero or a negative value is stored
     * as given.
     */
    private Integer durationSecs;
    private EvtCodeAndSubCode evtCodeAndSubCode;

    public Integer getDurationSecs() {
        return durationSecs;
    }

    public void setDurationSecs(Integer durationSecs) {
        this.durationSecs = durationSecs;
    }

    public EvtCodeAndSubCode getEvtCodeAndSubCode() {
        return evtCodeAndSubCode;
    }

    public void setEvtCodeAndSubCode(EvtCodeAndSubCode evtCodeAndSubCode) {
        this.evtCodeAndSubCode = evtCodeAndSubCode;
    }

    public EvtActuatorLinkPolicy() {
        super(PolicyTemplateType.EVT_ACTUATOR_LINK);
    }
}
