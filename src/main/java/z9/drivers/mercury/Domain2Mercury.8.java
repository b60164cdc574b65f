package z9.drivers.mercury;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.dev.types.Door;
import z9.om.dev.types.Sensor;
import z9.om.evt.EvtCodeAndSubCode;
import z9.om.policy.PolicyTemplateType;
import z9.om.policy.templated.EvtActuatorLinkPolicy;
import z9.om.policy.templated.TemplatedPolicy;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.DoorRef;
import z9.xml.SensorRef;

/**
 * Converts policies and templated policies into Mercury controller command lists.
 * This section covers actuator-link and momentary-unlock triggers for sensors and
 * doors, schedule lookup, and door policy templates.
 */
@Obfuscate
public final class Domain2Mercury
{

    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(
        Domain2Mercury.class, "z9.drivers.mercury", "Domain2Mercury");

    //------------------------------ Policy Methods ------------------------------

    /**
     * create commands to handle an EvtActuatorLinkPolicy triggered procedure for a sensor
     *
     * @param state The ScpState for this Action
     * @param policy The EvtActuatorLinkPolicy
     * @param sensor The sensor whose monitor point triggers this procedure
     * @param policyTracker The tracker associated with the procedure we are processing
     * @param cpNumber the Mercury CP Number of the control point this procedure drives
     * @return List of command Strings
     */
    static List<String> toEvtActuatorLinkPolicyTriggeredProcedure(
        final ScpState state, TemplatedPolicy policy, final Sensor sensor,
        final ProcedureTriggerDownloadTracker policyTracker, int cpNumber) throws MissingObjectException
    {
        final List<String> retval = new ArrayList<>();

        // Both lookups throw before anything is added to retval, so a failure never yields a
        // partial command list.
        if (sensor == null)
            throw new MissingObjectException("Sensor is null");

        final Integer mpNumber =
            state.dlMap.monitorPointNumbers.get(sensor);

        if (mpNumber == null)
            throw new MissingObjectException(String.format(
                "%s not in DownloadMap",
                new SensorRef(sensor)));

        // The schedule is resolved before the policy is cast. Any restriction that cannot be
        // mapped falls back to 1 rather than failing.
        int scheduleID = getScheduleID(state, policy);

        EvtActuatorLinkPolicy evtPolicy =
            (EvtActuatorLinkPolicy)ObjectModel.proxySafeCast(policy, EvtActuatorLinkPolicy.class);

        //
        // Now create the procedure we use these monitor points
        // to trigger.
        //
        int pulse_time = 0;

        // A null duration leaves a pulse time of 0; the check also keeps the Integer from being
        // unboxed while null.
        if (evtPolicy.getDurationSecs() != null)
            pulse_time = evtPolicy.getDurationSecs();

        // row 0, 2 actions required, Other(control point mode), ??, ??, CP#, State(start|end), Pulse Time
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 3, pulse_time, 0, 0));

        if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.SENSOR_ACTIVE)
        {
            // 2^4 is 16, so only bit 4 is set, leaving bit 0 clear for the NOT condition.
            long codeMap = (int)Math.pow(2, 4);     // Open (Secure)

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, MP#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags (6), Action Arg
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                7,
                mpNumber,
                7,
                codeMap,
                scheduleID,
                "0 0 0 0", "0 0 0 0"));
        }
        else
        {
            // The list returned here still holds the row-0 action spec but no trigger row, so no
            // monitor-point event starts the procedure.
            logger.warn(state.logPrefix+"Unsupported Policy EvtCodeAndSubCode "+
                        evtPolicy.getEvtCodeAndSubCode()+" in toEvtActuatorLinkPolicyTriggeredProcedure");
        }

        return retval;
    }   // toEvtActuatorLinkPolicyTriggeredProcedure


    //------------------------------ Policy Methods ------------------------------

    /**
     * create commands to handle an EvtActuatorLinkPolicy triggered procedure for a door
     *
     * @param state The ScpState for this Action
     * @param policy The EvtActuatorLinkPolicy
     * @param door The door whose events trigger this procedure
     * @param policyTracker The tracker associated with the procedure we are processing
     * @param cpNumber the CP Number of the control point this procedure drives
     * @return List of command Strings
     */
    static List<String> toEvtActuatorLinkPolicyTriggeredProcedure(
        final ScpState state, TemplatedPolicy policy, final Door door,
        final ProcedureTriggerDownloadTracker policyTracker, int cpNumber) throws MissingObjectException
    {
        final List<String> retval = new ArrayList<>();

        // Both lookups throw before anything is added to retval, so a failure never yields a
        // partial command list.
        if (door == null)
            throw new MissingObjectException("Door is null");

        final Integer acrNumber =
            state.dlMap.doorNumbers.get(door);

        if (acrNumber == null)
            throw new MissingObjectException(String.format(
                "%s not in DownloadMap",
                new DoorRef(door)));

        int scheduleID = getScheduleID(state, policy);

        EvtActuatorLinkPolicy evtPolicy =
            (EvtActuatorLinkPolicy)ObjectModel.proxySafeCast(policy, EvtActuatorLinkPolicy.class);

        //
        // Now create the procedure the door events
        // trigger.
        //
        int pulse_time = 0;

        // A null duration leaves a pulse time of 0; the check also keeps the Integer from being
        // unboxed while null.
        if (evtPolicy.getDurationSecs() != null)
            pulse_time = evtPolicy.getDurationSecs();

        // row 0, 2 actions required, Other(control point mode), ??, ??, CP#, State(start|end), Pulse Time
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 3, pulse_time, 0, 0));

        if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DOOR_FORCED)
        {
            // Bit 4 gives 16, the same map as door held; the two branches differ only in their
            // trigger arguments, 1 0 0 0 versus 2 0 0 0.
            long codeMap = (int)Math.pow(2, 4);     // Door Forced

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                11,
                acrNumber,
                9,
                codeMap,
                scheduleID,
                "0 0 0 0",
                "1 0 0 0"));
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DOOR_HELD)
        {
            long codeMap = (int)Math.pow(2, 4);     // Door Held

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                11,
                acrNumber,
                9,
                codeMap,
                scheduleID,
                "0 0 0 0",
                "2 0 0 0"));
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DOOR_HELD_WARNING)
        {
            // Held warning watches bit 3 (8) rather than bit 4 (16), but shares trigger arguments
            // 1 0 0 0 with door forced.
            long codeMap = (int)Math.pow(2, 3);     // Door Held Warning

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                11,
                acrNumber,
                9,
                codeMap,
                scheduleID,
                "0 0 0 0",
                "1 0 0 0"));
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DURESS)
        {
            // Bits 9, 10 and 11 sum to 3584, used with sub type 9 and map type 6.
            long codeMap = 0;

            codeMap |= (int)Math.pow(2, 9);
            codeMap |= (int)Math.pow(2, 10);
            codeMap |= (int)Math.pow(2, 11);

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                6,
                codeMap,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "-1 0 -1 0"));     // Security Level
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.MOMENTARY_UNLOCK)
        {
            // Bits 4, 5 and 6 sum to 112, used with map type 8.
            long codeMap = 0;

            codeMap |= (int)Math.pow(2, 4);     // Access granted via RTE device
            codeMap |= (int)Math.pow(2, 5);     // Door momentary unlocked successfully
            codeMap |= (int)Math.pow(2, 6);     // Request to exit door momentary unlocked successfully

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                8,
                codeMap,
                scheduleID,
                "0 0 0 0",
                "0 0 0 0"));
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DOOR_ACCESS_GRANTED)
        {
            long codeMap = 0;

            // Bits 7, 8 and 10 to 13 sum to 15744; bits 31 and 32 add 6442450944, giving
            // 6442466688. This row uses command 0x45D, which takes an extra 0 before the schedule,
            // unlike the 0x75 rows.
            codeMap |= (int)Math.pow(2, 7);
            codeMap |= (int)Math.pow(2, 8);
            codeMap |= (int)Math.pow(2, 10);
            codeMap |= (int)Math.pow(2, 11);
            codeMap |= (int)Math.pow(2, 12);
            codeMap |= (int)Math.pow(2, 13);
            // The long cast is required here: 2^31 does not fit in an int, and Java's
            // double-to-int narrowing would clamp it to Integer.MAX_VALUE, setting bits 0 to 30
            // instead of bit 31. Bit 32 fits only in a long, so this codeMap must stay a long.
            codeMap |= (long)Math.pow(2, 31);
            codeMap |= (long)Math.pow(2, 32);

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x45D, 0, state.scpId,             // 1117
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                6,
                codeMap,
                0,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "-1 0 -1 0"));     // Security Level
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DOOR_ACCESS_DENIED)
        {
            // Make four rows to take care of the individual bits

            // row 1
            int codeMap = 0;

            // This map is an int, which holds because the highest bit set is 30. Adding bit 31
            // would need a long and a (long) cast, as in the access-granted branch. Bits 1 to 6,
            // 9, 14 to 20, 22 to 24 and 28 to 30 sum to 1910489726.
            codeMap |= (int)Math.pow(2, 1);
            codeMap |= (int)Math.pow(2, 2);
            codeMap |= (int)Math.pow(2, 3);
            codeMap |= (int)Math.pow(2, 4);
            codeMap |= (int)Math.pow(2, 5);
            codeMap |= (int)Math.pow(2, 6);
            codeMap |= (int)Math.pow(2, 9);
            codeMap |= (int)Math.pow(2, 14);
            codeMap |= (int)Math.pow(2, 15);
            codeMap |= (int)Math.pow(2, 16);
            codeMap |= (int)Math.pow(2, 17);
            codeMap |= (int)Math.pow(2, 18);
            codeMap |= (int)Math.pow(2, 19);
            codeMap |= (int)Math.pow(2, 20);
            codeMap |= (int)Math.pow(2, 22);
            codeMap |= (int)Math.pow(2, 23);
            codeMap |= (int)Math.pow(2, 24);
            codeMap |= (int)Math.pow(2, 28);
            codeMap |= (int)Math.pow(2, 29);
            codeMap |= (int)Math.pow(2, 30);

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                6,
                codeMap,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "-1 0 -1 0"));     // Security Level

            // row 2
            int codeMap1 = 0;

            // Bits 1, 3 to 6, 9 and 11 to 13 sum to 14970. This row uses trigger 1 and map type 5,
            // so the access-denied branch needs at least four entries in triggerNums. Missing
            // entries throw IndexOutOfBoundsException after earlier rows are already in retval.
            codeMap1 |= (int)Math.pow(2, 1);
            codeMap1 |= (int)Math.pow(2, 3);
            codeMap1 |= (int)Math.pow(2, 4);
            codeMap1 |= (int)Math.pow(2, 5);
            codeMap1 |= (int)Math.pow(2, 6);
            codeMap1 |= (int)Math.pow(2, 9);
            codeMap1 |= (int)Math.pow(2, 11);
            codeMap1 |= (int)Math.pow(2, 12);
            codeMap1 |= (int)Math.pow(2, 13);

            // Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(1),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                5,
                codeMap1,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "-1 0 -1 0"));     // Security Level

            // row 3
            int codeMap2 = 0;

            // The map is 2 (bit 1 only). With map type 3, it is the only access-denied row whose
            // last argument is all zeros.
            codeMap2 |= (int)Math.pow(2, 1);

            // Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(2),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                3,
                codeMap2,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "0 0 0 0"));       // Security Level

            // row 4
            int codeMap3 = 0;

            // Bits 1 and 2 give 6, used with map type 4 on trigger 3.
            codeMap3 |= (int)Math.pow(2, 1);
            codeMap3 |= (int)Math.pow(2, 2);

            // Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(3),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                4,
                codeMap3,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "0 0 0 0"));       // Security Level

        }
        else
        {
            // As in the sensor variant, only the row-0 action spec is returned for an unsupported
            // code, with no trigger row.
            logger.warn(state.logPrefix+"Unsupported Policy EvtCodeAndSubCode "+
                        evtPolicy.getEvtCodeAndSubCode()+" in toEvtActuatorLinkPolicyTriggeredProcedure");
        }

        return retval;
    }   // toEvtActuatorLinkPolicyTriggeredProcedure


    /**
     * get scheduleID to use in the policy
     */
    static int getScheduleID(final ScpState state, final TemplatedPolicy policy)
    {
        // The default of 1 is what the log messages below call ALWAYS.
        int scheduleID = 1;

        if (policy.getRestrictToSched() != null)
        {
            try
            {
                Integer schedNumber =
                    state.dlMap.singleSchedNum(policy.getRestrictToSched().getUnid());
                if (schedNumber != null)
                    scheduleID = schedNumber;
                else
                    logger.warn(state.logPrefix+"Unable to find Mercury Sched, defaulting to ALWAYS for TemplatedPolicy");
            }
            catch (IllegalArgumentException ex)
            {
                logger.warn(state.logPrefix+"Muti-level Sched not supported in Policies, defaulting to ALWAYS for TemplatedPolicy");
            }
        }

        return scheduleID;
    }   // getScheduleID


    /**
     * Builds a procedure that momentarily unlocks the door when the caller's monitor point reports
     * the bit-4 state. Only the door is looked up. mpNumber is used as given, and the door's ACR
     * number goes into the action spec row.
     */
    static List<String> toSensorMomentaryUnlockPolicyTriggeredProcedure(
        final ScpState state, TemplatedPolicy policy, final Door door,
        final ProcedureTriggerDownloadTracker policyTracker, int mpNumber) throws MissingObjectException
    {
        final List<String> retval = new ArrayList<>();

        if (door == null)
            throw new MissingObjectException("Door is null");

        final Integer acrNumber = state.dlMap.doorNumbers.get(door);

        if (acrNumber == null)
            throw new MissingObjectException(String.format(
                "%s not in DownloadMap",
                new DoorRef(door)));

        // The door's ACR number is unboxed once here for the action spec; the null check above
        // ensures it is present.
        int acrInt = acrNumber.intValue();
        int scheduleID = getScheduleID(state, policy);

        // row 0, 6 actions required, Other(control point mode), ??, ??, ??, CT#, Momentary Unlock
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 6, 0, 0, acrInt, 0, 0, 0, 0));

        // Bit 4 gives a code map of 16, watched on sub type 7 and map type 7, the same as the
        // sensor actuator-link trigger.
        long codeMap = (int)Math.pow(2, 4);     // Open(Secure) state of MP goes to OFF

        // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, MP#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
        retval.add(ScpCommands.assembleCommand(
            0x75, 0, state.scpId,
            policyTracker.triggerNums.get(0),
            2,
            policyTracker.procedureNums.get(0),
            7,
            mpNumber,
            7,
            codeMap,
            scheduleID,
            "0 0 0 0",
            "0 0 0 0"));

        return retval;
    }   // toSensorMomentaryUnlockPolicyTriggeredProcedure

    //-------------------------- ActuatorTemplatedForDoorPolicy Methods ----------------------------

    /**
     * create commands to handle an TemplatedPolicy for an Actuator, with an ActuatorTemplatedPolicy
     *
     * @param state The ScpState for this Action
     * @param policy The Policy object
     * @param door The door whose events trigger this procedure
     * @param policyTracker The tracker associated with the procedure we are processing
     * @param cpNumber the CP Number of the control point this procedure drives
     * @return List of command Strings
     */
    static List<String> toActuatorTemplatedForDoorPolicyTriggeredProcedure(
        final ScpState state, TemplatedPolicy policy, final Door door,
        final ProcedureTriggerDownloadTracker policyTracker, int cpNumber) throws MissingObjectException
    {
        int scheduleID = getScheduleID(state, policy);

        // Passes templated as true, which selects the 2 0 0 0 begin argument for a held door.
        return toDoorCommonPolicyTriggeredProcedure(state, policy.getType(), door, policyTracker, cpNumber, true, scheduleID);
    }   // toActuatorTemplatedForDoorPolicyTriggeredProcedure

    //-------------------------- ActuatorTemplatedForDoorPolicy Methods ----------------------------

    /**
     * Create common commands to handle door triggered procedures for a templated based policy.
     * @param state The ScpState for this Action
     * @param policyTemplateType The type of policy
     * @param door The door whose events trigger this procedure
     * @param policyTracker The tracker associated with the procedure we are processing
     * @param cpNumber the CP Number of the control point this procedure drives
     * @param templated True if this procedure is part of a templated based policy.
     * @param scheduleID Restriction schedule ID
     * @return List of command Strings
     */
    static List<String> toDoorCommonPolicyTriggeredProcedure(
        final ScpState state, PolicyTemplateType policyTemplateType, final Door door,
        final ProcedureTriggerDownloadTracker policyTracker, int cpNumber, boolean templated, int scheduleID) throws MissingObjectException
    {
        // Uses procedureNums entry 0 for every row and triggerNums entries 0 and 1, plus entry 2
        // for held warning.
        final List<String>  retval = new ArrayList<>();

        if (door == null)
            throw new MissingObjectException("Door is null");

        final Integer acrNumber = state.dlMap.doorNumbers.get(door);

        if (acrNumber == null)
            throw new MissingObjectException(String.format(
                "%s not in DownloadMap",
                new DoorRef(door)));

        int         codeMapBegin = 0, codeMapEnd = 0;
        // These strings are left unassigned on purpose. Every case must set both trigger-argument
        // strings, and the default returns early. Otherwise Java's definite-assignment check
        // rejects their use in the rows below.
        String      triggerArgumentsBegin, triggerArgumentsEnd, actionFlags;

        switch (policyTemplateType)
        {
        case DOOR_FORCED_ALARM:     // From Door point DOOR FORCED
            // Begin watches bit 4 (16) and end watches bit 3 (8). The two rows use triggers 0 and
            // 1, with priorities 2 and 4.
            codeMapBegin = (int)Math.pow(2, 4);     // Door forced region condition goes into insecure state
            triggerArgumentsBegin = "1 0 0 0";
            codeMapEnd = (int)Math.pow(2, 3);       // Door forced region condition returns to secure state
            triggerArgumentsEnd = "2 0 0 0";
            break;
        case DOOR_HELD_ALARM:       // From Door point DOOR HELD
            codeMapBegin = (int)Math.pow(2, 4);     // Door Held region condition goes into insecure state

            // The templated flag changes only the begin argument for a held door: 2 when
            // templated, 4 otherwise.
            if (templated)
                triggerArgumentsBegin = "2 0 0 0";
            else
                triggerArgumentsBegin = "4 0 0 0";

            codeMapEnd = (int)Math.pow(2, 3);       // Door Held region condition returns to secure state
            triggerArgumentsEnd = "3 0 0 0";
            break;
        case DOOR_HELD_WARNING_ALARM:       // From Door point HELD WARNING
            // For held warning both begin and end watch bit 3 (8). They differ only by trigger
            // arguments, 1 0 0 0 and 5 0 0 0.
            codeMapBegin = (int)Math.pow(2, 3);     // Door Held Warning region condition goes into insecure state
            triggerArgumentsBegin = "1 0 0 0";
            codeMapEnd = (int)Math.pow(2, 3);       // Door Held Warning region condition returns to secure state
            triggerArgumentsEnd = "5 0 0 0";
            break;
        default:
            logger.warn(state.logPrefix+"Unsupported Policy TemplateType "+
                        policyTemplateType+
                        " in toDoorCommonPolicyTriggeredProcedure");
            // Unsupported template types return an empty list before any action spec is built. The
            // EvtActuatorLinkPolicy methods differ: they still return the row-0 action spec.
            return retval;
        }

        // row 0, 2 actions required, Other(control point mode), ??, ??, CP#, State(start|end), Pulse Time
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 2, 0, 0, 0));

        // Restart the continuous mode on the CT after it has been triggered
        // row 1, 1 action required, Other(control point mode), ??, ??, CP#, State(start|end), Pulse Time
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 256, 0, cpNumber, 1, 0, 0, 0));

        actionFlags = "0 0 0 0";

        // row 2: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
        retval.add(ScpCommands.assembleCommand(
            0x75, 0, state.scpId,
            policyTracker.triggerNums.get(0),
            2,
            policyTracker.procedureNums.get(0),
            11,
            acrNumber,
            9,
            codeMapBegin,
            scheduleID,
            actionFlags,
            triggerArgumentsBegin));

        // row 3
        retval.add(ScpCommands.assembleCommand(
            0x75, 0, state.scpId,
            policyTracker.triggerNums.get(1),
            4,
            policyTracker.procedureNums.get(0),
            11,
            acrNumber,
            9,
            codeMapEnd,
            scheduleID,
            actionFlags,
            triggerArgumentsEnd));

        // Only the held-warning type adds a third trigger on bit 4 (16). Its policyTracker must
        // therefore hold at least three trigger numbers; the other types need two.
        if (policyTemplateType == PolicyTemplateType.DOOR_HELD_WARNING_ALARM)
        {
            // row 4
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(2),
                4,
                policyTracker.procedureNums.get(0),
                11,
                acrNumber,
                9,
                (int)Math.pow(2, 4),
                scheduleID,
                actionFlags,
                "2 0 0 0"));
        }

        return retval;
    }
}
