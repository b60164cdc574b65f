package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Logger;
import org.hibernate.Session;
import org.joda.time.DateTime;

import z9.db.DbFacade;
import z9.drivers.SchedHardwareSupport;
import z9.drivers.UnconvertableDomainObjectException;
import z9.obfuscation.Obfuscate;
import z9.om.cred.priv.DoorAccessPriv;
import z9.om.cred.priv.DoorAccessPrivElement;
import z9.om.cred.priv.EscortModifier;
import z9.om.dev.Dev;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.types.DevGroup;
import z9.om.dev.types.Door;
import z9.om.sched.Hol;
import z9.om.sched.HolCal;
import z9.om.sched.HolType;
import z9.om.sched.Sched;
import z9.om.sched.SchedElement;
import z9.om.sched.SchedRestriction;
import z9.util.Dates;
import z9.util.Logging;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.DoorRef;
import z9.xml.SchedRef;

/**
 * Converts domain data to Mercury commands.
 */
@Obfuscate
public final class Domain2Mercury {
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(Domain2Mercury.class, "z9.drivers.mercury",
            "Domain2Mercury");

    /**
     * Holds the day, start and end values written for one SchedElement; all three default to 0.
     */
    private static class SchedElementMercuryData {
        
        public int i_start = 0;
        public int i_end = 0;
        public int i_days = 0;
    }

    /**
     * Produces one command per SchedElement, each under the schedule number the tracker holds for
     * that element's unid. Each command carries exactly one interval and an empty quoted field. A
     * missing number aborts the whole conversion.
     */
    public static List<String> toMercuryMultiLevelSchedCommand(int scpId, SchedDownloadTracker tracker, 
            @CheckForNull Map<Integer, Integer> holTypeNumbers, 
            @NonNull Sched sched) 
            throws UnconvertableDomainObjectException {
        
        SchedHardwareSupport.requireBasicWeeklySched(sched);
        
        List<String> result = new ArrayList<String>();
        
        // Checked after the basic weekly check so that single-level Scheds cannot reach this path.
        if (!NullSafe.equals(sched.getMultiLevel(), true)) {
            throw new UnconvertableDomainObjectException("Multi-level download attempted for Non multi-level Sched");
        }
        
        for (SchedElement e : sched.getElements()) {
            StringBuilder b = new StringBuilder();
            Integer schedNumber = tracker.getSchedNum(e.getUnid());
            if (schedNumber == null)
                throw new UnconvertableDomainObjectException(String.format("Unable to fid Mercury schedule number for Multi-level %s SchedElement unid=%d Level=%d", 
                    new SchedRef(sched), e.getUnid(), e.getLevel()));
            b.append(String.format("%d %d %d %d %d %d %d %d", 
                    3103, 0, scpId, 
                    schedNumber,  
                    2,  
                    0,  0, 1));   
            
            SchedElementMercuryData data = getSchedElementMercuryData(e, holTypeNumbers);
            b.append(String.format(" %d %d %d", data.i_days, data.i_start, data.i_end));
            b.append(" \"\""); 
            result.add(b.toString());
        }
        
        return result;
    }
    
