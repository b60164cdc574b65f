package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;
import org.hibernate.Session;
import z9.drivers.UnconvertableDomainObjectException;
import z9.drivers.access.RestrictionEvaluator;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.DevType;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.ControlledArea;
import z9.om.dev.types.Controller;
import z9.om.dev.types.DevGroup;
import z9.om.dev.types.Door;
import z9.om.dev.types.DoorStrikeReleaseMode;
import z9.om.dev.types.ElevatorConfig;
import z9.om.dev.types.ElevatorConfigElement;
import z9.om.dev.types.ElevatorControlMode;
import z9.om.dev.types.Sensor;
import z9.om.evt.EvtCode;
import z9.om.evt.EvtCodeRestriction;
import z9.om.policy.EvtPolicyTrigger;
import z9.om.policy.Policy;
import z9.om.policy.PolicyTrigger;
import z9.om.policy.PolicyTriggerType;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.PolicyRef;

// Converts domain objects into Mercury controller data: event triggers, elevator floor and
// configuration data, language and code page mappings, and device models.
@Obfuscate
public final class Domain2Mercury {
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(Domain2Mercury.class, "z9.drivers.mercury", "Domain2Mercury");

    /**
     * Returns a 1117 command string, or null when the trigger cannot be expressed. Only EVT
     * triggers qualify. They need a restriction on one specific dev, a non-null and non-inverted
     * code restriction, and at least one supported code.
     */
    static String toTrigger(ScpState state, int trigger_id, PolicyTrigger trigger, int proc_id, int proc_command, String argument, int schedNumber, Policy policy) {
        if (trigger.getType() != PolicyTriggerType.EVT) {
            // if this is not an EvtPolicyTrigger then we cannot process it
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with unsupported type "+trigger.getType());
            return null;
        }
        EvtPolicyTrigger et = ObjectModel.proxySafeCast(trigger, EvtPolicyTrigger.class);

        Dev dev = RestrictionEvaluator.getSingleSpecificDev(et.getEvtRestriction().getGeneralDevRestriction());
        if (dev == null) {
            // if this is not a GeneralDevRestriction on a single specific Door or ControlledArea we cannot process it
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with non single specific dev restriction");
            return null;
        }

        EvtCodeRestriction ecr = et.getEvtRestriction().getEvtCodeRestriction();
        if (ecr == null) {
            // if this not an EvtCodeRestriction we cannot process it
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with no EvtCodeRestriction");
            return null;
        }
        if (ecr.getInvert()) {
            // this inversion of the selected evt codes is not supported.
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with inverted EvtCodeRestriction");
            return null;
        }

        Integer sourceNumber = null;
        Integer tranType = null;
        Integer tranSrc = null;
        // The value is a long because bit 32 is set for access granted, and that bit does not fit
        // in an int. The granted bits 7, 8, 10 to 13, 31 and 32 give 6442466688.
        long codeMap = 0;

        String variables = "0 0 0 0";
        if (dev.getDevType() == DevType.DOOR) {
            Door door = ObjectModel.proxySafeCast(dev, Door.class);
            sourceNumber = state.dlMap.doorNumbers.get(door);
            tranType = 6;	// door
            tranSrc = 9;
            // Door triggers send these variables, while area triggers keep the default set above.
            variables = "-1 0 -1 0";

            if (!ecr.getEvtCodes().isEmpty()) {
                // Unsupported codes are skipped with a warning, and the supported codes in the
                // same restriction still set their bits.
                for (EvtCode code : ecr.getEvtCodes()) {
                    if (code == EvtCode.DOOR_ACCESS_GRANTED) {
                        // each bit selects one transaction code that counts as access granted
                        codeMap |= (long)Math.pow(2, 7);
                        codeMap |= (long)Math.pow(2, 8);
                        codeMap |= (long)Math.pow(2, 10);
                        codeMap |= (long)Math.pow(2, 11);
                        codeMap |= (long)Math.pow(2, 12);
                        codeMap |= (long)Math.pow(2, 13);
                        codeMap |= (long)Math.pow(2, 31);
                        codeMap |= (long)Math.pow(2, 32);

                    } else if (code == EvtCode.DOOR_ACCESS_DENIED) {
                        // each bit selects one transaction code that counts as access denied
                        codeMap |= (long)Math.pow(2, 1);
                        codeMap |= (long)Math.pow(2, 2);
                        codeMap |= (long)Math.pow(2, 3);
                        codeMap |= (long)Math.pow(2, 4);
                        codeMap |= (long)Math.pow(2, 5);
                        codeMap |= (long)Math.pow(2, 6);
                        codeMap |= (long)Math.pow(2, 9);
                        codeMap |= (long)Math.pow(2, 14);
                        codeMap |= (long)Math.pow(2, 15);
                        codeMap |= (long)Math.pow(2, 16);
                        codeMap |= (long)Math.pow(2, 17);
                        codeMap |= (long)Math.pow(2, 18);
                        codeMap |= (long)Math.pow(2, 19);
                        codeMap |= (long)Math.pow(2, 20);
                        codeMap |= (long)Math.pow(2, 22);
                        codeMap |= (long)Math.pow(2, 23);
                        codeMap |= (long)Math.pow(2, 24);
                        codeMap |= (long)Math.pow(2, 28);
                        codeMap |= (long)Math.pow(2, 29);
                        codeMap |= (long)Math.pow(2, 30);
                    } else {
                        logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring an unsupported EvtCode "+code+" in a PolicyTrigger EvtCodeRestriction");
                    }
                }
            } else {
                logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with EvtCodeRestriction containing no EvtCodes");
            }

        } else if (dev.getDevType() == DevType.CONTROLLED_AREA && isAccessControlControlledArea(dev.getDevUse())) {
            ControlledArea apbArea = ObjectModel.proxySafeCast(dev, ControlledArea.class);
            sourceNumber = state.dlMap.apbAreaNumbers.get(apbArea);
            tranType = 15;	// area
            tranSrc = 20;

            if (!ecr.getEvtCodes().isEmpty()) {
                for (EvtCode code : ecr.getEvtCodes()) {
                    switch(code) {
                    case CONTROLLED_AREA_ACCESS_CONTROL_ENABLED:
                        codeMap |= (long)Math.pow(2, 2);
                        break;
                    case CONTROLLED_AREA_ACCESS_CONTROL_DISABLED:
                        codeMap |= (long)Math.pow(2, 1);
                        break;
                    case CONTROLLED_AREA_AT_MAX_OCCUPANCY:
                        codeMap |= (long)Math.pow(2, 6);
                        break;
                    case CONTROLLED_AREA_AT_SOFT_MAX_OCCUPANCY:
                        codeMap |= (long)Math.pow(2, 5);
                        break;
                    case CONTROLLED_AREA_AT_SOFT_MIN_OCCUPANCY:
                        codeMap |= (long)Math.pow(2, 4);
                        break;
                    case CONTROLLED_AREA_OCCUPANCY_ZERO:
                        codeMap |= (long)Math.pow(2, 3);
                        break;
                    default:
                        logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring an unsupported EvtCode "+code+" in a PolicyTrigger EvtCodeRestriction");
                    }
                }
            } else {
                logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with EvtCodeRestriction containing no EvtCodes");
            }

        } else {
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with Dev "+dev.getDevType()+" with unsupported DevType "+dev.getDevType());
        }

        // Every failed lookup ends here. An unmapped door or area leaves sourceNumber null, and an
        // unsupported dev type leaves tranSrc and tranType null. An empty code list, or one
        // holding only unsupported codes, leaves codeMap at 0.
        if ((codeMap == 0) || (tranSrc == null) || (tranType == null) || (sourceNumber == null)) {
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with invalid configuration");
            return null;
        }

        return ScpCommands.assembleCommand(1117, 0, state.scpId, trigger_id, proc_command, proc_id, tranSrc, sourceNumber, tranType, codeMap, 0, schedNumber, argument, variables);
    }

