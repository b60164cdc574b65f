/*
 * Tracks, for one Mercury panel, which panel numbers are in use for each kind of object and which
 * domain object unid holds each one. The put methods parse a remote tag of space-separated
 * integers with Scanner and record each number against the unid in the matching number map. They
 * also build download trackers that group the numbers owned by a schedule, a policy or a monitor
 * point group, and the serialize methods write the same layouts back. The remove methods take a
 * tracker's numbers out of the number maps and then drop the tracker from its map, while the
 * signOut methods allocate fresh numbers for a dev. The synthetic PIN cred counter is
 * synchronized, the cred map is concurrent and the unpolled list is a Vector; the other maps have
 * no locking in this class.
 */
package z9.drivers.mercury;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import net.jcip.annotations.GuardedBy;

import z9.drivers.UnconvertableDomainObjectException;
import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.cred.CredTemplate;
import z9.om.cred.datalayout.DataLayout;
import z9.om.cred.priv.DoorAccessPriv;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.ExplicitSupervision;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.ControlledArea;
import z9.om.dev.types.Door;
import z9.om.dev.types.Sensor;
import z9.om.sched.HolType;
import z9.om.sched.Sched;

/**
 * Mercury identifies the entities it is sent by Mercury defined ID numbers (or
 * addresses). The addresses held by a domain object are stored in its remote
 * tag; this data structure keeps track of which addresses are in use and which
 * domain object holds them.
 */
@Obfuscate
class DownloadMap {

  // Static Members
  static final int ALWAYS_SCHED_NUMBER = 1;
  /**
   * Equals 2^63, one above Long.MAX_VALUE; synthetic numbers count up from here, so
   * isSyntheticUniquePinCredNum treats this value and every larger one as synthetic.
   */
  final static BigInteger FIRST_SYNTHETIC_UNIQUE_PIN_CRED_NUM = new BigInteger("8000000000000000", 16);

  /**
   * Delegates to the synchronized generator, so concurrent callers each get a distinct number; the
   * first call after construction returns FIRST_SYNTHETIC_UNIQUE_PIN_CRED_NUM.
   */
  public BigInteger nextSyntheticUniquePinCredNum() {
    return syntheticUniquePinCredNumGenerator.nextSyntheticUniquePinCredNum();
  }

  /**
   * True for the first synthetic number and anything above it, e.g. 2^63 + 5; a null value throws
   * NullPointerException from compareTo.
   */
  public static boolean isSyntheticUniquePinCredNum(BigInteger value) {
    return value.compareTo(FIRST_SYNTHETIC_UNIQUE_PIN_CRED_NUM) >= 0;
  }

  /**
   * Sets the value that the next nextSyntheticUniquePinCredNum call returns; after setting N, the
   * next two calls return N and N+1.
   */
  public void setNextSyntheticUniquePinCredNum(BigInteger nextSyntheticUniquePinCredNum) {
    syntheticUniquePinCredNumGenerator.setNextSyntheticUniquePinCredNum(nextSyntheticUniquePinCredNum);
  }

  /**
   * Hands out synthetic unique PIN cred numbers, counting up from
   * {@link DownloadMap#FIRST_SYNTHETIC_UNIQUE_PIN_CRED_NUM}.
   */
  private static class SyntheticUniquePinCredNumGenerator {
    /**
     * Read and advanced only inside the synchronized methods below, which lock this generator
     * instance rather than the DownloadMap.
     */
    @GuardedBy("this")
    private BigInteger nextSyntheticUniquePinCredNum = DownloadMap.FIRST_SYNTHETIC_UNIQUE_PIN_CRED_NUM;

    /**
     * Hands back the current value and stores value + 1 in one locked step, so two callers never
     * receive the same number.
     */
    public synchronized BigInteger nextSyntheticUniquePinCredNum() {
      BigInteger result = nextSyntheticUniquePinCredNum;
      nextSyntheticUniquePinCredNum = nextSyntheticUniquePinCredNum.add(BigInteger.valueOf(1));
      return result;
    }

    public synchronized void setNextSyntheticUniquePinCredNum(BigInteger nextSyntheticUniquePinCredNum) {
      this.nextSyntheticUniquePinCredNum = nextSyntheticUniquePinCredNum;
    }
  }

  // Only the getting and incrementing of the next synthetic cred number is
  // synchronized, not the rest of DownloadMap.
  private final SyntheticUniquePinCredNumGenerator syntheticUniquePinCredNumGenerator = new SyntheticUniquePinCredNumGenerator();