    /**
     * Builds one command for the whole Sched. A null Sched is accepted and produces a command with
     * no intervals. Multi-level Scheds are rejected here and go through the multi-level
     * conversion.
     */
    public static String toMercurySingleLevelSchedCommand(int scpId, int number, 
            @CheckForNull Map<Integer, Integer> holTypeNumbers, 
            @CheckForNull Sched sched) 
            throws UnconvertableDomainObjectException {

        SchedHardwareSupport.requireBasicWeeklySched(sched, new SchedHardwareSupport.SchedFeature[] {
                SchedHardwareSupport.SchedFeature.VALIDITY_WINDOW}); 
        
        StringBuilder b = new StringBuilder();

        if ((sched != null) && NullSafe.equals(sched.getMultiLevel(), true)) {
            throw new UnconvertableDomainObjectException("Non multi-level download attempted for multi-level Sched");
        }
        
        final int intervals = (sched == null ? 0 : sched.getElements().size());
        int mode = (sched == null ? 1 : // null sched is: intervals=0, mode=1
            (intervals == 0 ? 0 :           // sched with no intervals: intervals=0, mode=0
            2));                            // all other scheds: mode=2
        String expTest = "";
        
        // The element count is checked before any output is built; at most 12 intervals fit in one
        // command.
        if (intervals > 12) {
            throw new UnconvertableDomainObjectException(String.format("%s has %d %s, > max (%d)", 
                    "Sched", intervals, "SchedElement", 12));
        }
        
        final Date validFrom = (sched == null ? null : sched.getValidFromDate());
        final Date validThrough = (sched == null ? null : sched.getValidThroughDate());
        // A validity window is only accepted when both dates are set and fall on the same day. It
        // switches mode to 3 and puts that day, as yyyy-MM-dd, in the final quoted field.
        if (validFrom != null || validThrough != null) {
            if (validFrom == null || validThrough == null || 
                    Dates.compareSqlDates(validFrom, validThrough) != 0) { 
                throw new UnconvertableDomainObjectException("Schedule validity-window range is not yet mapped by the Mercury driver");
            }
            mode = 3;
            expTest = Dates.sqlDateToDateTime(validFrom).toString("yyyy-MM-dd");
        }
        b.append(String.format("%d %d %d %d %d %d %d %d", 
                3103, 0, scpId, 
                number,     
                mode,       
                0,          // daysActive1Bitmap is always zero
                0,          // daysActive2Bitmap is always zero
                intervals)); 
        
        if (sched != null) {
            for (SchedElement e : sched.getElements()) {
                SchedElementMercuryData data = getSchedElementMercuryData(e, holTypeNumbers);
                b.append(String.format(" %d %d %d", 
                        data.i_days, 
                        data.i_start, 
                        data.i_end));
            }
        }
        b.append(String.format(" \"%s\"", expTest)); 
        
        return b.toString();
    }
    
    /**
     * Expands each Hol into one command per year. A repeating Hol is sent for its own year plus up
     * to min(numYearsRepeat, maxYear - startYear) more years. Example: start year Y, maxYear Y+5,
     * numYearsRepeat 3 gives repetitions 0..3, four commands. A failing Hol is logged and skipped;
     * later Hols are still converted.
     */
    public static List<String> toMercuryCommands(int scpId, int maxYear, 
            @CheckForNull Map<Integer, Integer> holTypeNumbers, 
            HolCal holCal) {
        List<String> result = new ArrayList<String>();
        // Hols are converted in the order returned by getSortedElements, so the commands follow
        // that order.
        for (Hol hol: DbFacade.getSortedElements(holCal)) {
            try {
                int maxRepetition;
                if (hol.isRepeat()) {
                    int startYear = Dates.extractYear(hol.getDate());
                    // A start year at or past maxYear sends only the base year.
                    if (startYear >= maxYear) {
                        maxRepetition = 0;
                    } else {
                        int maxRepetitionBasedOnMaxYear = maxYear - startYear;
                        if (hol.getNumYearsRepeat() != null) {
                            maxRepetition = hol.getNumYearsRepeat() > maxRepetitionBasedOnMaxYear ? 
                                    maxRepetitionBasedOnMaxYear : hol.getNumYearsRepeat();
                        } else {
                            maxRepetition = maxRepetitionBasedOnMaxYear;
                        }
                    }
                } else {
                    maxRepetition = 0;
                }
                // the loop always runs at least once (also if repeat == false), so configuration errors thrown
                // by toMercuryCommand are reported for every Hol
                for (int repetition = 0; repetition <= maxRepetition; repetition++) {
                    String cmd = toMercuryCommand(scpId, repetition, holTypeNumbers, hol);
                    result.add(cmd);
                }
            } catch (Exception e) {
                logger.warn(Logging.logPrefix(hol) + "Hol cfg error: " + e, e);
            }
        }
        return result;
    }
    
    /**
     * Zero date fields and a zero type mask are sent for every holiday entry.
     */
    public static String clearAllHolidays(int scpId) {
        return String.format("%d %d %d %d %d %d %d %d %d", 
                1104, 0, scpId, 
                -1,
                0,     // year
                0,     // month
                0,     // day
                0,     // extend
                0);    // holType mask
    }
    