    /**
     * Null and any mode not listed map to 1. ON_CLOSE and ON_CLOSE_OR_END_OF_STRIKE_TIME share the
     * value 2.
     */
    public static int toStrikeMode(DoorStrikeReleaseMode m) {
        if (m == null) {
            return 1;
        }
        switch(m) {
        case END_OF_STRIKE_TIME:
            return 0;
        case ON_CLOSE:
        case ON_CLOSE_OR_END_OF_STRIKE_TIME:
            return 2;
        default:
            return 1;
        }
    }

    /**
     * Each array has 128 slots indexed by floor logical address. Floors not named by a list stay
     * null.
     */
    public static class MercuryElevatorFloorLists {
        Integer[] freeFloorSchedules = new Integer[128];
        Integer[] faccodeFloorSchedules = new Integer[128];
    }

    /**
     * Writes into the passed array in place and returns that same array. If an exception is thrown
     * partway, earlier members are already written. Every member must be an ELEVATOR_FLOOR with a
     * logical address from 0 to 127. A floor listed twice is just written twice with the same
     * value.
     */
    private static Integer[] setFloors(Integer[] initialFloors, final int scheduleUnid, final DevGroup elevatorFloorList) throws UnconvertableDomainObjectException {
        Integer[] ret = initialFloors;
        Integer floornumber;
        for (final Dev devInGroup : elevatorFloorList.getMembers()) {
            if (devInGroup.getDevType() == DevType.ELEVATOR_FLOOR) {
                floornumber = devInGroup.getLogicalAddress();
                if (floornumber != null) {
                    // The bound 128 matches the array length in MercuryElevatorFloorLists.
                    if ((floornumber >= 0) && (floornumber <128)) {
                        ret[floornumber]= scheduleUnid;
                    }
                    else {
                        throw new UnconvertableDomainObjectException(String.format("Elevator Floor exists with invalid logical address for  %s",ElevatorConfig.class.getSimpleName()));
                    }
                }
                else {
                    throw new UnconvertableDomainObjectException(String.format("Elevator Floor with no logical address for  %s",ElevatorConfig.class.getSimpleName()));
                }
            }
            else {
                throw new UnconvertableDomainObjectException(String.format("tDefaultFreeAccessFloors only supported for Elevator Floors for  %s",ElevatorConfig.class.getSimpleName()));
            }
        }
        return ret;
    }
    /**
     * Both lists use schedule 1. A floor in both lists gets an entry in each array.
     */
    public static MercuryElevatorFloorLists toMercuryFreeAndFaccodeAccessFloors(Session s, Door theDoor, ElevatorConfig eConfig) throws UnconvertableDomainObjectException {

        // build arrays of floor schedules, indexed by floor number
        MercuryElevatorFloorLists floorLists = new MercuryElevatorFloorLists();

        // Set GOTO FACCODE

        floorLists.faccodeFloorSchedules = setFloors(floorLists.faccodeFloorSchedules, 1, eConfig.getDefaultFacilityCodeFloors());

        // Set GOTO FREE

        floorLists.freeFloorSchedules = setFloors(floorLists.freeFloorSchedules, 1, eConfig.getDefaultFreeAccessFloors());

        return floorLists;
    }

