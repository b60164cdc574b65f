package z9.drivers.mercury;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.Logger;

import z9.db.DbFacade;
import z9.db.commondata.CommonPolicies;
import z9.drivers.UnconvertableDomainObjectException;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.RepeatingPulseConfig;
import z9.om.dev.actions.ActuatorPulseDevActionParams;
import z9.om.dev.actions.ActuatorRepeatingPulseDevActionParams;
import z9.om.dev.actions.AssertionConditionsDevActionParams;
import z9.om.dev.actions.DevActionParams;
import z9.om.dev.actions.DevActionParamsType;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.actions.DoorModeDevActionParams;
import z9.om.dev.actions.DoorMomentaryUnlockDevActionParams;
import z9.om.dev.state.MaskingState;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.Door;
import z9.om.dev.types.DoorConfig;
import z9.om.dev.types.Elevator;
import z9.om.dev.types.ElevatorConfig;
import z9.om.dev.types.ElevatorConfigElement;
import z9.om.dev.types.Sensor;
import z9.om.policy.DevAspectStatePolicyAssertion;
import z9.om.policy.Policy;
import z9.om.policy.SchedPolicyCondition;
import z9.om.policy.expression.IntExpressionType;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.DevRef;
import z9.xml.DoorRef;
import z9.xml.PolicyRef;

@Obfuscate
public final class Domain2Mercury
{
    private final static Logger logger         = UnobfuscatedLoggerFactory.getLogger(Domain2Mercury.class,
                                                                                     "z9.drivers.mercury",
                                                                                     "Domain2Mercury");




