package z9.drivers.mercury;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;
import org.hibernate.Session;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import z9.db.commondata.CommonPolicies;
import z9.drivers.UnconvertableDomainObjectException;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevComPort;
import z9.om.dev.DevSubType;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.state.ActivityState;
import z9.om.dev.state.MaskingState;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.CredReader;
import z9.om.dev.types.CredReaderCommType;
import z9.om.dev.types.CredReaderConfig;
import z9.om.dev.types.Door;
import z9.om.dev.types.Sensor;
import z9.om.policy.Policy;
import z9.om.policy.PolicyCondition;
import z9.om.policy.PolicyTemplateType;
import z9.om.policy.SchedPolicyCondition;
import z9.util.Logging;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.ActuatorRef;
import z9.xml.CredReaderRef;
import z9.xml.DoorRef;
import z9.xml.SensorRef;

/**
 * convert z9 domain objects into mercury controller download commands
 */
@Obfuscate
public final class Domain2Mercury {
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(Domain2Mercury.class, "z9.drivers.mercury", "Domain2Mercury");

    /**
     * Returns 0 for readers that are neither OSDP nor OSDP_HALF_DUPLEX, including readers without
     * a CredReaderConfig.
     */
    static int getReaderOsdpFlags(@NonNull final CredReader credReader) {
        final CredReaderConfig credReaderConfig = credReader.getCredReaderConfig();
        final CredReaderCommType type = credReaderConfig == null ? null : credReaderConfig.getCommType();
        int result = 0;

        if (type == CredReaderCommType.OSDP_HALF_DUPLEX || type == CredReaderCommType.OSDP) {
            Integer comPortSpeed = null;
            // The config is non-null here, because type was non-null.
            final String serialPortAddr = credReader.getCredReaderConfig().getSerialPortAddress();
            if (serialPortAddr != null) {
                // search for the first controller above this reader in the physical hierarchy
                Dev parent = credReader.getPhysicalParent();
                while (parent != null) {
                    // The first IO_CONTROLLER that is not an IO_CONTROLLER_SUB ends the search,
                    // whether or not it has a matching port with a speed. Sub-controllers are
                    // passed over.
                    if (parent.getDevType() == DevType.IO_CONTROLLER && parent.getDevSubType() != DevSubType.IO_CONTROLLER_SUB) {
                        final DevComPort comPort = parent.getComPort(serialPortAddr);
                        if (comPort != null && comPort.getSpeed() != null) {
                            comPortSpeed = comPort.getSpeed();
                        }
                        break;
                    }
                    parent = parent.getPhysicalParent();
                }
            }
            // A speed on the controller's port outranks the reader's own speed. The result may
            // still be null when only the port is set.
            final Integer effectiveSpeed = comPortSpeed != null ? comPortSpeed : credReader.getSpeed();
            // A reader with neither a speed nor a port keeps flags 0.
            if (effectiveSpeed != null || credReader.getPort() != null) {
                // A null port counts as polling address 0. Values outside 0-3 are logged and
                // replaced by 0, because only two bits hold the address.
                int pollingAddress = credReader.getPort() == null ? 0 : credReader.getPort();
                if (pollingAddress < 0 || pollingAddress > 3) {
                    logger.warn(Logging.logPrefix(credReader) + "Invalid pollingAddress " + pollingAddress + " for " + new CredReaderRef(credReader) + ": using 0 instead");
                    pollingAddress = 0;
                }
                final int baudCode = speedToOSDP_BAUD_CODE(effectiveSpeed);
                result |= baudCode;
                // The polling address occupies bits 5-6: address 3 gives 0x60 and address 2 gives
                // 0x40. The baud code is ORed in as returned.
                result |= ((pollingAddress << 5) & 0x60);
            }
        }
        return result;
    }

    /**
     * @return 2 for SENSOR_REX, 5 otherwise
     */
    static Short getDefaultDebounce(final DevUse devUse) {
        return (short) (devUse == DevUse.SENSOR_REX ? 2 : 5);
    }

