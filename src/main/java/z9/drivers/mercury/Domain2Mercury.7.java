package z9.drivers.mercury;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.dev.DevSubType;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.Controller;
import z9.om.dev.types.Door;
import z9.om.dev.types.Sensor;
import z9.om.evt.EvtCodeAndSubCode;
import z9.om.policy.templated.EvtActuatorLinkPolicy;
import z9.om.policy.templated.ScheduledDoorModePolicy;
import z9.om.policy.templated.TemplatedPolicy;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.ActuatorRef;
import z9.xml.ControllerRef;
import z9.xml.SensorRef;

/**
 * Turns door, sensor, actuator and controller policies into lists of controller command strings.
 * Each builder takes its procedure and trigger numbers from a tracker by fixed index.
 */
@Obfuscate
public final class Domain2Mercury {
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(Domain2Mercury.class,
                                                                            "z9.drivers.mercury",
                                                                            "Domain2Mercury");
    /**
     * Assemble the set of procedures/triggers to set Access Mode on a schedule and save
     * state as last-known AccessMode so that, in the event of a communications loss, the Controller
     * will unlock/lock at proper time.
     * @param policy where ScheduledDoorModePolicy
     */
    static List<String> toSchedledDoorModeTemplatedPolicyProceduresAndTriggers(ScpState state,
                                                                                    ScheduledDoorModePolicy policy,
                                                                                    Door door,
                                                                                    int acrNumber,
                                                                                    int default_mode,
                                                                                    ProcedureTriggerDownloadTracker policyTracker,
                                                                                    SchedDownloadTracker schedTracker,
                                                                                    String logPrefix) throws MaxNumberException{
       List<String> retval = new ArrayList<String>();

       // Determine how many of the schedule levels in the schedTracker are FirstCredUnlock and how many Normal.
       int normalElementCount = 0;
       int firstCredElementCount = 0;
       // The counts only size the index offsets below, so this loop and the next must visit the
       // same entries. An entry with a null schedule number counts as normal here, but the next
       // loop aborts on it anyway.
       for(Map.Entry<Integer,Integer> entry : schedTracker.acrModesAndSchedNums()){
           Integer schedNum = entry.getKey();
           if(schedNum != null && schedTracker.isFirstCredUnlockBySchedNum(schedNum)){
               firstCredElementCount++;
           }
           else{
               normalElementCount++;
           }
       }

       // Loop through each schedule
       // If the schedule is Normal:
       //   - Generate an ActionSpec and set of Triggers
       //   - Increase the normalProcIndex and normalTriggerIndex pointers
       // If the schedule is FirstCredUnlock:
       //   - Generate two procedures and three Triggers
       //   - Increase the firstCredProcIndex, firstCredTrigVarIndex and firstCredTriggerIndex pointers
       int normalProcIndex = 0;
       int normalTriggerIndex = 0;
       // Procedure numbers are laid out with all normal levels first, one each, and the
       // FirstCredUnlock levels after them, two each. Triggers follow the same pattern, with two
       // per normal level and then three per FirstCredUnlock level. With 2 normal and 1
       // FirstCredUnlock level, procedures 0-1 are normal and 2-3 FirstCredUnlock, and triggers
       // 0-3 are normal and 4-6 FirstCredUnlock. The tracker must hold at least normal + 2 x
       // firstCred procedure numbers, 2 x normal + 3 x firstCred trigger numbers, and one trigger
       // variable per FirstCredUnlock level.
       int firstCredProcIndex = normalElementCount;
       // Starts after the two triggers, enter and leave, that each normal level uses.
       int firstCredTriggerIndex = normalElementCount * 2;
       // Only FirstCredUnlock levels use trigger variables, so this index starts at zero.
       int firstCredTrigVarIndex = 0;
       Integer firstNormalProcNum = null;
       Integer firstFirstCredProcNum = null;
       for(Map.Entry<Integer,Integer> entry : schedTracker.acrModesAndSchedNums()){
           Integer schedNum = entry.getKey();
           Integer acrMode = entry.getValue();
           if(acrMode == null || schedNum == null){
               logger.warn(state.logPrefix + "Null acrMode or SchedNum in a SchedLevelMapping in a multi-level Sched used in ScheduledDoorModePolicy");
               // Commands already built for earlier levels are discarded, so a bad mapping yields
               // an empty list rather than a partial schedule.
               retval.clear();
               return retval;
           }
           if(schedTracker.isFirstCredUnlockBySchedNum(schedNum)){
               // FirstCardUnlock
               int procANum = policyTracker.procedureNums.get(firstCredProcIndex);
               int procBNum = policyTracker.procedureNums.get(firstCredProcIndex + 1);
               int triggerVariableNum = policyTracker.triggerVariableNums.get(firstCredTrigVarIndex);
               // The trigger variable is declared before any action spec or trigger below refers
               // to it.
               retval.add(ScpCommands.triggerVariableCommand(state.scpId,
                                                 triggerVariableNum,
                                                 true));
               // Records procedure A of the first FirstCredUnlock level visited. Every
               // FirstCredUnlock level's end trigger runs this procedure, and only this procedure
               // receives the header-end actions.
               if(firstFirstCredProcNum == null){
                   firstFirstCredProcNum = procANum;
               }
               // Set the schedule's ACR mode at schedule start time
               retval.add(ScpCommands.actionSpec(state.scpId,
                                     procANum,
                                     3,
                                     0,
                                     0,
                                     acrNumber,
                                     acrMode));
               // Set the trigger variable
               retval.add(ScpCommands.actionSpec(state.scpId,
                                     procANum,
                                     8,
                                     0,
                                     0,
                                     triggerVariableNum,
                                     1));
               // True only for the first FirstCredUnlock level, provided the tracker's procedure
               // numbers are distinct. The default mode and trigger variable are therefore added
               // once, not once per level.
               if(firstFirstCredProcNum.equals(procANum)) {
                   // schedule.startDatetime behavior.  Set the default mode and trigger variable at header end.
                   retval.add(ScpCommands.actionSpec(state.scpId,
                           procANum,
                           3,
                           256,
                           0,
                           acrNumber,
                           default_mode));
                   retval.add(ScpCommands.actionSpec(state.scpId,
                                         procANum,
                                         8,
                                         256,
                                         0,
                                         triggerVariableNum,
                                         1));
               }
               // Procedure B unlocks the door and clears the trigger variable.
               final int UNLOCKED_ACR_MODE = 2;
               // Procedure B runs only through the access-granted trigger below, which also
               // requires the trigger variable that procedure A sets.
               retval.add(ScpCommands.actionSpec(state.scpId,
                                     procBNum,
                                     3,
                                     0,
                                     0,
                                     acrNumber,
                                     UNLOCKED_ACR_MODE));
               // Clear the trigger variable.
               retval.add(ScpCommands.actionSpec(state.scpId,
                                     procBNum,
                                     8,
                                     0,
                                     0,
                                     triggerVariableNum,
                                     0));
               // Trigger which executes the schedule's proc when the schedule enters this schedule level.
               retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                        true,
                                                        policyTracker.triggerNums.get(firstCredTriggerIndex),
                                                        procANum,
                                                        schedNum));
               // Trigger which executes the schedule's procBNum when access is granted at the door
               // while the trigger variable is set.
               retval.add(toFirstCredUnlockAccessGrantedTrigger(state,
                                                                acrNumber,
                                                                policyTracker.triggerNums.get(firstCredTriggerIndex + 1),
                                                                procBNum,
                                                                schedNum,
                                                                triggerVariableNum));
               // Trigger which executes the first FirstCred procedure when the schedule level ends.
               retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                        false,
                                                        policyTracker.triggerNums.get(firstCredTriggerIndex + 2),
                                                        firstFirstCredProcNum,
                                                        schedNum));
               // These increments must match the per-level widths assumed by the starting offsets
               // above: three triggers, two procedures and one trigger variable per
               // FirstCredUnlock level.
               firstCredTriggerIndex++;
               firstCredTriggerIndex++;
               firstCredTriggerIndex++;
               firstCredProcIndex++;
               firstCredProcIndex++;
               firstCredTrigVarIndex++;
           }
           else{
               // Normal Schedule
               int procNum = policyTracker.procedureNums.get(normalProcIndex);
               // The end trigger of every normal level reverts to this first normal procedure.
               if(firstNormalProcNum == null){
                   firstNormalProcNum = procNum;
               }
               retval.add(ScpCommands.actionSpec(state.scpId,
                                     procNum,
                                     3,
                                     0,
                                     0,
                                     acrNumber,
                                     acrMode));
               // Only the first normal level's procedure carries the default mode at header end.
               if(normalProcIndex == 0){
                   //schedule.startDatetime behavior. at header end set the acrmode.
                   retval.add(ScpCommands.actionSpec(state.scpId,
                                         procNum,
                                         3,
                                         256,
                                         0,
                                         acrNumber,
                                         default_mode));
               }
               // Trigger which executes this procedure when the schedule enters this schedule level
               retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                        true,
                                                        policyTracker.triggerNums.get(normalTriggerIndex),
                                                        procNum,
                                                        schedNum));
               // The enter trigger takes index k and the leave trigger index k + 1, so each normal
               // level consumes two trigger numbers.
               normalTriggerIndex++;
               // Trigger which executes the first procedure when the schedule level ends (reversion to first level in schedule)
               retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                        false,
                                                        policyTracker.triggerNums.get(normalTriggerIndex),
                                                        firstNormalProcNum,
                                                        schedNum));
               normalProcIndex++;
               normalTriggerIndex++;
           }
       }


            return retval;
    }

    /**
     * Builds the commands that lock out a door for a cooldown period after too many access denials
     * within a time window.
     */
    static List<String> toDoorBruteForceLockoutCommands(int scpId, Door door, int acrNumber,
            ProcedureTriggerDownloadTracker tracker, String logPrefix) {
        List<String> retval = new ArrayList<String>();
        int nLpdLimit = 10;     // number of denies(N) that triggers lockout
        int nLpdTimeSeconds = 60; // within this window(m seconds)
        int cooldownMinutes = 5; // lockout duration in minutes
        // Keeps the lockout at least one minute even if the value above is changed to zero or
        // less.
        cooldownMinutes = Math.max(1, cooldownMinutes);

        final int nLpdFlags = 15;
        retval.add(ScpCommands.acrLogDeny(scpId, acrNumber, nLpdFlags, nLpdLimit, nLpdTimeSeconds));

        // Procedure that puts the ACR into lockout for the cooldown period.
        final int denyProcNum = tracker.procedureNums.get(0);
        // Uses the tracker's first procedure here and its first trigger below, so the tracker must
        // hold at least one of each.
        retval.add(ScpCommands.actionSpec(scpId, denyProcNum, 24, 0, 0,
                acrNumber, 3, cooldownMinutes, 0));
        final int codeMap = 0x800;
        int trigNum = tracker.triggerNums.get(0);
        retval.add(ScpCommands.triggerSpec_noVarsOrArgs(scpId, trigNum, 2, denyProcNum, 9, acrNumber, 5, 0x800, 1));

        // The check avoids building the message string when debug output is off.
        if (logger.isDebugEnabled()) {
            logger.debug(logPrefix + "Door brute-force lockout: door=" + door.getUnid()
                    + " acr=" + acrNumber + " denyLimit=" + nLpdLimit
                    + " window=" + nLpdTimeSeconds + "s cooldown=" + cooldownMinutes
                    + "min (proc=" + denyProcNum + " trigger=" + trigNum + ")");
        }

        return retval;
    }

    /**
     * Creates a Trigger that will execute in the event that an Access Granted event is received at an Acr in a particular ScpState.
     * This trigger will only execute if the trigger variable is set.
     * This is used so that on FirstCardUnlock ActionSpecs, only a FirstCred will unlock the door.
     *
     * @param state Proxy for the ScpState for the current controller
     * @param acrNumber The number of the port that this trigger needs to listen for changes to
     * @param triggerNum An unused trigger number on the controller
     * @param procNum The procedure number to execute
     * @param schedNum The schedule number the trigger is bound to
     * @param triggerVariableNum The number on the trigger variable where the true/false state is to be checked.
     */
    static String toFirstCredUnlockAccessGrantedTrigger(ScpState state, int acrNumber,
                                                        int triggerNum, int procNum,
                                                        int schedNum, int triggerVariableNum) {
        // The code map is passed as two separate arguments, low part first.
        int codeMap_lowerBits = 0x3D83;
        int codeMap_upperBits = 0x0003;

        // The trigger variable number followed by three zero fields; for variable 5 this gives "5
        // 0 0 0".
        String triggerVarCondition = triggerVariableNum + " 0 0 0";
        String triggerArgCondition = "-1 0 -1 0";

        return ScpCommands.assembleCommand(1117, 0,
                     state.scpId,
                     triggerNum,
                     2,
                     procNum,
                     9,
                     acrNumber,
                     6,
                     codeMap_lowerBits,
                     codeMap_upperBits,
                     schedNum,
                     triggerVarCondition,
                     triggerArgCondition);
    }

    /**
     * Builds the commands for a sensor's templated policy. Only SENSOR_MOMENTARY_UNLOCK is
     * handled; any other type returns an empty list after a warning.
     */
    static List<String> toSensorTemplatedPolicyProceduresAndTriggers(ScpState state,
                                                                     TemplatedPolicy policy,
                                                                     Sensor sensor,
                                                                     int mpNum,
                                                                     ProcedureTriggerDownloadTracker policyTracker,
                                                                     String logPrefix) throws MaxNumberException
    {
        List<String> retval = new ArrayList<String>();
        Door parentDoor = null;
        if(sensor.getLogicalParent().getDevType() == DevType.DOOR) {
            parentDoor = ObjectModel.proxySafeCast(sensor.getLogicalParent(), Door.class);
            // Registers the parent door in the download map's door numbers before the builder
            // runs. parentDoor stays null when the parent is not a door and is passed on as null.
            state.dlMap.doorNumbers.findOrPutNext(parentDoor);
        }
        try {
            switch(policy.getType()){
                case SENSOR_MOMENTARY_UNLOCK:
                    retval = toSensorMomentaryUnlockPolicyTriggeredProcedure(state,
                                                                             policy,
                                                                             parentDoor,
                                                                             policyTracker,
                                                                             mpNum);
                    break;
                default:
                    logger.warn(state.logPrefix + "Unsupported Policy TemplateType " +
                                String.valueOf(policy.getType()) +
                                " in toSensorTemplatedPolicyProceduresAndTriggers");
                    break;
            }
        } catch (MissingObjectException e) {
            // retval is only reassigned after the builder returns, so on this exception the method
            // returns the empty list created above.
            logger.warn(state.logPrefix + "Unable to configure Sensor Templated policy for " +
                        String.valueOf(new SensorRef(sensor)) + " logicalParent Door/Sensor not found in download map");
        }

        return retval;
    }

    /**
     * Builds commands for an actuator's templated policy according to its logical parent. At most
     * one of parentDoor, parentSensor and parentController is set, since the parent has a single
     * device type.
     */
    static List<String> toActuatorTemplatedPolicyProceduresAndTriggers(ScpState state,
                                                                       TemplatedPolicy policy,
                                                                       Actuator actuator,
                                                                       int cpNum,
                                                                       ProcedureTriggerDownloadTracker policyTracker,
                                                                       String logPrefix) throws MaxNumberException
    {
        List<String> retval = new ArrayList<String>();

        // Handle 0-1 ProcsAndTrigs Per Door
        Door parentDoor = null;
        if(actuator.getLogicalParent().getDevType() == DevType.DOOR) {
            parentDoor = ObjectModel.proxySafeCast(actuator.getLogicalParent(), Door.class);
            state.dlMap.doorNumbers.findOrPutNext(parentDoor);
        }

        // Handle 0-1 ProcsAndTrigs Per Sensor
        Sensor parentSensor = null;
        if(actuator.getLogicalParent().getDevType() == DevType.SENSOR) {
            // Actuator policies are not configured for REX or door contact sensors.
            if (actuator.getLogicalParent().getDevUse() == DevUse.SENSOR_REX || actuator.getLogicalParent().getDevUse() == DevUse.SENSOR_DOOR_CONTACT)
            {
                logger.warn(state.logPrefix + "Unable to configure Actuator Templated policy for " +
                            String.valueOf(new ActuatorRef(actuator)) + " logicalParent Sensor has DevUse " +
                            String.valueOf(actuator.getLogicalParent().getDevUse()));
                // Returns the empty list before the sensor is given a monitor point number.
                return retval;
            }
            parentSensor = ObjectModel.proxySafeCast(actuator.getLogicalParent(), Sensor.class);
            // The sensor actuator link builder looks this number up and throws if it is absent, so
            // the sensor must be registered first.
            state.dlMap.monitorPointNumbers.findOrPutNext(parentSensor);
        }

        // Handle 0-1 ProcsAndTrigs Per Controller
        Controller parentController = null;
        // The controller needs no registration here. The builders resolve an SIO controller
        // through sioNumbers and throw if it is missing.
        if(actuator.getLogicalParent().getDevType() == DevType.IO_CONTROLLER) {
            parentController = ObjectModel.proxySafeCast(actuator.getLogicalParent(), Controller.class);
        }

        try {
            switch(policy.getType()){
                case EVT_ACTUATOR_LINK:
                    if (parentDoor != null){
                        // The overload is chosen by the static type of the argument: door, sensor
                        // or controller.
                        retval = toEvtActuatorLinkPolicyTriggeredProcedure(state,
                                                                           policy,
                                                                           parentDoor,
                                                                           policyTracker,
                                                                           cpNum);
                    } else if (parentSensor != null){
                        retval = toEvtActuatorLinkPolicyTriggeredProcedure(state,
                                                                           policy,
                                                                           parentSensor,
                                                                           policyTracker,
                                                                           cpNum);
                    } else if (parentController != null) {
                        retval = toEvtActuatorLinkPolicyTriggeredProcedure(state,
                                                                           policy,
                                                                           parentController,
                                                                           policyTracker,
                                                                           cpNum);
                    } else {
                        logger.warn(state.logPrefix + "Unsupported Policy LogicalParentType " +
                                    String.valueOf(actuator.getLogicalParent().getDevType()) +
                                    " in toActuatorTemplatedPolicyTriggers");
                    }
                    break;
                case TAMPER_ALARM:
                    // parentController is null unless the parent is an I/O controller. In that
                    // case the builder throws MissingObjectException, which is caught below and
                    // leaves the result empty.
                    retval = toControllerActuatorLinkPolicyTriggeredProcedure(state,
                                                                              policy,
                                                                              parentController,
                                                                              policyTracker,
                                                                              cpNum);
                    break;
                case SENSOR_ACTUATOR_LINK:
                    // parentSensor is likewise null unless the parent is a sensor, and the builder
                    // throws on null.
                    retval = toSensorActuatorLinkPolicyTriggeredProcedure(state,
                                                                          policy,
                                                                          parentSensor,
                                                                          policyTracker,
                                                                          cpNum);
                    break;
                case DOOR_FORCED_ALARM:
                case DOOR_HELD_ALARM:
                case DOOR_HELD_WARNING_ALARM:
                    retval = toActuatorTemplatedForDoorPolicyTriggeredProcedure(state,
                                                                                policy,
                                                                                parentDoor,
                                                                                policyTracker,
                                                                                cpNum);
                    break;
                default:
                    logger.warn(state.logPrefix + "Unsupported Policy TemplateType " +
                                String.valueOf(policy.getType()) +
                                " in toActuatorTemplatedPolicyTriggers");
                    break;
            }
        } catch (MissingObjectException e) {
            logger.warn(state.logPrefix + "Unable to configure Actuator Templated policy for " +
                        String.valueOf(new ActuatorRef(actuator)) + " logicalParent Door/Sensor not found in download map");
        }

        return retval;
    }

    /**
     * Builds one procedure with two action specs, plus two triggers that both run it, for a main
     * controller or an SIO sub-controller. The tracker must hold at least one procedure number and
     * two trigger numbers.
     */
    static List<String> toControllerActuatorLinkPolicyTriggeredProcedure(ScpState state,
                                                                         TemplatedPolicy policy,
                                                                         Controller controller,
                                                                         ProcedureTriggerDownloadTracker policyTracker,
                                                                         int cpNumber) throws MissingObjectException {
        List<String> retval = new ArrayList<String>();
        if (controller == null) {
            throw new MissingObjectException("Controller is null");
        }
        int sourceID;
        int tranSrc;
        // The transaction source and source ID depend on the controller type. An SIO
        // sub-controller's number must already be in the download map, while the main controller
        // always uses source 0.
        if (controller.getDevSubType() == DevSubType.IO_CONTROLLER_SUB) {
            // Sio based controller
            Integer sourceNumber = state.dlMap.sioNumbers.get(controller);
            if (sourceNumber == null) {
                throw new MissingObjectException(String.format("%s not in DownloadMap", new ControllerRef(controller)));
            }
            sourceID = sourceNumber;
            tranSrc = 5;
        } else {
            // the main controller itself
            sourceID = 0;
            tranSrc = 2;
        }

        int scheduleID = getScheduleID(state, policy);
        // Both action specs go into the same procedure. They differ only in 0 versus 256 and in
        // the argument after cpNumber.
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 2, 0, 0, 0));
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 256, 0, cpNumber, 1, 0, 0, 0));
        // 2^4 = 16 (bit 4) is used for the first trigger and 2^3 = 8 (bit 3) for the second. The
        // double results are exact, cast to int and then widened to long.
        long beginCodeMap = (int) Math.pow(2.0, 4.0);
        long endCodeMap = (int) Math.pow(2.0, 3.0);
        retval.add(ScpCommands.assembleCommand(Integer.valueOf(117), Integer.valueOf(0), Integer.valueOf(state.scpId),
                policyTracker.triggerNums.get(0),
                Integer.valueOf(2),
                policyTracker.procedureNums.get(0),
                Integer.valueOf(tranSrc),
                Integer.valueOf(sourceID),
                Integer.valueOf(7),
                Long.valueOf(beginCodeMap),
                Integer.valueOf(scheduleID),
                "0 0 0 0",
                "0 0 0 0")

        );
        // The second trigger, using trigger number 1, runs the same procedure on the end code map.
        retval.add(ScpCommands.assembleCommand(Integer.valueOf(117), Integer.valueOf(0), Integer.valueOf(state.scpId),
                policyTracker.triggerNums.get(1),
                Integer.valueOf(4),
                policyTracker.procedureNums.get(0),
                Integer.valueOf(tranSrc),
                Integer.valueOf(sourceID),
                Integer.valueOf(7),
                Long.valueOf(endCodeMap),
                Integer.valueOf(scheduleID),
                "0 0 0 0",
                "0 0 0 0")
        );

        return retval;
    }

    /**
     * Same shape as the controller variant, but with the sensor's monitor point number as the
     * source under a fixed transaction source. The tracker must hold one procedure number and two
     * trigger numbers.
     */
    static List<String> toSensorActuatorLinkPolicyTriggeredProcedure(ScpState state,
                                                                     TemplatedPolicy policy,
                                                                     Sensor sensor,
                                                                     ProcedureTriggerDownloadTracker policyTracker,
                                                                     int cpNumber) throws MissingObjectException {
        List<String> retval = new ArrayList<String>();
        if (sensor == null) {
            throw new MissingObjectException("Sensor is null");
        }
        Integer mpNumber = state.dlMap.monitorPointNumbers.get(sensor);
        // The sensor must already be registered in monitorPointNumbers, as the actuator caller
        // does when the parent is a sensor.
        if (mpNumber == null) {
            throw new MissingObjectException(String.format("%s not in DownloadMap", new SensorRef(sensor)));
        }
        int scheduleID = getScheduleID(state, policy);
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 2, 0, 0, 0));
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 256, 0, cpNumber, 1, 0, 0, 0));
        // Gives 16 and 8, as in the controller variant.
        long beginCodeMap = (int) Math.pow(2.0, 4.0);
        long endCodeMap = (int) Math.pow(2.0, 3.0);
        retval.add(ScpCommands.assembleCommand(Integer.valueOf(117), Integer.valueOf(0), Integer.valueOf(state.scpId),
                policyTracker.triggerNums.get(0),
                Integer.valueOf(2),
                policyTracker.procedureNums.get(0),
                Integer.valueOf(7),
                mpNumber,
                Integer.valueOf(7),
                Long.valueOf(beginCodeMap),
                Integer.valueOf(scheduleID),
                "0 0 0 0",
                "0 0 0 0")

        );
        retval.add(ScpCommands.assembleCommand(Integer.valueOf(117), Integer.valueOf(0), Integer.valueOf(state.scpId),
                policyTracker.triggerNums.get(1),
                Integer.valueOf(4),
                policyTracker.procedureNums.get(0),
                Integer.valueOf(7),
                mpNumber,
                Integer.valueOf(7),
                Long.valueOf(endCodeMap),
                Integer.valueOf(scheduleID),
                "0 0 0 0",
                "0 0 0 0")
        );

        return retval;
    }

    /**
     * Builds one action spec and, for the TAMPER event code only, one trigger that runs it. Any
     * other code returns the action spec alone after a warning.
     */
    static List<String> toEvtActuatorLinkPolicyTriggeredProcedure(ScpState state,
                                                                  TemplatedPolicy policy,
                                                                  Controller controller,
                                                                  ProcedureTriggerDownloadTracker policyTracker,
                                                                  int cpNumber) throws MissingObjectException {
        List<String> retval = new ArrayList<String>();
        if (controller == null) {
            throw new MissingObjectException("Controller is null");
        }
        int sourceID;
        int tranSrc;
        if (controller.getDevSubType() == DevSubType.IO_CONTROLLER_SUB) {
            // Sio based controller
            Integer sourceNumber = state.dlMap.sioNumbers.get(controller);
            if (sourceNumber == null) {
                throw new MissingObjectException(String.format("%s not in DownloadMap", new ControllerRef(controller)));
            }
            sourceID = sourceNumber;
            tranSrc = 5;
        } else {
            // the main controller itself
            sourceID = 0;
            tranSrc = 2;
        }

        int scheduleID = getScheduleID(state, policy);

        //This comes in, in seconds; and will be no timeout if absent.
        EvtActuatorLinkPolicy evtPolicy = ObjectModel.proxySafeCast(policy, EvtActuatorLinkPolicy.class);
        int pulse_time;
        // A missing duration becomes 0, which the note above treats as no timeout.
        if (evtPolicy.getDurationSecs() != null){
            pulse_time = evtPolicy.getDurationSecs().intValue();
        } else {
            pulse_time = 0;
        }

        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 3, pulse_time, 0, 0));
        if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.TAMPER) {
            // 2^4 = 16, the same begin code map the link builders use.
            long codeMap = (int) Math.pow(2.0, 4.0);
            retval.add(ScpCommands.assembleCommand(Integer.valueOf(117), Integer.valueOf(0), Integer.valueOf(state.scpId),
                                       policyTracker.triggerNums.get(0),
                                       Integer.valueOf(2),
                                       policyTracker.procedureNums.get(0),
                                       Integer.valueOf(tranSrc),
                                       Integer.valueOf(sourceID),
                                       Integer.valueOf(7),
                                       Long.valueOf(codeMap),
                                       Integer.valueOf(scheduleID),
                                       "0 0 0 0",
                                       "0 0 0 0")

            );
        } else {
            logger.warn(state.logPrefix + "Unsupported Policy EvtCodeAndSubCode " +
                        String.valueOf(evtPolicy.getEvtCodeAndSubCode()) +
                        " in toEvtActuatorLinkPolicyTriggeredProcedure");
        }

        return retval;
    }
}