    /**
     * All lists and numbers stay null when the config has no elements. The door fields are filled
     * only in WITH_FLOOR_FEEDBACK mode.
     */
    public static class MercuryElevatorData {
        public int numFloors = 0;
        public Integer elStrkNumber = null;
        public List<Controller> elStrkSios = null;
        public Integer elDoorNumber = null;
        public List<Controller> elDoorSios = null;
    }

    public static MercuryElevatorData toMercuryElevatorConfig(ElevatorConfig eConfig) throws UnconvertableDomainObjectException {

        // build numFloors, the strike and door numbers and the distinct SIO controllers used by the floors

        MercuryElevatorData theData = new MercuryElevatorData();
        theData.numFloors = eConfig.getElements().size();
        if (!eConfig.getElements().isEmpty()){
            List<Controller> elStrkSiosWorkingSet = new ArrayList<Controller>(eConfig.getElements().size());
            List<Controller> elDoorSiosWorkingSet = null;	// only created when the control mode is WITH_FLOOR_FEEDBACK

            if(eConfig.getControlMode()== ElevatorControlMode.WITH_FLOOR_FEEDBACK){
                elDoorSiosWorkingSet = new ArrayList<Controller>(eConfig.getElements().size());
            }

            for (int index = 0; index < eConfig.getElements().size();index++){
                ElevatorConfigElement element = eConfig.getElements().get(index);

                int floorNumber = element.getNum();

                // Num must lie from 0 to the element count minus 1, so with 4 elements the valid
                // floors are 0 to 3.
                if ((floorNumber < 0) || (floorNumber >= eConfig.getElements().size())) {
                    throw new UnconvertableDomainObjectException("ElevatorConfigElement Num out of range "+floorNumber);
                }

                Actuator elevatorOutput;
                Sensor elevatorInput;

                if (eConfig.getControlMode() == ElevatorControlMode.BASIC) {
                    elevatorOutput = element.getButtonActuator();
                    elevatorInput = null;
                    // note, in basic mode, the use of button contacts are to simulate BOTH the control and the floor feedback
                }
                else {
                    elevatorOutput = element.getControlActuator();
                    // Every mode except BASIC requires a sensor, but only WITH_FLOOR_FEEDBACK uses
                    // it for the door number and door sios.
                    elevatorInput = element.getButtonSensor();
                    if (elevatorInput == null) {
                        throw new UnconvertableDomainObjectException("Null ElevatorConfigElement Sensor");
                    }
                }
                if (elevatorOutput == null) {
                    throw new UnconvertableDomainObjectException("Null ElevatorConfigElement Actuator");
                }

                if (floorNumber == 0) {
                    // Strike is always at door/floor 0
                    theData.elStrkNumber = Integer.parseInt(elevatorOutput.getAddress());

                    if(eConfig.getControlMode()== ElevatorControlMode.WITH_FLOOR_FEEDBACK){
                        // door is the sensor at floor 0, checked non-null above
                        theData.elDoorNumber = Integer.parseInt(elevatorInput.getAddress());
                    }
                }

                // the sio is the physical parent of the output (and of the input in feedback mode)
                Controller siooutcontroller = new Controller();
                // Only unid and uuid are copied into the new Controller, and the dedupe below
                // compares only those two fields.
                siooutcontroller.setUnid(elevatorOutput.getPhysicalParent().getUnid());
                siooutcontroller.setUuid(elevatorOutput.getPhysicalParent().getUuid());
                // List.add at an index shifts later entries right and throws
                // IndexOutOfBoundsException when the index exceeds the current size. Elements must
                // therefore arrive with each Num no greater than the count already added, as
                // ascending order 0, 1, 2 does. Nums arriving 1 then 0 throw on the first add.
                elStrkSiosWorkingSet.add(floorNumber, siooutcontroller);

                if(eConfig.getControlMode()== ElevatorControlMode.WITH_FLOOR_FEEDBACK){
                    Controller sioincontroller = new Controller();
                    sioincontroller.setUnid(elevatorInput.getPhysicalParent().getUnid());
                    sioincontroller.setUuid(elevatorInput.getPhysicalParent().getUuid());
                    elDoorSiosWorkingSet.add(floorNumber, sioincontroller);
                }
            }

            // the working sets are in floor order; keep only entries whose controller differs from the last one kept

            if (!elStrkSiosWorkingSet.isEmpty()) {
                theData.elStrkSios = new ArrayList<Controller>();
                Controller lastAddedController = elStrkSiosWorkingSet.get(0);
                theData.elStrkSios.add(lastAddedController);
                for (int index = 1; index < elStrkSiosWorkingSet.size(); index++) {
                    if ((!NullSafe.equals(elStrkSiosWorkingSet.get(index).getUnid(), lastAddedController.getUnid())) ||
                        (!NullSafe.equals(elStrkSiosWorkingSet.get(index).getUuid(), lastAddedController.getUuid()))) {
                        lastAddedController = elStrkSiosWorkingSet.get(index);
                        theData.elStrkSios.add(lastAddedController);
                    }
                }
            }
            // The mode check comes first, so the null working set in other modes is never
            // dereferenced.
            if(eConfig.getControlMode()== ElevatorControlMode.WITH_FLOOR_FEEDBACK && elDoorSiosWorkingSet.size()>0) {
                // same thing for elDoorSios
                theData.elDoorSios = new ArrayList<Controller>();
                Controller lastAddedController = elDoorSiosWorkingSet.get(0);
                theData.elDoorSios.add(lastAddedController);
                for (int index = 1; index < elDoorSiosWorkingSet.size(); index++) {
                    if ((!NullSafe.equals(elDoorSiosWorkingSet.get(index).getUnid(), lastAddedController.getUnid())) ||
                        (!NullSafe.equals(elDoorSiosWorkingSet.get(index).getUuid(), lastAddedController.getUuid()))) {
                        lastAddedController = elDoorSiosWorkingSet.get(index);
                        theData.elDoorSios.add(lastAddedController);
                    }
                }
            }
        }
        return theData;
    }
    /** Returns the character encoding (Java name) that should be used for this language (ISO 639 code). */
    public static String characterEncodingForLanguage(@CheckForNull String lang) {
        if (lang != null) {
            if (lang.equals("cs") || lang.equals("pl")) {
                return "ISO-8859-2";
            } else if (lang.equals("ru")) {
                return "windows-1251";
            } else if (lang.equals("el")) {
                return "ISO-8859-7";
            }
        }
        return "ISO-8859-1";
    }