  /**
   * Passed to every number map built in the constructor.
   */
  final String logPrefix;
  /**
   * Used in the constructor to look up the per-panel maximums through MercuryDriver.
   */
  final int scpID;

  final DualDirectionDownloadMap_SingleType<CredTemplate> credTemplateNumbers;

  /** Get a DataLayout Unid by a CredTemplate Unid */
  final Map<Integer, Integer> credTemplateUnidToDataLayoutUnid;

  final DualDirectionDownloadMap_SingleType<DataLayout> dataLayoutNumbers;
  final DualDirectionDownloadMap_SingleType<HolType> holTypeNumbers;

  /**
   * Each schedule number maps to the Sched unid whose tag holds it, so one sched with several
   * entries owns several numbers here.
   */
  final SingleDirectionDownloadMap_SingleType<Sched> scheduleNumbers;
  /**
   * Sched unid to the tracker listing its schedule numbers; putSched fills it, removeSched drops
   * entries and singleSchedNum reads it.
   */
  final Map<Integer, SchedDownloadTracker> schedUnidToDownloadTracker;
  final DualDirectionDownloadMap_SingleType<Door> doorNumbers;

  final DualDirectionDownloadMap_SingleType<Dev> sioNumbers;
  /**
   * Keyed by SIO number and holding the whole remote tag as putSIO received it, which
   * decodeSIOMapData can parse back.
   */
  final Map<Integer, String> sioTypes;

  final DualDirectionDownloadMap_SingleType<DoorAccessPriv> accessLevelNumbers;
  final DualDirectionDownloadMap_SingleType<DoorAccessPriv> elevatorAccessLevelNumbers;
  final DualDirectionDownloadMap_SingleType<Sensor> monitorPointNumbers;

  // dev unid -> IPS group num
  final Map<Integer, Integer> devToIPSGroupNum;

  final DualDirectionDownloadMap_SingleType<Actuator> controlPointNumbers;
  final DualDirectionDownloadMap_SingleType<ExplicitSupervision> explicitSupervisionNumbers;
  final DualDirectionDownloadMap_SingleType<ControlledArea> ipsGroupNumbers;
  final DualDirectionDownloadMap_SingleType<ControlledArea> apbAreaNumbers;
  /**
   * Keyed by APB area unid, not by area number; an entry exists only when the tag carried an
   * enabled flag.
   */
  final Map<Integer, Boolean> apbAreaEnabledMap;

  final SingleDirectionDownloadMap_SingleType<IntUnique> mpgNumbers;
  /**
   * One tracker per dev unid; a later putMPGNumbers or signOutNewMonitorPointGroupTracker call for
   * the same unid replaces the earlier entry.
   */
  final Map<Integer, MonitorPointGroupDownloadTracker> devUnidToMPGDownloadTracker;

  final DualDirectionDownloadMap_SingleType<Sensor> tamperNumbers;
  final DualDirectionDownloadMap_SingleType<Sensor> powerNumbers;

  final SingleDirectionDownloadMap_SingleType<IntUnique> procedureNumbers;
  final SingleDirectionDownloadMap_SingleType<IntUnique> triggerNumbers;
  final SingleDirectionDownloadMap_SingleType<IntUnique> triggerVariableNumbers;

  /**
   * ProcedureTrigger policy that is not templated.
   */
  final Map<Integer, ProcedureTriggerDownloadTracker> policyUnidToDownloadTracker = new HashMap<>();

  /**
   * ProcedureTrigger policy that IS templated.
   */
  final Map<Integer, Map<Integer, ProcedureTriggerDownloadTracker>> devUnidToProcTrigDownloadTrackers = new HashMap<>();

  /**
   * Filled by assignTrackerToDev from each templated tracker's procedure numbers;
   * removeTemplatedPolicy removes that tracker's entries.
   */
  final Map<Integer, Integer> procNumToOwningDevUnid = new HashMap<>();

  /**
   * Holds a {@link ConcurrentHashMap} of cred Unids to synthetic unique PIN cred
   * numbers, see {@link #nextSyntheticUniquePinCredNum()}.
   */
  final Map<Integer, BigInteger> credUnidToSynthCredNum = new ConcurrentHashMap<>();

  /**
   * A Vector, so each single call on it is synchronized.
   */
  final List<Integer> unpolledAddresses;