    /**
     * extend holds numDays - 1, plus 128 when the scheduled day is preserved. Example: numDays 3
     * with preserve gives 130. The mask has one bit per holiday type number 0..7.
     */
    public static String toMercuryCommand(int scpId, int repetition, 
            @CheckForNull Map<Integer, Integer> holTypeNumbers, 
            Hol hol) throws UnconvertableDomainObjectException {
        
        Date date = hol.getDate();
        // Only the year changes per repetition; month and day stay those of the Hol date.
        int year = Dates.extractYear(date)+repetition;
        int month = Dates.extractMonth(date);
        int day = Dates.extractDay(date);
        if (hol.getNumDays() < 1) {
            throw new UnconvertableDomainObjectException(String.format("numDays for %s < 1: %d", 
                    Hol.class.getSimpleName(), hol.getNumDays()));
        }
        int extend = hol.getNumDays()-1;
        if (hol.isPreserveSchedDay()) {
            extend +=128;
        }
        int type_mask = 0;
        if (hol.isAllHolTypes()) {
            // All types sets bits 0..7, a mask of 255.
            for (int holTypeNum = 0; holTypeNum < 8; holTypeNum++) {
                type_mask |= (1<<holTypeNum);
            }
        } else {
            // Every HolType needs a number in holTypeNumbers within 0..7; a null map fails for any
            // HolType. With no HolTypes and not all types, the mask is 0.
            for (HolType t: hol.getHolTypes()) {
                Integer holTypeNum = holTypeNumbers == null ? null : holTypeNumbers.get(t.getUnid());
                if (holTypeNum == null) {
                    throw new UnconvertableDomainObjectException(String.format("No number provided for %s %s", 
                            HolType.class.getSimpleName(), t));
                }
                if (holTypeNum < 0 || holTypeNum >= 8) {
                    throw new UnconvertableDomainObjectException(String.format("Number out of bounds for %s %s: %d", 
                            HolType.class.getSimpleName(), t, holTypeNum));
                }
                type_mask |= (1<<holTypeNum);
            }
        }
        return String.format("%d %d %d %d %d %d %d %d %d", 
                1104, 0, scpId, 
                -1,
                year, 
                month, 
                day,
                extend, 
                type_mask);
    }

    /**
     * Maps MAY_ESCORT to 1 and REQUIRES_ESCORT to 2; null and any other value give 0.
     */
    static int toEscortCode(@CheckForNull EscortModifier escortModifier) {
        if (escortModifier == null) {
            return 0;
        } else {
            switch (escortModifier) {
            case MAY_ESCORT:
                return 1;
            case REQUIRES_ESCORT:
                return 2;
            default:
                return 0;
            }
        }
    }
    
