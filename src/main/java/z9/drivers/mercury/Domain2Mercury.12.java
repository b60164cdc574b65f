package z9.drivers.mercury;
import edu.umd.cs.findbugs.annotations.NonNull;

import org.apache.logging.log4j.Logger;
import org.hibernate.Session;
import z9.drivers.access.RestrictionEvaluator;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevSubType;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.state.ArmingReadyState;
import z9.om.dev.state.ArmingState;
import z9.om.dev.state.ArmingTypeState;
import z9.om.dev.state.CommState;
import z9.om.dev.state.DelayState;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.PowerState;
import z9.om.dev.state.SecurityState;
import z9.om.dev.state.TamperState;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.ControlledArea;
import z9.om.dev.types.Controller;
import z9.om.dev.types.CredReader;
import z9.om.dev.types.Door;
import z9.om.dev.types.Sensor;
import z9.om.policy.DevAspectStatePolicyCondition;
import z9.om.policy.Policy;
import z9.om.policy.expression.DevExpressionType;
import z9.om.sched.Sched;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.ControlledAreaRef;
import z9.xml.ControllerRef;
import z9.xml.CredReaderRef;
import z9.xml.DevRef;
import z9.xml.PolicyRef;

import static java.lang.Math.pow;

@Obfuscate
public final class Domain2Mercury {

    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(Domain2Mercury.class,
            "z9.drivers.mercury", "Domain2Mercury");

