/*
 * Builds the panel-side configuration for one external intrusion area and records it for sync.
 * sendExternalIntrusionConfig first reads the area's timing config, its actuator and sensor
 * children, its first scheduled arming policy and its keypad arm and disarm policies. It then
 * reuses or signs out a 16-slot monitor point group tracker and a procedure/trigger tracker from
 * state.dlMap. With those it writes nine state procedures through
 * SendStateProcedureStandardCommands, then up to eleven event procedures, then the triggers that
 * start them. It ends by handing a SyncUpdateSpec to state.tracker.
 */
package z9.drivers.mercury;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Logger;
import org.hibernate.Session;

import z9.db.DbFacade;
import z9.db.devstatedelta.ArmingStateDelta;
import z9.db.devstatedelta.CommStateDelta;
import z9.db.devstatedelta.DevAspectStateDelta;
import z9.drivers.sync.SyncUpdateSpec;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.command.KeypadSequence;
import z9.om.dev.Dev;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.state.ArmingState;
import z9.om.dev.state.CommState;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.DevAspectState;
import z9.om.dev.state.DevStateRecord;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.ControlledArea;
import z9.om.dev.types.ControlledAreaExternalIntrusionConfig;
import z9.om.dev.types.Door;
import z9.om.dev.types.DoorConfig;
import z9.om.dev.types.DoorUseTracking;
import z9.om.dev.types.Sensor;
import z9.om.policy.DevActionPolicyAction;
import z9.om.policy.KeypadCommandPolicyTrigger;
import z9.om.policy.Policy;
import z9.om.policy.PolicyAction;
import z9.om.policy.PolicyActionType;
import z9.om.policy.PolicyTemplateType;
import z9.om.policy.PolicyTrigger;
import z9.om.policy.PolicyTriggerType;
import z9.om.policy.templated.ScheduledControlledAreaArmingPolicy;
import z9.om.policy.templated.TemplatedPolicy;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.ActuatorRef;
import z9.xml.ControlledAreaRef;
import z9.xml.SensorRef;

/**
 * Holds only three final references, all set in the constructor. Every panel number comes from the
 * ScpState and trackers passed into sendExternalIntrusionConfig, so each call rebuilds the area's
 * configuration from the current model.
 */
@Obfuscate
class ExternalIntrusionHelper {

    /**
     * The logger is created with the driver class as its first argument. Every warning below
     * starts with the caller's logPrefix.
     */
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(MercuryDriver.class,
            "z9.drivers.mercury", "ExternalIntrusionHelper");

    /**
     * Slot counts for one area. EXTINT_NUM_MPG is compared with the size of a reused group
     * tracker. The procedure tokens declared below reach index 19.
     */
    static final int EXTINT_NUM_TV = 2;
    static final int EXTINT_NUM_PROC = 32;
    /**
     * 198 = 6 single triggers (slots 0–5) plus three blocks of 64 per-reader triggers starting at
     * 6, 70 and 134; 134 + 64 = 198.
     */
    static final int EXTINT_NUM_TRIG = 198;
    static final int EXTINT_NUM_MPG = 16;

    /**
     * Tokens 0–8 name the state procedures and index procedureNums. State token k pairs with group
     * token k + 3 when SendStateProcedureStandardCommands is called, so DISARMED 0 goes with group
     * 3 and AWAIT_ASF_ON_DISARM 8 with group 11.
     */
    static final int EXTINT_PROC_STATE_DISARMED = 0;
    static final int EXTINT_PROC_STATE_DISARM_RETRY = 1;
    static final int EXTINT_PROC_STATE_ARM_RETRY = 2;
    static final int EXTINT_PROC_STATE_BOUGHT_TIME = 3;
    static final int EXTINT_PROC_STATE_PRE_ARM = 4;
    static final int EXTINT_PROC_STATE_ARMED_DSCHED_ACTIVE = 5;
    static final int EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE = 6;
    /**
     * The two AWAIT_ASF states are the only state procedures whose bodies change with whether an
     * armed-feedback sensor was mapped.
     */
    static final int EXTINT_PROC_STATE_AWAIT_ASF_ON_ARM = 7;
    static final int EXTINT_PROC_STATE_AWAIT_ASF_ON_DISARM = 8;

    /**
     * Tokens 9–19 name event procedures and continue the procedureNums index after the state
     * tokens. A new token must not reuse a value from 0–8.
     */
    static final int EXTINT_PROC_EVENT_COMMAND_ARM = 9;
    static final int EXTINT_PROC_EVENT_COMMAND_DISARM = 10;
    static final int EXTINT_PROC_EVENT_VALID_ACCESS = 11;

    /**
     * Tokens 12–17 are started by the input triggers in slots 0–3 and the schedule triggers in
     * slots 4–5: slot 0 starts 12, slot 1 starts 13, slot 2 starts 16, slot 3 starts 17, slot 4
     * starts 14 and slot 5 starts 15. Tokens 9–11 are started by the per-reader triggers.
     */
    static final int EXTINT_PROC_EVENT_ARM_INPUT_ACTIVE = 12;
    static final int EXTINT_PROC_EVENT_BUY_TIME_INPUT_ACTIVE = 13;
    static final int EXTINT_PROC_EVENT_DISARM_TZ_ACTIVE = 14;
    static final int EXTINT_PROC_EVENT_DISARM_TZ_INACTIVE = 15;
    static final int EXTINT_PROC_EVENT_ASF_ACTIVE = 16;
    static final int EXTINT_PROC_EVENT_ASF_INACTIVE = 17;
    /**
     * UNEXPECTED_ARM and UNEXPECTED_DISARM have no trigger of their own. Only the ASF_ACTIVE and
     * ASF_INACTIVE procedures name them as action-7 targets.
     */
    static final int EXTINT_PROC_EVENT_UNEXPECTED_ARM = 18;
    static final int EXTINT_PROC_EVENT_UNEXPECTED_DISARM = 19;

    /**
     * Trigger slot indexes into triggerNums. Slots 0–5 are single triggers for the area. The
     * FIRST_READER values are block starts, and a reader's slot is the block start plus its door
     * number. For example, door 5 uses arm slot 11, disarm slot 75 and valid-access slot 139.
     */
    static final int EXTINT_TRIG_ARM_INPUT_ACTIVE = 0;
    static final int EXTINT_TRIG_BUY_TIME_INPUT_ACTIVE = 1;
    static final int EXTINT_TRIG_ASF_INPUT_ACTIVE = 2;
    static final int EXTINT_TRIG_ASF_INPUT_INACTIVE = 3;
    static final int EXTINT_TRIG_TZ_ACTIVE = 4;
    static final int EXTINT_TRIG_TZ_INACTIVE = 5;
    static final int EXTINT_TRIG_FIRST_READER_COMMAND_ARM = 6;
    /**
     * 70 − 6 = 64 and 134 − 70 = 64, so each reader block holds door numbers 0–63. A door number
     * of 64 or more would reach into the next block, or past slot 197 for valid access.
     */
    static final int EXTINT_TRIG_FIRST_READER_COMMAND_DISARM = 70;
    static final int EXTINT_TRIG_FIRST_READER_VALID_ACCESS = 134;

    /**
     * Group slot indexes into monitorPointGroupNums. Slots 0–2 are the disarm-schedule,
     * user-command and armed-feedback groups. Slots 3–11 are the nine state groups.
     */
    static final int EXTINT_MPG_DISARM_SCHEDULE_ACTIVE = 0;
    /**
     * At the start of each command or access event procedure this group gets (2, 1), and at its
     * end it gets (5, 0).
     */
    static final int EXTINT_MPG_USER_COMMAND_ACTVE = 1;
    /**
     * Slot 2 is the only group sent with a member point, the armed-feedback input. It is also the
     * only group named by action 16, which appears in the two schedule event procedures.
     */
    static final int EXTINT_MPG_ASF_INPUT = 2;
    /**
     * Slots 3–11 follow the nine state procedures in the same order, offset by 3. Each state
     * procedure gives (2, 1) to exactly one of them.
     */
    static final int EXTINT_MPG_STATE_DISARMED = 3;
    static final int EXTINT_MPG_STATE_DISARM_RETRY = 4;
    static final int EXTINT_MPG_STATE_ARM_RETRY = 5;
    static final int EXTINT_MPG_STATE_BOUGHT_TIME = 6;
    static final int EXTINT_MPG_STATE_PRE_ARM = 7;
    static final int EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE = 8;
    static final int EXTINT_MPG_STATE_ARMED_DSCHED_INACTIVE = 9;
    static final int EXTINT_MPG_STATE_AWAIT_ASF_ON_ARM = 10;
    static final int EXTINT_MPG_STATE_AWAIT_ASF_ON_DISARM = 11;

    /**
     * Sends panel commands: send takes one command and sendAll takes a batch.
     */
    private final DriverHelper helper;
    /**
     * Used to read and seed the area's device state record on a first download, and to load doors
     * for the valid-access triggers.
     */
    private final DbFacade dbFacade;

    // Used for doors that have no access-granted door use tracking configured
    private final DoorUseTracking defaultAccessGrantedDoorUseTracking;

    /**
     * Only stores the references. Nothing is sent to a panel until sendExternalIntrusionConfig
     * runs.
     */
    public ExternalIntrusionHelper(DriverHelper helper, DbFacade dbFacade,
            DoorUseTracking defaultAccessGrantedDoorUseTracking) {
        this.helper = helper;
        this.dbFacade = dbFacade;
        this.defaultAccessGrantedDoorUseTracking = defaultAccessGrantedDoorUseTracking;
    }

