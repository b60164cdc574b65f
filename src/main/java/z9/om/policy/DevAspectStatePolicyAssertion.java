/*
 * Policy assertion that targets devices chosen by a device expression, on one aspect of each, and
 * carries the door mode, activity state and masking state to hold them in. All fields start null
 * and are set separately; nothing here requires exactly one target state, so several may be set at
 * once, or none.
 */
package z9.om.policy;

import z9.obfuscation.Obfuscate;
import z9.om.dev.state.ActivityState;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.MaskingState;
import z9.om.dev.types.DoorMode;
import z9.om.policy.expression.DevExpression;

/**
 * Holds devices in a door mode, activity or masking state.
 */
@Obfuscate
public class DevAspectStatePolicyAssertion extends PolicyAssertion {
    /**
     * Selects which aspect of each matched device the assertion applies to, such as PRIMARY or
     * INTRUSION.
     */
    private DevAspect devAspect;
    private DevExpression devExpression;
    /**
     * A DoorMode whose fields are all null reports isEmpty, so a mode that is not null but still
     * empty may be set here.
     */
    private DoorMode doorMode;
    private ActivityState activityState;
    private MaskingState maskingState;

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

    public DoorMode getDoorMode() {
        return doorMode;
    }

    public void setDoorMode(DoorMode doorMode) {
        this.doorMode = doorMode;
    }

    public ActivityState getActivityState() {
        return activityState;
    }

    public void setActivityState(ActivityState activityState) {
        this.activityState = activityState;
    }

    public MaskingState getMaskingState() {
        return maskingState;
    }

    public void setMaskingState(MaskingState maskingState) {
        this.maskingState = maskingState;
    }
}