    /**
     * see {@link ScpCommands#daylightSavingsCfg(int, LocalDateTime, LocalDateTime)}
     */
    static List<String> getDaylightTableCommands(final int scpId, final DateTime now) {
        /*
         * at most ten daylight savings periods are produced, starting with the first one of last year.
         */
        final List<String> retval = new ArrayList<>();
        final DateTimeZone dtz = now.getZone();
        // A fixed zone never changes offset, so the table stays empty.
        if (dtz.isFixed())
            return retval;
        final int lastYear = now.getYear() - 1;
        // Keeps now's time of day and zone; only the date moves to 1 January of last year.
        final DateTime jan1LastYear = now.withDayOfYear(1).withYear(lastYear);
        final long firstTransLastYear = dtz.nextTransition(jan1LastYear.getMillis());
        // Joda's nextTransition returns its argument unchanged when the zone has no later
        // transition. The same check recurs below for every step.
        if (jan1LastYear.getMillis() == firstTransLastYear)
            return retval; // weird case: no transition found
        long trans = firstTransLastYear;
        // Transitions are taken to alternate between DST start and DST end. If the first one lands
        // on the standard offset it ends DST, as in zones whose summer spans the new year, so
        // counting starts from the next one.
        if (dtz.getOffset(firstTransLastYear) == dtz.getStandardOffset(firstTransLastYear)) {
            // firstTransLastYear points to the end of DST; skip it
            long nextTrans = dtz.nextTransition(trans);
            if (trans == nextTrans)
                return retval; // weird case: after DST ended, local tz now fixed?
            trans = nextTrans;
        }
        // At most ten start/stop pairs, one per pass. An early return yields the pairs built so
        // far.
        for (int i = 0; i < 10; i++) {
            // advance to the next start of DST
            if (i > 0) {
                long nextTrans = dtz.nextTransition(trans);
                if (trans == nextTrans)
                    return retval; // weird case: after DST ended, local tz now fixed?
                trans = nextTrans;
            }
            DateTime dt = new DateTime(trans, dtz);
            // Rebase the transition's local time from the offset in force to standard time, so
            // both ends of a period are given in standard local time. Example, one-hour DST
            // starting at 02:00 standard: the instant reads 03:00 with offset -4h and standard
            // -5h, so 03:00 + 4h - 5h = 02:00.
            final LocalDateTime start = dt.toLocalDateTime().minusMillis(dtz.getOffset(dt)).plusMillis(dtz.getStandardOffset(dt.getMillis()));

            long nextTrans = dtz.nextTransition(trans);
            if (trans == nextTrans)
                return retval; // weird case: after DST started, local tz now fixed?
            trans = nextTrans;
            dt = new DateTime(trans, dtz);
            // Same rebasing for the end of DST. Here the offset already equals the standard
            // offset, so the stop reads as the wall clock after the change: 01:00 for a change
            // from 02:00 daylight back to 01:00 standard.
            final LocalDateTime stop = dt.toLocalDateTime().minusMillis(dtz.getOffset(dt)).plusMillis(dtz.getStandardOffset(dt.getMillis()));

            retval.add(ScpCommands.daylightSavingsCfg(scpId, start, stop));
        }
        return retval;
    }

    /**
     * ACTIVE maps to control mode 2 and INACTIVE to 1, the same codes the scheduled actuator
     * policy uses. Other states throw, and a null state throws NullPointerException from the
     * switch.
     */
    static String toActuatorCommand(final int scpId,
                                    final Integer cp_number,
                                    final ActivityState activityState)
            throws UnconvertableDomainObjectException {
        final int mercCommand;
        switch (activityState) {
            case ACTIVE:
                mercCommand = 2;
                break;
            case INACTIVE:
                mercCommand = 1;
                break;
            default:
                throw new UnconvertableDomainObjectException("Unsupported or invalid ActivityState: " + activityState);
        }
        return ScpCommands.controlPtCommand(scpId, cp_number, mercCommand, 0, 0, 0);
    }

    /**
     * Timed overrides use 2 (activate) and 1 (deactivate); indefinite ones add 2, giving 4 and 3.
     * Reset is 5 whatever isIndefinite is. A null action throws NullPointerException.
     */
    static String toTimeZoneControlCommand(final int scpId, int tz_number, DevActionType action, boolean isIndefinite)
            throws UnconvertableDomainObjectException {
        final int tzCommand;
        switch (action) {
            case SCHED_OVERRIDE_ACTIVATE:
                tzCommand = isIndefinite ? 4 : 2;
                break;
            case SCHED_OVERRIDE_DEACTIVATE:
                tzCommand = isIndefinite ? 3 : 1;
                break;
            case SCHED_OVERRIDE_RESET:
                tzCommand = 5;
                break;
            default:
                throw new UnconvertableDomainObjectException("Unsupported DevActionType");
        }
        return ScpCommands.timeZoneControlCommand(scpId, tz_number, tzCommand);
    }

