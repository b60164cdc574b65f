package z9.drivers.mercury;
import edu.umd.cs.findbugs.annotations.NonNull;

import org.apache.logging.log4j.Logger;
import org.hibernate.Session;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.state.ActivityState;
import z9.om.dev.state.CommState;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.MaskingState;
import z9.om.dev.state.SupervisionState;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.Door;
import z9.om.dev.types.DoorModeType;
import z9.om.dev.types.Sensor;
import z9.om.policy.DevAspectStatePolicyCondition;
import z9.om.policy.Policy;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.ActuatorRef;
import z9.xml.DoorRef;
import z9.xml.PolicyRef;
import z9.xml.SensorRef;

@Obfuscate
public final class Domain2Mercury {

    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(Domain2Mercury.class, "z9.drivers.mercury", "Domain2Mercury");

    /**
     * Builds the command 117 trigger string for a REX sensor. The source is the number of the door
     * that is the sensor's logical parent, and the tran src says which of that door's two REX
     * inputs the sensor is. Returns null after logging a warning when the condition can't be
     * expressed.
     */
    static String toRexTrigger(
        ScpState                       state,
        int                            trigger_id,
        DevAspectStatePolicyCondition  devAspectCondition,
        int                            proc_id,
        int                            proc_command,
        int                            schedNumber,
        Sensor                         sensor,
        boolean                        oppositeCondition,
        Policy                         policy,
        @NonNull Session               session
    ) {
        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (REX) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid configuration - non PRIMARY dev aspect"
            );
            return null;
        }

        // Null marks "not resolved"; both must be set before a command can be built.
        Integer sourceNumber = null;
        Integer tranSrc      = null;

        Dev logicalParent = sensor.getLogicalParent();
        if (logicalParent != null  &&  logicalParent.getDevType() == DevType.DOOR) {

            // Cast through ObjectModel.proxySafeCast rather than a plain cast, because a lazily
            // loaded parent from the Hibernate session may be a proxy of Dev and not a Door
            // instance.
            Door door = (Door)ObjectModel.proxySafeCast(logicalParent, Door.class);
            sourceNumber = state.dlMap.doorNumbers.get(door);

            // the tran src depends on which of the door's two REX inputs this sensor is
            Sensor rex = MercuryDriver.getRex(door, 0, session);
            // Matched by unid rather than by reference, so a separately loaded instance of the
            // same sensor still matches. Input 0 maps to tran src 13 and input 1 to 14.
            if (
                rex != null
                &&  NullSafe.equals(rex.getUnid(), sensor.getUnid())
            ) {
                tranSrc = 13;
            } else {
                rex = MercuryDriver.getRex(door, 1, session);
                if (
                    rex != null
                    &&  NullSafe.equals(rex.getUnid(), sensor.getUnid())
                ) {
                    tranSrc = 14;
                }
            }
        }

        // Both stay null when the sensor has no door parent, the door has no number in
        // doorNumbers, or the sensor is neither of the door's REX inputs.
        if (sourceNumber == null  ||  tranSrc == null) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (REX) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid configuration"
            );
            return null;
        }

        // codeMap 0 marks "nothing matched" and causes the rejection below, so every accepted
        // branch must set at least one bit.
        int codeMap = 0;
        String triggerArguments = "0 0 0 0";

        // A single supervision state takes precedence. The comm state is only consulted when the
        // supervision restriction does not reduce to one state. If neither reduces, codeMap stays
        // 0 and the condition is rejected.
        SupervisionState supervisionState =
            singleSupervisionState(
                devAspectCondition.getSupervisionStateRestriction(),
                oppositeCondition
            );

        if (supervisionState != null) {
            if (supervisionState == SupervisionState.NORMAL) {
                // (int)Math.pow(2.0, n) is exact for these small n and equals 1 << n, so this is
                // 8.
                codeMap           = (int)Math.pow(2.0, 3);    // >=
                triggerArguments  = "5 0 0 0";
            } else {
                codeMap           = (int)Math.pow(2.0, 5);    // bit 5 == Logical OR (different SS than indicated)
            }

        } else {

            CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
            if (NullSafe.equals(commState, CommState.OFFLINE)) {
                codeMap = (int)Math.pow(2.0, 2);            // bit 2 == Logical NAND (SS not indicated)

            } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                // ONLINE sets bits 3, 4 and 5: 8 | 16 | 32 = 56.
                codeMap = (    (int)Math.pow(2.0, 3)        // bit 3 == Logical AND (SS is greater than or equal to indicated)
                               |
                               (int)Math.pow(2.0, 4)        // bit 4 == Logical OR (same SS was indicated)
                               |
                               (int)Math.pow(2.0, 5)        // bit 5 == Logical OR (different SS than indicated)
                );
            }
        }

        if (codeMap != 0) {
            return
                ScpCommands.assembleCommand(
                    117,
                    0,
                    state.scpId,
                    trigger_id,
                    proc_command,
                    proc_id,
                    tranSrc,                    // tran src
                    sourceNumber,               // src
                    7,                          // tran type (any tran)
                    codeMap,                    // code map
                    schedNumber,                // sched
                    "0 0 0 0",                  // code mask 0-3
                    triggerArguments            // trigger arguments
                );

        } else {

            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (REX) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid configuration"
            );

            return null;
        }
    }


    /**
     * Builds the trigger for a sensor condition. Elevator floor buttons are rejected. Door
     * contacts and REX inputs are routed to their own builders, and everything else is treated as
     * a general purpose monitor point. Returns null after logging a warning when the condition
     * can't be expressed.
     */
    static String toSensorTrigger(
        ScpState                       state,
        int                            trigger_id,
        DevAspectStatePolicyCondition  devAspectCondition,
        int                            proc_id,
        int                            proc_command,
        int                            schedNumber,
        Sensor                         sensor,
        boolean                        oppositeCondition,
        Policy                         policy,
        @NonNull Session               session
    ) {
        if (sensor.getDevUse() != null  &&  sensor.getDevUse() == DevUse.SENSOR_ELEVATOR_FLOOR_BUTTON) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid DevUse "
                + sensor.getDevUse()
            );
            return null;
        }

        // These DevUse checks must stay ahead of the monitorPointNumbers lookup, so door contacts
        // and REX inputs are routed before a missing monitor point number could reject them.
        if (sensor.getDevUse() != null  &&  sensor.getDevUse() == DevUse.SENSOR_DOOR_CONTACT) {
            return
                toDoorContactTrigger(
                    state,
                    trigger_id,
                    devAspectCondition,
                    proc_id,
                    proc_command,
                    schedNumber,
                    sensor,
                    oppositeCondition,
                    policy
                );
        }

        if (sensor.getDevUse() != null  &&  sensor.getDevUse() == DevUse.SENSOR_REX) {
            return
                toRexTrigger(
                    state,
                    trigger_id,
                    devAspectCondition,
                    proc_id,
                    proc_command,
                    schedNumber,
                    sensor,
                    oppositeCondition,
                    policy,
                    session
                );
        }

        Integer sourceNumber = state.dlMap.monitorPointNumbers.get(sensor);
        if (sourceNumber == null) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (general purpose) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " that is not a control point"
            );
            return null;
        }

        // Points in an intrusion-only controlled area are not used for triggers, even when they
        // have a monitor point number.
        if (
            sensor.getControlledArea() != null
            &&  sensor.getControlledArea().getDevUse() == DevUse.CONTROLLED_AREA_INTRUSION_ONLY
        ) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (general purpose) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " that is an intrusion point"
            );
            return null;
        }

        // This check comes after the number lookups, so a sensor failing several checks logs only
        // the first reason.
        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (general purpose) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid configuration - non PRIMARY dev aspect"
            );
            return null;
        }

        int codeMap = 0;
        String triggerArguments = "0 0 0 0";

        // Precedence is a single activity state first, then a single supervision state, then a
        // single comm state. Only the first one that reduces to one state decides the code map.
        ActivityState activyState =
            singleActivityState(
                devAspectCondition.getActivityStateRestriction(),
                oppositeCondition
            );

        if (activyState != null) {

            // Masking is read only when an activity state is given. Unlike the other restrictions,
            // it is not flipped by oppositeCondition.
            MaskingState maskingState = singleMaskingState(devAspectCondition.getMaskingStateRestriction());
            final boolean masking;
            if (NullSafe.equals(maskingState, MaskingState.MASKED)) {
                masking = true;
            } else {
                masking = false;
            }

            // ACTIVE masked gives 8 with argument 2, and ACTIVE unmasked gives 16. INACTIVE always
            // gives 8, with argument 1 only when masked. Any other activity state leaves codeMap
            // 0, and the condition is rejected.
            if (activyState == ActivityState.ACTIVE) {
                if (masking) {
                    codeMap           = (int)Math.pow(2.0, 3);      // bit 3 == Logical AND (SS is greater than or equal to indicated)
                    triggerArguments  = "2 0 0 0";      // (wired) masked
                } else {
                    codeMap           = (int)Math.pow(2.0, 4);      // bit 4 == Logical OR (same SS was indicated)
                }
            } else if (activyState == ActivityState.INACTIVE) {
                codeMap = (int)Math.pow(2.0, 3);                    // bit 3 == Logical AND (SS is greater than or equal to indicated)
                if (masking) {
                    triggerArguments = "1 0 0 0";       // (wired) unmasked
                }
            }

        } else {

            SupervisionState supervisionState =
                singleSupervisionState(
                    devAspectCondition.getSupervisionStateRestriction(),
                    oppositeCondition
                );

            if (supervisionState != null) {
                if (supervisionState == SupervisionState.NORMAL) {
                    codeMap           = (int)Math.pow(2.0, 3);    // >=
                    triggerArguments  = "5 0 0 0";
                } else {
                    codeMap           = (int)Math.pow(2.0, 5);    // bit 5 == Logical OR (different SS than indicated)
                }

            } else {

                CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
                if (NullSafe.equals(commState, CommState.OFFLINE)) {
                    codeMap = (int)Math.pow(2.0, 2);            // bit 2 == Logical NAND (SS not indicated)

                } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                    codeMap = (    (int)Math.pow(2.0, 3)        // bit 3 == Logical AND (SS is greater than or equal to indicated)
                                   |
                                   (int)Math.pow(2.0, 4)        // bit 4 == Logical OR (same SS was indicated)
                                   |
                                   (int)Math.pow(2.0, 5)        // bit 5 == Logical OR (different SS than indicated)
                    );
                }
            }
        }

        if (codeMap != 0) {
            return
                ScpCommands.assembleCommand(
                    117,
                    0,
                    state.scpId,
                    trigger_id,
                    proc_command,
                    proc_id,
                    7,                          // tran src
                    sourceNumber,               // src
                    7,                          // tran type (any tran)
                    codeMap,                    // code map
                    schedNumber,                // sched
                    "0 0 0 0",                  // code mask 0-3
                    triggerArguments            // trigger arguments
                );

        } else {

            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (general purpose) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid configuration"
            );

            return null;
        }
    }


    /**
     * Builds the trigger for an actuator condition. Strikes, strike followers and elevator floor
     * outputs are rejected. Only activity state and comm state are mapped, with no supervision
     * branch. Returns null after logging a warning when the condition can't be expressed.
     */
    static String toActuatorTrigger(
        ScpState                       state,
        int                            trigger_id,
        DevAspectStatePolicyCondition  devAspectCondition,
        int                            proc_id,
        int                            proc_command,
        int                            schedNumber,
        Actuator                       actuator,
        boolean                        oppositeCondition,
        Policy                         policy
    ) {
        if (
            (actuator.getDevUse() != null  &&  actuator.getDevUse() == DevUse.ACTUATOR_DOOR_STRIKE)
            ||  actuator.getDevUse() == DevUse.ACTUATOR_ELEVATOR_FLOOR_CONTROL
            ||  actuator.getDevUse() == DevUse.ACTUATOR_ELEVATOR_FLOOR_BUTTON
            ||  actuator.getDevUse() == DevUse.ACTUATOR_DOOR_STRIKE_FOLLOWER
        ) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Actuator DevAspectStatePolicyCondition for "
                + new ActuatorRef(actuator)
                + " with invalid DevUse "
                + actuator.getDevUse()
            );
            return null;
        }

        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Actuator DevAspectStatePolicyCondition for "
                + new ActuatorRef(actuator)
                + " with invalid configuration - non PRIMARY dev aspect"
            );
            return null;
        }

        Integer sourceNumber = state.dlMap.controlPointNumbers.get(actuator);
        if (sourceNumber == null) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Actuator DevAspectStatePolicyCondition for "
                + new ActuatorRef(actuator)
                + " that is not a control point"
            );
            return null;
        }

        int codeMap = 0;

        ActivityState activyState =
            singleActivityState(
                devAspectCondition.getActivityStateRestriction(),
                oppositeCondition
            );

        if (activyState != null) {

            if (activyState == ActivityState.ACTIVE) {
                codeMap = (int)Math.pow(2.0, 4);      // bit 4 == Logical OR (same SS was indicated)

            } else if (activyState == ActivityState.INACTIVE) {
                codeMap = (int)Math.pow(2.0, 3);                    // bit 3 == Logical AND (SS is greater than or equal to indicated)
            }

        } else {

            CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
            if (NullSafe.equals(commState, CommState.OFFLINE)) {
                codeMap = (int)Math.pow(2.0, 2);            // bit 2 == Logical NAND (SS not indicated)

            } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                // Unlike sensors and REX inputs, ONLINE for an actuator leaves out bit 5: 8 | 16 =
                // 24.
                codeMap = (    (int)Math.pow(2.0, 3)        // bit 3 == Logical AND (SS is greater than or equal to indicated)
                               |
                               (int)Math.pow(2.0, 4)        // bit 4 == Logical OR (same SS was indicated)
                );
            }
        }

        if (codeMap != 0) {
            // Code mask and trigger arguments go as one eight-field string. All fields are zero,
            // the same as the two four-field strings passed elsewhere.
            return
                ScpCommands.assembleCommand(
                    117,
                    0,
                    state.scpId,
                    trigger_id,
                    proc_command,
                    proc_id,
                    8,                          // tran src
                    sourceNumber,               // src
                    7,                          // tran type (any tran)
                    codeMap,                    // code map
                    schedNumber,                // sched
                    "0 0 0 0 0 0 0 0"           // code mask 0-3 and trigger arguments
                );

        } else {

            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Actuator DevAspectStatePolicyCondition for "
                + new ActuatorRef(actuator)
                + " with invalid configuration"
            );

            return null;
        }
    }


    /**
     * Builds the trigger for a door condition. PRIMARY maps door modes (tran type 13, src 9).
     * DOOR_FORCED and DOOR_HELD map activity states (tran type 9, src 11). The switch lists only
     * the eight modes that have code map bits, hence the suppressed warning.
     */
    @SuppressWarnings("incomplete-switch")
    static String toDoorTrigger(
        ScpState                       state,
        int                            trigger_id,
        DevAspectStatePolicyCondition  devAspectCondition,
        int                            proc_id,
        int                            proc_command,
        int                            schedNumber,
        Door                           door,
        boolean                        oppositeCondition,
        Policy                         policy
    ) {
        // The door must have an ACR number; without it no tran src/src pair can be formed.
        Integer sourceNumber = state.dlMap.doorNumbers.get(door);
        if (sourceNumber == null) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Door DevAspectStatePolicyCondition for "
                + new DoorRef(door)
                + " that is not an ACR"
            );
            return null;
        }

        int codeMap = 0;
        String triggerArguments = "0 0 0 0";
        Integer tranType = null;
        Integer tranSrc = null;

        // An empty door mode restriction leaves tranType and tranSrc null, so the condition is
        // rejected below.
        if (devAspectCondition.getDevAspect() == DevAspect.PRIMARY) {

            if (!devAspectCondition.getDoorModeTypeRestriction().isEmpty()) {
                tranType = 13;      // access tran types (0xD)
                tranSrc  = 9;       // door

                // This is oppositeCondition XOR the restriction's invert flag, so asking for the
                // opposite of an already inverted restriction gives the plain mode list.
                final boolean invertTheCondition;
                if (oppositeCondition) {

                    if (devAspectCondition.getDoorModeTypeRestriction().getInvert()) {
                        invertTheCondition = false;
                    } else {
                        invertTheCondition = true;
                    }
                } else {
                    if (devAspectCondition.getDoorModeTypeRestriction().getInvert()) {
                        invertTheCondition = true;
                    } else {
                        invertTheCondition = false;
                    }
                }

                // Inverted means "any mode except the listed ones". Start with all eight mode bits
                // set (2+4+...+256 = 510) and clear each listed mode. Otherwise start at 0 and set
                // each listed mode. Example with only CARD_ONLY listed: inverted gives 510 & ~32 =
                // 478, plain gives 32. Listing all eight modes while inverted leaves 0, and the
                // condition is rejected below.
                if (invertTheCondition) {
                    codeMap =
                        (    (int)Math.pow(2.0,  1)  // STATIC_STATE_LOCKED_NO_REX
                             |  (int)Math.pow(2.0,  2)  // STATIC_STATE_UNLOCKED
                             |  (int)Math.pow(2.0,  3)  // STATIC_STATE_LOCKED
                             |  (int)Math.pow(2.0,  4)  // FACILITY_CODE_ONLY
                             |  (int)Math.pow(2.0,  5)  // CARD_ONLY
                             |  (int)Math.pow(2.0,  6)  // UNIQUE_PIN_ONLY
                             |  (int)Math.pow(2.0,  7)  // CARD_AND_CONFIRMING_PIN
                             |  (int)Math.pow(2.0,  8)  // CARD_ONLY_OR_UNIQUE_PIN
                        );
                } else {
                    codeMap = 0;
                }

                // Setting or clearing a bit is idempotent, so a duplicated mode in the restriction
                // changes nothing. Modes without a case here add no bit.
                for (DoorModeType e : devAspectCondition.getDoorModeTypeRestriction().getDoorModeTypes()) {
                    switch (e) {
                        case STATIC_STATE_LOCKED_NO_REX:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  1));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  1));
                            }
                            break;

                        case STATIC_STATE_UNLOCKED:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  2));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  2));
                            }
                            break;

                        case STATIC_STATE_LOCKED:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  3));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  3));
                            }
                            break;

                        case FACILITY_CODE_ONLY:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  4));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  4));
                            }
                            break;

                        case CARD_ONLY:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  5));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  5));
                            }
                            break;

                        case UNIQUE_PIN_ONLY:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  6));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  6));
                            }
                            break;

                        case CARD_AND_CONFIRMING_PIN:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  7));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  7));
                            }
                            break;

                        case CARD_ONLY_OR_UNIQUE_PIN:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  8));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  8));
                            }
                            break;
                    }
                }
            }

        } else if (devAspectCondition.getDevAspect() == DevAspect.DOOR_FORCED) {
            // Only applies when the activity restriction reduces to one state. ACTIVE maps to
            // FORCED (16, argument 1) and INACTIVE to NORMAL (8, argument 2). codeMap is 0 here,
            // so the |= below sets the same value as =. Other states leave codeMap 0.
            ActivityState activyState =
                singleActivityState(
                    devAspectCondition.getActivityStateRestriction(),
                    oppositeCondition
                );

            if (activyState != null) {
                tranType = 9;           // annunciation tran types (0x9)
                tranSrc  = 11;          // door lock

                if (activyState == ActivityState.ACTIVE) {
                    codeMap          = (int)Math.pow(2.0, 4);   // FORCED
                    triggerArguments = "1 0 0 0";               // * == yes
                } else if (activyState == ActivityState.INACTIVE) {
                    codeMap          |= (int)Math.pow(2.0, 3);  // NORMAL
                    triggerArguments = "2 0 0 0";               // * == no
                }
            }

        } else if (devAspectCondition.getDevAspect() == DevAspect.DOOR_HELD) {
            if (!devAspectCondition.getActivityStateRestriction().isEmpty()) {
                tranType = 9;           // annunciation tran types (0x9)
                tranSrc  = 11;          // door lock

                final boolean invertTheCondition;
                if (oppositeCondition) {

                    if (devAspectCondition.getDoorModeTypeRestriction().getInvert()) {
                        invertTheCondition = false;
                    } else {
                        invertTheCondition = true;
                    }
                } else {
                    if (devAspectCondition.getDoorModeTypeRestriction().getInvert()) {
                        invertTheCondition = true;
                    } else {
                        invertTheCondition = false;
                    }
                }

                final ActivityState activyState;

                activyState = devAspectCondition.getActivityStateRestriction().getActivityStates().iterator().next();

                if (NullSafe.equals(activyState, ActivityState.ACTIVE)) {
                    if (invertTheCondition) {
                        codeMap          = (int)Math.pow(2.0, 3);   // NORMAL
                        triggerArguments = "3 0 0 0";               // * == true
                    } else {
                        codeMap          = (int)Math.pow(2.0, 4);   // FORCED
                        triggerArguments = "4 0 0 0";               // * == false
                    }
                } else if (NullSafe.equals(activyState, ActivityState.INACTIVE)) {
                    if (invertTheCondition) {
                        codeMap          = (int)Math.pow(2.0, 4);   // FORCED
                        triggerArguments = "4 0 0 0";               // * == false
                    } else {
                        codeMap          = (int)Math.pow(2.0, 3);   // NORMAL
                        triggerArguments = "3 0 0 0";               // * == true
                    }
                } else if (NullSafe.equals(activyState, ActivityState.WARNING)) {
                    if (invertTheCondition) {
                        codeMap          = (int)Math.pow(2.0, 3);   // NORMAL
                        triggerArguments = "5 0 0 0";               // * == false
                    } else {
                        codeMap          = (int)Math.pow(2.0, 3);   // NORMAL
                        triggerArguments = "1 0 0 0";               // * == true
                    }
                }
            }
        }

        // All three must be set. An aspect other than PRIMARY, DOOR_FORCED or DOOR_HELD, or an
        // empty or unmatched restriction, leaves at least one unset.
        if (codeMap != 0  &&  tranSrc != null  &&  tranType != null) {
            return
                ScpCommands.assembleCommand(
                    117,
                    0,
                    state.scpId,
                    trigger_id,
                    proc_command,
                    proc_id,
                    tranSrc,                    // tran src
                    sourceNumber,               // src
                    tranType,                   // tran type
                    codeMap,                    // code map
                    schedNumber,                // sched
                    "0 0 0 0",                  // code mask 0-3
                    triggerArguments            // trigger arguments
                );

        } else {

            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Door DevAspectStatePolicyCondition for "
                + new DoorRef(door)
                + " with invalid configuration"
            );

            return null;
        }
    }
}