    /**
     * @param dlMap a map for this driver which will keep track of previous associations between {@link DoorAccessPriv} and 
     *      elevator access levels.
     * @param session a Hibernate session which will be used to retrieve {@link Door}s and {@link DevUse}; can be null if
     *      the calling code knows that there are no elevators involved and that {@link Door}s and {@link DevUse} do
     *      not require retrieval.
     */
    public static List<String> toMercuryCommands(int scpId, int number, DownloadMap dlMap, 
            int alwaysSchedNumber, 
            DoorAccessPriv doorAccessPriv, 
            Session session) 
            throws UnconvertableDomainObjectException, MaxNumberException {
        
        // A disabled priv, or one with a non-empty SchedRestriction, falls through to the
        // no-access result below. The restriction case is logged first.
        if (doorAccessPriv.getEnabled()) {
            if (doorAccessPriv.getSchedRestriction() != null && !doorAccessPriv.getSchedRestriction().isEmpty()) {
                logger.warn(Logging.logPrefix(doorAccessPriv) + "SchedRestriction not supported on " + Logging.toRefString(doorAccessPriv));
            } else {
                List<String> result = new ArrayList<String>();
                
                StringBuilder bAlvl = new StringBuilder();
                StringBuilder bAlvlSpc = new StringBuilder();
                Integer configuredElAccessLevel = null;
                
                bAlvl.append(String.format("%d %d %d %d %d",
                        2116, 0, scpId, 
                        number, 
                        0));
                
                bAlvlSpc.append(String.format("%d %d %d",
                        124, scpId, number));
                
                Map<Integer, Integer> doorNumberToSchedNumber = new HashMap<Integer, Integer>();
                // Indexed by floor logical address 0..127; a null entry means no access on that
                // floor.
                Integer[] floorSchedules = new Integer[128];
                boolean createElevatorAccessLevel = false;
                
                // The effective time is only sent when it lies in the future; otherwise six zeros
                // are sent.
                if (doorAccessPriv.getEffective() == null || !doorAccessPriv.getEffective().after(new java.util.Date())) {
                    for (int i = 0; i < 6; i++) bAlvlSpc.append(" " + 0);
                } else {
                    DateTime dt = new DateTime(doorAccessPriv.getEffective());
                    bAlvlSpc.append(String.format(" %d %d %d %d %d %d", 
                            dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth(), 
                            dt.getHourOfDay(), dt.getMinuteOfHour(), dt.getSecondOfMinute()));
                }
                // The expiry time is only sent when it lies before the fixed cutoff instant;
                // otherwise six zeros are sent.
                if (doorAccessPriv.getExpires() == null || !doorAccessPriv.getExpires().before(new java.util.Date(2000000000000L))) {
                    for (int i = 0; i < 6; i++) bAlvlSpc.append(" " + 0);
                } else {
                    DateTime dt = new DateTime(doorAccessPriv.getExpires());
                    bAlvlSpc.append(String.format(" %d %d %d %d %d %d", 
                            dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth(), 
                            dt.getHourOfDay(), dt.getMinuteOfHour(), dt.getSecondOfMinute()));
                }
                
                EscortModifier escortModifier = null;
                if (doorAccessPriv.getDoorAccessModifiers() != null) {
                    escortModifier = doorAccessPriv.getDoorAccessModifiers().getEscort();
                }
                int escortCode = toEscortCode(escortModifier);
                bAlvlSpc.append(String.format(" %d", escortCode));
                
                for (DoorAccessPrivElement e : doorAccessPriv.getElements()) {
                    // Element effective and expiry times are rejected only when they would
                    // actually restrict access: effective in the future, or expiry before the same
                    // cutoff used for the priv.
                    if (e.getEffective() != null && e.getEffective().after(new java.util.Date())) {
                        throw new UnconvertableDomainObjectException(String.format("Effective not supported for %s", 
                                DoorAccessPrivElement.class.getSimpleName()));
                    }
                    if (e.getExpires() != null && e.getExpires().before(new java.util.Date(2000000000000L))) {
                        throw new UnconvertableDomainObjectException(String.format("Expires not supported for %s", 
                                DoorAccessPrivElement.class.getSimpleName()));
                    }
                    if (e.getControlledArea() != null) {
                        throw new UnconvertableDomainObjectException(String.format("ControlledArea not supported for %s", 
                                DoorAccessPrivElement.class.getSimpleName()));
                    }
                    
                    // one or more doors could be here
                    Set<Integer> doorsInElement = new HashSet<Integer>();
                    Door door = e.getDoor();
                    if (door != null) {
                        Integer doorNumber = dlMap.doorNumbers.getByUnid(door.getUnid());
                        if (doorNumber == null) {
                            if (logger.isDebugEnabled()) {
                                logger.debug(Logging.logPrefix(doorAccessPriv) + String.format("Access Level %d: no door number for %s", 
                                        number, new DoorRef(door)));
                            }
                            // A door without a downloaded number drops the whole element, so no
                            // schedule lookup, DevGroup floors or door slot is processed for it.
                            continue;
                        } else {
                            doorsInElement.add(doorNumber);
                        }
                    } else if (e.getDevGroup() != null) {
                        // handled below with the elevator floors
                    }
                    
                    // Elements without a SchedRestriction, or whose restriction has no Sched, use
                    // alwaysSchedNumber. schedNumber is therefore never null after this block.
                    Integer schedNumber = alwaysSchedNumber;
                    if (e.getSchedRestriction() != null) {
                        if (e.getSchedRestriction().getInvert()) {
                            throw new UnconvertableDomainObjectException(String.format("Invert not supported for %s %s", 
                                    DoorAccessPrivElement.class.getSimpleName(), SchedRestriction.class.getSimpleName()));
                        }
                        if (e.getSchedRestriction().getLevel() != null) {
                            throw new UnconvertableDomainObjectException(String.format("Level not supported for %s %s", 
                                    DoorAccessPrivElement.class.getSimpleName(), SchedRestriction.class.getSimpleName()));
                        }
                        Sched sched = e.getSchedRestriction().getSched();
                        if (sched != null) {
                            schedNumber = null;
                            // An IllegalArgumentException from the lookup is reported as a
                            // multi-level Sched. The missing-number exception thrown inside the
                            // try is not caught here.
                            try {
                                schedNumber = dlMap.singleSchedNum(sched.getUnid());
                                if (schedNumber == null) {
                                    throw new UnconvertableDomainObjectException("number not found for " + new SchedRef(sched));
                                }
                            } catch (IllegalArgumentException ex) {
                                throw new UnconvertableDomainObjectException(String.format("multi level Sched (%s) not supported for DoorAccessPrivs", 
                                    new SchedRef(sched)));
                            }
                        }
                    }
                    
                    // If a DevGroup, it must be all elevator floors
                    DevGroup devgrp = e.getDevGroup();
                    // Every DevGroup member must be an elevator floor with a logical address in
                    // 0..127; any other member fails the whole priv.
                    if (devgrp != null) {
                        for (Dev devInGroup: devgrp.getMembers()) {
                            if (devInGroup.getDevType() == DevType.ELEVATOR_FLOOR) {                            
                                Integer floornumber = devInGroup.getLogicalAddress();
                                if (floornumber != null) {
                                    if (floornumber < 0 || floornumber >= 128) {
                                        throw new UnconvertableDomainObjectException(String.format("Elevator Floor exists with invalid logical address for  %s", 
                                                DoorAccessPrivElement.class.getSimpleName()));                                        
                                    }
                                    // The same floor may appear in several elements only with the
                                    // same schedule number; the first assignment marks that an
                                    // elevator access level must be written.
                                    if (floorSchedules[floornumber] == null) {
                                        floorSchedules[floornumber] = schedNumber;
                                        createElevatorAccessLevel = true;
                                    } else if (!NullSafe.equals(floorSchedules[floornumber], schedNumber)) {
                                        // the same elevator floor was given different schedules
                                        throw new UnconvertableDomainObjectException(String.format("Elevator Floor exists multiple times with different Schedules for  %s", 
                                                DoorAccessPrivElement.class.getSimpleName()));                                        
                                    }
                                } else {
                                    throw new UnconvertableDomainObjectException(String.format("Elevator Floor with no logical address for  %s", 
                                            DoorAccessPrivElement.class.getSimpleName()));                                        
                                }
                            } else {
                                throw new UnconvertableDomainObjectException(String.format("DevGroup only supported for Elevator Floors for  %s", 
                                        DoorAccessPrivElement.class.getSimpleName()));                                
                            }
                        }
                    }
                    
                    for (Integer doorNumber: doorsInElement) {
                        // Door numbers outside 0..63 have no slot in the access level command.
                        if (doorNumber < 0 || doorNumber >= 64) {
                            throw new UnconvertableDomainObjectException(String.format("doorNumber %d out of range for %s", 
                                    doorNumber, DoorAccessPrivElement.class.getSimpleName()));
                        }
                        // A door may appear in only one element of a priv.
                        if (doorNumberToSchedNumber.get(doorNumber) != null) {
                            throw new UnconvertableDomainObjectException(String.format("Access Level %d: door numbered %d used in more than one element", 
                                    number, doorNumber));
                        } else {
                            doorNumberToSchedNumber.put(doorNumber, schedNumber);
                        }
                    }
                }
                
                // The elevator access level command is added before the access level command whose
                // elevator door slots carry its number.
                if (createElevatorAccessLevel) {
                    // Returns the number already held for this priv or reserves the next one, so
                    // repeated downloads of the same priv reuse one elevator access level.
                    int elevatorAccessLevelNum = dlMap.elevatorAccessLevelNumbers.findOrPutNext(doorAccessPriv);
                    StringBuilder bElAlvlSpc = new StringBuilder();
                    
                    bElAlvlSpc.append(String.format("%d %d %d %d",
                            502, 0, scpId, elevatorAccessLevelNum));
                    // only write up to and including the highest configured floor
                    int highestConfiguredFloor;
                    // Scans down from floor 127 to the highest floor that has a schedule.
                    // createElevatorAccessLevel is only true once some floor has one, so the
                    // result is at least 0. Example: with floors 2 and 5 configured, six values
                    // are written and floors 0, 1, 3 and 4 get 0.
                    for (highestConfiguredFloor = 128-1; 
                            highestConfiguredFloor >= 0 && floorSchedules[highestConfiguredFloor] == null; 
                            highestConfiguredFloor--) {
                        
                    }
                    
                    for (int index = 0; index <= highestConfiguredFloor; index++) {
                        int scheduleNum = (floorSchedules[index] == null ? 0 : floorSchedules[index]);
                        bElAlvlSpc.append(String.format(" %d", scheduleNum));
                    }
                    result.add(bElAlvlSpc.toString());
                    configuredElAccessLevel = elevatorAccessLevelNum;
                } else {
                    // Need to clear any elevator access level if necessary                    
                    Integer elevatorAccessLevelNum = dlMap.elevatorAccessLevelNumbers.getByUnid(doorAccessPriv.getUnid());
                    if (elevatorAccessLevelNum != null) {
                        dlMap.elevatorAccessLevelNumbers.remove(elevatorAccessLevelNum);
                        result.add(ScpCommands.elevatorAccessLvlCfg_NoAccess(scpId, elevatorAccessLevelNum));
                    }                    
                }
                
                List<Integer> schedNumbersForCommand = new ArrayList<Integer>();

                // Builds one slot per door number 0..63; doors not in any element get 0. An
                // elevator door's slot holds the elevator access level number, or 0 when none was
                // configured, instead of its schedule. This check needs a session; with a null
                // session every configured door keeps its schedule number.
                for (int i = 0; i < 64; i++) {
                    Integer schedNumber = doorNumberToSchedNumber.get(i);

                    // Unless the door is configured, the value is 0
                    if (schedNumber == null) {
                        schedNumber = 0;
                    } else {
                        // If the door is configured, but it is an elevator door and configuredElAccessLevel exists,
                        // use the configuredElAccessLevel instead, otherwise 0, regardless of whether it is in
                        // the doorNumberToSchedNumber mapping
                        Integer doorUnid = dlMap.doorNumbers.getUnid(i);
                        if (doorUnid != null && session != null) {
                            Door theDoor = (Door)session.get(Door.class, doorUnid);
                            if (theDoor != null && theDoor.getDevUse() == DevUse.DOOR_ELEVATOR) {
                                if (configuredElAccessLevel != null) {
                                    schedNumber = configuredElAccessLevel;
                                } else {
                                    schedNumber = 0;
                                }
                            }
                        }
                    }
                    
                    schedNumbersForCommand.add(schedNumber);
                }

                // Drop trailing zeros
                while (schedNumbersForCommand.size() > 0 && schedNumbersForCommand.get(schedNumbersForCommand.size()-1) == 0) {
                    schedNumbersForCommand.remove(schedNumbersForCommand.size()-1);
                }

                for (Integer schedNumber : schedNumbersForCommand) {
                    bAlvl.append(String.format(" %d", schedNumber));
                }

                result.add(bAlvl.toString());
                
                result.add(bAlvlSpc.toString());
                
                return result;
            }
        }

        // disabled, or SchedRestriction present
        
        List<String> result = new ArrayList<String>();
        // Sets the access level to no access and frees any elevator access level this priv held.
        result.add(ScpCommands.accessLvlCfg_NoAccess(scpId, number));
        
        Integer elevatorAccessLevelNum = dlMap.elevatorAccessLevelNumbers.getByUnid(doorAccessPriv.getUnid());
        if (elevatorAccessLevelNum != null) {
            dlMap.elevatorAccessLevelNumbers.remove(elevatorAccessLevelNum);
            result.add(ScpCommands.elevatorAccessLvlCfg_NoAccess(scpId, elevatorAccessLevelNum));
        }
        return result;
    }
    
}
