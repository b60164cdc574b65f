/*
 * Tracks which schedule numbers from the download map one schedule's elements hold, and for each
 * number its door-mode ACR value and its first-credential-unlock flag. A multi-level schedule gets
 * one number per element, keyed by element unid; any other schedule gets a single number keyed by
 * 0. The constructors fill the number map first and then call updateModes, which needs that map to
 * turn element levels into per-number modes. put adds entries one at a time, serialize writes
 * every entry out as four integers, and validDoorModeSched checks that every number got an ACR
 * mode in 1..8.
 */
package z9.drivers.mercury;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Logger;

import z9.obfuscation.Obfuscate;
import z9.om.dev.types.DoorModeType;
import z9.om.sched.Sched;
import z9.om.sched.SchedElement;
import z9.om.sched.SchedLevel;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.SchedRef;

@Obfuscate
class SchedDownloadTracker
{
    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(SchedDownloadTracker.class, "z9.drivers.mercury", "SchedDownloadTracker");

    /**
     * Schedule unid: taken from the Sched, or passed in directly when the maps are filled later
     * through put.
     */
    final int unid;
    /**
     * Maps element unid (0 for a schedule that is not multi-level) to its schedule number; its
     * size is the number of numbers this tracker holds.
     */
    private final Map<Integer, Integer> schedNumsBySchedElementUnid = new HashMap<Integer, Integer>();
    /**
     * Keyed by schedule number, not element unid; filled only by updateModes for multi-level
     * door-mode schedules, or by put.
     */
    private final Map<Integer, Integer> acrModesBySchedNum = new HashMap<Integer, Integer>();
    private final Map<Integer, Boolean> isFirstCredUnlockBySchedNum = new HashMap<Integer, Boolean>();
    
    /**
     * Leaves all three maps empty; entries arrive through put.
     */
    SchedDownloadTracker(int schedUnid)
    {
        this.unid = schedUnid;
    }
    
    /**
     * Rebuilds both mode maps in two passes: level to ACR mode from the level mappings, then each
     * element's level to a mode stored under that element's schedule number. A schedule that is
     * not both multi-level and door-mode ends up with both maps empty.
     */
    void updateModes(Sched sched)
    {
        acrModesBySchedNum.clear();
        isFirstCredUnlockBySchedNum.clear();
        if (NullSafe.equals(sched.getMultiLevel(), true) && NullSafe.equals(sched.getUses().getDoorMode(), true)) {
            Map<Integer, Integer> acrModesByLevel = new HashMap<Integer, Integer>();
            Map<Integer, Boolean> isFirstCredUnlockByLevel = new HashMap<Integer, Boolean>();
            for (Map.Entry<Integer, SchedLevel> e : sched.getLevelMappings().entrySet()) {
                if (e.getKey() != null && e.getValue().getDoorModeType() != null) {
                    DoorModeType doorModeType = e.getValue().getDoorModeType();
                    // A null result means the door mode type has no ACR mode, so that level is
                    // left out and its elements later hit the "not found in the LevelMappings"
                    // warning.
                    Integer acrMode = Domain2Mercury.doorModeTypeToACRMode(doorModeType);
                    if (acrMode != null) {
                        acrModesByLevel.put(e.getKey(), acrMode);
                        isFirstCredUnlockByLevel.put(e.getKey(), Domain2Mercury.isFirstCredUnlockDoorModeType(doorModeType));
                    } else {
                        logger.warn("Multi-level DoorMode " + new SchedRef(sched) + " Level " + e.getKey() + " SchedLevelMapping has an invlaid DoorModeType");
                    }
                } else {
                    logger.warn("Multi-level DoorMode " + new SchedRef(sched) + " has a SchedLevelMapping with a null Level or null DoorModeType");
                }
            }
            // Example: level 2 maps to ACR mode 3, element 501 has level 2 and holds number 7, so
            // acrModesBySchedNum gets {7: 3}.
            for (SchedElement e : sched.getElements()) {
                if (e.getLevel() != null) {
                    Integer acrMode = acrModesByLevel.get(e.getLevel());
                    if (acrMode != null) {
                        // Elements missing from the number map are only logged and skipped, so
                        // their level's mode is not recorded.
                        Integer schedNum = schedNumsBySchedElementUnid.get(e.getUnid());
                        if (schedNum != null) {
                            acrModesBySchedNum.put(schedNum, acrMode);
                            Boolean isFirstCredUnlock = isFirstCredUnlockByLevel.get(e.getLevel());
                            // A missing flag is stored as false, so both mode maps end up with the
                            // same keys.
                            isFirstCredUnlockBySchedNum.put(schedNum, Boolean.TRUE.equals(isFirstCredUnlock));
                        } else {
                            logger.warn("Multi-level " + new SchedRef(sched) + " has a SchedElement where we were unable to determine the schedNum");
                        }
                    } else {
                        logger.warn("Multi-level " + new SchedRef(sched) + " has a SchedElement with a Level not found in the LevelMappings");
                    }
                } else {
                    logger.warn("Multi-level " + new SchedRef(sched) + " has a SchedElement with a null Level");
                }
            }
        }
    }