  /**
   * Each number map gets the log prefix and, where given, a low and high number; the per-panel
   * highs are computed from scpID and devMod through MercuryDriver.
   */
  public DownloadMap(int scpID, DevMod devMod, String logPrefix) {
    this.credTemplateUnidToDataLayoutUnid = new HashMap<Integer, Integer>();

    this.schedUnidToDownloadTracker = new HashMap<Integer, SchedDownloadTracker>();

    this.sioTypes = new HashMap<Integer, String>();

    this.devToIPSGroupNum = new HashMap<Integer, Integer>();
    this.apbAreaEnabledMap = new HashMap<Integer, Boolean>();

    this.devUnidToMPGDownloadTracker = new HashMap<Integer, MonitorPointGroupDownloadTracker>();

    this.unpolledAddresses = new Vector<Integer>();
    this.logPrefix = logPrefix;
    this.scpID = scpID;

    this.credTemplateNumbers = new DualDirectionDownloadMap_SingleType<CredTemplate>(logPrefix, 0, 7);
    this.dataLayoutNumbers = new DualDirectionDownloadMap_SingleType<DataLayout>(logPrefix, 0, 7);
    this.holTypeNumbers = new DualDirectionDownloadMap_SingleType<HolType>(logPrefix, 0, 7);

    // Starts at 2, so ALWAYS_SCHED_NUMBER (1) lies below the range given to this map.
    this.scheduleNumbers = new SingleDirectionDownloadMap_SingleType<Sched>(logPrefix, 2, 255);
    this.accessLevelNumbers = new DualDirectionDownloadMap_SingleType<DoorAccessPriv>(logPrefix, 1, 11999);
    this.elevatorAccessLevelNumbers = new DualDirectionDownloadMap_SingleType<DoorAccessPriv>(logPrefix, 1, 255);
    this.explicitSupervisionNumbers = new DualDirectionDownloadMap_SingleType<ExplicitSupervision>(logPrefix, 128, 129);
    this.ipsGroupNumbers = new DualDirectionDownloadMap_SingleType<ControlledArea>(logPrefix, 0, 31);
    this.apbAreaNumbers = new DualDirectionDownloadMap_SingleType<ControlledArea>(logPrefix, 1, 127);

    this.mpgNumbers = new SingleDirectionDownloadMap_SingleType<IntUnique>(logPrefix, 0, 63);

    // Tamper and power maps are built without range arguments.
    this.tamperNumbers = new DualDirectionDownloadMap_SingleType<Sensor>(logPrefix);
    this.powerNumbers = new DualDirectionDownloadMap_SingleType<Sensor>(logPrefix);

    // Procedure and trigger ranges come from the per-panel maximums.
    this.procedureNumbers = new SingleDirectionDownloadMap_SingleType<IntUnique>(logPrefix, 0,
        MercuryDriver.scpMaxProceduresPerPanel(scpID, devMod) - 2);
    // Procedure and trigger maps get two below the per-panel maximum as their high value, e.g. a
    // maximum of 1024 gives 1022.
    this.triggerNumbers = new SingleDirectionDownloadMap_SingleType<IntUnique>(logPrefix, 0,
        MercuryDriver.scpMaxTriggersPerPanel(scpID, devMod) - 2);
    this.triggerVariableNumbers = new SingleDirectionDownloadMap_SingleType<IntUnique>(logPrefix, 1, 127);

    // Doors, SIOs, monitor points and control points get one below the per-panel maximum, e.g. a
    // maximum of 64 doors gives 0 and 63.
    this.doorNumbers = new DualDirectionDownloadMap_SingleType<Door>(logPrefix, 0,
        MercuryDriver.scpMaxDoorsPerPanel(scpID, devMod) - 1);
    this.sioNumbers = new DualDirectionDownloadMap_SingleType<Dev>(logPrefix, 0,
        MercuryDriver.scpMaxSIOsPerPanel(scpID, devMod) - 1);

    this.monitorPointNumbers = new DualDirectionDownloadMap_SingleType<Sensor>(logPrefix, 0,
        MercuryDriver.scpMaxMonitorPointsPerPanel(scpID, devMod) - 1);

    this.controlPointNumbers = new DualDirectionDownloadMap_SingleType<Actuator>(logPrefix, 0,
        MercuryDriver.scpMaxControlPointsPerPanel(scpID, devMod) - 1);
  }

  /**
   * The numbers are read from the tracker before clear() empties it; the tracker is then dropped
   * from schedUnidToDownloadTracker by its unid.
   */
  void removeSched(SchedDownloadTracker tracker) {
    for (Integer value : tracker.scheduleNumbers()) {
      scheduleNumbers.remove(value);
    }
    tracker.clear();
    schedUnidToDownloadTracker.remove(tracker.unid);
  }