    //-- possible ACR Procedure Actions
    /**
     * Generate the list of controller commands holding the begin and end Action specs and the begin and
     * end schedule Trigger specs for the given scheduled door Policy (door mode, forced masking or held
     * masking).
     * 
     * @param state
     *            Current ACR Download state.
     * @param policy
     *            domain {@link Policy} defining the Trigger.
     * @param door
     *            {@link Door} to Action by the Policy.
     * @param policyTracker
     *            {@link ProcedureTriggerDownloadTracker} holding the trigger and procedure numbers to use.
     * @param schedNumber
     *            TimeSchedule number.
     * @return ordered list of controller commands to download
     * @throws UnconvertableDomainObjectException
     *             if the Policy template type is not supported
     * @throws MissingObjectException
     *             if the Door is not in the download map
     */
    static List<String> toSchedDoorCommonPolicyTriggeredProcedure(ScpState state,
                                                                  Policy policy,
                                                                  Door door,
                                                                  ProcedureTriggerDownloadTracker policyTracker,
                                                                  int schedNumber)
            throws UnconvertableDomainObjectException,
                MissingObjectException
    {
        List<String> retval = new ArrayList<String>();

        // The door lookup happens before anything is added, so a missing door fails without
        // building a partial command list.
        Integer acrNumber = state.dlMap.doorNumbers.get(door);
        if (acrNumber == null)
            throw new MissingObjectException(String.format("%s not in DownloadMap", new DoorRef(door)));

        // The tracker must hold at least two trigger numbers, begin at index 0 and end at index 1.
        // Only procedureNums index 0 is used, and every command in this method shares that
        // procedure.
        final int beginTriggerNum = policyTracker.triggerNums.get(0).intValue();
        final int endTriggerNum = policyTracker.triggerNums.get(1).intValue();

        // Only the first condition is read, and it must be a SchedPolicyCondition. The policy must
        // have at least one condition.
        final SchedPolicyCondition cond =
            (SchedPolicyCondition) ObjectModel.proxySafeCast(policy.getConditions().get(0),
                                                             SchedPolicyCondition.class);
        final boolean inverted = cond.getSchedRestriction().getInvert();

        // compute action modes with truth table as necessary
        switch(policy.getTemplateType())
        {
            case SCHEDULED_DOOR_MODE:
            {
                // Only the first assertion is read, and it must be a
                // DevAspectStatePolicyAssertion.
                final DevAspectStatePolicyAssertion assertion =
                    (DevAspectStatePolicyAssertion) ObjectModel.proxySafeCast(policy.getAssertions().get(0),
                                                                              DevAspectStatePolicyAssertion.class);
                int schedMode = doorModeToAcrMode(assertion.getDoorMode());

                final DoorConfig doorConfig = door.getDoorConfig();
                // A door without a DoorConfig passes null as the default mode.
                final int defaultMode = doorModeToAcrMode(doorConfig == null ? null :
                                                                               doorConfig.getDefaultDoorMode());

                // Inversion swaps the begin and end modes. For example, with scheduled mode S and
                // default mode D, begin=S and end=D normally, and begin=D and end=S when inverted.
                final int beginMode = inverted ? defaultMode : schedMode;
                final int endMode = inverted ? schedMode : defaultMode;

                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  3, // door mode change
                                                  0,
                                                  0,
                                                  acrNumber.intValue(),
                                                  beginMode));
                // The end action shares the begin action's procedure number and differs only in
                // the 256 argument and in the mode value.
                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  3, // door mode change
                                                  256,
                                                  0,
                                                  acrNumber.intValue(),
                                                  endMode));
                break;
            }
            case SCHEDULED_DOOR_FORCED_MASKING:
            {
                final MaskingState maskingState =
                    CommonPolicies.extractMaskingState_SCHEDULED_DOOR_FORCED_MASKING(policy);

                int beginMode, endMode;

                // Masking truth table: MASKED gives begin 1 and end 0, or begin 0 and end 1 when
                // inverted. Any other state, including null, is handled as unmasked and gives the
                // opposite values.
                if (maskingState == MaskingState.MASKED)
                {
                    beginMode = inverted ? 0 : 1;
                    endMode = inverted ? 1 : 0;
                }
                else
                {
                    beginMode = inverted ? 1 : 0;
                    endMode = inverted ? 0 : 1;
                }

                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  4, // forced mask
                                                  0,
                                                  0,
                                                  acrNumber.intValue(),
                                                  beginMode));
                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  4, // forced mask
                                                  256,
                                                  0,
                                                  acrNumber.intValue(),
                                                  endMode));

                break;
            }
            case SCHEDULED_DOOR_HELD_MASKING:
            {
                final MaskingState maskingState =
                    CommonPolicies.extractMaskingState_SCHEDULED_DOOR_HELD_MASKING(policy);

                int beginMode, endMode;

                // Same truth table as forced masking: MASKED gives begin 1 and end 0, the
                // inversion swaps them, and any other state, including null, takes the unmasked
                // branch.
                if (maskingState == MaskingState.MASKED)
                {
                    beginMode = inverted ? 0 : 1;
                    endMode = inverted ? 1 : 0;
                }
                else
                {
                    beginMode = inverted ? 1 : 0;
                    endMode = inverted ? 0 : 1;
                }

                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  5, // held mask
                                                  0,
                                                  0,
                                                  acrNumber.intValue(),
                                                  beginMode));
                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  5, // held mask
                                                  256,
                                                  0,
                                                  acrNumber.intValue(),
                                                  endMode));

                break;
            }
            // An unsupported template type throws before any command list is returned, so no
            // partial list reaches the caller.
            default:
                throw new UnconvertableDomainObjectException(
                                                             new PolicyRef(policy)
                                                                     + " unsupported Policy TemplateType "
                                                                     + policy.getTemplateType());
        }

        // Both triggers follow the two action specs and point at the same procedure and schedule.
        // Only the boolean begin/end flag and the trigger number differ.
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                             true, // begin trigger
                                                             beginTriggerNum,
                                                             policyTracker.procedureNums.get(0).intValue(),
                                                             schedNumber));
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                             false, // end trigger
                                                             endTriggerNum,
                                                             policyTracker.procedureNums.get(0).intValue(),
                                                             schedNumber));

        return retval;
    }






    /**
     * Convert the duration of Door Mode Action parameters to whole minutes.
     * 
     * @param params
     * @return duration in minutes, at least 1 when a positive duration is given, otherwise 0
     */
    static int toMercuryDoorModeDevActionParamsDurationMinutes(DoorModeDevActionParams params)
    {
        // The method returns 0 when params, the assertion conditions or the duration expression is
        // null, and also when the constant value is null, zero or negative. Callers treat 0 as no
        // duration.
        int ret = 0;
        if ((params != null) && (params.getAssertionConditions() != null)
            && (params.getAssertionConditions().getDurationSecsExpression() != null))
        {
            Integer durationSeconds = params.getAssertionConditions().getDurationSecsExpression().getConstantValue();
            if ((durationSeconds != null) && (durationSeconds > 0))
            {
                // convert to minutes.. at minimum 1 minute
                ret = durationSeconds / 60;
                if (ret == 0)
                    ret = 1;
            }
        }

        return ret;
    }



    /**
     * Parameters needed by Mercury to commission Momentary Door Unlock Devices Actions
     */
    public static class MercuryMomentaryUnlockParams
    {
        /**
         * All fields start at 0, and a field that receives no value stays 0.
         */
        public int floor_number     = 0;
        public int strike_time      = 0;
        public int held_time        = 0;
        public int held_pre_time    = 0;
    }



    /**
     * Convert Door Momentary Unlock Action parameters to the equivalent Mercury parameters
     * 
     * @param doorMomentaryUnlockDevActionParams
     * @param door
     * @return MercuryMomentaryUnlockParams
     * @throws IllegalArgumentException
     *             if the elevator floor cannot be resolved
     */
    static MercuryMomentaryUnlockParams toMercuryMomentaryUnlockParams(DoorMomentaryUnlockDevActionParams doorMomentaryUnlockDevActionParams,
                                                                       Door door)
        throws IllegalArgumentException
    {
        MercuryMomentaryUnlockParams mercParms = new MercuryMomentaryUnlockParams();
        // With null params all four fields stay 0.
        if (doorMomentaryUnlockDevActionParams != null)
        {
            // determine if use extended door timings
            final boolean usExtDoorTime;
            // A null extended door time flag counts as false.
            if (NullSafe.equals(doorMomentaryUnlockDevActionParams.getExtDoorTime(), true))
            {
                usExtDoorTime = true;
            }
            else
            {
                usExtDoorTime = false;
            }

            final DoorConfig doorConfig = door.getDoorConfig();

            // get Strike time with defaulting
            if (doorMomentaryUnlockDevActionParams.getStrikeTime() != null)
            {
                mercParms.strike_time = doorMomentaryUnlockDevActionParams.getStrikeTime();
            }
            else if (usExtDoorTime && (doorConfig != null) &&
                     (doorConfig.getExtendedStrikeTime() != null))
            {
                mercParms.strike_time = doorConfig.getExtendedStrikeTime();
            }

            // get Held time with defaulting
            if (doorMomentaryUnlockDevActionParams.getHeldTime() != null)
            {
                mercParms.held_time = doorMomentaryUnlockDevActionParams.getHeldTime();
            }
            else if (usExtDoorTime && (doorConfig != null) &&
                     (doorConfig.getExtendedHeldTime() != null))
            {
                mercParms.held_time = doorConfig.getExtendedHeldTime();
            }

            // The held pre-alarm time has no fallback to the door configuration.
            if (doorMomentaryUnlockDevActionParams.getHeldPreAlarmWarnTime() != null)
            {
                mercParms.held_pre_time = doorMomentaryUnlockDevActionParams.getHeldPreAlarmWarnTime();
            }

            Set<Dev> elevatorFloors = doorMomentaryUnlockDevActionParams.getElevatorFloors();
            if (elevatorFloors != null && !elevatorFloors.isEmpty())
            {
                // Only one floor is used. When several are given, which one is taken depends on
                // the set's iteration order.
                Dev elevatorFloor = elevatorFloors.iterator().next();
    
                // Each check below throws IllegalArgumentException. The floor must be an
                // ELEVATOR_FLOOR, and the door's logical parent must exist and be an ELEVATOR.
                if (elevatorFloor.getDevType() != DevType.ELEVATOR_FLOOR)
                {
                    throw new IllegalArgumentException("Expected ELEVATOR_FLOOR: " + elevatorFloor.getDevType());
                }
                if (door.getLogicalParent() == null)
                {
                    throw new IllegalArgumentException("Door has no parent");
                }
                if (door.getLogicalParent().getDevType() != DevType.ELEVATOR)
                {
                    throw new IllegalArgumentException("Expected ELEVATOR logicalParent: " +
                                                       door.getLogicalParent().getDevType());
                }
    
                Elevator elevator = (Elevator) ObjectModel.proxySafeCast(door.getLogicalParent(), Elevator.class);
                ElevatorConfig elevatorConfig = elevator.getElevatorConfig();
                
                Integer floorNumber = null;
                // Floors are matched by unid, and the first matching element wins. Elements
                // without a floor are skipped.
                for (ElevatorConfigElement e : elevatorConfig.getElements())
                {
                    if ((e.getFloor() != null) &&
                        NullSafe.equals(e.getFloor().getUnid(), elevatorFloor.getUnid()))
                    {
                        floorNumber = e.getNum();
                        break;
                    }
                }
    
                // For example, a matching element numbered 0 gives floor_number 1, and 0 is left
                // for "no floor".
                if (floorNumber == null)
                {
                    throw new IllegalArgumentException("Could not find matching floor");
                }
    
                // Zero is no floor, otherwise the elevator config element number plus one
                mercParms.floor_number = floorNumber + 1;
            }
        }
        return mercParms;
    }



    /**
     * Generate the String encoding of a ACR Procedure Action for the given {@link Dev} with the given Action
     * Type and parameters.
     * 
     * Returns null if Action should be ignored.
     * 
     * @param state
     *            Current ACR Download state.
     * @param proc_id
     *            ACR Procedure ordinal number.
     * @param action_prefix
     *            Mercury Action prefix.
     * @param dev
     *            Primary {@link Dev} which the Action is being performed on. Can be DOOR, DEV_GROUP,
     *            IO_CONTROLLER.
     * @param type
     *            DevActionType to perform.
     * @param params
     *            {@link DevActionParams} holding parameters applicable to the given Action. Can be
     *            <code>null</code> for Actions that take no explict parameters.
     * @param policy
     *            {@link Policy} the Action belongs to, used for logging.
     * @return Command string or <code>null</code> for Action to ignore.
     */
    static String toDoorProcedureAction(ScpState state,
                                        int proc_id,
                                        int action_prefix,
                                        Dev dev,
                                        DevActionType type,
                                        DevActionParams params,
                                        Policy policy)
    {
        // Only DOOR, DEV_GROUP and IO_CONTROLLER are accepted. Each is expanded to its member
        // doors, and any other type is logged and yields null.
        if (dev.getDevType() == DevType.DOOR || dev.getDevType() == DevType.DEV_GROUP ||
            dev.getDevType() == DevType.IO_CONTROLLER)
        {
            Set<Door> set = DbFacade.<Door>getDevOrMembers(dev, new DevType[]
                { DevType.DOOR });
            Iterator<Door> doorIterator = set.iterator();
            // The loop returns on the first enabled door that has an ACR number and yields a
            // command, so a DEV_GROUP or IO_CONTROLLER gets at most one Action per call. Which
            // door that is depends on the set's iteration order. A door that yields no command
            // passes control to the next door.
            while (doorIterator.hasNext())
            {
                Door door = doorIterator.next();
                // Disabled doors are skipped silently.
                if (!door.getEnabled())
                    continue;

                Integer acrNumber = state.dlMap.doorNumbers.get(door);

                // A door without an ACR number in the download map is skipped with a warning
                // rather than failing the whole Action.
                if (acrNumber == null)
                {
                    logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Door Action for " +
                                new DevRef(dev) + " that is not an ACR");
                    continue;
                }

                switch(type)
                {
                    case DOOR_MOMENTARY_UNLOCK:
                    {
                        MercuryMomentaryUnlockParams mercparams;
                        try
                        {
                            // Missing params, or params of another type, give a momentary unlock
                            // with all values 0.
                            if ((params != null) && (params.getType() == DevActionParamsType.DOOR_MOMENTARY_UNLOCK))
                            {
                                DoorMomentaryUnlockDevActionParams modeparams =
                                    (DoorMomentaryUnlockDevActionParams) ObjectModel.proxySafeCast(params,
                                                                                                   DoorMomentaryUnlockDevActionParams.class);
                                mercparams = toMercuryMomentaryUnlockParams(modeparams, door);
                            }
                            else
                            {
                                mercparams = new MercuryMomentaryUnlockParams();
                            }
                            return ScpCommands.actionSpec(state.scpId,
                                                          proc_id,
                                                          6, // momentary unlock
                                                          action_prefix,
                                                          0,
                                                          acrNumber,
                                                          mercparams.floor_number,
                                                          mercparams.strike_time,
                                                          mercparams.held_time,
                                                          mercparams.held_pre_time);
                        }
                        catch (Exception e)
                        {
                            logger.warn(state.logPrefix + new PolicyRef(policy) + "Door Momentary Unlock Dev Action cfg error. " +
                                        "Ignoring Door Action for " + new DevRef(dev) + e, e);
                        }
                        break;
                    }
                        
                    case DOOR_MODE_CHANGE:
                        
                        // Without DOOR_MODE params no command is built for this door, and the loop
                        // continues with the next door.
                        if ((params != null) && (params.getType() == DevActionParamsType.DOOR_MODE))
                        {
                            DoorModeDevActionParams modeparams =
                                (DoorModeDevActionParams) ObjectModel.proxySafeCast(params,
                                                                                    DoorModeDevActionParams.class);
                                                                        
                            final int durationMinutes = toMercuryDoorModeDevActionParamsDurationMinutes(modeparams);

                            // A zero duration sends a plain mode change. A positive duration sends
                            // the timed variant with the minutes and a trailing 0.
                            if (durationMinutes == 0)
                            {
                                return ScpCommands.actionSpec(state.scpId,
                                                              proc_id,
                                                              3, // door mode change
                                                              action_prefix,
                                                              0,
                                                              acrNumber,
                                                              doorModeToAcrMode(modeparams.getDoorMode()));
                            }
                            else
                            {
                                return ScpCommands.actionSpec(state.scpId,
                                                              proc_id,
                                                              24, // door mode change for a duration in minutes
                                                              action_prefix,
                                                              0,
                                                              acrNumber,
                                                              doorModeToAcrMode(modeparams.getDoorMode()),
                                                              durationMinutes,
                                                              0);
                            }
                        }
                        break;
                        
                    case DOOR_HELD_MASK:
                        // Mask actions pass 1 and unmask actions pass 0, the same values the
                        // scheduled masking procedures use.
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      5, // held mask
                                                      action_prefix,
                                                      0,
                                                      acrNumber,
                                                      1);
                        
                    case DOOR_FORCED_MASK:
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      4, // forced mask
                                                      action_prefix,
                                                      0,
                                                      acrNumber,
                                                      1);
                                    
                    case DOOR_FORCED_UNMASK:
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      4, // forced mask
                                                      action_prefix,
                                                      0,
                                                      acrNumber,
                                                      0);
                            
                    case DOOR_HELD_UNMASK:
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      5, // held mask
                                                      action_prefix,
                                                      0,
                                                      acrNumber,
                                                      0);
                        
                    // An unsupported action type is logged once per door and does not end the
                    // loop.
                    default:
                        logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Door Action for " +
                                    new DevRef(dev) + " and invalid action type " + type);
                }

            }
        }
        else
        {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring Door Action for " + new DevRef(dev) + " of unsupported Type " +
                        dev.getDevType());
        }

        // The method returns null when the type is unsupported, when no door qualifies, or when no
        // qualifying door produced a command.
        return null;
    }



    /**
     * Generate the String encoding of a ACR Procedure Action for the given {@link Dev} with the given Action
     * Type and parameters.
     * 
     * Returns null if Action should be ignored.
     * 
     * @param state
     *            Current ACR Download state.
     * @param proc_id
     *            ACR Procedure ordinal number.
     * @param action_prefix
     *            Mercury Action prefix.
     * @param dev
     *            Primary {@link Dev} which the Action is being performed on. Can be SENSOR, DEV_GROUP.
     * @param type
     *            DevActionType to perform.
     * @param params
     *            {@link DevActionParams} holding parameters applicable to the given Action. Can be
     *            <code>null</code> for Actions that take no explict parameters.
     * @param policy
     *            {@link Policy} the Action belongs to, used for logging.
     * @return Command string or <code>null</code> for Action to ignore.
     */
    static String toSensorProcedureAction(ScpState state,
                                          int proc_id,
                                          int action_prefix,
                                          Dev dev,
                                          DevActionType type,
                                          DevActionParams params,
                                          Policy policy)
    {
        if (dev.getDevType() == DevType.SENSOR || dev.getDevType() == DevType.DEV_GROUP)
        {
            Set<Sensor> set = DbFacade.<Sensor>getDevOrMembers(dev, new DevType[]
                { DevType.SENSOR });
            Iterator<Sensor> sensorIterator = set.iterator();
            // The first enabled monitor point whose Action is built ends the call, so at most one
            // Action is produced per call even for a DEV_GROUP.
            while (sensorIterator.hasNext())
            {
                Sensor sensor = sensorIterator.next();

                // ignore disabled sensors
                if (!sensor.getEnabled())
                {
                    continue;
                }
                
                // ignore intrusion area sensors! They are not Monitor Points on the ACR
                if ((sensor.getControlledArea() != null) &&
                     (sensor.getControlledArea().getDevUse() == DevUse.CONTROLLED_AREA_INTRUSION_ONLY))
                {
                    logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Sensor Action for " + new DevRef(dev) + " that is an intrusion point ");
                    continue;
                }

                // Sensors without a monitor point number in the download map are skipped with a
                // warning.
                Integer mpNumber = state.dlMap.monitorPointNumbers.get(sensor);
                if (mpNumber == null)
                {
                    logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Sensor Action for " + new DevRef(dev) + " that is not a monitor point");
                    continue;
                }

                switch(type)
                {
                    case SENSOR_MASK:
                    case SENSOR_UNMASK:
                        // Mask and unmask share one command, with value 1 for SENSOR_MASK and 0
                        // for SENSOR_UNMASK.
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      1, // monitor point mask
                                                      action_prefix,
                                                      0,
                                                      mpNumber,
                                                      (type == DevActionType.SENSOR_MASK ? 1 : 0));

                    default:
                        logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Sensor Action for " + new DevRef(dev) +
                                    " and invalid action type " + type);
                }
            }
        }
        else
        {
            logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Sensor Action for " + new DevRef(dev) +
                        " of unsupported Type " + dev.getDevType());
        }
        return null;
    }
    
    

    /**
     * Parameters needed by Mercury to commission Repeating Pulse Actuator Actions
     */
    public static class MercuryRepatingPulseParams
    {
        /**
         * The defaults give a 0.5 s on time, a 0.5 s off time and 3 repeats, and each field is
         * kept whenever the pattern leaves its value null.
         */
        public int on_time     = 5;    //// 1/10 seconds
        public int off_time    = 5;    //// 1/10 seconds
        public int repeat      = 3;
    }



    /**
     * Convert Repeating Pulse Action parameters to equivilent parameters
     * 
     * @param pulseparams
     * @return MercuryRepatingPulseParams
     */
    static MercuryRepatingPulseParams toMercuryRepatingPulseParams(ActuatorRepeatingPulseDevActionParams pulseparams)
    {
        MercuryRepatingPulseParams mercParms = new MercuryRepatingPulseParams();
        if (pulseparams != null)
        {
            // Each pattern field overrides its default independently, so a partial pattern mixes
            // given values with defaults.
            RepeatingPulseConfig repeatingConfig = pulseparams.getRepeatingPulseConfig();
            if (repeatingConfig != null && repeatingConfig.getPattern() != null)
            {
                // convert milliseconds to 1/10 seconds for mercury
                if (repeatingConfig.getPattern().getSubPulseWidth() != null)
                {
                    // Integer division truncates. For example 250 ms gives 2 (0.2 s), and anything
                    // under 100 ms gives 0.
                    mercParms.on_time = repeatingConfig.getPattern().getSubPulseWidth() / 100;
                }

                if (repeatingConfig.getPattern().getPulseSpacing() != null)
                {
                    mercParms.off_time = repeatingConfig.getPattern().getPulseSpacing() / 100;
                }

                if (repeatingConfig.getPattern().getPulseLimit() != null)
                {
                    // The pulse limit is copied without conversion.
                    mercParms.repeat = repeatingConfig.getPattern().getPulseLimit();
                }
            }
        }

        return mercParms;
    }



    /**
     * Generate the String encoding of a ACR Procedure Action for the given {@link Dev} with the given Action
     * Type and parameters.
     * 
     * Returns null if Action should be ignored.
     * 
     * @param state
     *            Current ACR Download state.
     * @param proc_id
     *            ACR Procedure ordinal number.
     * @param action_prefix
     *            Mercury Action prefix.
     * @param dev
     *            Primary {@link Dev} which the Action is being performed on. Can be ACTUATOR, DEV_GROUP.
     * @param type
     *            DevActionType to perform.
     * @param params
     *            {@link DevActionParams} holding parameters applicable to the given Action. Can be
     *            <code>null</code> for Actions that take no explict parameters.
     * @param identifier
     *            text identifying the Action's source, used for logging.
     * @return Command string or <code>null</code> for Action to ignore.
     */
    static String toActuatorProcedureAction(ScpState state,
                                            int proc_id,
                                            int action_prefix,
                                            Dev dev,
                                            DevActionType type,
                                            DevActionParams params,
                                            String identifier)
    {
        // Only ACTUATOR and DEV_GROUP are accepted. Any other type is logged and yields null.
        if (dev.getDevType() == DevType.ACTUATOR || dev.getDevType() == DevType.DEV_GROUP)
        {
            // The rewritten type and params are kept apart from the arguments. The switch and the
            // PULSE branch read these copies, not type and params.
            DevActionType type_ = type;
            DevActionParams params_ = params;

            // An ACTIVATE with a constant duration is performed as a PULSE
            
            if ((type == DevActionType.ACTUATOR_ACTIVATE) && (params != null) &&
                (params.getType() == DevActionParamsType.ASSERTION_CONDITIONS))
            {
                // An ACTIVATE is rewritten to a PULSE only when its duration is a non-null
                // CONSTANT expression. The value is not range checked, so a constant of 0 still
                // becomes a pulse. For example 5 seconds gives 5000 ms, which the PULSE branch
                // turns back into seconds with millisToSecondsCeil.
                AssertionConditionsDevActionParams paramsCast =
                    (AssertionConditionsDevActionParams) ObjectModel.proxySafeCast(params,
                                                                                   AssertionConditionsDevActionParams.class);
                if ((paramsCast.getAssertionConditions() != null) &&
                     (paramsCast.getAssertionConditions().getDurationSecsExpression() != null) &&
                     (paramsCast.getAssertionConditions().getDurationSecsExpression().getType() ==
                                                                    IntExpressionType.CONSTANT) &&
                     (paramsCast.getAssertionConditions().getDurationSecsExpression().getConstantValue() != null))
                {
                    // Got duration!
                    type_ = DevActionType.ACTUATOR_PULSE;
                    params_ =
                        new ActuatorPulseDevActionParams(paramsCast.getAssertionConditions().getDurationSecsExpression().getConstantValue() *
                                                         1000);
                }
            }



            // This aliases the possibly rewritten params_, so a converted ACTIVATE reaches the
            // PULSE branch with ActuatorPulseDevActionParams.
            Object o = params_;
            Set<Actuator> set = DbFacade.<Actuator>getDevOrMembers(dev, new DevType[]
                { DevType.ACTUATOR });
            Iterator<Actuator> actuatorIterator = set.iterator();
            // As with doors, the first enabled control point that yields a command ends the call,
            // so at most one Action is produced per call even for a DEV_GROUP.
            while (actuatorIterator.hasNext())
            {
                Actuator actuator = (Actuator) actuatorIterator.next();
                if (!actuator.getEnabled())
                    continue;

                // An actuator without a control point number in the download map is skipped with a
                // warning.
                Integer cpNumber = state.dlMap.controlPointNumbers.get(actuator);
                if (cpNumber == null)
                {
                    logger.warn(state.logPrefix + identifier + " ignoring Actuator Action for " + new DevRef(dev) +
                                " that is not a control point");
                    continue;
                }

                switch(type_)
                {
                    case ACTUATOR_ACTIVATE:
                    case ACTUATOR_DEACTIVATE:
                        // Activate and deactivate share one command, with value 2 for activate and
                        // 1 for deactivate.
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      2, // output point
                                                      action_prefix,
                                                      0,
                                                      cpNumber,
                                                      (type_ == DevActionType.ACTUATOR_ACTIVATE ? 2 : 1),
                                                      0,
                                                      0,
                                                      0);

                    case ACTUATOR_PULSE:
                    {

                        int pulse_time = 0; // 0 when no pulse time is given

                        // Params of any other type leave the pulse time at 0.
                        if ((o != null) && (((DevActionParams) o).getType() == DevActionParamsType.ACTUATOR_PULSE))
                        {
                            ActuatorPulseDevActionParams pulseparams =
                                (ActuatorPulseDevActionParams) ObjectModel.proxySafeCast(o, ActuatorPulseDevActionParams.class);
                            if (pulseparams.getPulseMillis() != null)
                            {
                                // convert milliseconds to seconds for mercury
                                pulse_time = ScpCommands.millisToSecondsCeil(pulseparams.getPulseMillis());
                            }
                        }



                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      2, // output point
                                                      action_prefix,
                                                      0,
                                                      cpNumber,
                                                      3, // pulse
                                                      pulse_time,
                                                      0,
                                                      0);
                    }

                    case ACTUATOR_REPEATING_PULSE:
                    {
                        // Without repeating-pulse params no command is built for this actuator,
                        // and the loop continues with the next one.
                        if ((o != null) &&
                            (((DevActionParams) o).getType() == DevActionParamsType.ACTUATOR_REPEATING_PULSE))
                        {
                            ActuatorRepeatingPulseDevActionParams pulseparams =
                                (ActuatorRepeatingPulseDevActionParams) ObjectModel.proxySafeCast(o,
                                                                                                  ActuatorRepeatingPulseDevActionParams.class);
                            MercuryRepatingPulseParams mercparams = toMercuryRepatingPulseParams(pulseparams);
                            return ScpCommands.actionSpec(state.scpId,
                                                          proc_id,
                                                          2, // output point
                                                          action_prefix,
                                                          0,
                                                          cpNumber,
                                                          4, // repeating pulse
                                                          mercparams.on_time,
                                                          mercparams.off_time,
                                                          mercparams.repeat);
                        }

                        break;
                    }
                        
                    default:
                        logger.warn(state.logPrefix + identifier + " ignoring Actuator Action for " + new DevRef(dev) +
                                    " and invalid action type " + type_);
                }
            }
        }
        else
        {
            logger.warn(state.logPrefix + identifier + " ignoring Actuator Action for " + new DevRef(dev) +
                        " of unsupported Type " + dev.getDevType());
        }

        // The method returns null when the type is unsupported, when no actuator qualifies, or
        // when no qualifying actuator produced a command.
        return null;
    }
    
}