    /**
     * Walks the policy's start triggers in order and looks only at KEYPAD_COMMAND ones. It returns
     * the key string of the first keypad sequence that has one. A trigger with a null keypad
     * command, or whose sequences all lack a string, is passed over. The result is null when
     * nothing is found, and sendExternalIntrusionConfig passes that null on to
     * ConvertUserCommandToTriggerArgs.
     */
    private String getPolicyKeyString(Policy policy) {
        // search through triggers to find a keystring
        for (PolicyTrigger trigger : policy.getStartTriggers()) {
            if (trigger.getType() == PolicyTriggerType.KEYPAD_COMMAND) {
                // The cast is reached only after the type check above, so a trigger of another
                // type never gets here.
                KeypadCommandPolicyTrigger keyTrigger = ObjectModel.proxySafeCast(trigger,
                        KeypadCommandPolicyTrigger.class);
                if (keyTrigger.getKeypadCommand() != null) {
                    for (KeypadSequence seq : keyTrigger.getKeypadCommand().getKeypadSequences()) {
                        if (seq.getKeyString() != null) {
                            return seq.getKeyString();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds the whole panel configuration for one area, in an order the commands depend on.
     * Children and policies are read first because later commands need their point numbers,
     * schedule number and key strings. The group tracker exists before any procedure names a group
     * number. Procedures are written before the triggers that name them. When unidtoUpdated is
     * non-null and lacks the area's unid, the call also seeds device state.
     */
    public void sendExternalIntrusionConfig(Session session, ScpState state, ControlledArea controlledArea,
            String logPrefix, Map<Integer, Boolean> unidtoUpdated) throws MaxNumberException {
        // Every actuator and sensor child is added here before its DevUse or point lookup is
        // checked. So a child with a rejected use or an unmapped point is still synced as a child
        // at the end.
        List<Dev> areaInsOuts = new ArrayList<>();
        boolean isArmPulse = false;
        int armPulseMillis = 0;
        // These defaults apply when the area has no config, no external intrusion config, or a
        // null field: arming timeout 10, and 30 for pre-arm, extend-pre-arm and both retry delays.
        // A configured 0 or negative value is kept. It later drops the matching action 127, except
        // armingTimeout, which is raised to 1.
        int armingTimeout = 10;
        int preArmTime = 30;
        int extendPreArmTime = 30;
        int armRetryDelay = 30;
        int disarmRetryDelay = 30;
        if (controlledArea.getControlledAreaConfig() != null) {
            ControlledAreaExternalIntrusionConfig extIntConfig = controlledArea.getControlledAreaConfig()
                    .getExternalIntrusionConfig();
            if (extIntConfig != null) {
                isArmPulse = NullSafe.equals(extIntConfig.getArmPulse(), true);
                if (isArmPulse && extIntConfig.getArmPulseMillis() != null) {
                    armPulseMillis = extIntConfig.getArmPulseMillis();
                }
                if (extIntConfig.getArmingTimeout() != null) {
                    armingTimeout = extIntConfig.getArmingTimeout();
                }
                if (extIntConfig.getPreArmTime() != null) {
                    preArmTime = extIntConfig.getPreArmTime();
                }
                if (extIntConfig.getExtendPreArmTime() != null) {
                    extendPreArmTime = extIntConfig.getExtendPreArmTime();
                }
                if (extIntConfig.getArmRetryDelay() != null) {
                    armRetryDelay = extIntConfig.getArmRetryDelay();
                }
                if (extIntConfig.getDisarmRetryDelay() != null) {
                    disarmRetryDelay = extIntConfig.getDisarmRetryDelay();
                }
            }
        }
        // Panel point numbers for each role. Each stays null until a child with the matching
        // DevUse maps. A null output number drops that output's action 2 from every state
        // procedure. A null input number clears its trigger. armedFeedBackInput_mpnum also chooses
        // between two bodies for several procedures.
        Integer armOutput_cpnum = null;
        Integer preAlarmOutput_cpnum = null;
        Integer armedFeedBackInput_mpnum = null;
        Integer extendPreAlarmInput_mnpnum = null;
        Integer manualArmInput = null;
        // If two children share a DevUse, the later one in getLogicalChildren order replaces the
        // earlier value. That includes replacing it with null when the later child's lookup fails.
        for (Dev child : controlledArea.getLogicalChildren()) {
            if (child.getDevType() == DevType.ACTUATOR) {
                areaInsOuts.add(child);
                if (child.getDevUse() == DevUse.ACTUATOR_EXTERNAL_INTRUSION_ARM) {
                    // Actuators map through controlPointNumbers and sensors through
                    // monitorPointNumbers, both keyed by device unid. A miss returns null and only
                    // logs a warning, so the area is still downloaded without that point.
                    armOutput_cpnum = state.dlMap.controlPointNumbers.getByUnid(child.getUnid());
                    if (armOutput_cpnum == null) {
                        logger.warn(logPrefix + "Unable to find cp num in panel for "
                                + new ActuatorRef(ObjectModel.proxySafeCast(child, Actuator.class))
                                + " logical child of external intrusion area " + new ControlledAreaRef(controlledArea));
                        continue;
                    }
                } else if (child.getDevUse() == DevUse.ACTUATOR_EXTERNAL_INTRUSION_PRE_ARM) {
                    preAlarmOutput_cpnum = state.dlMap.controlPointNumbers.getByUnid(child.getUnid());
                    if (preAlarmOutput_cpnum == null) {
                        logger.warn(logPrefix + "Unable to find cp num in panel for "
                                + new ActuatorRef(ObjectModel.proxySafeCast(child, Actuator.class))
                                + " logical child of external intrusion area " + new ControlledAreaRef(controlledArea));
                        continue;
                    }
                } else {
                    logger.warn(logPrefix + "Invalid DevUse=" + child.getDevUse()
                            + " for ACTUATOR logical child of external intrusion area "
                            + new ControlledAreaRef(controlledArea));
                    continue;
                }
            } else if (child.getDevType() == DevType.SENSOR) {
                areaInsOuts.add(child);
                // Three sensor uses are accepted: armed feedback, extend pre-arm and manual arm.
                // Each is looked up in monitorPointNumbers.
                if (child.getDevUse() == DevUse.SENSOR_EXTERNAL_INTRUSION_ARMED) {
                    armedFeedBackInput_mpnum = state.dlMap.monitorPointNumbers.getByUnid(child.getUnid());
                    if (armedFeedBackInput_mpnum == null) {
                        logger.warn(logPrefix + "Unable to find cp num in panel for "
                                + new SensorRef(ObjectModel.proxySafeCast(child, Sensor.class))
                                + " logical child of external intrusion area " + new ControlledAreaRef(controlledArea));
                        continue;
                    }
                } else if (child.getDevUse() == DevUse.SENSOR_EXTERNAL_INTRUSION_EXTEND_PRE_ARM) {
                    extendPreAlarmInput_mnpnum = state.dlMap.monitorPointNumbers.getByUnid(child.getUnid());
                    if (extendPreAlarmInput_mnpnum == null) {
                        logger.warn(logPrefix + "Unable to find cp num in panel for "
                                + new SensorRef(ObjectModel.proxySafeCast(child, Sensor.class))
                                + " logical child of external intrusion area " + new ControlledAreaRef(controlledArea));
                        continue;
                    }

                } else if (child.getDevUse() == DevUse.SENSOR_EXTERNAL_INTRUSION_ARM) {
                    manualArmInput = state.dlMap.monitorPointNumbers.getByUnid(child.getUnid());
                    if (manualArmInput == null) {
                        logger.warn(logPrefix + "Unable to find cp num in panel for "
                                + new SensorRef(ObjectModel.proxySafeCast(child, Sensor.class))
                                + " logical child of external intrusion area " + new ControlledAreaRef(controlledArea));
                        continue;
                    }
                } else {
                    logger.warn(logPrefix + "Invalid DevUse=" + child.getDevUse()
                            + " for SENSOR logical child of external intrusion area "
                            + new ControlledAreaRef(controlledArea));
                    continue;
                }
            } else {
                logger.warn(logPrefix + "Invalid DevType=" + child.getDevType()
                        + " for logical child of external intrusion area " + new ControlledAreaRef(controlledArea));
                continue;
            }
        }
        // Only the first SCHEDULED_CONTROLLED_AREA_ARMING templated policy is read, because the
        // loop breaks after it whatever it holds. A second policy of that type is never looked at.
        Integer disArmSchedNum = null;
        for (TemplatedPolicy templatedPolicy : controlledArea.getTemplatedPolicies()) {
            if (templatedPolicy.getType() != PolicyTemplateType.SCHEDULED_CONTROLLED_AREA_ARMING) {
                continue;
            }
            ScheduledControlledAreaArmingPolicy areaArmPolicy = ObjectModel.proxySafeCast(templatedPolicy,
                    ScheduledControlledAreaArmingPolicy.class);
            // A policy without a schedule, or whose schedule has no download tracker on this
            // panel, leaves disArmSchedNum null. The schedule triggers and the time-zone command
            // then use schedule 1, and no valid-access triggers are written.
            SchedDownloadTracker schedTracker = (areaArmPolicy.getSched() == null) ? null
                    : state.dlMap.schedUnidToDownloadTracker.get(areaArmPolicy.getSched().getUnid());
            if (schedTracker != null) {
                // Only DISARMED is accepted. Any other arming state is logged and leaves
                // disArmSchedNum null. getSchedNum(0) takes the tracker's first schedule number.
                if (areaArmPolicy.getArmingState() == ArmingState.DISARMED) {
                    disArmSchedNum = schedTracker.getSchedNum(0);
                } else {
                    logger.warn(logPrefix
                            + "invalid arming state on a SCHEDULED_CONTROLLED_AREA_ARMING TemplatedPolicy for an External Intrusion Area");
                }
            }
            break;
        }
        // Each policy with a matching DEV_ACTION overwrites these, so the last such policy in
        // getPolicies order wins. A policy with no keypad string sets the value back to null.
        String armCommand = null;
        String disarmCommand = null;
        for (Policy policy : controlledArea.getPolicies()) {
            for (PolicyAction action : policy.getActions()) {
                if (action.getType() == PolicyActionType.DEV_ACTION) {
                    DevActionPolicyAction dapa = ObjectModel.proxySafeCast(action, DevActionPolicyAction.class);
                    if (dapa.getDevActionType() == DevActionType.CONTROLLED_AREA_ARM) {
                        armCommand = getPolicyKeyString(policy);
                    } else if (dapa.getDevActionType() == DevActionType.CONTROLLED_AREA_DISARM) {
                        disarmCommand = getPolicyKeyString(policy);
                    }
                }
            }
        }
        // The area's group tracker is reused only when it holds exactly EXTINT_NUM_MPG (16) group
        // numbers. A tracker of any other size is cleared on the panel, removed from dlMap and
        // replaced, so slot indexes 0–11 below always exist.
        MonitorPointGroupDownloadTracker mpgTracker = state.dlMap.devUnidToMPGDownloadTracker
                .get(controlledArea.getUnid());
        if ((mpgTracker != null)
                && (mpgTracker.monitorPointGroupNums.size() != ExternalIntrusionHelper.EXTINT_NUM_MPG)) {
            // The clear commands are built while the old tracker still holds its group numbers.
            // Only then is it removed from dlMap.
            this.helper.sendAll(mpgTracker.buildClearCommands(state.scpId), logPrefix);
            state.dlMap.removedMPGTracker(mpgTracker);
            mpgTracker = null;
        }
        if (mpgTracker == null) {
            // A new tracker for 16 groups is registered against this area. Its result is used
            // below without a null check.
            mpgTracker = state.dlMap.signOutNewMonitorPointGroupTracker(ExternalIntrusionHelper.EXTINT_NUM_MPG,
                    controlledArea);
        }
        // The ASF_INPUT group is sent with (1, 1, feedback point) when a feedback input was
        // mapped, and with a single 0 otherwise. Either way its group number exists for the
        // procedures that name it.
        if (armedFeedBackInput_mpnum != null) {
            this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_ASF_INPUT), 1, 1,
                    armedFeedBackInput_mpnum), state.logPrefix);
        } else {
            this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_ASF_INPUT), 0),
                    state.logPrefix);
        }
        // The user-command group, the disarm-schedule group and the nine state groups are sent
        // with 0 on every download. Of the 16 slots, only 0–11 are sent here.
        this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE), 0), state.logPrefix);
        this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE), 0), state.logPrefix);
        this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_STATE_DISARMED), 0), state.logPrefix);
        this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_STATE_DISARM_RETRY), 0), state.logPrefix);
        this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_STATE_ARM_RETRY), 0), state.logPrefix);

        this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_STATE_BOUGHT_TIME), 0), state.logPrefix);
        this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_STATE_PRE_ARM), 0), state.logPrefix);
        this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE), 0), state.logPrefix);
        this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_STATE_ARMED_DSCHED_INACTIVE), 0), state.logPrefix);
        this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_STATE_AWAIT_ASF_ON_ARM), 0), state.logPrefix);
        this.helper.send(ScpCommands.assembleCommand(120, 0, state.scpId,
                mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_STATE_AWAIT_ASF_ON_DISARM), 0), state.logPrefix);
        // The area's own procedure/trigger tracker is kept under key 0 in its per-device map.
        // Reader trackers are looked up later under Integer.MAX_VALUE in each door's map.
        ProcedureTriggerDownloadTracker procTrigTVTracker = null;
        Map<Integer, ProcedureTriggerDownloadTracker> procTrigTVTrackers = state.dlMap.devUnidToProcTrigDownloadTrackers
                .get(controlledArea.getUnid());
        if (procTrigTVTrackers != null) {
            procTrigTVTracker = procTrigTVTrackers.get(Integer.valueOf(0));
        }

        // Built from the area alone. When valid is false, no procedure or trigger is written for
        // the area and any existing procedure/trigger tracker is cleared and dropped.
        MercuryDriver.MercuryTemplatedPolicyRequirements policyRequirements = new MercuryDriver.MercuryTemplatedPolicyRequirements(
                logPrefix, controlledArea);
        if (policyRequirements.valid) {
            int workingPrefix = 0;
            int workingProcToken = 0;
            if (procTrigTVTracker != null) {

                // A tracker whose procedure, trigger or trigger-variable count differs from the
                // requirement is fully cleared on the panel, removed and replaced. A tracker with
                // matching counts keeps its numbers and has only its procedures cleared, since
                // they are written again below. Its triggers are then re-sent or cleared where a
                // matching input, schedule or reader exists.
                if ((procTrigTVTracker.procedureNums.size() != policyRequirements.num_procedures)
                        || (procTrigTVTracker.triggerNums.size() != policyRequirements.num_triggers)
                        || (procTrigTVTracker.triggerVariableNums.size() != policyRequirements.num_trigger_vars)) {
                    this.helper.sendAll(procTrigTVTracker.buildClearCommands(state.scpId), state.logPrefix);
                    state.dlMap.removeTemplatedPolicy(procTrigTVTracker);
                    procTrigTVTracker = null;
                } else {
                    helper.sendAll(procTrigTVTracker.buildClearProcedureCommands(state.scpId), state.logPrefix);
                }
            }
            if (procTrigTVTracker == null) {
                // The new tracker is registered under key 0. The lookups below need its
                // procedureNums to reach token 19 and its triggerNums to reach 134 plus the
                // highest door number.
                procTrigTVTracker = state.dlMap.signOutNewTemplatedPolicyTracker(policyRequirements, controlledArea,
                        0);
            }
            // disarmed
            workingProcToken = EXTINT_PROC_STATE_DISARMED;
            // DISARMED: both outputs are sent inactive (false, false). After the shared actions
            // come the user-command action 15 with 0x100, one text action per door using table
            // entry 0x26, and an action 14 with (5, 0) tagged 0x100.
            this.SendStateProcedureStandardCommands(state, workingProcToken,
                    ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARMED, procTrigTVTracker, mpgTracker,
                    preAlarmOutput_cpnum, false, armOutput_cpnum, false);

            // Action 15 on the user-command group with result 0x100. The per-door text after it
            // passes 256, which is the same value as 0x100.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 0, 0x100),
                    state.logPrefix);
            // One text action per door number in dlMap.doorNumbers, so the procedure grows by one
            // action for each door on the panel.
            for (Integer acrnum : state.dlMap.doorNumbers.getAllNumbers()) {
                this.helper
                        .send(ScpCommands.lcdTextOutputProcActionFromTable(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 256,
                                acrnum.intValue(), 5, 10, 1, 5, 0, 0, 0x26, 0), state.logPrefix);
            }
            // An action 14 tagged 0x100 gives the user-command group (5, 0), the same pair
            // SendStateProcedureStandardCommands gives to every group that is not the current
            // state.
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0x100, 0, mpgTracker
                                    .monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(),
                            5, 0, 0, 0),
                    state.logPrefix);
            // disarm_retry
            workingProcToken = EXTINT_PROC_STATE_DISARM_RETRY;
            // DISARM_RETRY: the arm output is active and the pre-arm output inactive (false,
            // true). Its per-door text uses entry 0x15.
            this.SendStateProcedureStandardCommands(state, workingProcToken,
                    ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARM_RETRY, procTrigTVTracker, mpgTracker,
                    preAlarmOutput_cpnum, false, armOutput_cpnum, true);

            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 0, 0x100),
                    state.logPrefix);
            for (Integer acrnum : state.dlMap.doorNumbers.getAllNumbers()) {
                this.helper
                        .send(ScpCommands.lcdTextOutputProcActionFromTable(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 256,
                                acrnum.intValue(), 5, 10, 1, 5, 0, 0, 0x15, 0), state.logPrefix);
            }

            // Action 127 tagged 0x100 with 1 comes first. Then, only if disarmRetryDelay is
            // positive, an untagged action 127 carries the delay (default 30 gives (127, 0, 30)).
            // A delay of 0 sends only the tagged action.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            if (disarmRetryDelay > 0) {
                this.helper.send(
                        ScpCommands.actionSpec(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0,
                                disarmRetryDelay),
                        state.logPrefix);
            }
            // This action 7 ends with argument 2, while every action 7 in the shared block ends
            // with 1. Here it names AWAIT_ASF_ON_DISARM.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_AWAIT_ASF_ON_DISARM).intValue(), 2), state.logPrefix);

            // arm_retry
            workingProcToken = EXTINT_PROC_STATE_ARM_RETRY;
            // ARM_RETRY: both outputs inactive. Its layout matches DISARM_RETRY, with text entry
            // 0x14, armRetryDelay (default 30) and AWAIT_ASF_ON_ARM as the closing action-7
            // target.
            this.SendStateProcedureStandardCommands(state, workingProcToken,
                    ExternalIntrusionHelper.EXTINT_MPG_STATE_ARM_RETRY, procTrigTVTracker, mpgTracker,
                    preAlarmOutput_cpnum, false, armOutput_cpnum, false);

            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 0, 0x100),
                    state.logPrefix);
            for (Integer acrnum : state.dlMap.doorNumbers.getAllNumbers()) {
                this.helper
                        .send(ScpCommands.lcdTextOutputProcActionFromTable(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 256,
                                acrnum.intValue(), 5, 10, 1, 5, 0, 0, 0x14, 0), state.logPrefix);
            }

            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            if (armRetryDelay > 0) {
                this.helper.send(
                        ScpCommands.actionSpec(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0,
                                armRetryDelay),
                        state.logPrefix);
            }
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_AWAIT_ASF_ON_ARM).intValue(), 2), state.logPrefix);

            // bought time
            workingProcToken = EXTINT_PROC_STATE_BOUGHT_TIME;
            // BOUGHT_TIME: both outputs inactive and no user-command check or per-door text.
            this.SendStateProcedureStandardCommands(state, workingProcToken,
                    ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME, procTrigTVTracker, mpgTracker,
                    preAlarmOutput_cpnum, false, armOutput_cpnum, false);

            // With extendPreArmTime positive (default 30), action 127 carries it before the action
            // 7 naming PRE_ARM. With 0 or less, only the action 7 is written.
            if (extendPreArmTime > 0) {
                this.helper.send(
                        ScpCommands.actionSpec(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0,
                                extendPreArmTime),
                        state.logPrefix);
            }
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);

            // pre arm
            workingProcToken = EXTINT_PROC_STATE_PRE_ARM;
            // PRE_ARM is the only state that sends the pre-arm output active (true). The arm
            // output stays inactive.
            this.SendStateProcedureStandardCommands(state, workingProcToken,
                    ExternalIntrusionHelper.EXTINT_MPG_STATE_PRE_ARM, procTrigTVTracker, mpgTracker,
                    preAlarmOutput_cpnum, true, armOutput_cpnum, false);

            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 0, 0x100),
                    state.logPrefix);
            // preArmTime is sent twice, untagged before the per-door text and tagged 0x100 after
            // it, each only when positive. The text uses entry 0x19. With preArmTime 0 the body is
            // the user-command check, the text and the action 7 naming AWAIT_ASF_ON_ARM.
            if (preArmTime > 0) {
                this.helper.send(
                        ScpCommands.actionSpec(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0, preArmTime),
                        state.logPrefix);
            }
            for (Integer acrnum : state.dlMap.doorNumbers.getAllNumbers()) {
                this.helper
                        .send(ScpCommands.lcdTextOutputProcActionFromTable(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 0x100,
                                acrnum.intValue(), 5, 10, 1, 5, 0, 0, 0x19, 0), state.logPrefix);
            }
            if (preArmTime > 0) {
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, preArmTime),
                        state.logPrefix);
            }
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_AWAIT_ASF_ON_ARM).intValue(), 2), state.logPrefix);

            // armed, disarm schedule active
            workingProcToken = EXTINT_PROC_STATE_ARMED_DSCHED_ACTIVE;
            // Both armed states send the arm output active and the pre-arm output inactive. They
            // use the same text entry 0x25 and the same closing tagged (5, 0) action 14. They
            // differ only in which state group gets (2, 1): 8 here, 9 in the next block.
            this.SendStateProcedureStandardCommands(state, workingProcToken,
                    ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE, procTrigTVTracker, mpgTracker,
                    preAlarmOutput_cpnum, false, armOutput_cpnum, true);

            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 0, 0x100),
                    state.logPrefix);
            for (Integer acrnum : state.dlMap.doorNumbers.getAllNumbers()) {
                this.helper
                        .send(ScpCommands.lcdTextOutputProcActionFromTable(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 0x100,
                                acrnum.intValue(), 5, 10, 1, 5, 0, 0, 0x25, 0), state.logPrefix);
            }
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0x100, 0, mpgTracker
                                    .monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(),
                            5, 0, 0, 0),
                    state.logPrefix);

            // armed, disarm schedule inactive
            workingProcToken = EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE;
            // ARMED_DSCHED_INACTIVE has the same body as the active variant, with procedure token
            // 6 and state group 9.
            this.SendStateProcedureStandardCommands(state, workingProcToken,
                    ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_INACTIVE, procTrigTVTracker, mpgTracker,
                    preAlarmOutput_cpnum, false, armOutput_cpnum, true);

            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 0, 0x100),
                    state.logPrefix);
            for (Integer acrnum : state.dlMap.doorNumbers.getAllNumbers()) {
                this.helper
                        .send(ScpCommands.lcdTextOutputProcActionFromTable(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 0x100,
                                acrnum.intValue(), 5, 10, 1, 5, 0, 0, 0x25, 0), state.logPrefix);
            }
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0x100, 0, mpgTracker
                                    .monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(),
                            5, 0, 0, 0),
                    state.logPrefix);
            // waiting on asf
            workingProcToken = EXTINT_PROC_STATE_AWAIT_ASF_ON_ARM;

            // AWAIT_ASF_ON_ARM keeps the arm output active. Its remaining body is chosen by
            // whether a feedback input was mapped.
            this.SendStateProcedureStandardCommands(state, workingProcToken,
                    ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_ARM, procTrigTVTracker, mpgTracker,
                    preAlarmOutput_cpnum, false, armOutput_cpnum, true);
            // With feedback input: action 127 carries armingTimeout, with 0 or less raised to 1 (0
            // → 1, default 10 stays 10), then action 7 names ARM_RETRY.
            if (armedFeedBackInput_mpnum != null) {
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0,
                        armingTimeout > 0 ? armingTimeout : 1), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARM_RETRY).intValue(), 2), state.logPrefix);
            } else {
                // Without feedback input: action 15 on the disarm-schedule group with 0x100, then
                // an untagged action 7 naming ARMED_DSCHED_INACTIVE and a tagged 0x100 action 7
                // naming ARMED_DSCHED_ACTIVE.
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(), 0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE).intValue(), 2), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_ACTIVE).intValue(), 2), state.logPrefix);
            }
            // waiting on asf
            workingProcToken = EXTINT_PROC_STATE_AWAIT_ASF_ON_DISARM;

            // AWAIT_ASF_ON_DISARM sends both outputs inactive. Without a feedback input its whole
            // extra body is one action 7 naming DISARMED.
            this.SendStateProcedureStandardCommands(state, workingProcToken,
                    ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_DISARM, procTrigTVTracker, mpgTracker,
                    preAlarmOutput_cpnum, false, armOutput_cpnum, false);
            if (armedFeedBackInput_mpnum != null) {

                // With feedback input: user-command check, per-door text entry 0x1a (the literal
                // 00 is just 0), and armingTimeout sent untagged and again tagged 0x100, both
                // raised to 1 when not positive. The closing action 7 names DISARM_RETRY.
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 0, 0x100),
                        state.logPrefix);
                for (Integer acrnum : state.dlMap.doorNumbers.getAllNumbers()) {
                    this.helper
                            .send(ScpCommands.lcdTextOutputProcActionFromTable(state.scpId,
                                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 0x100,
                                    acrnum.intValue(), 5, 10, 1, 5, 00, 0, 0x1a, 0), state.logPrefix);
                }
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0,
                        armingTimeout > 0 ? armingTimeout : 1), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100,
                        armingTimeout > 0 ? armingTimeout : 1), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARM_RETRY).intValue(), 2), state.logPrefix);
            } else {
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            }

            // arm command
            workingProcToken = EXTINT_PROC_EVENT_COMMAND_ARM;
            // COMMAND_ARM first gives the user-command group (2, 1). Each state group is then
            // checked with action 15 and 0x100, and paired with an action 7 target and an action
            // 127 with 1. DISARMED, BOUGHT_TIME and AWAIT_ASF_ON_DISARM name PRE_ARM. DISARM_RETRY
            // splits on the disarm-schedule group.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 2, 1, 0, 0),
                    state.logPrefix);

            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0, mpgTracker
                            .monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARMED).intValue(),
                    0, 0x100), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);

            // After the DISARM_RETRY check, the disarm-schedule group is checked with action 15
            // tagged 0x100 and results 0x100 and 0x200. The 0x100 path names ARMED_DSCHED_INACTIVE
            // and the 0x200 path names ARMED_DSCHED_ACTIVE.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARM_RETRY).intValue(),
                    0, 0x100), state.logPrefix);
            // This check is itself tagged 0x100, so it only applies on the DISARM_RETRY path set
            // up by the previous action. It is the same check used in COMMAND_DISARM, VALID_ACCESS
            // and ARM_INPUT_ACTIVE.
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15,
                            0x100, 0,
                            mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(),
                            0x100, 0x200),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            // The 0x200 path gets its own action 7 and action 127 with 1, mirroring the 0x100 pair
            // just before it.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x200, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_ACTIVE).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x200, 1), state.logPrefix);
            // BOUGHT_TIME, then AWAIT_ASF_ON_DISARM, each name PRE_ARM under 0x100, followed by
            // action 127 with 1.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME).intValue(),
                    0, 0x100), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_DISARM).intValue(),
                    0, 0x100), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            // The two armed groups are checked back to back, and no action 7 follows either one.
            // They are followed only by the per-door text entry 0x17 and the tagged (5, 0) action
            // 14.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE).intValue(),
                    0, 0x100), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_INACTIVE).intValue(),
                    0, 0x100), state.logPrefix);
            for (Integer acrnum : state.dlMap.doorNumbers.getAllNumbers()) {
                this.helper
                        .send(ScpCommands.lcdTextOutputProcActionFromTable(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 0x100,
                                acrnum.intValue(), 5, 10, 1, 5, 0, 0, 0x17, 0), state.logPrefix);
            }
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0x100, 0, mpgTracker
                                    .monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(),
                            5, 0, 0, 0),
                    state.logPrefix);
            // A last untagged (5, 0) action 14 on the user-command group follows the tagged one.
            // The same closing pair ends COMMAND_DISARM and VALID_ACCESS.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 5, 0, 0, 0),
                    state.logPrefix);

            // disarm command
            workingProcToken = EXTINT_PROC_EVENT_COMMAND_DISARM;

            // COMMAND_DISARM gives the user-command group (2, 1). ARM_RETRY and PRE_ARM split on
            // the disarm-schedule group into PRE_ARM (0x100) or DISARMED (0x200). BOUGHT_TIME and
            // AWAIT_ASF_ON_ARM have only the 0x200 → DISARMED path. Both armed states name
            // AWAIT_ASF_ON_DISARM.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 2, 1, 0, 0),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARM_RETRY)
                            .intValue(),
                    0, 0x100),
                    state.logPrefix);
            // Results (0x100, 0x200), so both a PRE_ARM and a DISARMED action follow for
            // ARM_RETRY.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0x100, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(),
                    0x100, 0x200), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x200, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x200, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME).intValue(),
                    0, 0x100), state.logPrefix);
            // For BOUGHT_TIME the result pair is (0, 0x200) instead of (0x100, 0x200), so only a
            // 0x200 action naming DISARMED follows this check.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0x100, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(),
                    0, 0x200), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x200, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x200, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_PRE_ARM).intValue(),
                    0, 0x100), state.logPrefix);
            // PRE_ARM uses the full (0x100, 0x200) split, like ARM_RETRY.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0x100, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(),
                    0x100, 0x200), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x200, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x200, 1), state.logPrefix);
            // Both armed groups name AWAIT_ASF_ON_DISARM under 0x100, each followed by action 127
            // with 1.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE).intValue(),
                    0, 0x100), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_AWAIT_ASF_ON_DISARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_INACTIVE).intValue(),
                    0, 0x100), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_AWAIT_ASF_ON_DISARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_ARM).intValue(),
                    0, 0x100), state.logPrefix);
            // AWAIT_ASF_ON_ARM also uses the (0, 0x200) result pair, with only the DISARMED path
            // after it.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0x100, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(),
                    0, 0x200), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x200, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x200, 1), state.logPrefix);
            // The DISARMED check is followed only by text entry 0x18 and the two closing
            // user-command actions. No action 7 follows it.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARMED).intValue(),
                    0, 0x100), state.logPrefix);
            for (Integer acrnum : state.dlMap.doorNumbers.getAllNumbers()) {
                this.helper
                        .send(ScpCommands.lcdTextOutputProcActionFromTable(state.scpId,
                                procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 0x100,
                                acrnum.intValue(), 5, 10, 1, 5, 0, 0, 0x18, 0), state.logPrefix);
            }
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0x100, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 5, 0, 0, 0),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 5, 0, 0, 0),
                    state.logPrefix);

            // valid access
            workingProcToken = EXTINT_PROC_EVENT_VALID_ACCESS;
            // VALID_ACCESS has the same entries as COMMAND_DISARM for ARM_RETRY, BOUGHT_TIME,
            // PRE_ARM and ARMED_DSCHED_ACTIVE. It has no check of ARMED_DSCHED_INACTIVE or
            // AWAIT_ASF_ON_ARM and writes no per-door text. Its triggers exist only when a disarm
            // schedule was found.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 2, 1, 0, 0),
                    state.logPrefix);
            // ARM_RETRY splits into PRE_ARM (0x100) or DISARMED (0x200), the same as in
            // COMMAND_DISARM.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARM_RETRY)
                            .intValue(),
                    0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0x100, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(),
                    0x100, 0x200), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x200, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x200, 1), state.logPrefix);
            // BOUGHT_TIME again uses the (0, 0x200) pair, so only DISARMED follows.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME).intValue(),
                    0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0x100, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(),
                    0, 0x200), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x200, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x200, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0, mpgTracker
                            .monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_PRE_ARM).intValue(),
                    0, 0x100), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0x100, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(),
                    0x100, 0x200), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x200, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x200, 1), state.logPrefix);
            // ARMED_DSCHED_ACTIVE names AWAIT_ASF_ON_DISARM. This is the only armed state checked
            // in this procedure.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE).intValue(),
                    0, 0x100), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_AWAIT_ASF_ON_DISARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            // The DISARMED check is followed directly by the two closing user-command actions,
            // with no text.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARMED).intValue(),
                    0, 0x100), state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0x100, 0, mpgTracker
                                    .monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(),
                            5, 0, 0, 0),
                    state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0, 0,
                            mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_USER_COMMAND_ACTVE).intValue(), 5, 0, 0,
                            0),
                    state.logPrefix);

            // arm input active
            workingProcToken = EXTINT_PROC_EVENT_ARM_INPUT_ACTIVE;
            // ARM_INPUT_ACTIVE has the same state-to-target pairs as COMMAND_ARM, but no
            // user-command actions or text. DISARMED names PRE_ARM. DISARM_RETRY splits into
            // ARMED_DSCHED_INACTIVE (0x100) or ARMED_DSCHED_ACTIVE (0x200). BOUGHT_TIME and
            // AWAIT_ASF_ON_DISARM name PRE_ARM.
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARMED).intValue(),
                            0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARM_RETRY).intValue(),
                            0, 0x100),
                    state.logPrefix);
            // The disarm-schedule split after the DISARM_RETRY check, with the same (0x100, 0x200)
            // results as in COMMAND_ARM.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0x100, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(),
                    0x100, 0x200), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x200, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_ACTIVE).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x200, 1), state.logPrefix);
            // BOUGHT_TIME names PRE_ARM.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME).intValue(),
                    0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            // AWAIT_ASF_ON_DISARM names PRE_ARM. Unlike the other checks in this procedure, its
            // action 7 is the last entry, with no action 127 after it.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_DISARM).intValue(),
                    0, 0x100), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);

            // buy time input active
            workingProcToken = EXTINT_PROC_EVENT_BUY_TIME_INPUT_ACTIVE;
            // BUY_TIME_INPUT_ACTIVE: ARM_RETRY, BOUGHT_TIME and PRE_ARM each name BOUGHT_TIME
            // under 0x100. BOUGHT_TIME names its own procedure, and other states have no entry.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARM_RETRY).intValue(),
                    0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_BOUGHT_TIME).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME).intValue(),
                            0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_BOUGHT_TIME).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            // PRE_ARM also names BOUGHT_TIME. This is the last entry of the procedure, with no
            // action 127 after it.
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_PRE_ARM).intValue(),
                            0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_BOUGHT_TIME).intValue(), 2), state.logPrefix);

            // disarm schedule active
            workingProcToken = EXTINT_PROC_EVENT_DISARM_TZ_ACTIVE;

            // DISARM_TZ_ACTIVE first gives the disarm-schedule group (2, 1). ARM_RETRY,
            // BOUGHT_TIME and PRE_ARM then name DISARMED under 0x100, and ARMED_DSCHED_INACTIVE
            // names ARMED_DSCHED_ACTIVE.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(), 2, 1, 0, 0),
                    state.logPrefix);

            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARM_RETRY).intValue(),
                    0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);

            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME).intValue(),
                    0, 0x100), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0,
                            0, mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_PRE_ARM).intValue(),
                            0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            // ARMED_DSCHED_INACTIVE is the only state here that names an armed procedure.
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0,
                            0, mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_INACTIVE).intValue(),
                            0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_ACTIVE).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            // The other five state groups (DISARMED, DISARM_RETRY, ARMED_DSCHED_ACTIVE and both
            // AWAIT_ASF states) are checked with result 0x200, and no action 7 follows these
            // checks.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARMED)
                            .intValue(),
                    0, 0x200), state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARM_RETRY).intValue(),
                            0, 0x200),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums
                            .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE).intValue(),
                    0, 0x200), state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_ARM).intValue(),
                            0, 0x200),
                    state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_DISARM).intValue(),
                            0, 0x200),
                    state.logPrefix);
            // Action 127 with 3 sits between the 0x200 checks and action 16. DISARM_TZ_INACTIVE
            // uses the same value at the same point.
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0, 3),
                    state.logPrefix);
            // Action 16 on the ASF_INPUT group with 0x100 is sent whether or not a feedback input
            // was mapped. Without one, the group was sent with 0 above.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 16, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_ASF_INPUT)
                            .intValue(),
                    0, 0x100), state.logPrefix);
            // An untagged action 7 naming DISARMED, then one tagged 0x100 naming
            // ARMED_DSCHED_ACTIVE, the two-step pattern used wherever one of two targets follows a
            // check.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_ACTIVE).intValue(), 2), state.logPrefix);
            // disarm schedule inactive
            workingProcToken = EXTINT_PROC_EVENT_DISARM_TZ_INACTIVE;
            // DISARM_TZ_INACTIVE gives the disarm-schedule group (5, 0). DISARMED then names
            // PRE_ARM. DISARM_RETRY, ARMED_DSCHED_ACTIVE and AWAIT_ASF_ON_DISARM each name
            // ARMED_DSCHED_INACTIVE. Each target is tagged 0x100 and followed by action 127 with
            // 1.
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 14, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(), 5, 0, 0, 0),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARMED)
                            .intValue(),
                    0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_PRE_ARM).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARM_RETRY)
                            .intValue(),
                    0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE)
                            .intValue(),
                    0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_DISARM)
                            .intValue(),
                    0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
            // The remaining five groups (ARM_RETRY, BOUGHT_TIME, PRE_ARM, ARMED_DSCHED_INACTIVE
            // and AWAIT_ASF_ON_ARM) are checked with 0x200, then action 127 with 3.
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARM_RETRY)
                                    .intValue(),
                            0, 0x200),
                    state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME).intValue(),
                            0, 0x200),
                    state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_PRE_ARM)
                                    .intValue(),
                            0, 0x200),
                    state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_INACTIVE).intValue(),
                            0, 0x200),
                    state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                            mpgTracker.monitorPointGroupNums
                                    .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_ARM).intValue(),
                            0, 0x200),
                    state.logPrefix);
            this.helper.send(
                    ScpCommands.actionSpec(state.scpId,
                            procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0, 3),
                    state.logPrefix);
            // With a feedback input the ending mirrors DISARM_TZ_ACTIVE: action 16 on ASF_INPUT,
            // DISARMED untagged, and ARMED_DSCHED_INACTIVE tagged 0x100. Without one, only an
            // untagged action 7 naming ARMED_DSCHED_INACTIVE is sent.
            if (armedFeedBackInput_mpnum != null) {
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 16, 0, 0,
                        mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_ASF_INPUT).intValue(),
                        0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE).intValue(), 2), state.logPrefix);
            } else {
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE).intValue(), 2), state.logPrefix);

            }
            // ASF_ACTIVE is written only with a feedback input. Otherwise nothing goes into its
            // procedure here and its trigger is cleared below. DISARMED, DISARM_RETRY, ARM_RETRY,
            // BOUGHT_TIME and PRE_ARM each name UNEXPECTED_ARM under 0x100.
            if (armedFeedBackInput_mpnum != null) {
                workingProcToken = EXTINT_PROC_EVENT_ASF_ACTIVE;
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARMED)
                                .intValue(),
                        0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_EVENT_UNEXPECTED_ARM).intValue(), 2), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARM_RETRY).intValue(),
                        0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_EVENT_UNEXPECTED_ARM).intValue(), 2), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARM_RETRY).intValue(),
                        0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_EVENT_UNEXPECTED_ARM).intValue(), 2), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME).intValue(),
                        0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_EVENT_UNEXPECTED_ARM).intValue(), 2), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_PRE_ARM).intValue(),
                        0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_EVENT_UNEXPECTED_ARM).intValue(), 2), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
                // AWAIT_ASF_ON_ARM is the one state here that splits on the disarm-schedule group:
                // ARMED_DSCHED_INACTIVE under 0x100 or ARMED_DSCHED_ACTIVE under 0x200.
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_ARM).intValue(),
                        0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0x100, 0,
                        mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_DISARM_SCHEDULE_ACTIVE)
                                .intValue(),
                        0x100, 0x200),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE).intValue(), 2), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x200, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_ACTIVE).intValue(), 2), state.logPrefix);
            }
            // ASF_INACTIVE is also written only with a feedback input. DISARM_RETRY and
            // AWAIT_ASF_ON_DISARM name DISARMED, and both armed states name UNEXPECTED_DISARM.
            if (armedFeedBackInput_mpnum != null) {
                workingProcToken = EXTINT_PROC_EVENT_ASF_INACTIVE;
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARM_RETRY).intValue(),
                        0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums.get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE).intValue(),
                        0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_EVENT_UNEXPECTED_DISARM).intValue(), 2), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_INACTIVE).intValue(),
                        0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_EVENT_UNEXPECTED_DISARM).intValue(), 2), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 127, 0x100, 1), state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_DISARM).intValue(),
                        0, 0x100),
                        state.logPrefix);
                this.helper.send(ScpCommands.actionSpec(state.scpId,
                        procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                        procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);
            }

            // UNEXPECTED_ARM has no trigger and is named only from ASF_ACTIVE. It checks the
            // disarm-schedule group, names ARMED_DSCHED_INACTIVE untagged and then
            // ARMED_DSCHED_ACTIVE tagged 0x100. This is the same choice AWAIT_ASF_ON_ARM makes
            // when there is no feedback input.
            workingProcToken = EXTINT_PROC_EVENT_UNEXPECTED_ARM;
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 15, 0, 0,
                    mpgTracker.monitorPointGroupNums.get(EXTINT_MPG_DISARM_SCHEDULE_ACTIVE).intValue(), 0, 0x100),
                    state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE).intValue(), 2), state.logPrefix);
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0x100, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_ARMED_DSCHED_ACTIVE).intValue(), 2), state.logPrefix);
            // UNEXPECTED_DISARM is named only from ASF_INACTIVE and holds one untagged action 7
            // naming DISARMED.
            workingProcToken = EXTINT_PROC_EVENT_UNEXPECTED_DISARM;
            this.helper.send(ScpCommands.actionSpec(state.scpId,
                    procTrigTVTracker.procedureNums.get(workingProcToken).intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(EXTINT_PROC_STATE_DISARMED).intValue(), 2), state.logPrefix);

            // The arm and disarm key strings, possibly null, become trigger arguments. A null
            // result leads to the reader's arm or disarm slot being cleared rather than set.
            ScpCommands.MercuryTriggerArguments armArgs = ScpCommands.ConvertUserCommandToTriggerArgs(armCommand);
            ScpCommands.MercuryTriggerArguments disarmArgs = ScpCommands.ConvertUserCommandToTriggerArgs(disarmCommand);
            // Walks door unid → door number entries. The door number picks the reader's slot in
            // each 64-wide trigger block and is also passed to the trigger.
            Set<Map.Entry<Integer, Integer>> set = state.dlMap.doorNumbers.getUnidToIntMap().entrySet();
            for (Map.Entry<Integer, Integer> me : set) {
                Map<Integer, ProcedureTriggerDownloadTracker> policyTrackers = state.dlMap.devUnidToProcTrigDownloadTrackers
                        .get(me.getKey());
                // Doors with no procedure/trigger map, or whose map lacks the Integer.MAX_VALUE
                // reader-commands tracker, get none of the three per-reader triggers set or
                // cleared.
                if (policyTrackers != null) {
                    ProcedureTriggerDownloadTracker readerCommandsPolicyTracker = policyTrackers
                            .get(Integer.MAX_VALUE);
                    if (readerCommandsPolicyTracker != null) {
                        if (armArgs != null) {
                            // Sets the trigger in slot 6 + door number (door 2 → slot 8) to start
                            // COMMAND_ARM. It passes the door number, (int)Math.pow(2, 1) = 2,
                            // trigger variable 0 of that door's reader-commands tracker, and the
                            // four arguments derived from the arm key string.
                            this.helper
                                    .send(ScpCommands.assembleCommand(117, 0, state.scpId,
                                            procTrigTVTracker.triggerNums
                                                    .get(ExternalIntrusionHelper.EXTINT_TRIG_FIRST_READER_COMMAND_ARM
                                                            + me.getValue().intValue()),
                                            2,
                                            procTrigTVTracker.procedureNums
                                                    .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_COMMAND_ARM),
                                            9, me.getValue(), 0x0b, (int)Math.pow(2, 1), 1,
                                            readerCommandsPolicyTracker.triggerVariableNums.get(0), "0 0 0",
                                            armArgs.arg0, armArgs.arg1, armArgs.arg2, armArgs.arg3), state.logPrefix);
                        } else {
                            // Without an arm key string the reader's arm slot is cleared, so a
                            // slot set on an earlier download does not stay set.
                            this.helper.send(
                                    ScpCommands.clearTrigger(state.scpId,
                                            procTrigTVTracker.triggerNums
                                                    .get(ExternalIntrusionHelper.EXTINT_TRIG_FIRST_READER_COMMAND_ARM
                                                            + me.getValue().intValue())
                                                    .intValue()),
                                    state.logPrefix);
                        }
                        // Same shape at slot 70 + door number (door 2 → 72), starting
                        // COMMAND_DISARM with the disarm key string's arguments.
                        if (disarmArgs != null) {
                            this.helper
                                    .send(ScpCommands.assembleCommand(117, 0, state.scpId,
                                            procTrigTVTracker.triggerNums
                                                    .get(ExternalIntrusionHelper.EXTINT_TRIG_FIRST_READER_COMMAND_DISARM
                                                            + me.getValue().intValue()),
                                            2,
                                            procTrigTVTracker.procedureNums
                                                    .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_COMMAND_DISARM),
                                            9, me.getValue(), 0x0b, (int)Math.pow(2, 1), 1,
                                            readerCommandsPolicyTracker.triggerVariableNums.get(0), "0 0 0",
                                            disarmArgs.arg0, disarmArgs.arg1, disarmArgs.arg2, disarmArgs.arg3),
                                    state.logPrefix);
                        } else {
                            this.helper.send(
                                    ScpCommands.clearTrigger(state.scpId,
                                            procTrigTVTracker.triggerNums
                                                    .get(ExternalIntrusionHelper.EXTINT_TRIG_FIRST_READER_COMMAND_DISARM
                                                            + me.getValue().intValue())
                                                    .intValue()),
                                    state.logPrefix);
                        }
                        // Valid-access triggers are written only when a disarm schedule was found.
                        // Without one they are neither set nor cleared here. A door that loadDoor
                        // cannot return gets no trigger either.
                        if (disArmSchedNum != null) {
                            Door door = MercuryDriver.loadDoor(dbFacade, session, me.getValue().intValue(), state.dlMap,
                                    false);
                            if (door != null) {
                                DoorUseTracking accessGrantedDoorUseTracking;
                                // Enrollment and read-only doors always use NONE. Other doors use
                                // their configured tracking, or
                                // defaultAccessGrantedDoorUseTracking when the door config or its
                                // value is null.
                                if (door.getDevUse() == DevUse.DOOR_ENROLLMENT
                                        || door.getDevUse() == DevUse.DOOR_CRED_READ_ONLY) {
                                    accessGrantedDoorUseTracking = DoorUseTracking.NONE;
                                } else {
                                    DoorConfig doorConfig = door.getDoorConfig();
                                    DoorUseTracking configured =
                                            (doorConfig == null) ? null : doorConfig.getAccessGrantedDoorUseTracking();
                                    accessGrantedDoorUseTracking =
                                            (configured == null ? defaultAccessGrantedDoorUseTracking : configured);
                                }

                                // transaction codes that count as a valid access at this reader
                                long codeMap = 0L;
                                // USED_NOT_USED_WITH_PENDING selects bit 21 alone (2097152). Every
                                // other tracking, NONE included, selects bits 7, 8, 10–13, 31 and
                                // 32, which sum to 6442466688. Bits 31 and 32 need a long, since
                                // 2^32 does not fit in an int.
                                if (accessGrantedDoorUseTracking
                                        == DoorUseTracking.USED_NOT_USED_WITH_PENDING) {
                                    codeMap |= (long)Math.pow(2, 21);
                                } else {
                                    codeMap |= (long)Math.pow(2, 7);
                                    codeMap |= (long)Math.pow(2, 8);
                                    codeMap |= (long)Math.pow(2, 10);
                                    codeMap |= (long)Math.pow(2, 11);
                                    codeMap |= (long)Math.pow(2, 12);
                                    codeMap |= (long)Math.pow(2, 13);
                                    codeMap |= (long)Math.pow(2, 31);
                                    codeMap |= (long)Math.pow(2, 32);
                                }

                                // Unlike the command-117 triggers above, command 1117 is given the
                                // long codeMap. It sets slot 134 + door number (door 2 → 136) to
                                // start VALID_ACCESS.
                                this.helper.send(ScpCommands.assembleCommand(1117, 0, state.scpId,
                                        procTrigTVTracker.triggerNums
                                                .get(ExternalIntrusionHelper.EXTINT_TRIG_FIRST_READER_VALID_ACCESS
                                                        + me.getValue().intValue()),
                                        2,
                                        procTrigTVTracker.procedureNums
                                                .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_VALID_ACCESS),
                                        9, me.getValue(), 6, codeMap, 0, 1, "0 0 0 0", "-1 0 -1 0"),
                                        state.logPrefix);
                            }

                        }
                    }
                }
            }
            // The manual-arm input sets slot 0 to start ARM_INPUT_ACTIVE with (int)Math.pow(2, 4)
            // = 16. A missing input clears the slot instead.
            if (manualArmInput != null) {
                this.helper.send(ScpCommands.assembleCommand(117, 0, state.scpId,
                        procTrigTVTracker.triggerNums.get(ExternalIntrusionHelper.EXTINT_TRIG_ARM_INPUT_ACTIVE),
                        2,
                        procTrigTVTracker.procedureNums
                                .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_ARM_INPUT_ACTIVE),
                        7, manualArmInput, 7, (int)Math.pow(2, 4), 1, "0 0 0 0", "0 0 0 0"), state.logPrefix);
            } else {
                this.helper.send(
                        ScpCommands.clearTrigger(state.scpId,
                                procTrigTVTracker.triggerNums.get(ExternalIntrusionHelper.EXTINT_TRIG_ARM_INPUT_ACTIVE)
                                        .intValue()),
                        state.logPrefix);
            }
            // The extend-pre-arm input sets slot 1 to start BUY_TIME_INPUT_ACTIVE with the same
            // 16, or clears the slot when the input is missing.
            if (extendPreAlarmInput_mnpnum != null) {
                this.helper
                        .send(ScpCommands.assembleCommand(117, 0, state.scpId,
                                procTrigTVTracker.triggerNums
                                        .get(ExternalIntrusionHelper.EXTINT_TRIG_BUY_TIME_INPUT_ACTIVE),
                                2,
                                procTrigTVTracker.procedureNums
                                        .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_BUY_TIME_INPUT_ACTIVE),
                                7, extendPreAlarmInput_mnpnum, 7, (int)Math.pow(2, 4), 1, "0 0 0 0", "0 0 0 0"),
                        state.logPrefix);
            } else {
                this.helper.send(ScpCommands.clearTrigger(state.scpId, procTrigTVTracker.triggerNums
                        .get(ExternalIntrusionHelper.EXTINT_TRIG_BUY_TIME_INPUT_ACTIVE).intValue()), state.logPrefix);
            }
            // The feedback input gets two triggers: slot 2 starts ASF_ACTIVE with 16, and slot 3
            // starts ASF_INACTIVE with 2^3 = 8. Without the input both slots are cleared, in step
            // with those procedures being left empty.
            if (armedFeedBackInput_mpnum != null) {
                this.helper.send(ScpCommands.assembleCommand(117, 0, state.scpId,
                        procTrigTVTracker.triggerNums.get(ExternalIntrusionHelper.EXTINT_TRIG_ASF_INPUT_ACTIVE),
                        2,
                        procTrigTVTracker.procedureNums
                                .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_ASF_ACTIVE),
                        7, armedFeedBackInput_mpnum, 7, (int)Math.pow(2, 4), 1, "0 0 0 0", "0 0 0 0"),
                        state.logPrefix);
            } else {
                this.helper.send(
                        ScpCommands.clearTrigger(state.scpId,
                                procTrigTVTracker.triggerNums.get(ExternalIntrusionHelper.EXTINT_TRIG_ASF_INPUT_ACTIVE)
                                        .intValue()),
                        state.logPrefix);
            }
            if (armedFeedBackInput_mpnum != null) {
                this.helper.send(ScpCommands.assembleCommand(117, 0, state.scpId,
                        procTrigTVTracker.triggerNums.get(ExternalIntrusionHelper.EXTINT_TRIG_ASF_INPUT_INACTIVE),
                        2,
                        procTrigTVTracker.procedureNums
                                .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_ASF_INACTIVE),
                        7, armedFeedBackInput_mpnum, 7, (int)Math.pow(2, 3), 1, "0 0 0 0", "0 0 0 0"),
                        state.logPrefix);
            } else {
                this.helper.send(ScpCommands.clearTrigger(state.scpId, procTrigTVTracker.triggerNums
                        .get(ExternalIntrusionHelper.EXTINT_TRIG_ASF_INPUT_INACTIVE).intValue()), state.logPrefix);
            }
            // Both schedule triggers are always written: true for slot 4 starting DISARM_TZ_ACTIVE
            // and false for slot 5 starting DISARM_TZ_INACTIVE. Both use the disarm schedule
            // number, or 1 when none was found, and the second call passes an extra true.
            this.helper.send(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId, true,
                    procTrigTVTracker.triggerNums.get(ExternalIntrusionHelper.EXTINT_TRIG_TZ_ACTIVE).intValue(),
                    procTrigTVTracker.procedureNums.get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_DISARM_TZ_ACTIVE)
                            .intValue(),
                    (disArmSchedNum != null) ? disArmSchedNum.intValue() : 1), state.logPrefix);

            this.helper.send(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId, false,
                    procTrigTVTracker.triggerNums.get(ExternalIntrusionHelper.EXTINT_TRIG_TZ_INACTIVE).intValue(),
                    procTrigTVTracker.procedureNums
                            .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_DISARM_TZ_INACTIVE).intValue(),
                    (disArmSchedNum != null) ? disArmSchedNum.intValue() : 1, true), state.logPrefix);

            // Uses the same schedule number with 6, falling back to 1 as above, and is sent after
            // both schedule triggers.
            this.helper.send(ScpCommands.timeZoneControlCommand(state.scpId,
                    (disArmSchedNum != null) ? disArmSchedNum.intValue() : 1, 6), logPrefix);
            // A first download is assumed only when unidtoUpdated is non-null and lacks this
            // area's unid. A null map never seeds device state.
            boolean isInsert = unidtoUpdated != null && !unidtoUpdated.containsKey(controlledArea.getUnid());
            if (isInsert) {
                // The comm state follows state.online at the time of the call.
                CommState commstate;
                if (state.online) {
                    commstate = CommState.ONLINE;
                } else {
                    commstate = CommState.OFFLINE;
                }
                // DISARMED is seeded only when the stored record has no intrusion arming state.
                // Otherwise the delta becomes null, and the array below carries that null in its
                // second slot.
                ArmingStateDelta newArmingStateDelta = new ArmingStateDelta(DevAspect.INTRUSION, ArmingState.DISARMED);
                DevStateRecord devstaterecord = dbFacade.getDevStateRecord(session, controlledArea);
                if (devstaterecord != null) {
                    DevAspectState devaspectState = DbFacade.getDevAspectState(devstaterecord, DevAspect.INTRUSION);
                    if (devaspectState != null && devaspectState.getArmingState() != null) {
                        newArmingStateDelta = null;
                    }
                }
                dbFacade.changeDevAspectState(state.logPrefix, session, controlledArea,
                        new DevAspectStateDelta[] {new CommStateDelta(commstate), newArmingStateDelta});

            }
        } else {
            // With invalid requirements the area's procedures and triggers are cleared and the
            // tracker is removed from dlMap. The group tracker set up above is kept and still
            // serialized below.
            logger.warn(logPrefix + new ControlledAreaRef(controlledArea) + " has an invalid MercuryTemplatedPolicyRequirements.");
            if (procTrigTVTracker != null) {
                this.helper.sendAll(procTrigTVTracker.buildClearCommands(state.scpId), state.logPrefix);
                state.dlMap.removeTemplatedPolicy(procTrigTVTracker);
            }
        }
        // Runs in both branches. The trackers are read back from dlMap rather than from the
        // locals, so a removed tracker is passed as null and a replacement is picked up.
        SyncUpdateSpec spec = SyncUpdateSpec.buildUpdate(controlledArea, state.dlMap
                .serializeExternalIntrusionArea(state.dlMap.devUnidToMPGDownloadTracker.get(controlledArea.getUnid()),
                        state.dlMap.devUnidToProcTrigDownloadTrackers.get(controlledArea.getUnid())),
                "EXTINTA");
        spec.children = new ArrayList<>();
        // Each collected actuator and sensor child, including one with a rejected DevUse, becomes
        // a child update with no payload.
        for (Dev dev : areaInsOuts) {
            spec.children.add(SyncUpdateSpec.buildUpdate(dev, null, null));
        }
        // Called only after every panel command for the area has been sent, using the caller's
        // session.
        state.tracker.execute(session, spec);
    }

    /**
     * Writes the part every state procedure shares. First come action-7 entries with argument 1
     * naming the eight other state procedures (its own token is skipped) and nine event
     * procedures, 17 in all. Then an action 14 on each of the nine state groups: (2, 1) for the
     * group equal to stateMpgNumberToken and (5, 0) for the rest. Last comes action 2 on each
     * mapped output, with 2 when its flag is true and 1 when false.
     */
    public void SendStateProcedureStandardCommands(ScpState state, Integer procedureToken,
            Integer stateMpgNumberToken,
            ProcedureTriggerDownloadTracker procTrigTVTracker, MonitorPointGroupDownloadTracker mpgTracker,
            Integer preAlarmOutput_cpnum,
            boolean preArmOutputActive,
            Integer armOutput_cpnum, boolean armOutputActive) {
        // Every action below goes into this one procedure.
        Integer mercuryProcNum = procTrigTVTracker.procedureNums.get(procedureToken);

        // Only the procedure's own token is skipped. For DISARMED (0), the first entry sent names
        // DISARM_RETRY.
        if (procedureToken.intValue()
                != ExternalIntrusionHelper.EXTINT_PROC_STATE_DISARMED) {
            this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(ExternalIntrusionHelper.EXTINT_PROC_STATE_DISARMED),
                    1), state.logPrefix);
        }
        if (procedureToken.intValue()
                != ExternalIntrusionHelper.EXTINT_PROC_STATE_DISARM_RETRY) {
            this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(ExternalIntrusionHelper.EXTINT_PROC_STATE_DISARM_RETRY),
                    1), state.logPrefix);
        }
        if (procedureToken.intValue()
                != ExternalIntrusionHelper.EXTINT_PROC_STATE_ARM_RETRY) {
            this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(ExternalIntrusionHelper.EXTINT_PROC_STATE_ARM_RETRY),
                    1), state.logPrefix);
        }
        if (procedureToken.intValue()
                != ExternalIntrusionHelper.EXTINT_PROC_STATE_BOUGHT_TIME) {
            this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(ExternalIntrusionHelper.EXTINT_PROC_STATE_BOUGHT_TIME),
                    1), state.logPrefix);
        }
        if (procedureToken.intValue()
                != ExternalIntrusionHelper.EXTINT_PROC_STATE_PRE_ARM) {
            this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(ExternalIntrusionHelper.EXTINT_PROC_STATE_PRE_ARM),
                    1), state.logPrefix);
        }
        if (procedureToken.intValue()
                != ExternalIntrusionHelper.EXTINT_PROC_STATE_ARMED_DSCHED_ACTIVE) {
            this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                    procTrigTVTracker.procedureNums.get(ExternalIntrusionHelper.EXTINT_PROC_STATE_ARMED_DSCHED_ACTIVE),
                    1), state.logPrefix);
        }
        if (procedureToken.intValue()
                != ExternalIntrusionHelper.EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE) {
            this.helper
                    .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                            procTrigTVTracker.procedureNums
                                    .get(ExternalIntrusionHelper.EXTINT_PROC_STATE_ARMED_DSCHED_INACTIVE),
                            1), state.logPrefix);
        }
        if (procedureToken
                .intValue() != ExternalIntrusionHelper.EXTINT_PROC_STATE_AWAIT_ASF_ON_ARM) {
            this.helper
                    .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                            procTrigTVTracker.procedureNums
                                    .get(ExternalIntrusionHelper.EXTINT_PROC_STATE_AWAIT_ASF_ON_ARM),
                            1), state.logPrefix);
        }
        if (procedureToken
                .intValue() != ExternalIntrusionHelper.EXTINT_PROC_STATE_AWAIT_ASF_ON_DISARM) {
            this.helper
                    .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                            procTrigTVTracker.procedureNums
                                    .get(ExternalIntrusionHelper.EXTINT_PROC_STATE_AWAIT_ASF_ON_DISARM),
                            1), state.logPrefix);
        }
        // All nine event procedures except UNEXPECTED_ARM and UNEXPECTED_DISARM are named here for
        // every state, with no token check.
        this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                procTrigTVTracker.procedureNums
                        .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_ARM_INPUT_ACTIVE),
                1), state.logPrefix);
        this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                procTrigTVTracker.procedureNums
                        .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_BUY_TIME_INPUT_ACTIVE),
                1), state.logPrefix);
        this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                procTrigTVTracker.procedureNums
                        .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_DISARM_TZ_ACTIVE),
                1), state.logPrefix);
        this.helper
                .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                        procTrigTVTracker.procedureNums
                                .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_DISARM_TZ_INACTIVE),
                        1), state.logPrefix);
        this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                procTrigTVTracker.procedureNums.get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_ASF_ACTIVE),
                1), state.logPrefix);
        this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                procTrigTVTracker.procedureNums.get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_ASF_INACTIVE),
                1), state.logPrefix);
        this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                procTrigTVTracker.procedureNums.get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_COMMAND_ARM),
                1), state.logPrefix);
        this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                procTrigTVTracker.procedureNums
                        .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_COMMAND_DISARM),
                1), state.logPrefix);
        this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 7, 0, 0,
                procTrigTVTracker.procedureNums
                        .get(ExternalIntrusionHelper.EXTINT_PROC_EVENT_VALID_ACCESS),
                1), state.logPrefix);

        // Example: for ARM_RETRY with group token 5, the DISARMED group gets (5, 0) here and the
        // ARM_RETRY group further down gets (2, 1).
        this.helper
                .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 14, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARMED).intValue(),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARMED ? 2
                                : 5),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARMED ? 1
                                : 0),
                        0, 0), state.logPrefix);
        this.helper
                .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 14, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARM_RETRY).intValue(),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARM_RETRY ? 2
                                : 5),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_DISARM_RETRY ? 1
                                : 0),
                        0, 0), state.logPrefix);
        this.helper
                .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 14, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARM_RETRY).intValue(),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_ARM_RETRY ? 2
                                : 5),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_ARM_RETRY ? 1
                                : 0),
                        0, 0), state.logPrefix);
        this.helper
                .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 14, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME).intValue(),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME ? 2
                                : 5),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_BOUGHT_TIME ? 1
                                : 0),
                        0, 0), state.logPrefix);
        this.helper
                .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 14, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_PRE_ARM).intValue(),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_PRE_ARM ? 2
                                : 5),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_PRE_ARM ? 1
                                : 0),
                        0, 0), state.logPrefix);
        this.helper
                .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 14, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE)
                                .intValue(),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE ? 2
                                : 5),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_ACTIVE ? 1
                                : 0),
                        0, 0), state.logPrefix);
        this.helper
                .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 14, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_INACTIVE)
                                .intValue(),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_INACTIVE ? 2
                                : 5),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_ARMED_DSCHED_INACTIVE ? 1
                                : 0),
                        0, 0), state.logPrefix);
        this.helper
                .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 14, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_ARM)
                                .intValue(),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_ARM ? 2
                                : 5),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_ARM ? 1
                                : 0),
                        0, 0), state.logPrefix);
        this.helper
                .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 14, 0, 0,
                        mpgTracker.monitorPointGroupNums
                                .get(ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_DISARM)
                                .intValue(),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_DISARM ? 2
                                : 5),
                        (stateMpgNumberToken
                                .intValue() == ExternalIntrusionHelper.EXTINT_MPG_STATE_AWAIT_ASF_ON_DISARM ? 1
                                : 0),
                        0, 0), state.logPrefix);
        // PRE_ARM is the only caller passing preArmOutputActive true. DISARM_RETRY, both armed
        // states and AWAIT_ASF_ON_ARM pass armOutputActive true.
        if (preAlarmOutput_cpnum != null) {
            this.helper
                    .send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 2, 0, 0,
                            preAlarmOutput_cpnum.intValue(), (preArmOutputActive ? 2 : 1), 0, 0, 0),
                            state.logPrefix);
        }
        // With no arm actuator mapped, armOutput_cpnum is null and no state procedure carries an
        // action 2 for that output.
        if (armOutput_cpnum != null) {
            this.helper.send(ScpCommands.actionSpec(state.scpId, mercuryProcNum.intValue(), 2, 0, 0,
                    armOutput_cpnum.intValue(), (armOutputActive ? 2 : 1), 0, 0, 0), state.logPrefix);
        }
    }
}