  /**
   * Tag layout per entry: schedNum, element unid, ACR mode, first-cred-unlock flag. Example "3 0
   * -1 0 4 12 1 1" gives entry (3, unid 0, mode null, false) and entry (4, unid 12, mode 1, true),
   * and both numbers map to the sched unid. A lone "3" gives element unid 0, a null mode and
   * false.
   */
  void putSched(String remoteTag, Integer unid) throws MaxNumberException, UnconvertableDomainObjectException {
    if (remoteTag == null)
      return;
    SchedDownloadTracker tracker = new SchedDownloadTracker(unid.intValue());

    Scanner sc = new Scanner(remoteTag);
    try {
      boolean firstItem = true;
      while (sc.hasNextInt()) {
        int schedNum = sc.nextInt();
        int elementunid = 0;
        if (sc.hasNextInt()) {
          elementunid = sc.nextInt();
        } else if (!firstItem) {
          throw new UnconvertableDomainObjectException("Unid not found in Sched remoteTag");
        }
        int acrmode = -1;
        if (sc.hasNextInt()) {
          acrmode = sc.nextInt();
        } else if (!firstItem) {
          throw new UnconvertableDomainObjectException("ACRMode not found in Sched remoteTag");
        }
        Boolean isFirstCredUnlock = false;
        // The flag is read whenever another int follows, so a tag with several entries must give
        // all four ints per entry, or the next schedule number would be consumed as the flag; any
        // value but 1 means false.
        if (sc.hasNextInt()) {
          isFirstCredUnlock = (sc.nextInt() == 1);
        }

        // A mode of -1, whether defaulted or read from the tag, is stored as null.
        tracker.put(elementunid, schedNum, (acrmode == -1) ? null : acrmode, isFirstCredUnlock);
        scheduleNumbers.put(schedNum, unid.intValue());
        if (firstItem) {
          firstItem = false;
        }
      }
    } finally {
      sc.close();
    }

    // Registered only after the whole tag parses; any earlier tracker for this unid is replaced.
    schedUnidToDownloadTracker.put(unid, tracker);
  }

  /**
   * Returns null when no tracker exists or it is empty, the one number when it holds exactly one,
   * and throws IllegalArgumentException for two or more.
   */
  Integer singleSchedNum(Integer sched_unid) throws IllegalArgumentException {
    SchedDownloadTracker tracker = schedUnidToDownloadTracker.get(sched_unid);
    if ((tracker != null) && (tracker.size() != 0)) {
      if (tracker.size() == 1) {
        Iterator<Integer> iterator = tracker.scheduleNumbers().iterator();
        if (iterator.hasNext()) {
          return iterator.next();
        }
      }
      throw new IllegalArgumentException("Muli-level Sched is not supported");
    }
    return null;
  }

  /**
   * Removes the tracker's procedure, trigger and trigger variable numbers from their number maps
   * and empties its lists, but leaves the tracker in whatever map holds it; callers remove it
   * there.
   */
  void removeProcsTrigsVars(ProcedureTriggerDownloadTracker tracker) {
    for (int index = 0; index < tracker.procedureNums.size(); index++) {
      procedureNumbers.remove(tracker.procedureNums.get(index).intValue());
    }
    tracker.procedureNums.clear();
    for (int index = 0; index < tracker.triggerNums.size(); index++) {
      triggerNumbers.remove(tracker.triggerNums.get(index).intValue());
    }
    tracker.triggerNums.clear();
    for (int index = 0; index < tracker.triggerVariableNums.size(); index++) {
      triggerVariableNumbers.remove(tracker.triggerVariableNums.get(index).intValue());
    }
    tracker.triggerVariableNums.clear();
  }