    /** Returns the Mercury code page for this given character encoding (Java name) */
    public static int mercuryCodePageForCharacterEncoding(@CheckForNull String characterEncoding) {
        if (characterEncoding != null) {
            if (characterEncoding.equals("ISO-8859-2")){
                return 0x02;
            } else if (characterEncoding.equals("windows-1251")){
                return 0x01;
            } else if (characterEncoding.equals("ISO-8859-7")){
                return 0x03;
            }
        }
        return 0x00;
    }

    /**
     * The array must hold exactly 16 entries, or the result is null. A null array throws
     * NullPointerException on the length check. Null entries are written as 0, so scpId 5 with all
     * entries null gives "129 5" followed by sixteen zeros.
     */
    public static String toMercuryLanguageCodePageMap(int scpId, Integer[] languageToCodePageArray) {
        if (languageToCodePageArray.length == 16){
            StringBuilder b = new StringBuilder();
            b.append(String.format("%d %d", 129, scpId));
            for (int i = 0; i < languageToCodePageArray.length; i++){
                if (languageToCodePageArray[i] != null){
                    b.append(String.format(" %d", languageToCodePageArray[i]));
                } else {
                    b.append(" 0");
                }
            }
            return b.toString();
        }
        logger.error("toMercuryLanguageCodePageMap: invalid languageToCodePageArray for scp "+scpId);
        return null;
    }