    /**
     * With no previous tracker every element gets a newly assigned number.
     */
    SchedDownloadTracker(Sched sched, DownloadMap dlMap) throws MaxNumberException
    {
        this(sched, dlMap, null);
    }

    /**
     * @param last the tracker of the schedule's last download, or null: each element keeps the
     *             number it had there, which is taken out of last, so that only the numbers left
     *             in last are no longer used
     */
    SchedDownloadTracker(Sched sched, DownloadMap dlMap, SchedDownloadTracker last) throws MaxNumberException
    {
        int schedNum;
        unid = sched.getUnid();
        if (NullSafe.equals(sched.getMultiLevel(), true)) {
            for (SchedElement e : sched.getElements()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Multi-level " + new SchedRef(sched) + " has a SchedElement with a unid = " + e.getUnid());
                }
                // Each element keeps its number from last if it had one; otherwise a new number is
                // taken from dlMap.
                schedNum = keptOrNext(last, e.getUnid(), sched, dlMap);
                schedNumsBySchedElementUnid.put(e.getUnid(), schedNum);
            }
            // Must run after the loop, because updateModes looks up each element's number in
            // schedNumsBySchedElementUnid.
            updateModes(sched);
        } else {
            // Key 0 stands for the whole schedule when it is not multi-level.
            schedNum = keptOrNext(last, 0, sched, dlMap);
            schedNumsBySchedElementUnid.put(0, schedNum);
        }
    }

    /**
     * Removes the number from last as it reuses it, so last shrinks. Example: last holds {501: 7},
     * so element 501 gets 7 and last is left empty. Otherwise dlMap.scheduleNumbers.putNext
     * assigns a new number and can throw MaxNumberException.
     */
    private static int keptOrNext(SchedDownloadTracker last, Integer schedElementUnid, Sched sched, DownloadMap dlMap)
            throws MaxNumberException
    {
        Integer kept = last == null ? null : last.schedNumsBySchedElementUnid.remove(schedElementUnid);
        return kept != null ? kept : dlMap.scheduleNumbers.putNext(sched);
    }
    
    boolean validDoorModeSched()
    {
        // A size mismatch means some number got no mode. Example: three elements, but one
        // element's level has no ACR mode, gives 2 against 3 and returns false. An empty tracker
        // passes (0 against 0).
        if (acrModesBySchedNum.size() != schedNumsBySchedElementUnid.size()) {
            return false;
        }
        for (Integer acrMode : acrModesBySchedNum.values()) {
            if (acrMode == null) {
                return false;
            }
            // Only ACR modes 1 through 8 count as valid.
            if (acrMode < 1 || acrMode > 8) {
                return false;
            }
        }
        return true;
    }
    
    String getDoorModeSchedDiagnostics() {
    	return "SchedDownloadTracker[unid="+unid+", schedNumsBySchedElementUnid.size="+schedNumsBySchedElementUnid.size()+", acrModesBySchedNum.size="+acrModesBySchedNum.size()+", acrModes="+acrModesBySchedNum.values()+", firstCredUnlockCount="+countFirstCredUnlockElements()+"]";
    }
    
    /**
     * Returns null for an unknown element unid; use key 0 for a schedule that is not multi-level.
     */
    Integer getSchedNum(Integer schedElementUnid)
    {
        return schedNumsBySchedElementUnid.get(schedElementUnid);
    }
    
    /**
     * The mode and flag are written only when non-null, so a null argument leaves any earlier
     * value for that number in place.
     */
    void put(Integer schedElementUnid, int schedNum, Integer acrmode, Boolean isFirstCredUnlock)
    {
        schedNumsBySchedElementUnid.put(schedElementUnid, schedNum);
        if (acrmode != null) {
            acrModesBySchedNum.put(schedNum, acrmode);
        }
        if (isFirstCredUnlock != null) {
            isFirstCredUnlockBySchedNum.put(schedNum, isFirstCredUnlock);
        }
    }
    
    int size()
    {
        return schedNumsBySchedElementUnid.size();
    }
    
    void clear()
    {
        schedNumsBySchedElementUnid.clear();
        acrModesBySchedNum.clear();
        isFirstCredUnlockBySchedNum.clear();
    }
    
    /**
     * A live view of the map's values, so later put or clear calls show through it.
     */
    Collection<Integer> scheduleNumbers()
    {
        return schedNumsBySchedElementUnid.values();
    }
    
    boolean containsUnid(Integer unid)
    {
        return schedNumsBySchedElementUnid.containsKey(unid);
    }
    
    /**
     * A live view of schedule number to ACR mode entries.
     */
    Set<Map.Entry<Integer, Integer>> acrModesAndSchedNums()
    {
        return acrModesBySchedNum.entrySet();
    }
    
    /**
     * Null when the number has no mode.
     */
    Integer getACRModeBySchedNum(int schedNum)
    {
        return acrModesBySchedNum.get(schedNum);
    }
    
    /**
     * Returns true if the given schedNum is for a first cred unlock element
     */
    boolean isFirstCredUnlockBySchedNum(int schedNum)
    {
        return Boolean.TRUE.equals(isFirstCredUnlockBySchedNum.get(schedNum));
    }
    
    /**
     * Returns the count of how many schedNums in this tracker are for first cred unlock elements
     */
    int countFirstCredUnlockElements()
    {
        int count = 0;
        for (Boolean isFirstCred : isFirstCredUnlockBySchedNum.values()) {
            if (Boolean.TRUE.equals(isFirstCred)) {
                count++;
            }
        }
        return count;
    }
    
    /**
     * Writes each entry as "schedNum elementUnid acrMode flag", with -1 for a missing mode and 1
     * or 0 for the flag. Groups are separated by single spaces and follow HashMap iteration order.
     * Example: {0: 12} with no mode gives "12 0 -1 0".
     */
    String serialize()
    {
        StringBuilder b = new StringBuilder();
        boolean firstItem = true;
        for (Map.Entry<Integer, Integer> entry : schedNumsBySchedElementUnid.entrySet()) {
            // Skips the separator before the first group, so the string has no leading space.
            if (firstItem) {
                firstItem = false;
            } else {
                b.append(" ");
            }
            Integer schedNum = entry.getValue();
            b.append(schedNum);
            b.append(" ");
            Integer unid = entry.getKey();
            b.append(unid);
            b.append(" ");
            Integer acrmode = acrModesBySchedNum.get(schedNum);
            if (acrmode != null) {
                b.append(acrmode);
            } else {
                b.append(-1);
            }
            b.append(" ");
            b.append(Boolean.TRUE.equals(isFirstCredUnlockBySchedNum.get(schedNum)) ? 1 : 0);
        }
        return b.toString();
    }

    /**
     * Builds one command per held schedule number, in map iteration order.
     */
    List<String> buildClearCommands(int scpId)
    {
        List<String> commands = new ArrayList<String>();
        for (Integer schednum : schedNumsBySchedElementUnid.values()) {
            commands.add(ScpCommands.timeZoneSpec_Never(scpId, schednum));
        }
        return commands;
    }
}