  /**
   * Block layout: type, procedure numbers, -1, trigger numbers, -1, trigger variable numbers, -1,
   * sched unid. Example "2 10 11 -1 5 -1 -1 0" gives type 2, procedures 10 and 11, trigger 5, no
   * variables and sched unid 0, with each number recorded against the unid.
   */
  private ProcedureTriggerDownloadTracker putProcsTrigsVars(Scanner sc, Integer unid) throws MaxNumberException {
    ProcedureTriggerDownloadTracker tracker = null;

    if (sc.hasNextInt()) {
      int type = sc.nextInt();
      tracker = new ProcedureTriggerDownloadTracker(unid.intValue(), type);

      // -1 ends the procedure, trigger and trigger variable lists in turn;
      // the sched unid follows them.
      int whichScan = 0;
      // The whichScan <= 3 bound stops the loop once the sched unid is read (case 3 sets it to 4),
      // leaving later ints for the next call; a -1 in the sched position also ends the block.
      while (sc.hasNextInt() && (whichScan <= 3)) {
        int val = sc.nextInt();
        if (val == -1) {
          whichScan++;
        } else {
          switch (whichScan) {
          case 0:
            tracker.procedureNums.add(val);
            procedureNumbers.put(val, unid.intValue());
            break;
          case 1:
            tracker.triggerNums.add(val);
            triggerNumbers.put(val, unid.intValue());
            break;
          case 2:
            tracker.triggerVariableNums.add(val);
            triggerVariableNumbers.put(val, unid.intValue());
            break;
          case 3:
            tracker.sched_unid = val;
            whichScan++;
            break;
          default:
            break;
          }
        }
      }
    }
    // Null when no int is left, which ends the callers' loops; a tag that runs out midway still
    // yields a partly filled tracker.
    return tracker;
  }

  /**
   * Removes the numbers first, then drops the untemplated tracker from policyUnidToDownloadTracker
   * by its policy unid.
   */
  void removePolicy(ProcedureTriggerDownloadTracker tracker) {
    removeProcsTrigsVars(tracker);
    policyUnidToDownloadTracker.remove(tracker.unid);
  }

  /**
   * Reads a single block; an empty tag or one without ints registers nothing.
   */
  void putPolicy(String remoteTag, Integer unid) throws MaxNumberException {
    if (remoteTag == null)
      return;

    ProcedureTriggerDownloadTracker tracker = null;

    Scanner sc = new Scanner(remoteTag);
    try {
      tracker = putProcsTrigsVars(sc, unid);
    } finally {
      sc.close();
    }

    if (tracker != null) {
      policyUnidToDownloadTracker.put(unid, tracker);
    }
  }

  /**
   * Clears and removes all of the templated Policies for a given device.
   * 
   * @return a flattened list of the Mercury commands needed to 'clear' the
   *         Policies
   */
  List<String> clearAndRemoveTemplatedPolicies(int devUnid, int scpId) {

    List<String> ret = new ArrayList<>();
    Map<Integer, ProcedureTriggerDownloadTracker> policyTrackers = devUnidToProcTrigDownloadTrackers.get(devUnid);

    if (policyTrackers != null) {
      for (ProcedureTriggerDownloadTracker policyTracker : policyTrackers.values()) {
        // Commands are gathered before removeProcsTrigsVars, which empties the tracker's number
        // lists.
        ret.addAll(policyTracker.buildClearCommands(scpId));
        removeProcsTrigsVars(policyTracker);
      }
      devUnidToProcTrigDownloadTrackers.remove(devUnid);
    }

    return ret;
  }

  /**
   * Keyed by tracker.unid, the dev unid for templated policies, and then by procedure type, so a
   * dev holds at most one tracker per type and a second of the same type replaces the first in the
   * map.
   */
  private void assignTrackerToDev(ProcedureTriggerDownloadTracker tracker) {
    // grab map of policy procedure trackers for this dev.
    Map<Integer, ProcedureTriggerDownloadTracker> trackers = devUnidToProcTrigDownloadTrackers.get(tracker.unid);

    // if there isn't already a tracker map for this dev then add one.
    // Do this before adding this policy tracker.
    if (trackers == null) {
      trackers = new HashMap<>();
      devUnidToProcTrigDownloadTrackers.put(tracker.unid, trackers);
    }

    // add this policy tracker to the map.
    trackers.put(tracker.procedureType, tracker);

    // associate procNums to dev unid
    for (int index = 0; index < tracker.procedureNums.size(); index++) {
      procNumToOwningDevUnid.put(tracker.procedureNums.get(index), tracker.unid);
    }
  }

  void removeTemplatedPolicy(ProcedureTriggerDownloadTracker tracker) {
    // clear procNum to owning Dev Unid map
    for (int index = 0; index < tracker.procedureNums.size(); index++) {
      // Done before removeProcsTrigsVars, because that call empties procedureNums and no numbers
      // would be left to look up.
      procNumToOwningDevUnid.remove(tracker.procedureNums.get(index));
    }

    removeProcsTrigsVars(tracker);

    // grab map of procedure trackers for this dev.
    Map<Integer, ProcedureTriggerDownloadTracker> trackers = devUnidToProcTrigDownloadTrackers.get(tracker.unid);

    // remove this procedure tracker from the map.
    if (trackers != null) {
      // Looked up by procedureType, which is why the type is reset to 0 only after this removal.
      trackers.remove(tracker.procedureType);

      // if we do not have any trackers left we can dump the map
      if (trackers.size() == 0) {
        devUnidToProcTrigDownloadTrackers.remove(tracker.unid);
      }
    }

    // reset sched and procedure type
    tracker.sched_unid = 0;
    tracker.procedureType = 0;
  }