    /**
     * produce commands to implement SCHED_ACTUATOR_COMMON policy at scpId
     */
    static List<String> toSchedActuatorCommonPolicyTriggeredProcedure(ScpState state, Policy policy, Actuator actuator,
                                                                      ProcedureTriggerDownloadTracker policyTracker, int schedNumber) throws UnconvertableDomainObjectException,
            MissingObjectException {
        final List<String> retval = new ArrayList<>();
        final Integer cpNumber = state.dlMap.controlPointNumbers.get(actuator);
        if (cpNumber == null)
            throw new MissingObjectException(String.format("%s not in DownloadMap", new ActuatorRef(actuator)));
        // The tracker must hold at least two trigger numbers and one procedure number. Index 0 is
        // the begin trigger and index 1 the end trigger.
        final int beginTriggerNum = policyTracker.triggerNums.get(0);  // CP_SCHED_BEGIN_TRIGGER_OFFSET
        final int endTriggerNum = policyTracker.triggerNums.get(1);    // CP_SCHED_END_TRIGGER_OFFSET
        // Only the first condition is read, and it must be a SchedPolicyCondition. An empty list
        // fails with IndexOutOfBoundsException.
        final SchedPolicyCondition cond = ObjectModel.proxySafeCast(policy.getConditions().get(0), SchedPolicyCondition.class);
        final boolean inverted = cond.getSchedRestriction().getInvert();
        // A level throws IllegalArgumentException rather than UnconvertableDomainObjectException,
        // so callers catching only the latter will not catch it.
        if (cond.getSchedRestriction().getLevel() != null)
            throw new IllegalArgumentException("Level not supported on SchedRestriction");
        final int beginMode, endMode;
        final ActivityState activityState = CommonPolicies.extractActivityState_SCHEDULED_ACTUATOR_ACTIVATION(policy);
        // Any state other than ACTIVE, null included, is treated as INACTIVE. Inversion swaps
        // begin and end: ACTIVE gives begin 2 / end 1, and inverted ACTIVE gives begin 1 / end 2.
        if (activityState == ActivityState.ACTIVE) {
            beginMode = inverted ? 1 : 2;
            endMode = inverted ? 2 : 1;
        } else {
            beginMode = inverted ? 2 : 1;
            endMode = inverted ? 1 : 2;
        }
        // the policy is carried out by a triggered procedure
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                2,  //  control CP
                0,              //  bits 08-13 chan
                0,   // cp offset
                cpNumber,
                beginMode, 0, 0, 0));
        // Both action entries go to procedureNums.get(0). The end entry differs only by 0x100,
        // which puts 1 into the bits 08-13 field; the begin entry has 0 there.
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_END_OFFSET
                2,  //  control CP
                0x100,              //  bits 08-13 chan
                0,   // cp offset
                cpNumber,
                endMode, 0, 0, 0));

        // register triggers that run the procedure at schedule begin and end
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId, true,
                beginTriggerNum,  // CP_SCHED_BEGIN_TRIGGER_OFFSET
                policyTracker.procedureNums.get(0), // PROC_PROCEDURE_BEGIN_OFFSET
                schedNumber));     // schedule number
        // The boolean is true for the begin trigger and false for the end trigger. Both triggers
        // name the same procedure number.
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId, false,
                endTriggerNum,  // CP_SCHED_END_TRIGGER_OFFSET
                policyTracker.procedureNums.get(0), // PROC_PROCEDURE_END_OFFSET
                schedNumber));     // schedule number

        return retval;
    }


    /**
     * produce commands to implement SENSOR_MASKING_COMMON policy at scpId
     */
    static List<String> toSchedSensorCommonPolicyTriggeredProcedure(ScpState state,
                                                                    Policy policy,
                                                                    Sensor sensor,
                                                                    ProcedureTriggerDownloadTracker policyTracker,
                                                                    int schedNumber) throws UnconvertableDomainObjectException,
            MissingObjectException {
        final List<String> retval = new ArrayList<>();
        final Integer mpNumber = state.dlMap.monitorPointNumbers.get(sensor);
        if (mpNumber == null)
            throw new MissingObjectException(String.format("%s not in DownloadMap", new SensorRef(sensor)));
        // This check runs after the DownloadMap lookup. A sensor missing from the map therefore
        // reports MissingObjectException even when it is in an IPS Group.
        if (sensor.getControlledArea() != null && sensor.getControlledArea().getDevUse() == DevUse.CONTROLLED_AREA_INTRUSION_ONLY) {
            // sensors in an IPS Group do not support policies
            throw new UnconvertableDomainObjectException(String.format("%s is in an IPS Group - Policies not supported", new SensorRef(sensor)));
        }

        final int beginTriggerNum = policyTracker.triggerNums.get(0);  // MP_SCHED_BEGIN_TRIGGER_OFFSET
        final int endTriggerNum = policyTracker.triggerNums.get(1);    // MP_SCHED_END_TRIGGER_OFFSET
        final SchedPolicyCondition cond = ObjectModel.proxySafeCast(policy.getConditions().get(0), SchedPolicyCondition.class);
        final boolean inverted = cond.getSchedRestriction().getInvert();
        if (cond.getSchedRestriction().getLevel() != null)
            throw new IllegalArgumentException("Level not supported on SchedRestriction");
        final int beginMode, endMode;
        final MaskingState maskingState = CommonPolicies.extractMaskingState_SCHEDULED_SENSOR_MASKING(policy);
        // MASKED gives begin 1 / end 0. Any other state, null included, gives the reverse, and
        // inversion swaps them again.
        if (maskingState == MaskingState.MASKED) {
            beginMode = inverted ? 0 : 1;
            endMode = inverted ? 1 : 0;
        } else {
            beginMode = inverted ? 1 : 0;
            endMode = inverted ? 0 : 1;
        }
        // the policy is carried out by a triggered procedure
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                1,  //  mask MP
                0,              //  bits 08-13 chan
                0,   // mp offset
                mpNumber,
                beginMode));
        // As in the actuator policy, begin and end share procedureNums.get(0) and differ only by
        // 0x100.
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_END_OFFSET
                1,  //  mask MP
                0x100,              //  bits 08-13 chan
                0,   // mp offset
                mpNumber,
                endMode));

        // register triggers that run the procedure at schedule begin and end
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId, true,
                beginTriggerNum,  // MP_SCHED_BEGIN_TRIGGER_OFFSET
                policyTracker.procedureNums.get(0), // PROC_PROCEDURE_BEGIN_OFFSET
                schedNumber));     // schedule number
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId, false,
                endTriggerNum,  // MP_SCHED_END_TRIGGER_OFFSET
                policyTracker.procedureNums.get(0), // PROC_PROCEDURE_END_OFFSET
                schedNumber));     // schedule number

        return retval;
    }

    /**
     * Sets control point cpNumber to mode 2 on the begin trigger and to mode 1 on the end trigger.
     * Unlike the scheduled policies, the modes are fixed and cpNumber comes from the caller, not
     * the DownloadMap.
     */
    static List<String> toSensorCommonPolicyTriggeredProcedure(ScpState state,
                                                               Policy policy,
                                                               Sensor sensor,
                                                               ProcedureTriggerDownloadTracker policyTracker,
                                                               int cpNumber,
                                                               @NonNull Session session)
            throws UnconvertableDomainObjectException,
            MissingObjectException {
        final List<String> retval = new ArrayList<>();
        // These stay "0 0 0 0" except for a door contact under SENSOR_ACTUATOR_LINK.
        String triggerArgumentsBegin = "0 0 0 0";
        String triggerArgumentsEnd = "0 0 0 0";
        final Integer devNumber;
        final int beginCodeMap, endCodeMap, tranType, tranSrc;

        if (sensor.getDevUse() == DevUse.SENSOR_REX) {
            if (policy.getTemplateType() != PolicyTemplateType.SUPERVISION_FAULT_ALARM)
                throw new UnconvertableDomainObjectException("Only PolicyTemplateType SUPERVISION_FAULT_ALARM is supported for REX sensors");
            final Dev logicalParent = sensor.getLogicalParent();
            if (logicalParent == null || logicalParent.getDevType() != DevType.DOOR)
                throw new MissingObjectException("REX " + new SensorRef(sensor) + " has no parent door");
            // A REX is reported through its parent door, so the trigger carries the door's number,
            // not the sensor's.
            devNumber = state.dlMap.doorNumbers.get((Door) logicalParent);
            if (devNumber == null)
                throw new MissingObjectException(String.format("%s not in DownloadMap", new DoorRef((Door) logicalParent)));
            // Code maps are single bits: 2^5 = 32 (bit 5) on begin and 2^3 = 8 (bit 3) on end.
            // Math.pow is exact for these small powers before the int cast.
            beginCodeMap = (int) Math.pow(2, 5);
            endCodeMap = (int) Math.pow(2, 3);
            tranType = 7;
            // getRex results are compared by reference, so the sensor must be the very instance
            // getRex returns. Index 0 gives tranSrc 13 and index 1 gives 14.
            if (MercuryDriver.getRex((Door) logicalParent, 0, session) == sensor)
                tranSrc = 13;
            else if (MercuryDriver.getRex((Door) logicalParent, 1, session) == sensor)
                tranSrc = 14;
            else
                throw new UnconvertableDomainObjectException("Rex is not Rex1 or Rex2 for its parent Door");
        } else if (sensor.getDevUse() == DevUse.SENSOR_DOOR_CONTACT) {
            final Dev logicalParent = sensor.getLogicalParent();
            if (logicalParent == null || logicalParent.getDevType() != DevType.DOOR)
                throw new MissingObjectException(String.format("DOOR_CONTACT %s has no parent door", new SensorRef(sensor)));
            devNumber = state.dlMap.doorNumbers.get((Door) logicalParent);
            if (devNumber == null)
                throw new MissingObjectException(String.format("%s not in DownloadMap", new DoorRef((Door) logicalParent)));
            if (policy.getTemplateType() == PolicyTemplateType.SUPERVISION_FAULT_ALARM) { // supervision type alarm
                beginCodeMap = (int) Math.pow(2, 5);
                endCodeMap = (int) Math.pow(2, 3);
            } else if (policy.getTemplateType() == PolicyTemplateType.SENSOR_ACTUATOR_LINK) { // standard sensor actuator link type policy
                beginCodeMap = (int) Math.pow(2, 3);
                // Begin and end share code map 8 here, so only the trigger arguments (6 versus 5)
                // tell them apart.
                triggerArgumentsBegin = "6 0 0 0";
                endCodeMap = (int) Math.pow(2, 3);
                triggerArgumentsEnd = "5 0 0 0";
            } else
                throw new UnconvertableDomainObjectException("Only PolicyTemplateTypes SUPERVISION_FAULT_ALARM and SENSOR_ACTUATOR_LINK are supported for Door Contact sensors");
            // Door contacts use tranSrc 11 and tranType 9, the same pair the door beeper triggers
            // use with the door number.
            tranType = 9;
            tranSrc = 11;
        } else { // regular monitor point
            devNumber = state.dlMap.monitorPointNumbers.get(sensor);
            if (devNumber == null)
                throw new MissingObjectException(String.format("%s not in DownloadMap", new SensorRef(sensor)));
            if (policy.getTemplateType() == PolicyTemplateType.SUPERVISION_FAULT_ALARM) { // supervision type alarm
                beginCodeMap = (int) Math.pow(2, 5);
                endCodeMap = (int) Math.pow(2, 3);
            } else if (policy.getTemplateType() == PolicyTemplateType.SENSOR_ACTUATOR_LINK) { // standard sensor actuator link type policy
                // For a plain monitor point, the link policy begins on bit 4 (16) and ends on bit
                // 3 (8).
                beginCodeMap = (int) Math.pow(2, 4);
                endCodeMap = (int) Math.pow(2, 3);
            } else
                throw new UnconvertableDomainObjectException("Only PolicyTemplateTypes SUPERVISION_FAULT_ALARM and SENSOR_ACTUATOR_LINK are supported for Monitor Point sensors");
            tranType = 7;
            tranSrc = 7;
        }
        // the policy is carried out by a triggered procedure
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                2,  //  control CP
                0,              //  bits 08-13 chan
                0,   // cp offset
                cpNumber,
                2, 0, 0, 0));
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_END_OFFSET
                2,  //  control CP
                0x100,              //  bits 08-13 chan
                0,   // cp offset
                cpNumber,
                1, 0, 0, 0));
        // register triggers that run the procedure on the sensor's transactions
        retval.add(ScpCommands.assembleCommand(117,
                0,
                state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0), // procedureNum
                tranSrc,            // tranSrc
                devNumber,          // device number
                tranType,           // tranType
                beginCodeMap,       // codeMap specifying the "from" bits being xmitted
                1,
                "0 0 0 0",
                triggerArgumentsBegin
        ));
        // The end trigger takes triggerNums.get(1), so the tracker needs two trigger numbers.
        retval.add(ScpCommands.assembleCommand(117,
                0,
                state.scpId,
                policyTracker.triggerNums.get(1),
                4,
                policyTracker.procedureNums.get(0),          // procedureNum
                tranSrc,                      // tranSrc
                devNumber,          // device number
                tranType,           // tranType
                endCodeMap,         // codeMap
                1,
                "0 0 0 0",
                triggerArgumentsEnd
        ));
        return retval;
    }

    /**
     * produce commands to implement DOOR_BEEPER_COMMON policy at scpId
     */
    static List<String> toDoorBeeperCommonPolicyTriggeredProcedure(ScpState state,
                                                                   PolicyTemplateType policyTemplateType,
                                                                   Door door,
                                                                   ProcedureTriggerDownloadTracker policyTracker,
                                                                   boolean templated) throws UnconvertableDomainObjectException, MissingObjectException {

        final List<String> retval = new ArrayList<>();
        final Integer acrNumber = state.dlMap.doorNumbers.get(door);
        if (acrNumber == null)
            throw new MissingObjectException(String.format("%s not in DownloadMap", new DoorRef(door)));

        final int codeMapBegin, codeMapEnd;
        final String triggerArgumentsBegin, triggerArgumentsEnd;
        // DOOR_HELD_BEEPER begins with argument 2 when templated and 4 otherwise; the other types
        // ignore templated. A null type throws NullPointerException.
        switch (policyTemplateType) {
            case DOOR_HELD_BEEPER:
                codeMapBegin = (int) Math.pow(2, 4);
                triggerArgumentsBegin = (templated) ? "2 0 0 0" : "4 0 0 0";
                codeMapEnd = (int) Math.pow(2, 3);
                triggerArgumentsEnd = "3 0 0 0";
                break;
            case DOOR_FORCED_BEEPER:
                codeMapBegin = (int) Math.pow(2, 4);
                triggerArgumentsBegin = "1 0 0 0";
                codeMapEnd = (int) Math.pow(2, 3);
                triggerArgumentsEnd = "2 0 0 0";
                break;
            case DOOR_HELD_WARNING_BEEPER:
                codeMapBegin = (int) Math.pow(2, 3);
                triggerArgumentsBegin = "1 0 0 0";
                codeMapEnd = (int) Math.pow(2, 3);
                triggerArgumentsEnd = "5 0 0 0";
                break;
            default:
                throw new UnconvertableDomainObjectException(String.format("unsupported Policy TemplateType " + policyTemplateType));
        }

        // the policy is carried out by a triggered procedure
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                19,                                         //  configure beeper
                0,                                          //  bits 08-13 chan
                0,                                          // atc offset
                acrNumber, 0, 0, 0,                         // src address
                1, 1,                                       // halfsecs on, halfsecs off
                2                                           // count
        ));
        // All three actions go into procedureNums.get(0). They configure the beeper on the door (1
        // half-second on, 1 off, count 2), set ATC point bits with value 1, then run a procedure;
        // the run action names that same procedure number.
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                127,                                         //  set atc point bits
                0,                                          //  bits 08-13 chan
                1  // bits to set
        ));
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                7,                                         //  run procedure
                0,                                          //  bits 08-13 chan
                0,                                          // procedure offset
                policyTracker.procedureNums.get(0),

                2
        ));
        // register triggers that run the beep procedure on the door's transactions
        retval.add(ScpCommands.assembleCommand(117,
                0,
                state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),         // procedureNum
                11,                                         // tranSrc
                acrNumber,                                  // acrNumber
                9,                                          // tranType
                codeMapBegin,       // codeMap specifying the "from" bits being xmitted
                1,
                "0 0 0 0",
                triggerArgumentsBegin
        ));
        retval.add(ScpCommands.assembleCommand(117,
                0,
                state.scpId,
                policyTracker.triggerNums.get(1),
                1,
                policyTracker.procedureNums.get(0),  // running the same beep procedure
                11,                                  // tranSrc
                acrNumber,                 // offset
                9,                         // tranType
                codeMapEnd,         // codeMap
                1,
                "0 0 0 0",
                triggerArgumentsEnd
        ));

        // Only DOOR_HELD_WARNING_BEEPER adds a third trigger, so its tracker must hold three
        // trigger numbers. This trigger fires on bit 4 (16) with argument 2.
        if (policyTemplateType == PolicyTemplateType.DOOR_HELD_WARNING_BEEPER)
            retval.add(ScpCommands.assembleCommand(117,
                    0,
                    state.scpId,
                    policyTracker.triggerNums.get(2),
                    1,
                    policyTracker.procedureNums.get(0),  // running the same beep procedure
                    11,                                  // tranSrc
                    acrNumber,                 // offset
                    9,                         // tranType
                    (int) Math.pow(2, 4),         // codeMap
                    1,
                    "0 0 0 0",
                    "2 0 0 0"
            ));

        return retval;
    }
}