    /** Returns the appropriate DevMod for the given Mercury device id and version, or null if unknown */
    @CheckForNull
    public static DevMod toDevMod(short device_id, short device_ver) {
        if (device_id == 2) {
            switch (device_ver) {
                case 7:  return DevMod.IO_CONTROLLER_MERCURY_EP2500;
                case 8:  return DevMod.IO_CONTROLLER_MERCURY_EP1502;
                case 9:  return DevMod.IO_CONTROLLER_MERCURY_EP1501;
                case 19: return DevMod.IO_CONTROLLER_MERCURY_EP4502;
                default:
                    logger.warn("toDevMod: unknown device_ver "+device_ver+" for device_id "+device_id);
                    return null;
            }
        } else if (device_id == 3) {
            switch (device_ver) {
                case 7:  return DevMod.IO_CONTROLLER_MERCURY_LP2500;
                case 8:  return DevMod.IO_CONTROLLER_MERCURY_LP1502;
                case 9:  return DevMod.IO_CONTROLLER_MERCURY_LP1501;
                case 19: return DevMod.IO_CONTROLLER_MERCURY_LP4502;
                case 27: return DevMod.IO_CONTROLLER_MERCURY_AERO_X1100;
                default:
                    logger.warn("toDevMod: unknown device_ver "+device_ver+" for device_id "+device_id);
                    return null;
            }
        } else if (device_id == 4) {
            switch (device_ver) {
                case 7:  return DevMod.IO_CONTROLLER_MERCURY_MP2500;
                case 8:  return DevMod.IO_CONTROLLER_MERCURY_MP1502;
                case 9:  return DevMod.IO_CONTROLLER_MERCURY_MP1501;
                case 19: return DevMod.IO_CONTROLLER_MERCURY_MP4502;
                default:
                    logger.warn("toDevMod: unknown device_ver "+device_ver+" for device_id "+device_id);
                    return null;
            }
        } else {
            logger.warn("toDevMod: unknown device_id "+device_id+", device_ver "+device_ver);
            return null;
        }
    }
}