  /**
   * This method builds a new Policy involving Procedures and Triggers.
   * 
   * If its not able to allocate the Procedure, Trigger Numbers needed to build
   * this tracker a MaxNumberException will be raised.
   * 
   * The new tracker is registered with the owning dev, not in
   * policyUnidToDownloadTracker.
   * 
   * @param policyRequirements: The procedure setup data
   * @param owningDev:          The dev that will own this DownloadTracker
   * @param policyType:         The type of Policy that will be registered with the
   *                            owning dev
   * 
   * @return the new ProcedureTriggerDownloadTracker
   * 
   * @throws MaxNumberException
   */
  ProcedureTriggerDownloadTracker signOutNewTemplatedPolicyTracker(
      MercuryDriver.MercuryTemplatedPolicyRequirements policyRequirements, Dev owningDev, int policyType)
      throws MaxNumberException {

    // Each number comes from putNext and is recorded against owningDev; e.g. 2 procedures, 1
    // trigger and 0 variables give two procedure numbers and one trigger number.
    ProcedureTriggerDownloadTracker policyTracker = new ProcedureTriggerDownloadTracker(owningDev.getUnid().intValue(),
        policyType);

    for (int which = 0; which < policyRequirements.num_procedures; which++) {
      policyTracker.procedureNums.add(procedureNumbers.putNext(owningDev));
    }

    for (int which = 0; which < policyRequirements.num_triggers; which++) {
      policyTracker.triggerNums.add(triggerNumbers.putNext(owningDev));
    }

    for (int which = 0; which < policyRequirements.num_trigger_vars; which++) {
      policyTracker.triggerVariableNums.add(triggerVariableNumbers.putNext(owningDev));
    }

    // Register the policyTracker with the owner
    assignTrackerToDev(policyTracker);

    return policyTracker;
  }

  /**
   * Layout: control point number, then zero or more policy blocks, e.g. "7 2 10 -1 -1 -1 0" gives
   * point 7 and one block of type 2 with procedure 10.
   */
  void putControlPoint(String remoteTag, Integer unid) throws MaxNumberException {
    if (remoteTag == null)
      return;

    Scanner sc = new Scanner(remoteTag);
    try {
      if (sc.hasNextInt()) {
        int val = sc.nextInt();
        controlPointNumbers.put(val, unid.intValue());
      }

      ProcedureTriggerDownloadTracker tracker = putProcsTrigsVars(sc, unid);
      // Each pass consumes one block and files it under the dev by type.
      while (tracker != null) {
        assignTrackerToDev(tracker);
        tracker = putProcsTrigsVars(sc, unid);
      }
    } finally {
      sc.close();
    }
  }

  /**
   * Writes the point number followed by each tracker's serialization, the layout putControlPoint
   * reads; HashMap order does not matter on read because trackers are filed again by type.
   */
  String serializeControlPoint(int cpnum, Map<Integer, ProcedureTriggerDownloadTracker> policyTrackers) {
    StringBuilder b = new StringBuilder();

    b.append(cpnum);

    if (policyTrackers != null) {
      for (ProcedureTriggerDownloadTracker policyTracker : policyTrackers.values()) {
        b.append(" ");
        b.append(policyTracker.serialize());
      }
    }

    return b.toString();
  }

  /**
   * Layout: area number, then an enabled flag; "5 1" records area 5 and enabled true, and any
   * nonzero flag counts as enabled.
   */
  void putAPBArea(String remoteTag, Integer unid) throws MaxNumberException {
    if (remoteTag == null)
      return;

    Scanner sc = new Scanner(remoteTag);
    try {
      if (sc.hasNextInt()) {
        int val = sc.nextInt();
        apbAreaNumbers.put(val, unid.intValue());

        if (sc.hasNextInt()) {
          val = sc.nextInt();
          boolean bval = (val != 0);
          apbAreaEnabledMap.put(unid, bval);
        }
      }
    } finally {
      sc.close();
    }
  }

