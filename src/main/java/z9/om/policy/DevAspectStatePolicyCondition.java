/*
 * Policy condition over devices chosen by a device expression, testing one aspect of each against
 * twelve state restrictions, one per kind of state. Each restriction is created empty up front and
 * has only a getter, so a condition is built by editing the returned objects in place, for example
 * getSecurityStateRestriction().getSecurityStates().add(SecurityState.ALARM). The aspect and
 * expression start null and have setters.
 */
package z9.om.policy;

import z9.obfuscation.Obfuscate;
import z9.om.dev.state.ActivityStateRestriction;
import z9.om.dev.state.ArmingReadyStateRestriction;
import z9.om.dev.state.ArmingStateRestriction;
import z9.om.dev.state.ArmingTypeStateRestriction;
import z9.om.dev.state.CommStateRestriction;
import z9.om.dev.state.DelayStateRestriction;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.DoorModeTypeRestriction;
import z9.om.dev.state.MaskingStateRestriction;
import z9.om.dev.state.PowerStateRestriction;
import z9.om.dev.state.SecurityStateRestriction;
import z9.om.dev.state.SupervisionStateRestriction;
import z9.om.dev.state.TamperStateRestriction;
import z9.om.policy.expression.DevExpression;

/**
 * Holds while devices are in some states.
 */
@Obfuscate
public class DevAspectStatePolicyCondition extends PolicyCondition {
    /**
     * Picks which aspect's state is tested, matching the per-aspect keys that DevStateRecord
     * stores.
     */
    private DevAspect devAspect;
    private DevExpression devExpression;
    /**
     * Every restriction starts with no states, which StateRestriction treats as no restriction, so
     * a fresh condition places no limit on any kind of state; a restriction narrows the match only
     * once states are added. Setting invert on an empty restriction leaves isEmpty true, since
     * isEmpty looks only at the set.
     */
    private ActivityStateRestriction activityStateRestriction = new ActivityStateRestriction();
    private ArmingStateRestriction armingStateRestriction = new ArmingStateRestriction();
    private ArmingReadyStateRestriction armingReadyStateRestriction = new ArmingReadyStateRestriction();
    private ArmingTypeStateRestriction armingTypeStateRestriction = new ArmingTypeStateRestriction();
    private CommStateRestriction commStateRestriction = new CommStateRestriction();
    /**
     * Example: adding EXIT_DELAY with invert false limits this kind to EXIT_DELAY; with invert
     * true, as StateRestriction describes, it stands for ENTRY_DELAY and NONE instead.
     */
    private DelayStateRestriction delayStateRestriction = new DelayStateRestriction();
    private DoorModeTypeRestriction doorModeTypeRestriction = new DoorModeTypeRestriction();
    private MaskingStateRestriction maskingStateRestriction = new MaskingStateRestriction();
    private PowerStateRestriction powerStateRestriction = new PowerStateRestriction();
    private SecurityStateRestriction securityStateRestriction = new SecurityStateRestriction();
    private SupervisionStateRestriction supervisionStateRestriction = new SupervisionStateRestriction();
    private TamperStateRestriction tamperStateRestriction = new TamperStateRestriction();

    public DevAspect getDevAspect() {
        return devAspect;
    }

    public void setDevAspect(DevAspect devAspect) {
        this.devAspect = devAspect;
    }

    public DevExpression getDevExpression() {
        return devExpression;
    }

    public void setDevExpression(DevExpression devExpression) {
        this.devExpression = devExpression;
    }

    /**
     * Each getter returns the live restriction, not a copy, so edits through it change this
     * condition directly.
     */
    public ActivityStateRestriction getActivityStateRestriction() {
        return activityStateRestriction;
    }

    public ArmingStateRestriction getArmingStateRestriction() {
        return armingStateRestriction;
    }

    public ArmingReadyStateRestriction getArmingReadyStateRestriction() {
        return armingReadyStateRestriction;
    }

    public ArmingTypeStateRestriction getArmingTypeStateRestriction() {
        return armingTypeStateRestriction;
    }

    public CommStateRestriction getCommStateRestriction() {
        return commStateRestriction;
    }

    public DelayStateRestriction getDelayStateRestriction() {
        return delayStateRestriction;
    }

    public DoorModeTypeRestriction getDoorModeTypeRestriction() {
        return doorModeTypeRestriction;
    }

    public MaskingStateRestriction getMaskingStateRestriction() {
        return maskingStateRestriction;
    }

    public PowerStateRestriction getPowerStateRestriction() {
        return powerStateRestriction;
    }

    public SecurityStateRestriction getSecurityStateRestriction() {
        return securityStateRestriction;
    }

    public SupervisionStateRestriction getSupervisionStateRestriction() {
        return supervisionStateRestriction;
    }

    public TamperStateRestriction getTamperStateRestriction() {
        return tamperStateRestriction;
    }
}