    /**
     * Builds a trigger command string for an intrusion controlled area. Arming state, delay state
     * and security state are tried in that order, and the first that yields bits is used. Returns
     * null, after logging, when the area, aspect or restrictions cannot be mapped.
     */
    static String toControlledAreaTrigger(final ScpState state, final int trigger_id,
                                          final DevAspectStatePolicyCondition devAspectCondition,
                                          final int proc_id, final int proc_command,
                                          final int schedNumber, final ControlledArea area,
                                          final boolean oppositeCondition, final Policy policy) {
        // Only intrusion-only areas with the INTRUSION aspect are handled. Each rejection is
        // logged and returns null.
        if (area.getDevUse() != DevUse.CONTROLLED_AREA_INTRUSION_ONLY) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring ControlledArea " +
                    "DevAspectStatePolicyCondition for " + new ControlledAreaRef(area) + " only " +
                    "devuse of CONTROLLED_AREA_INTRUSION_ONLY is supported");
            return null;
        }
        if (devAspectCondition.getDevAspect() != DevAspect.INTRUSION) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring Intrusion " +
                    "ControlledArea DevAspectStatePolicyCondition for " + new ControlledAreaRef(area) + " " +
                    "with invalid DevAspect " + devAspectCondition.getDevAspect());
            return null;
        }
        // Only areas that have an IPS group number can act as a trigger source.
        Integer sourceNumber = state.dlMap.ipsGroupNumbers.get(area);
        if (sourceNumber == null) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring Door " +
                    "DevAspectStatePolicyCondition for Intrusion " +
                    new ControlledAreaRef(area) + " that is not IPS Group");
            return null;
        }
        int code_map = 0;
        ArmingState armingState = getSingleArmingState(devAspectCondition.getArmingStateRestriction());
        if (armingState != null) {
            if (armingState == ArmingState.DISARMED) {
                ArmingReadyState armingReadyState = getSingleArmingReadyState(devAspectCondition.getArmingReadyStateRestriction());
                if (armingReadyState == null) {
                    // Disarmed with no ready restriction matches both ready and not-ready: 2 + 4 +
                    // 2048 = 2054.
                    code_map = (int) pow(2, 1) + (int) pow(2, 2) +
                            (int) pow(2, 11);
                } else if (armingReadyState == ArmingReadyState.READY) {
                    code_map = (int) pow(2, 1);
                } else if (armingReadyState == ArmingReadyState.NOT_READY) {
                    code_map = (int) pow(2, 2) + (int) pow(2, 11);
                }
            } else if (armingState == ArmingState.ARMED) {
                // Starts with all three arming-type bits (8 + 16 + 32 = 56). A missing or empty
                // type restriction keeps all of them, so "armed" matches any arming type.
                int invert_code_map = (int) pow(2, 3) + (int) pow(2, 4) +
                        (int) pow(2, 5);
                if (devAspectCondition.getArmingTypeStateRestriction() != null) {
                    if (!devAspectCondition.getArmingTypeStateRestriction().isEmpty()) {
                        for (ArmingTypeState armingTypeState : devAspectCondition.getArmingTypeStateRestriction().getArmingTypeStates()) {
                            switch (armingTypeState) {
                                case AWAY:
                                    code_map += (int) pow(2, 3);
                                    invert_code_map -= (int) pow(2, 3);
                                    break;
                                case STAY:
                                    code_map += (int) pow(2, 4);
                                    invert_code_map -= (int) pow(2, 4);
                                    break;
                                case INSTANT:
                                    code_map += (int) pow(2, 5);
                                    invert_code_map -= (int) pow(2, 5);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // When inverted, the arming types that were not listed are used instead.
                        // For example, AWAY inverted gives 56 - 8 = 48.
                        if (devAspectCondition.getArmingTypeStateRestriction().getInvert()) {
                            code_map = invert_code_map;
                        }
                    } else {
                        code_map = invert_code_map;
                    }
                } else {
                    code_map = invert_code_map;
                }
            }
        }
        // Delay state is considered only when the arming restriction produced no bits, so arming
        // takes precedence over delay.
        if (code_map == 0) {
            if (devAspectCondition.getDelayStateRestriction() != null) {
                int condition_code_map = 0;
                int invert_code_map = (int) pow(2, 6) + (int) pow(2, 7);
                if (!devAspectCondition.getDelayStateRestriction().isEmpty()) {
                    for (DelayState delayState : devAspectCondition.getDelayStateRestriction().getDelayStates()) {
                        switch (delayState) {
                            case EXIT_DELAY:
                                condition_code_map += (int) pow(2, 7);
                                invert_code_map -= (int) pow(2, 7);
                                break;
                            case ENTRY_DELAY:
                                condition_code_map += (int) pow(2, 6);
                                invert_code_map -= (int) pow(2, 6);
                                break;
                            case NONE:
                                // NONE takes both delay bits out of the inverted map. On its own
                                // and not inverted it adds nothing, so code_map stays 0 and the
                                // security-state check below still runs.
                                invert_code_map -= (int) pow(2, 6) + (int) pow(2, 7);
                                break;
                            default:
                                break;
                        }
                    }
                    // The inverted map holds the delay bits not named. For example, ENTRY_DELAY
                    // inverted gives 192 - 64 = 128, the exit-delay bit only.
                    if (devAspectCondition.getDelayStateRestriction().getInvert()) {
                        condition_code_map = invert_code_map;
                    }
                }
                code_map += condition_code_map;
            }
        }
        // Security state is the last fallback and is read only when neither arming nor delay set
        // any bit.
        if (code_map == 0) {
            SecurityState securityState = getSingleSecurityState(devAspectCondition.getSecurityStateRestriction());
            if (securityState != null) {
                // Any single security state other than ALARM maps to bit 9.
                if (securityState == SecurityState.ALARM) {
                    code_map += (int) pow(2, 8);
                } else {
                    code_map += (int) pow(2, 9);
                }
            }
        }

        // A zero map means no restriction could be mapped, and then no trigger is built.
        if (code_map > 0) {
            if (oppositeCondition) {
                // complement against every code bit used above
                int temp_code_map = (int) pow(2, 1) + (int) pow(2, 2) +
                        (int) pow(2, 11) + (int) pow(2, 3) + (int) pow(2, 4) + (int) pow(2, 5)
                        + (int) pow(2, 6) + (int) pow(2, 7) + (int) pow(2, 8) + (int) pow(2, 9);
                // Subtracting works as a bitwise complement only while every bit in code_map is
                // also in the mask, set at most once. The full mask is 3070, so a READY condition
                // (2) becomes 3068 when opposite.
                temp_code_map -= code_map;
                code_map = temp_code_map;
            }
            return ScpCommands.assembleCommand(117, 0, state.scpId,
                    trigger_id, proc_command, proc_id, 22, sourceNumber,
                    23, code_map, schedNumber, "0 0 0 0",
                    "0 0 0 0");
        }
        return null;
    }

    /**
     * Builds a trigger command string for a credential reader from its tamper or comm state. Only
     * the PRIMARY aspect is supported. Returns null, after logging, when the reader cannot be tied
     * to a numbered door.
     */
    static String toReaderTrigger(final ScpState state, final int trigger_id,
                                  final DevAspectStatePolicyCondition devAspectCondition,
                                  final int proc_id, final int proc_command,
                                  final int schedNumber, final CredReader reader,
                                  final boolean oppositeCondition, final Policy policy,
                                  @NonNull final Session session) {
        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring CredReader " +
                    "DevAspectStatePolicyCondition for " + new CredReaderRef(reader) + " " +
                    "with invalid configuration - non PRIMARY dev aspect");
            return null;
        }
        Integer sourceNumber = null;
        Integer tranSrc = null;
        // A reader whose logical parent is not a door may sit under another CredReader. In that
        // case the door is taken from that parent reader's logical parent.
        Dev logicalParent = reader.getLogicalParent();
        if ((logicalParent == null) || (logicalParent.getDevType() != DevType.DOOR)) {
            Dev physicalParent = reader.getPhysicalParent();
            if ((physicalParent != null) && (physicalParent.getDevType() == DevType.CRED_READER)) {
                logicalParent = physicalParent.getLogicalParent();
            }
        }
        if ((logicalParent != null) && (logicalParent.getDevType() == DevType.DOOR)) {
            Door door = ObjectModel.proxySafeCast(logicalParent, Door.class);
            sourceNumber = state.dlMap.doorNumbers.get(door);
            // the transaction source depends on which of the door's two reader slots holds this reader
            CredReader rdr = MercuryDriver.getCredReader(door, 0, session);
            if ((rdr != null) && NullSafe.equals(rdr.getUnid(), reader.getUnid())) {
                tranSrc = 10;
            } else {
                rdr = MercuryDriver.getCredReader(door, 1, session);
                if ((rdr != null) && NullSafe.equals(rdr.getUnid(), reader.getUnid())) {
                    tranSrc = 21;
                }
            }
        }
        // The reader must belong to a door that has a door number and must fill one of that door's
        // two reader slots. Otherwise there is no source to trigger on.
        if ((sourceNumber == null) || (tranSrc == null)) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring CredReader " +
                    "DevAspectStatePolicyCondition for " + new CredReaderRef(reader) + " with invalid configuration");
            return null;
        }
        int codeMap = 0;
        TamperState tamperState = singleTamperState(devAspectCondition.getTamperStateRestriction(),
                oppositeCondition);
        if (tamperState != null) {
            if (tamperState == TamperState.TAMPER) {
                // TAMPER sets bits 4 and 5 (48) and NORMAL sets bit 3 (8). OFFLINE and ONLINE
                // below reuse the same two values.
                codeMap = (int) pow(2, 4) | (int) pow(2, 5);
            } else if (tamperState == TamperState.NORMAL) {
                codeMap = (int) pow(2, 3);
            }
        }
        // Comm state is checked unless tamper is TAMPER. A result from it replaces a NORMAL tamper
        // map, so OFFLINE still gives 48 in that case.
        if (!NullSafe.equals(tamperState, TamperState.TAMPER)) {
            CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
            if (NullSafe.equals(commState, CommState.OFFLINE)) {
                codeMap = (int) pow(2, 4) | (int) pow(2, 5);
            } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                codeMap = (int) pow(2, 3);
            }
        }
        if (codeMap != 0) {
            return ScpCommands.assembleCommand(117, 0, state.scpId,
                    trigger_id, proc_command, proc_id, tranSrc, sourceNumber,
                    7, codeMap, schedNumber,
                    "0 0 0 0 0 0 0 0");
        }
        // Reached when neither tamper nor comm state gave a usable value.
        logger.warn(state.logPrefix + new PolicyRef(policy) +
                " ignoring CredReader DevAspectStatePolicyCondition for " + new CredReaderRef(reader) + " with invalid configuration");
        return null;
    }

    /**
     * Builds a trigger command string for a sub-controller from its power, tamper or comm state,
     * using the sub-controller number as the source. Only the PRIMARY aspect is supported. Returns
     * null, after logging, when nothing can be mapped.
     */
    static String toSIOTrigger(final ScpState state, final int trigger_id,
                               final DevAspectStatePolicyCondition devAspectCondition,
                               final int proc_id, final int proc_command,
                               final int schedNumber, final Controller controller,
                               final boolean oppositeCondition, final Policy policy) {
        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring SubController " +
                    "DevAspectStatePolicyCondition for " + new ControllerRef(controller) + " " +
                    "with invalid configuration - non PRIMARY DevAspect");
            return null;
        }
        // The sub-controller must already have a number assigned in the download map.
        Integer sourceNumber = state.dlMap.sioNumbers.get(controller);
        if (sourceNumber == null) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring SubController " +
                    "DevAspectStatePolicyCondition for " + new ControllerRef(controller) + " " +
                    "with invalid configuration - can't find SIO number");
            return null;
        }
        Integer tranSrc = null,
                tranType = null;
        int codeMap = 0;
        // power takes precedence over tamper, tamper over comm state
        PowerState powerState = singlePowerState(devAspectCondition.getPowerStateRestriction(), oppositeCondition);
        if (powerState != null) {
            tranSrc = 6;
            tranType = 7;
            if (powerState == PowerState.PRIMARY_POWER) {
                // PRIMARY_POWER sets bit 3 (8). Any other single power state sets bit 4 (16).
                codeMap = (int) pow(2, 3);
            } else {
                codeMap = (int) pow(2, 4);
            }
        } else {
            TamperState tamperStateTamperState = singleTamperState(devAspectCondition.getTamperStateRestriction(),
                    oppositeCondition);
            if (tamperStateTamperState != null) {
                tranSrc = 5;
                tranType = 7;
                if (tamperStateTamperState == TamperState.TAMPER) {
                    codeMap = (int) pow(2, 4);
                } else if (tamperStateTamperState == TamperState.NORMAL) {
                    codeMap = (int) pow(2, 3);
                }
            } else {
                CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(),
                        oppositeCondition);
                if (commState != null) {
                    tranSrc = 4;
                    tranType = 2;
                    if (NullSafe.equals(commState, CommState.OFFLINE)) {
                        // OFFLINE sets bits 2, 3 and 4 (28). ONLINE sets bit 5 (32).
                        codeMap = (int) pow(2, 2) | (int) pow(2, 3) | (int) pow(2, 4);
                    } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                        codeMap = (int) pow(2, 5);
                    }
                }
            }
        }
        // codeMap stays 0 when a tamper or comm state other than the two handled values comes
        // back, so this check also rejects those.
        if ((codeMap != 0) && (tranSrc != null) && (tranType != null)) {
            return ScpCommands.assembleCommand(117, 0, state.scpId,
                    trigger_id, proc_command, proc_id, tranSrc, sourceNumber, tranType, codeMap,
                    schedNumber, "0 0 0 0 0 0 0 0");
        }
        logger.warn(state.logPrefix + new PolicyRef(policy) +
                " ignoring SubController DevAspectStatePolicyCondition for " +
                new ControllerRef(controller) + " with invalid configuration");
        return null;
    }

    /**
     * Builds a trigger command string for the main controller from its power, tamper or comm
     * state. No number lookup is done here: the source number is fixed by which state is used.
     */
    static String toSCPTrigger(final ScpState state, final int trigger_id,
                               final DevAspectStatePolicyCondition devAspectCondition,
                               final int proc_id, final int proc_command,
                               final int schedNumber, final Controller controller,
                               final boolean oppositeCondition, final Policy policy) {
        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring Controller " +
                    "DevAspectStatePolicyCondition for " + new ControllerRef(controller) + " " +
                    "with invalid configuration - can't find SIO number");
            return null;
        }
        Integer sourceNumber = null;
        Integer tranSrc = null,
                tranType = null;
        int codeMap = 0;
        // power takes precedence over tamper, tamper over comm state
        PowerState powerState = singlePowerState(devAspectCondition.getPowerStateRestriction(), oppositeCondition);
        if (powerState != null) {
            tranSrc = 2;
            tranType = 7;
            // Power uses source number 1. Tamper and comm state use 0.
            sourceNumber = 1;
            if (powerState == PowerState.PRIMARY_POWER) {
                codeMap = (int) pow(2, 3);
            } else {
                codeMap = (int) pow(2, 4);
            }
        } else {
            TamperState tamperState = singleTamperState(devAspectCondition.getTamperStateRestriction(),
                    oppositeCondition);
            if (tamperState != null) {
                tranSrc = 2;
                tranType = 7;
                sourceNumber = 0;
                if (tamperState == TamperState.TAMPER) {
                    codeMap = (int) pow(2, 4);
                } else if (tamperState == TamperState.NORMAL) {
                    codeMap = (int) pow(2, 3);
                }
            } else {
                CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
                if (commState != null) {
                    tranSrc = 0;
                    tranType = 1;
                    sourceNumber = 0;
                    if (NullSafe.equals(commState, CommState.OFFLINE)) {
                        // OFFLINE sets bit 2 (4) and ONLINE sets bit 3 (8), which differs from the
                        // sub-controller mapping.
                        codeMap = (int) pow(2, 2);
                    } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                        codeMap = (int) pow(2, 3);
                    }
                }
            }
        }

        if ((codeMap != 0) && (tranSrc != null) && (tranType != null) && (sourceNumber != null)) {
            return ScpCommands.assembleCommand(117, 0, state.scpId,
                    trigger_id, proc_command, proc_id, tranSrc, sourceNumber, tranType, codeMap,
                    schedNumber, "0 0 0 0 0 0 0 0");
        }
        logger.warn(state.logPrefix + new PolicyRef(policy) +
                " ignoring Controller DevAspectStatePolicyCondition for " +
                new ControllerRef(controller) + " with invalid configuration");
        return null;
    }

    /**
     * Entry point that turns a device-aspect condition into one trigger command string. Only
     * conditions that name exactly one specific device are handled. The handler is chosen by
     * device type, and every unsupported case is logged and returns null.
     */
    static String toTrigger(final ScpState state, final int trigger_id,
                            final DevAspectStatePolicyCondition devAspectCondition,
                            final int proc_id, final int proc_command, final Sched triggerSched,
                            final boolean oppositeCondition,
                            final Policy policy, @NonNull final Session session) {
        // Schedule number 1 is used when no schedule is given and when its number cannot be
        // resolved.
        int schedNumber = 1;
        if (triggerSched != null) {
            Integer schedID = null;
            try {
                // A schedule that does not resolve to a single number throws
                // IllegalArgumentException. That is logged and the default is kept rather than
                // dropping the trigger.
                schedID = state.dlMap.singleSchedNum(triggerSched.getUnid());
            } catch (IllegalArgumentException ex) {
                logger.warn(state.logPrefix + new PolicyRef(policy) + " is musing a multi-level " +
                        "Sched which is not supported");
            }
            if (schedID != null) {
                schedNumber = schedID;
            }
        }
        if (NullSafe.equals(devAspectCondition.getDevExpression().getType(),
                DevExpressionType.SPECIFIC)) {
            Dev dev = RestrictionEvaluator.getSingleSpecificDev(
                    devAspectCondition.getDevExpression().getGeneralDevRestriction());
            if (dev != null) {
                switch (dev.getDevType()) {
                    case CONTROLLED_AREA:
                        return toControlledAreaTrigger(state, trigger_id, devAspectCondition,
                                proc_id, proc_command, schedNumber,
                                ObjectModel.proxySafeCast(dev, ControlledArea.class),
                                oppositeCondition, policy);
                    case DOOR:
                        return toDoorTrigger(state, trigger_id, devAspectCondition,
                                proc_id, proc_command, schedNumber,
                                ObjectModel.proxySafeCast(dev, Door.class),
                                oppositeCondition, policy);
                    case CRED_READER:
                        return toReaderTrigger(state, trigger_id, devAspectCondition, proc_id,
                                proc_command, schedNumber,
                                ObjectModel.proxySafeCast(dev, CredReader.class),
                                oppositeCondition, policy, session);
                    case ACTUATOR:
                        return toActuatorTrigger(state, trigger_id, devAspectCondition,
                                proc_id, proc_command, schedNumber,
                                ObjectModel.proxySafeCast(dev, Actuator.class),
                                oppositeCondition, policy);
                    case SENSOR:
                        return toSensorTrigger(state, trigger_id, devAspectCondition,
                                proc_id, proc_command, schedNumber,
                                ObjectModel.proxySafeCast(dev, Sensor.class),
                                oppositeCondition, policy, session);
                    // Sub-controllers and main controllers share a device type and are told apart
                    // only by subtype.
                    case IO_CONTROLLER:
                        if (dev.getDevSubType() == DevSubType.IO_CONTROLLER_SUB) {
                            return toSIOTrigger(state, trigger_id, devAspectCondition,
                                    proc_id, proc_command, schedNumber,
                                    (ObjectModel.proxySafeCast(dev, Controller.class)),
                                    oppositeCondition, policy);
                        } else {
                            return toSCPTrigger(state, trigger_id, devAspectCondition,
                                    proc_id, proc_command, schedNumber,
                                    (ObjectModel.proxySafeCast(dev, Controller.class)),
                                    oppositeCondition, policy);
                        }
                    // Unsupported device types fall out of the switch to the null return below.
                    default:
                        logger.warn(state.logPrefix + new PolicyRef(policy) +
                                " ignoring Condition for " + new DevRef(dev) +
                                " with invalid DevType " + dev.getDevType());
                }
            } else {
                logger.warn(state.logPrefix + new PolicyRef(policy) +
                        " ignoring Condition with non single specific dev restriction");
            }
        } else {
            logger.warn(state.logPrefix + new PolicyRef(policy) +
                    " ignoring Condition with non single specific dev restriction");
        }
        return null;
    }

}