  /**
   * Mirrors putAPBArea, e.g. 5 and false give "5 0".
   */
  String serializeAPBArea(int apbnum, boolean enabled) {
    StringBuilder b = new StringBuilder();

    b.append(apbnum);
    b.append(" ");
    if (enabled) {
      b.append("1");
    } else {
      b.append("0");
    }
    return b.toString();
  }

  /**
   * Layout: monitor point group numbers ended by -1, then policy blocks; nothing is read when the
   * tag starts with no int.
   */
  void putExternalIntrusionArea(String remoteTag, Integer unid) throws MaxNumberException {
    if (remoteTag == null)
      return;

    Scanner sc = new Scanner(remoteTag);
    try {
      if (sc.hasNextInt()) {
        putMPGNumbers(sc, unid);

        ProcedureTriggerDownloadTracker tracker = putProcsTrigsVars(sc, unid);
        while (tracker != null) {
          assignTrackerToDev(tracker);
          tracker = putProcsTrigsVars(sc, unid);
        }
      }
    } finally {
      sc.close();
    }
  }

  /**
   * With no tracker, the -1 alone reads back through putMPGNumbers as an empty group list.
   */
  String serializeExternalIntrusionArea(MonitorPointGroupDownloadTracker mpgtracker,
      Map<Integer, ProcedureTriggerDownloadTracker> policyTrackers) {

    StringBuilder b = new StringBuilder();

    if (mpgtracker != null) {
      b.append(mpgtracker.serialize());
    } else {
      b.append("-1 ");
    }

    if (policyTrackers != null) {
      for (ProcedureTriggerDownloadTracker policyTracker : policyTrackers.values()) {
        b.append(" ");
        b.append(policyTracker.serialize());
      }
    }

    return b.toString();
  }

  /**
   * Reads group numbers up to -1 or the end of the tag; a leading -1 still registers an empty
   * tracker for the unid, replacing any earlier one.
   */
  void putMPGNumbers(Scanner sc, Integer unid) throws MaxNumberException {

    MonitorPointGroupDownloadTracker tracker = null;
    if (sc.hasNextInt()) {
      // allocate the tracker
      tracker = new MonitorPointGroupDownloadTracker(unid);
      while (sc.hasNextInt()) {
        int val = sc.nextInt();
        if (val == -1)
          break;
        tracker.monitorPointGroupNums.add(val);
        mpgNumbers.put(val, unid.intValue());
      }

      // assign the tracker to a dev
      if (tracker != null) {
        devUnidToMPGDownloadTracker.put(unid, tracker);
      }
    }
  }

  /**
   * Removes each group number from mpgNumbers, empties the list and drops the tracker from
   * devUnidToMPGDownloadTracker.
   */
  void removedMPGTracker(MonitorPointGroupDownloadTracker tracker) {
    for (int index = 0; index < tracker.monitorPointGroupNums.size(); index++) {
      mpgNumbers.remove(tracker.monitorPointGroupNums.get(index).intValue());
    }
    tracker.monitorPointGroupNums.clear();
    devUnidToMPGDownloadTracker.remove(tracker.unid);
  }

  /**
   * Allocates numMPGGroups numbers against the dev; zero still registers an empty tracker,
   * replacing any earlier one for that dev.
   */
  MonitorPointGroupDownloadTracker signOutNewMonitorPointGroupTracker(int numMPGGroups, Dev owningDev)
      throws MaxNumberException {
    MonitorPointGroupDownloadTracker mpgTracker = new MonitorPointGroupDownloadTracker(owningDev.getUnid());
    for (int which = 0; which < numMPGGroups; which++) {
      mpgTracker.monitorPointGroupNums.add(mpgNumbers.putNext(owningDev));
    }
    devUnidToMPGDownloadTracker.put(owningDev.getUnid(), mpgTracker);
    return mpgTracker;
  }

  /**
   * Layout: monitor point number, IPS group number or -1 for none, then policy blocks; e.g. "12
   * -1" records point 12 with no group entry.
   */
  void putSensor(String remoteTag, Integer unid) throws MaxNumberException {
    if (remoteTag == null)
      return;

    Scanner sc = new Scanner(remoteTag);
    try {
      if (sc.hasNextInt()) {
        int val = sc.nextInt();
        monitorPointNumbers.put(val, unid.intValue());

        if (sc.hasNextInt()) {
          val = sc.nextInt();
          if (val != -1) {
            devToIPSGroupNum.put(unid, val);
          }
        }

        ProcedureTriggerDownloadTracker tracker = putProcsTrigsVars(sc, unid);
        while (tracker != null) {
          assignTrackerToDev(tracker);
          tracker = putProcsTrigsVars(sc, unid);
        }
      }
    } finally {
      sc.close();
    }
  }

  /**
   * A null group is written as -1, which putSensor skips when reading back.
   */
  String serializeSensor(int devnum, Integer ipsGroupNum,
      Map<Integer, ProcedureTriggerDownloadTracker> policyTrackers) {
    StringBuilder b = new StringBuilder();

    b.append(devnum);
    b.append(" ");
    if (ipsGroupNum != null) {
      b.append(ipsGroupNum.intValue());
    } else {
      b.append(-1);
    }

    if (policyTrackers != null) {
      for (ProcedureTriggerDownloadTracker policyTracker : policyTrackers.values()) {
        b.append(" ");
        b.append(policyTracker.serialize());
      }
    }

    return b.toString();
  }

  /**
   * Same layout as putSensor, with the first number recorded in doorNumbers.
   */
  void putDoor(String remoteTag, Integer unid) throws MaxNumberException {
    if (remoteTag == null)
      return;

    Scanner sc = new Scanner(remoteTag);
    try {
      if (sc.hasNextInt()) {
        int val = sc.nextInt();
        doorNumbers.put(val, unid.intValue());

        if (sc.hasNextInt()) {
          val = sc.nextInt();
          if (val != -1) {
            devToIPSGroupNum.put(unid, val);
          }
        }

        ProcedureTriggerDownloadTracker tracker = putProcsTrigsVars(sc, unid);
        while (tracker != null) {
          assignTrackerToDev(tracker);
          tracker = putProcsTrigsVars(sc, unid);
        }
      }
    } finally {
      sc.close();
    }
  }

  /**
   * A null group is written as -1, which putDoor skips when reading back.
   */
  String serializeDoor(int devnum, Integer ipsGroupNum,
      Map<Integer, ProcedureTriggerDownloadTracker> policyTrackers) {
    StringBuilder b = new StringBuilder();

    b.append(devnum);
    b.append(" ");
    if (ipsGroupNum != null) {
      b.append(ipsGroupNum.intValue());
    } else {
      b.append(-1);
    }

    if (policyTrackers != null) {
      for (ProcedureTriggerDownloadTracker policyTracker : policyTrackers.values()) {
        b.append(" ");
        b.append(policyTracker.serialize());
      }
    }

    return b.toString();
  }

  /**
   * Only the first int is recorded as a number; the full tag is kept in sioTypes under that SIO
   * number.
   */
  void putSIO(String remoteTag, Integer unid) throws MaxNumberException {
    if (remoteTag == null)
      return;

    Scanner sc = new Scanner(remoteTag);
    try {
      if (sc.hasNextInt()) {
        int sionum = sc.nextInt();
        sioNumbers.put(sionum, unid.intValue());

        sioTypes.put(sionum, remoteTag);
      }
    } finally {
      sc.close();
    }
  }

  /**
   * Writes the four values space-separated, e.g. 3, 0, 1, 7 give "3 0 1 7", the layout
   * decodeSIOMapData reads.
   */
  String serializeSIO(int sio_number, int msp1_number, int controller_address, int model_number) {
    StringBuilder b = new StringBuilder();
    b.append(sio_number);
    b.append(" ");
    b.append(msp1_number);
    b.append(" ");
    b.append(controller_address);
    b.append(" ");
    b.append(model_number);
    return b.toString();
  }

  /**
   * A null field means the tag did not carry that value.
   */
  static class SIOMapData {
    Integer sio_number = null;
    Integer msp1_number = null;
    Integer controller_address = null;
    Integer model_number = null;
  }

  /**
   * Fields fill in order and stay null once the ints run out; a null tag or one not starting with
   * an int gives all nulls.
   */
  SIOMapData decodeSIOMapData(String remoteTag) {
    SIOMapData mapData = new SIOMapData();

    if (remoteTag == null)
      return mapData;

    Scanner sc = new Scanner(remoteTag);
    try {
      if (sc.hasNextInt()) {
        mapData.sio_number = sc.nextInt();
        if (sc.hasNextInt()) {
          mapData.msp1_number = sc.nextInt();
        }
        if (sc.hasNextInt()) {
          mapData.controller_address = sc.nextInt();
        }
        if (sc.hasNextInt()) {
          mapData.model_number = sc.nextInt();
        }
      }
    } finally {
      sc.close();
    }

    return mapData;
  }
}
