package z9.drivers.mercury;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.logging.log4j.Logger;
import org.hibernate.Session;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import z9.db.DbFacade;
import z9.db.commondata.CommonDoorModes;
import z9.drivers.UnconvertableDomainObjectException;
import z9.drivers.access.RestrictionEvaluator;
import z9.drivers.mercury.mpl.tagSCPReplyCommStatus;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;
import z9.drivers.mercury.mpl.tagSCPReplyTranStatus;
import z9.drivers.mercury.om.MercuryScpEncryptionType;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.IntUnique;
import z9.om.cred.Cred;
import z9.om.cred.CredTemplate;
import z9.om.cred.priv.DoorAccessPriv;
import z9.om.dev.CommFamily;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.DevPlatform;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.ExplicitSupervision;
import z9.om.dev.Supervision;
import z9.om.dev.SupervisionType;
import z9.om.dev.actions.ActuatorPulseDevActionParams;
import z9.om.dev.actions.ActuatorRepeatingPulseDevActionParams;
import z9.om.dev.actions.AssertionConditionsDevActionParams;
import z9.om.dev.actions.DevActionParams;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.actions.DoorModeDevActionParams;
import z9.om.dev.actions.DoorMomentaryUnlockDevActionParams;
import z9.om.dev.state.ActivityState;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.ControlledArea;
import z9.om.dev.types.Controller;
import z9.om.dev.types.CredReader;
import z9.om.dev.types.Door;
import z9.om.dev.types.DoorConfig;
import z9.om.dev.types.DoorStrikeReleaseMode;
import z9.om.dev.types.DoorUseTracking;
import z9.om.dev.types.Sensor;
import z9.om.evt.EvtAccountRef;
import z9.om.policy.DelayPolicyAction;
import z9.om.policy.DevActionPolicyAction;
import z9.om.policy.DevAspectStatePolicyAssertion;
import z9.om.policy.DevAspectStatePolicyCondition;
import z9.om.policy.Policy;
import z9.om.policy.PolicyAction;
import z9.om.policy.PolicyActionType;
import z9.om.policy.PolicyAssertion;
import z9.om.policy.PolicyCondition;
import z9.om.policy.PolicyTemplateType;
import z9.om.policy.PolicyTrigger;
import z9.om.policy.SchedPolicyCondition;
import z9.om.policy.expression.DevExpression;
import z9.om.policy.templated.ScheduledDoorModePolicy;
import z9.om.policy.templated.TemplatedPolicy;
import z9.om.sched.Hol;
import z9.om.sched.HolCal;
import z9.om.sched.HolType;
import z9.om.sched.Sched;
import z9.platform.MercuryDevPlatformInfoHolder;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;

/**
 * The driver for Mercury SCP panels. The host creates it with its settings, starts it, hands in
 * each controller with the data it needs, asks for device actions and stops it. Commands go
 * through {@link DriverHelper}; replies come back through a {@link DelegatingMercuryReceiverThreadObserver}
 * around a {@link LoggingMercuryReceiverThreadObserver}, which logs everything.
 */
@Obfuscate
final class MercuryDriver implements DriverHelperObserver {

    // ************************************************************************
    // ** STATIC: platform, panel limits and model lookups used by the converters
    // ************************************************************************

    static final DevPlatform PLATFORM = DevPlatform.MERCURY;

    /**
     * Largest card number a card record (8304) takes: 64 bits, so that the synthetic unique-PIN
     * numbers from {@link DownloadMap#FIRST_SYNTHETIC_UNIQUE_PIN_CRED_NUM} fit.
     */
    static final BigInteger MAX_CARD_NUMBER = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    /*
     * Per-panel limits sent in the device spec (1107). The figures are those of an Aero X1100
     * panel; doors are at most 64, the door slots of an access level (2116) and of a card record.
     */
    private static final int MAX_TRANS_PER_PANEL = 50000;
    private static final int MAX_SIOS_PER_PANEL = 33;
    private static final int MAX_MONITOR_POINTS_PER_PANEL = 615;
    private static final int MAX_CONTROL_POINTS_PER_PANEL = 388;
    private static final int MAX_DOORS_PER_PANEL = 64;
    private static final int MAX_TRIGGERS_PER_PANEL = 1000;
    private static final int MAX_PROCEDURES_PER_PANEL = 1000;

    /** msp1 port of the Aperio IP hubs on a panel */
    private static final int APERIO_IP_MSP1_NUMBER = 3;

    /**
     * These limits ignore scpId and devMod, so every panel gets the same figures whatever its
     * model.
     */
    static int scpMaxTransPerPanel(int scpId, DevMod devMod) {
        return MAX_TRANS_PER_PANEL;
    }

    static int scpMaxSIOsPerPanel(int scpId, DevMod devMod) {
        return MAX_SIOS_PER_PANEL;
    }

    static int scpMaxMonitorPointsPerPanel(int scpId, DevMod devMod) {
        return MAX_MONITOR_POINTS_PER_PANEL;
    }

    static int scpMaxControlPointsPerPanel(int scpId, DevMod devMod) {
        return MAX_CONTROL_POINTS_PER_PANEL;
    }

    static int scpMaxDoorsPerPanel(int scpId, DevMod devMod) {
        return MAX_DOORS_PER_PANEL;
    }

    static int scpMaxTriggersPerPanel(int scpId, DevMod devMod) {
        return MAX_TRIGGERS_PER_PANEL;
    }

    static int scpMaxProceduresPerPanel(int scpId, DevMod devMod) {
        return MAX_PROCEDURES_PER_PANEL;
    }

    /**
     * @return the msp1 number of an Aperio IP hub
     */
    static int getAperioIpMsp1Number(Dev hub) {
        // The hub is not read, so every Aperio IP hub gets the same msp1 number. The download
        // relies on this when it passes null.
        return APERIO_IP_MSP1_NUMBER;
    }

    /**
     * @return the door's REX input 0 or 1 (its SENSOR_REX logical children, in order), or null
     */
    static Sensor getRex(Door door, int index, Session session) {
        List<Sensor> rexes = new ArrayList<>();
        // Only SENSOR_REX sensors count, in the order devTypeList returns the logical children.
        // Other sensors under the door do not shift the index.
        for (Sensor s : DbFacade.devTypeList(session, Sensor.class, door.getLogicalChildren(), DevType.SENSOR)) {
            if (s.getDevUse() == DevUse.SENSOR_REX) {
                rexes.add(s);
            }
        }
        // An index past the REX inputs found gives null, for example index 1 on a door with a
        // single REX.
        return index < rexes.size() ? rexes.get(index) : null;
    }

    /**
     * @return the door's reader 0 or 1 (its reader logical children, in order), or null
     */
    static CredReader getCredReader(Door door, int index, Session session) {
        // Every CRED_READER child counts, whatever its use, in the order of the door's logical
        // children.
        List<CredReader> readers = DbFacade.devTypeList(session, CredReader.class, door.getLogicalChildren(),
                DevType.CRED_READER);
        return index < readers.size() ? readers.get(index) : null;
    }

    /**
     * @return the door that has the ACR number doorNumber, loaded through the session; null when
     *         the number is free or there is no session
     */
    static Door loadDoor(DbFacade dbFacade, Session session, int doorNumber, DownloadMap dlMap, boolean lock) {
        Integer unid = dlMap.doorNumbers.getUnid(doorNumber);
        // Without a session nothing is loaded, even when the number is taken.
        if (unid == null || session == null) {
            return null;
        }
        return session.get(Door.class, unid);
    }

    /**
     * @return whether the credential opens doors: it has a card number or a PIN
     */
    static boolean isDoorCred(Cred cred) {
        // A blank PIN counts as no PIN, so a credential with neither a card number nor a non-blank
        // PIN is left out of the download.
        return hasCredNum(cred) || !NullSafe.isNullOrBlank(DbFacade.getPin(cred));
    }

    static boolean hasCredNum(Cred cred) {
        return cred.getCredNum() != null;
    }

    /**
     * @return whether the credential is a PIN alone (no card number), which then identifies it
     */
    static boolean hasUniquePin(Cred cred) {
        // A card number takes precedence: a credential with both a card number and a PIN is keyed
        // by the card number.
        return cred.getCredNum() == null && !NullSafe.isNullOrBlank(DbFacade.getPin(cred));
    }

    /**
     * @return the controller text table of the language, or -1 when the language is the panel's
     *         default (or unknown), which needs none
     */
    static int getMercTextTableIndexForController(Integer z9LangIdx, int panelDefaultLangIndex) {
        // The null check must come first, because the comparison unboxes z9LangIdx. For example,
        // with panel default 0, language 0 gives -1 and language 2 gives 2.
        if (z9LangIdx == null || z9LangIdx == panelDefaultLangIndex) {
            return -1;
        }
        return z9LangIdx;
    }

    static String scpLogPrefix(int scpId) {
        return "[scp " + scpId + "] ";
    }

    /**
     * @return the account's log prefix; empty for null
     */
    static String logPrefix(EvtAccountRef account) {
        return account == null ? "" : "[account " + account.getUnid() + "] ";
    }

    /**
     * The procedures, triggers and trigger variables a templated policy takes on a panel: for an
     * area those of the external intrusion logic (see {@link ExternalIntrusionHelper}), for a
     * door, sensor or actuator those its Domain2Mercury converter reads.
     */
    static class MercuryTemplatedPolicyRequirements {
        /**
         * The defaults of one procedure, two triggers and no trigger variables stand for the
         * templates that the switch below leaves unchanged.
         */
        boolean valid;
        int num_procedures = 1;
        int num_triggers = 2;
        int num_trigger_vars;

        MercuryTemplatedPolicyRequirements(String logPrefix, ControlledArea area) {
            // The log prefix is not read. The external intrusion figures replace the field
            // defaults, and an area alone makes the requirements valid.
            valid = area != null;
            num_procedures = ExternalIntrusionHelper.EXTINT_NUM_PROC;
            num_triggers = ExternalIntrusionHelper.EXTINT_NUM_TRIG;
            num_trigger_vars = ExternalIntrusionHelper.EXTINT_NUM_TV;
        }

        MercuryTemplatedPolicyRequirements(String logPrefix, TemplatedPolicy policy, Dev owner, SchedDownloadTracker sched) {
            this(logPrefix, policy.getType(), owner, sched);
        }

        /**
         * @param type  the template of a templated policy, or of a policy made from one
         * @param sched a scheduled door mode's schedule: one procedure and two triggers per normal
         *              level, two procedures, three triggers and a trigger variable per
         *              first-credential-unlock level
         */
        MercuryTemplatedPolicyRequirements(String logPrefix, PolicyTemplateType type, Dev owner, SchedDownloadTracker sched) {
            switch (type) {
                case SCHEDULED_DOOR_MODE:
                    // No schedule tracker means zero of everything, so no procedures and the
                    // policy is invalid.
                    num_trigger_vars = sched == null ? 0 : sched.countFirstCredUnlockElements();
                    int normal = sched == null ? 0 : sched.acrModesAndSchedNums().size() - num_trigger_vars;
                    // For example, 5 schedule levels of which 2 unlock on first credential give 2
                    // variables, 3 normal levels, 3 + 4 = 7 procedures and 6 + 6 = 12 triggers.
                    num_procedures = normal + 2 * num_trigger_vars;
                    num_triggers = 2 * normal + 3 * num_trigger_vars;
                    break;
                case DOOR_HELD_WARNING_BEEPER:
                case DOOR_HELD_WARNING_ALARM:
                    num_triggers = 3;
                    break;
                case EVT_ACTUATOR_LINK:
                    // A door's actuator takes four triggers, any other actuator one. Owner must
                    // not be null for this template.
                    num_triggers = owner.getLogicalParent() != null && owner.getLogicalParent().getDevType() == DevType.DOOR ? 4 : 1;
                    break;
                case SENSOR_MOMENTARY_UNLOCK:
                    num_triggers = 1;
                    break;
                case DOOR_FORCED_BEEPER:
                case DOOR_HELD_BEEPER:
                case DOOR_FORCED_ALARM:
                case DOOR_HELD_ALARM:
                case TAMPER_ALARM:
                case SENSOR_ACTUATOR_LINK:
                case SUPERVISION_FAULT_ALARM:
                case SCHEDULED_DOOR_FORCED_MASKING:
                case SCHEDULED_DOOR_HELD_MASKING:
                case SCHEDULED_ACTUATOR_ACTIVATION:
                case SCHEDULED_SENSOR_MASKING:
                    break;
                default:
                    // Any other template needs no procedures, so valid becomes false and the
                    // tracker code rejects the policy.
                    num_procedures = 0;
            }
            // Validity rests on procedures alone. A scheduled door mode with no levels is
            // therefore invalid.
            valid = num_procedures > 0;
        }
    }

    // ************************************************************************
    // ** The driver: start, controller download, replies and device actions
    // ************************************************************************

    private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(MercuryDriver.class, "z9.drivers.mercury", "MercuryDriver");

    /* System level (11) and the IP client channel (12) the controllers dial, as the tools send them */
    private static final int MAX_SCPS = 255;
    private static final int IP_CLIENT_PORT = 3001;
    private static final int SCP_REPLY_TIMEOUT = 1400;
    private static final int IP_CLIENT_CHANNEL = 8001;

    /* Device spec (1107) and access database spec (1105) of a panel, as the Aero tester sends them */
    private static final int NUM_MSP1_PORTS = 4;
    private static final int NUM_LANGUAGES = 1;
    private static final int MAX_CARDS = 100000;
    private static final int MAX_PIN_LENGTH = 4;

    /*
     * Door timings of the ACR configuration (115), in milliseconds: the model has none. Strike 1
     * to 5 s, released on close; held open 30 s, pre-alarm 10 s; all card formats assigned.
     */
    private static final int STRIKE_MIN_MILLIS = 1000;
    private static final int STRIKE_MAX_MILLIS = 5000;
    private static final int HELD_MILLIS = 30000;
    private static final int HELD_PRE_ALARM_MILLIS = 10000;
    private static final int ALL_CARD_FORMATS = 0xff;

    /*
     * The panel's msp1 ports (108), as the Aero tester sends them: msp1 0 on port 3 at 115200
     * baud with a 90 ms reply time; the Aperio IP hubs' msp1 on port 8 with their protocol.
     */
    private static final int MSP1_PORT = 3;
    private static final int MSP1_BAUD_RATE = 115200;
    private static final int MSP1_REPLY_TIME = 90;
    private static final int APERIO_IP_PORT = 8;
    private static final int APERIO_IP_BAUD_RATE = 9999;
    private static final int APERIO_IP_PROTOCOL = 16;
    private static final int APERIO_IP_DIALECT = 1;

    /** Procedure command of a trigger that runs the procedure's actions (prefix 0) */
    private static final int PROC_COMMAND_EXECUTE = 2;

    /** Templates of the policies made from them that {@link #commonPolicyCommands} downloads */
    private static final Set<PolicyTemplateType> COMMON_POLICY_TEMPLATES = EnumSet.of(PolicyTemplateType.SCHEDULED_DOOR_FORCED_MASKING,
            PolicyTemplateType.SCHEDULED_DOOR_HELD_MASKING, PolicyTemplateType.SCHEDULED_ACTUATOR_ACTIVATION,
            PolicyTemplateType.SCHEDULED_SENSOR_MASKING, PolicyTemplateType.SENSOR_ACTUATOR_LINK, PolicyTemplateType.SUPERVISION_FAULT_ALARM);

    private final String mercuryPath;
    private final String logPath;
    private final Integer debugLevel;
    private final int maxScpDebugFileSize;
    private final int maxScpDebugFiles;
    private final MercuryLibraryFactory libraryFactory;

    /**
     * Shared with DriverHelper and the logging observer, which read it on other threads.
     * addController fills it before any command of that SCP goes out.
     */
    private final ConcurrentHashMap<Integer, String> scpLogPrefixes = new ConcurrentHashMap<>();
    /**
     * Keyed by SCP number and read by the receiver thread's callbacks, hence the concurrent maps.
     */
    private final Map<Integer, ScpState> scpStates = new ConcurrentHashMap<>();
    private final Map<Integer, ControllerData> controllerData = new ConcurrentHashMap<>();
    private final DbFacade dbFacade = new DbFacade();

    private ScheduledExecutorService scheduledExecutorService;
    private DriverHelper driverHelper;
    private ExternalIntrusionHelper externalIntrusionHelper;

    /**
     * @param mercuryPath          folder of the communication library (libmpl.so and mpl_drv, or the gRPC bridge)
     * @param logPath              folder of the SCP debug file scpdebug.txt
     * @param debugLevel           SCP debug level; null is 1
     * @param maxScpDebugFileSize  size at which scpdebug.txt is rolled
     * @param maxScpDebugFiles     number of rolled files kept (at least 2)
     * @param libraryFactory       the communication back-end: {@link NativeMplLibraryFactory},
     *                             {@code GrpcMplLibraryFactory} (embedded or host:port),
     *                             {@code SimMplLibraryFactory}, or
     *                             {@code () -> new ScpTcpMplLibrary(port, plan)} listening on a port
     */
    MercuryDriver(String mercuryPath, String logPath, Integer debugLevel, int maxScpDebugFileSize, int maxScpDebugFiles,
            MercuryLibraryFactory libraryFactory) {
        this.mercuryPath = mercuryPath;
        this.logPath = logPath;
        this.debugLevel = debugLevel;
        this.maxScpDebugFileSize = maxScpDebugFileSize;
        this.maxScpDebugFiles = maxScpDebugFiles;
        this.libraryFactory = libraryFactory;
    }

    /**
     * Starts the communication library and the receiver thread; {@link #sysLevelSetup()} follows.
     */
    void start() throws Exception {
        // The executor and observer must exist before DriverHelper, which takes both.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        MercuryReceiverThreadObserver observer = new ReplyObserver(new LoggingMercuryReceiverThreadObserver(logger, scpLogPrefixes));
        driverHelper = new DriverHelper(mercuryPath, logPath, debugLevel, libraryFactory, new ThreadGroup("MercuryDriver"),
                scheduledExecutorService, this, observer, scpLogPrefixes, maxScpDebugFileSize, maxScpDebugFiles);
        // Built after driverHelper, which it sends through.
        externalIntrusionHelper = new ExternalIntrusionHelper(driverHelper, dbFacade, DoorUseTracking.NONE);
        // Started last, because callbacks such as sysLevelSetup and the replies use the fields set
        // above.
        driverHelper.start();
    }

    void stop() {
        // Stop also works on a driver that was never started, since both fields may be null.
        // shutdownNow interrupts pending scheduled tasks.
        if (driverHelper != null) {
            driverHelper.stop();
        }
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
    }

    @Override
    public void sysLevelSetup() {
        // The system level spec goes before the channel. The log prefix is empty because neither
        // command belongs to an SCP.
        driverHelper.send(ScpCommands.sysLvlSpec(MAX_SCPS), "");
        driverHelper.send(ScpCommands.createIPClientChannel(SCP_REPLY_TIMEOUT, MercuryScpEncryptionType.NONE, false, IP_CLIENT_PORT), "");
    }

    @Override
    public void onHelperFailure(Exception e) {
        logger.error("Mercury communication failed: " + e, e);
    }

    /**
     * The data downloaded to one controller besides its device tree.
     */
    private static final class ControllerData {
        final Controller controller;
        final List<CredTemplate> credTemplates;
        final List<Sched> scheds;
        final List<HolCal> holCals;
        final List<DoorAccessPriv> privs;
        final List<Cred> creds;
        final List<Policy> policies;
        final Map<Dev, List<TemplatedPolicy>> templatedPolicies;

        ControllerData(Controller controller, List<CredTemplate> credTemplates, List<Sched> scheds, List<HolCal> holCals,
                List<DoorAccessPriv> privs, List<Cred> creds, List<Policy> policies, Map<Dev, List<TemplatedPolicy>> templatedPolicies) {
            this.controller = controller;
            this.credTemplates = credTemplates;
            this.scheds = scheds;
            this.holCals = holCals;
            this.privs = privs;
            this.creds = creds;
            this.policies = policies;
            this.templatedPolicies = templatedPolicies;
        }
    }

    /**
     * Takes a controller on as SCP scpId: keeps its ScpState and DownloadMap, sends the SCP
     * commands and asks for its ID report, whose arrival starts the download of the rest.
     *
     * @param templatedPolicies the templated policies of its doors, sensors and actuators, by device
     */
    void addController(int scpId, Controller controller, List<CredTemplate> credTemplates, List<Sched> scheds,
            List<HolCal> holCals, List<DoorAccessPriv> privs, List<Cred> creds, List<Policy> policies,
            Map<Dev, List<TemplatedPolicy>> templatedPolicies) {
        // The state and its download map are set up before any command is sent. The ID report's
        // reply looks both up.
        ScpState state = new ScpState(controller, scpId);
        state.dlMap = new DownloadMap(scpId, controller.getDevMod(), state.logPrefix);
        state.openNewTracker(null);
        // The panel gets the host's default zone.
        DateTimeZone zone = DateTimeZone.getDefault();
        state.initializedTimezone = zone.getID();
        state.initializedIgnoreDaylightSavings = false;
        state.useDaylightSaving = !zone.isFixed();
        // getStandardOffset gives milliseconds and excludes daylight saving. For example, a zone
        // five hours behind UTC sends -18000.
        state.gmtOffsetSeconds = zone.getStandardOffset(System.currentTimeMillis()) / 1000;
        state.isCurrentlyIPClient = true;
        scpLogPrefixes.put(scpId, state.logPrefix);
        controllerData.put(scpId, new ControllerData(controller, credTemplates, scheds, holCals, privs, creds, policies, templatedPolicies));
        // Both maps are filled before the commands go out. The ID report reply reads scpStates and
        // then controllerData, and fails without them.
        scpStates.put(scpId, state);
        state.commEnabled = true;
        // The ID request comes last. Its reply calls download for the rest.
        driverHelper.sendAll(List.of(
                ScpCommands.createSCP(scpId, controller.getAddress(), controller.getPort(), true, MercuryScpEncryptionType.NONE),
                ScpCommands.scpDeviceSpec(scpId, state.gmtOffsetSeconds, state.useDaylightSaving, NUM_MSP1_PORTS,
                        controller.getDevMod(), NUM_LANGUAGES),
                ScpCommands.accessDbSpec(scpId, MAX_CARDS, false, MAX_PIN_LENGTH, 0, 0),
                ScpCommands.attachScp(scpId, IP_CLIENT_CHANNEL),
                ScpCommands.scpIdRequest(scpId)), state.logPrefix);
    }

    ScpState getScpState(int scpId) {
        return scpStates.get(scpId);
    }

    /** One converter call of the download; a failure is logged and the download goes on. */
    private interface Step {
        List<String> commands() throws Exception;
    }

    private void send(ScpState state, Object what, Step step) {
        // Any exception, from the converter or from sending, skips only this object. The download
        // goes on with the next one.
        try {
            driverHelper.sendAll(step.commands(), state.logPrefix);
        } catch (Exception e) {
            logger.warn(state.logPrefix + "not downloaded: " + what + ": " + e, e);
        }
    }

    private static List<String> listOf(String command) {
        // The list is mutable so callers can add to it. A null command gives an empty list, so
        // converters that return null send nothing.
        List<String> list = new ArrayList<>();
        if (command != null) {
            list.add(command);
        }
        return list;
    }

    /**
     * Downloads a controller: time, daylight table and msp1 ports, then the SIOs, card formats,
     * schedules, holidays, access levels, doors and points with their names, policies and
     * templated policies, credentials and external intrusion areas, then asks for the
     * transaction log status (402).
     */
    private void download(ScpState state, ControllerData data) throws MaxNumberException {
        // devAction builds its commands under the same lock, so it never sees a DownloadMap half
        // way through a download.
        synchronized (state) {
            final int scpId = state.scpId;
            final DownloadMap dlMap = state.dlMap;
            logger.info(state.logPrefix + "download of " + data.controller.getName());
            state.fullDownloadInProgress = true;
            // Insertion order keeps tree order. A device reached both physically and logically is
            // listed once.
            Set<Dev> devs = new LinkedHashSet<>();
            collectTree(data.controller, devs);

            List<Controller> sios = DbFacade.devTypeList(null, Controller.class, devs, DevType.IO_CONTROLLER);
            // The panel's own controller may be among the IO controllers. It is not one of its
            // SIOs.
            sios.remove(data.controller);

            driverHelper.send(ScpCommands.time(scpId), state.logPrefix);
            driverHelper.sendAll(Domain2Mercury.getDaylightTableCommands(scpId, DateTime.now()), state.logPrefix);
            driverHelper.send(ScpCommands.mspConfig(scpId, MSP1_PORT, 0, MSP1_BAUD_RATE, MSP1_REPLY_TIME, 0, 0), state.logPrefix);
            // The Aperio IP msp1 port is configured only when some SIO is a network Aperio hub.
            if (sios.stream().anyMatch(sio -> sio.getDevMod() == DevMod.IO_CONTROLLER_ASSA_APERIO && sio.getCommFamily() == CommFamily.NETWORK)) {
                driverHelper.send(ScpCommands.mspConfig(scpId, APERIO_IP_PORT, getAperioIpMsp1Number(null), APERIO_IP_BAUD_RATE, 0,
                        APERIO_IP_PROTOCOL, APERIO_IP_DIALECT), state.logPrefix);
            }
            for (Controller sio : sios) {
                // The number is taken outside the step, so an SIO whose commands fail keeps its
                // number. Points later find their SIO by this number in sioNumber.
                int sioNumber = dlMap.sioNumbers.findOrPutNext(sio);
                send(state, sio.getName(), () -> {
                    List<String> commands = Domain2Mercury.toSioConfigCommand(state, sioNumber, sio, sio.getEnabled(), true).commands;
                    commands.addAll(listOf(Domain2Mercury.toSioNetworkCommand(scpId, sioNumber, sio, state.logPrefix)));
                    return commands;
                });
            }

            // Sorted on a copy, so the caller's list keeps its order.
            List<CredTemplate> templates = new ArrayList<>(data.credTemplates);
            templates.sort(new CredTemplateDownloadComparator());
            for (CredTemplate t : templates) {
                send(state, t.getName(), () -> listOf(Domain2Mercury.toMercuryCommand(scpId, dlMap.credTemplateNumbers.findOrPutNext(t), t)));
            }

            // Every holiday type is numbered before any schedule is converted, because schedules
            // take the finished map.
            for (HolCal holCal : data.holCals) {
                for (Hol hol : holCal.getElements()) {
                    for (HolType holType : hol.getHolTypes()) {
                        dlMap.holTypeNumbers.findOrPutNext(holType);
                    }
                }
            }
            Map<Integer, Integer> holTypeNumbers = dlMap.holTypeNumbers.getUnidToIntMap();
            // The Always schedule is sent before the schedules and access levels that may refer to
            // ALWAYS_SCHED_NUMBER.
            driverHelper.send(ScpCommands.timeZoneSpec_Always(scpId, DownloadMap.ALWAYS_SCHED_NUMBER), state.logPrefix);
            for (Sched sched : data.scheds) {
                send(state, sched.getName(), () -> {
                    // A repeated download keeps the numbers of the last one and frees those no longer used.
                    SchedDownloadTracker last = dlMap.schedUnidToDownloadTracker.get(sched.getUnid());
                    SchedDownloadTracker tracker = new SchedDownloadTracker(sched, dlMap, last);
                    if (last != null) {
                        // Numbers of the last tracker that the new one did not take over are freed
                        // here.
                        dlMap.removeSched(last);
                    }
                    dlMap.schedUnidToDownloadTracker.put(sched.getUnid(), tracker);
                    // A null multi-level flag counts as single level.
                    return NullSafe.equals(sched.getMultiLevel(), true)
                            ? Domain2Mercury.toMercuryMultiLevelSchedCommand(scpId, tracker, holTypeNumbers, sched)
                            : listOf(Domain2Mercury.toMercurySingleLevelSchedCommand(scpId, tracker.getSchedNum(0), holTypeNumbers, sched));
                });
            }

            // All holidays are cleared first, so holidays dropped from a calendar do not stay on
            // the panel.
            driverHelper.send(Domain2Mercury.clearAllHolidays(scpId), state.logPrefix);
            for (HolCal holCal : data.holCals) {
                // Calendars are converted with next year by the host clock as their year argument.
                driverHelper.sendAll(Domain2Mercury.toMercuryCommands(scpId, DateTime.now().getYear() + 1, holTypeNumbers, holCal),
                        state.logPrefix);
            }

            List<Door> doors = DbFacade.devTypeList(null, Door.class, devs, DevType.DOOR);
            // Every door is numbered before the access levels, which are converted with dlMap to
            // list doors by number.
            for (Door door : doors) {
                dlMap.doorNumbers.findOrPutNext(door);
            }
            for (DoorAccessPriv priv : data.privs) {
                send(state, priv.getName(), () -> Domain2Mercury.toMercuryCommands(scpId, dlMap.accessLevelNumbers.findOrPutNext(priv),
                        dlMap, DownloadMap.ALWAYS_SCHED_NUMBER, priv, null));
            }

            // Points are sent after the SIOs are numbered, since each needs its SIO's number. A
            // point whose SIO has none fails alone.
            for (Sensor sensor : DbFacade.devTypeList(null, Sensor.class, devs, DevType.SENSOR)) {
                send(state, sensor.getName(), () -> inputCommands(state, sensor));
            }
            for (Actuator actuator : DbFacade.devTypeList(null, Actuator.class, devs, DevType.ACTUATOR)) {
                send(state, actuator.getName(), () -> outputCommands(state, actuator));
            }
            for (CredReader reader : DbFacade.devTypeList(null, CredReader.class, devs, DevType.CRED_READER)) {
                // The reader spec and the LED and buzzer spec are separate steps, so a failure of
                // one does not drop the other.
                send(state, reader.getName(), () -> listOf(ScpCommands.readerSpec(scpId, sioNumber(state, reader),
                        pointNumber(reader), Domain2Mercury.getReaderFormatFlags(reader, null),
                        Domain2Mercury.getKeypadMode(reader, null, null), Domain2Mercury.getReaderLedDriveMode(reader),
                        Domain2Mercury.getReaderOsdpFlags(reader))));
                if (reader.getCredReaderDisplayConfig() != null) {
                    send(state, reader.getName(), () -> Domain2Mercury.toMercuryLedBuzzerSpecCommands(scpId,
                            reader.getCredReaderDisplayConfig(), state.logPrefix));
                }
            }
            // Readers, strikes and inputs are specified before the doors' ACR configuration, which
            // names them by SIO and point number.
            for (Door door : doors) {
                send(state, door.getName(), () -> List.of(accessControlReaderCommand(state, door),
                        ScpCommands.configPointName(scpId, DevType.DOOR, dlMap.doorNumbers.get(door), NullSafe.nullToBlank(door.getName()))));
            }

            // Policies come after the points, because they look up numbers such as an actuator's
            // control point.
            for (Policy policy : data.policies) {
                send(state, policy.getName(), () -> policyCommands(state, policy));
            }
            data.templatedPolicies.forEach((dev, policies) -> policies.forEach(policy ->
                    send(state, policy.getName(), () -> templatedPolicyCommands(state, dev, policy))));

            for (Cred cred : data.creds) {
                // A credential with neither a card number nor a PIN is not sent.
                if (!isDoorCred(cred)) {
                    continue;
                }
                send(state, cred.getName(), () -> {
                    BigInteger cardNumber = hasCredNum(cred) ? cred.getCredNum()
                            : dlMap.credUnidToSynthCredNum.computeIfAbsent(cred.getUnid(), u -> dlMap.nextSyntheticUniquePinCredNum());
                    List<String> commands = listOf(Domain2Mercury.toMercuryCommand(scpId, dlMap, cred, cardNumber, true,
                            state.initializedTimezone, state.initializedIgnoreDaylightSavings, null, state.initializedDefaultLanguageIndex,
                            null, MAX_PIN_LENGTH, MercuryDevPlatformInfoHolder.MAX_ACCESSLVL_PER_CRED));
                    commands.addAll(listOf(Domain2Mercury.toMercuryCommand_SetUseLimit(scpId, cred, cardNumber, null, true)));
                    return commands;
                });
            }

            for (ControlledArea area : DbFacade.devTypeList(null, ControlledArea.class, devs, DevType.CONTROLLED_AREA)) {
                // Only areas with an external intrusion configuration are sent.
                if (area.getControlledAreaConfig() != null && area.getControlledAreaConfig().getExternalIntrusionConfig() != null) {
                    send(state, area.getName(), () -> {
                        // The helper sends its commands itself, so the step returns none.
                        externalIntrusionHelper.sendExternalIntrusionConfig(null, state, area, state.logPrefix, new ConcurrentHashMap<>());
                        return null;
                    });
                }
            }

            // The transaction log status comes last. Its reply starts the transactions in
            // onSCPReplyTranStatus.
            driverHelper.send(ScpCommands.transactionLogStatusReq(scpId), state.logPrefix);
            // These flags change here only when no MaxNumberException has left the method.
            state.fullDownloadInProgress = false;
            state.initialized = true;
        }
    }

    /** Adds the device and its physical and logical descendants. */
    private static void collectTree(Dev dev, Set<Dev> devs) {
        // add is false for a device already seen, so a shared child or a loop is walked once.
        if (devs.add(dev)) {
            for (Dev child : dev.getPhysicalChildren()) {
                collectTree(child, devs);
            }
            for (Dev child : dev.getLogicalChildren()) {
                collectTree(child, devs);
            }
        }
    }

    /** @return the number of the SIO the point is wired to */
    private static int sioNumber(ScpState state, Dev point) throws UnconvertableDomainObjectException {
        // A point with no physical parent, or one whose parent is not a numbered SIO of this
        // panel, cannot be converted.
        Integer sio = point.getPhysicalParent() == null ? null : state.dlMap.sioNumbers.get(point.getPhysicalParent());
        if (sio == null) {
            throw new UnconvertableDomainObjectException("not wired to an SIO of the panel: " + point.getName());
        }
        return sio;
    }

    /** @return the input, output or reader number of the point on its SIO */
    private static int pointNumber(Dev point) throws UnconvertableDomainObjectException {
        try {
            // The address must be a decimal integer, for example "2" gives point 2. A null or
            // non-numeric address becomes an UnconvertableDomainObjectException.
            return Integer.parseInt(point.getAddress());
        } catch (NumberFormatException e) {
            throw new UnconvertableDomainObjectException(e);
        }
    }

    private static boolean isDoorPoint(Dev point) {
        // A door point is one whose logical parent is a door. Its inputs and strike belong to the
        // ACR.
        return point.getLogicalParent() != null && point.getLogicalParent().getDevType() == DevType.DOOR;
    }

    /**
     * An input (110) with the number of its supervision, after the EOL table (1101) of an explicit
     * one; one that is not a door's is also a monitor point (113).
     */
    private static List<String> inputCommands(ScpState state, Sensor sensor) throws Exception {
        int sio = sioNumber(state, sensor);
        int input = pointNumber(sensor);
        Supervision supervision = sensor.getSupervision();
        ExplicitSupervision eol = supervision != null && supervision.getType() == SupervisionType.EXPLICIT
                ? ObjectModel.proxySafeCast(supervision, ExplicitSupervision.class) : null;
        if (eol != null) {
            // The EOL table gets its number before the supervision number is worked out from the
            // state.
            state.dlMap.explicitSupervisionNumbers.findOrPutNext(eol);
        }
        int supervisionNumber = Domain2Mercury.mercurySupervisionNumber(supervision, false, sensor.getName(), state, state.logPrefix, PLATFORM);
        // an explicit supervision of another platform is sent as none (0), without its table
        List<String> commands = listOf(eol == null || supervisionNumber == 0 ? null
                : Domain2Mercury.toMercuryEOLCommand(state.scpId, supervisionNumber, eol, false));
        // The debounce depends only on the sensor's use.
        commands.add(ScpCommands.inputPtSpec(state.scpId, sio, input, supervisionNumber, Domain2Mercury.getDefaultDebounce(sensor.getDevUse())));
        // A door's inputs are read through its ACR configuration and get no monitor point.
        if (!isDoorPoint(sensor)) {
            int mp = state.dlMap.monitorPointNumbers.findOrPutNext(sensor);
            commands.add(ScpCommands.configMonitorPoint(state.scpId, mp, sio, input, sensor.getEnabled()));
            commands.add(ScpCommands.configPointName(state.scpId, DevType.SENSOR, mp, NullSafe.nullToBlank(sensor.getName())));
        }
        return commands;
    }

    /** An output (111): a door's strike is driven by its ACR, any other is a control point (114). */
    private static List<String> outputCommands(ScpState state, Actuator actuator) throws Exception {
        int sio = sioNumber(state, actuator);
        int output = pointNumber(actuator);
        // Only a door's strike is ACR controlled. Any other actuator, even one under a door,
        // becomes a control point.
        if (isDoorPoint(actuator) && actuator.getDevUse() == DevUse.ACTUATOR_DOOR_STRIKE) {
            return listOf(ScpCommands.outputPtSpec_AcrControlled(state.scpId, sio, output, false, actuator.getEnabled()));
        }
        return List.of(ScpCommands.outputPtSpec_ControlPoint(state.scpId, sio, output, false, false, actuator.getEnabled()),
                ScpCommands.configControlPoint(state.scpId, state.dlMap.controlPointNumbers.findOrPutNext(actuator), sio, output, 0,
                        actuator.getEnabled()));
    }

    /** The door's child of that type and use, or null */
    private static Dev doorChild(Door door, DevType devType, DevUse devUse) {
        // The first matching child in the door's logical order wins.
        for (Dev child : door.getLogicalChildren()) {
            if (child.getDevType() == devType && child.getDevUse() == devUse) {
                return child;
            }
        }
        return null;
    }

    /** The ACR configuration (115) of a door: its readers, strike, contact and REX inputs. */
    private static String accessControlReaderCommand(ScpState state, Door door) throws Exception {
        // A door without configuration is sent with the values of a new DoorConfig.
        DoorConfig config = door.getDoorConfig() == null ? new DoorConfig() : door.getDoorConfig();
        int[] reader = wiring(state, getCredReader(door, 0, null));
        int[] altReader = wiring(state, getCredReader(door, 1, null));
        int[] strike = wiring(state, doorChild(door, DevType.ACTUATOR, DevUse.ACTUATOR_DOOR_STRIKE));
        int[] contact = wiring(state, doorChild(door, DevType.SENSOR, DevUse.SENSOR_DOOR_CONTACT));
        int[] rex0 = wiring(state, getRex(door, 0, null));
        int[] rex1 = wiring(state, getRex(door, 1, null));
        // The model holds these times in seconds, the ACR takes milliseconds. For example, 15
        // gives 15000, and null gives 0.
        int extendedTime = config.getExtendedStrikeTime() == null ? 0 : config.getExtendedStrikeTime() * 1000;
        int extendedHeld = config.getExtendedHeldTime() == null ? 0 : config.getExtendedHeldTime() * 1000;
        DoorUseTracking tracking = config.getAccessGrantedDoorUseTracking() == null ? DoorUseTracking.NONE
                : config.getAccessGrantedDoorUseTracking();
        // The door usually already has its number from the download. findOrPutNext then returns
        // that number.
        return ScpCommands.accessCtlReaderCfg(state.scpId, state.dlMap.doorNumbers.findOrPutNext(door),
                Domain2Mercury.doorModeToAcrMode(config.getDefaultDoorMode()),
                Domain2Mercury.doorModeToAcrMode(CommonDoorModes.FACILITY_CODE_ONLY()),
                reader[0], reader[1], strike[0], strike[1], STRIKE_MIN_MILLIS, STRIKE_MAX_MILLIS,
                Domain2Mercury.toStrikeMode(DoorStrikeReleaseMode.ON_CLOSE),
                contact[0], contact[1], HELD_MILLIS, HELD_PRE_ALARM_MILLIS, rex0[0], rex0[1], rex1[0], rex1[1],
                extendedTime, extendedHeld, true, false, tracking, false, false, true,
                altReader[0], altReader[1], 0, -1, 0, 0, 0, 0, 0, 0, 0, ALL_CARD_FORMATS, 0, 0, false, 0, 0);
    }

    /** SIO and point number of a door's device, -1 -1 when there is none */
    private static int[] wiring(ScpState state, Dev point) throws UnconvertableDomainObjectException {
        // -1 -1 marks an absent device in the ACR configuration.
        return point == null ? new int[] { -1, -1 } : new int[] { sioNumber(state, point), pointNumber(point) };
    }

    /**
     * Whether a repeated download keeps the numbers of the last one: so it does when the last
     * tracker holds as many procedures, triggers and trigger variables as needed, and only its
     * procedures are cleared (as {@link ExternalIntrusionHelper} does); otherwise all it holds is
     * cleared, and the caller frees it.
     *
     * @param commands gets the clear commands
     */
    private static boolean keeps(ScpState state, ProcedureTriggerDownloadTracker last, int procedures, int triggers,
            int triggerVars, List<String> commands) {
        if (last == null) {
            // Without a last tracker nothing is cleared and the caller makes a new one.
            return false;
        }
        // Sizes must match exactly. A larger tracker is not reused either.
        boolean same = last.procedureNums.size() == procedures && last.triggerNums.size() == triggers
                && last.triggerVariableNums.size() == triggerVars;
        // A kept tracker has only its procedures cleared and rebuilt under the same numbers. One
        // not kept is cleared whole.
        commands.addAll(same ? last.buildClearProcedureCommands(state.scpId) : last.buildClearCommands(state.scpId));
        return same;
    }

    /**
     * A policy: one procedure with its actions, and the triggers that run it: one per start
     * trigger; without start triggers, one per device state condition, or else one at the begin
     * of its schedule condition's schedule. A schedule condition beside start triggers or device
     * conditions gives them its schedule. Device conditions beside start triggers, and an
     * inverted or unknown schedule beside either, cannot be sent: the policy is not downloaded.
     */
    private static List<String> policyCommands(ScpState state, Policy policy) throws Exception {
        DownloadMap dlMap = state.dlMap;
        SchedPolicyCondition schedCondition = null;
        List<DevAspectStatePolicyCondition> devConditions = new ArrayList<>();
        // Every condition that is not a schedule is taken as a device state condition. With
        // several schedule conditions the last one counts.
        for (PolicyCondition condition : policy.getConditions()) {
            if (condition instanceof SchedPolicyCondition) {
                schedCondition = (SchedPolicyCondition) condition;
            } else {
                devConditions.add(ObjectModel.proxySafeCast(condition, DevAspectStatePolicyCondition.class));
            }
        }
        List<PolicyTrigger> startTriggers = policy.getStartTriggers();
        Sched sched = schedCondition == null ? null : schedCondition.getSchedRestriction().getSched();
        // Policies made from these templates are handed off before the trigger checks below, which
        // do not apply to them.
        if (COMMON_POLICY_TEMPLATES.contains(policy.getTemplateType())) {
            return commonPolicyCommands(state, policy, sched, devConditions);
        }
        // Restricting means something besides the schedule fires the procedure. The schedule then
        // only limits when its triggers act.
        boolean restricting = !startTriggers.isEmpty() || !devConditions.isEmpty();
        Integer schedNumber = DownloadMap.ALWAYS_SCHED_NUMBER;
        if (restricting && sched != null) {
            // An inverted schedule, or one without a single schedule number, gives null and the
            // policy is rejected.
            schedNumber = schedCondition.getSchedRestriction().getInvert() ? null : dlMap.singleSchedNum(sched.getUnid());
        }
        // For example, a policy with a start trigger and a device condition is rejected. So is a
        // restricting policy whose schedule is inverted.
        if (schedNumber == null || !startTriggers.isEmpty() && !devConditions.isEmpty()) {
            throw new UnconvertableDomainObjectException("conditions that its triggers cannot hold: " + policy.getName());
        }
        // At most one of the two lists is non-empty here. For example, 3 start triggers and a
        // schedule give 3 triggers with that schedule. No conditions and no triggers give a
        // procedure with no trigger.
        int triggers = restricting ? startTriggers.size() + devConditions.size() : schedCondition == null ? 0 : 1;
        ProcedureTriggerDownloadTracker tracker = dlMap.policyUnidToDownloadTracker.get(policy.getUnid());
        List<String> commands = new ArrayList<>();
        if (!keeps(state, tracker, 1, triggers, 0, commands)) {
            if (tracker != null) {
                dlMap.removePolicy(tracker);
            }
            tracker = new ProcedureTriggerDownloadTracker(policy.getUnid());
            // putNext takes fresh numbers for a new tracker. It never shares the numbers of
            // another policy.
            tracker.procedureNums.add(dlMap.procedureNumbers.putNext(policy));
            for (int i = 0; i < triggers; i++) {
                tracker.triggerNums.add(dlMap.triggerNumbers.putNext(policy));
            }
            dlMap.policyUnidToDownloadTracker.put(policy.getUnid(), tracker);
        }
        int procedure = tracker.procedureNums.get(0);
        // Actions keep their order. Actions of other types are not sent.
        for (PolicyAction action : policy.getActions()) {
            if (action.getType() == PolicyActionType.DEV_ACTION) {
                // A device action that converts to null adds nothing. A delay always adds its
                // command.
                commands.addAll(listOf(Domain2Mercury.toProcedureAction(state, procedure, 0, policy,
                        ObjectModel.proxySafeCast(action, DevActionPolicyAction.class))));
            } else if (action.getType() == PolicyActionType.DELAY) {
                commands.add(Domain2Mercury.toProcedureAction(state, procedure, 0, ObjectModel.proxySafeCast(action, DelayPolicyAction.class)));
            }
        }
        // Both loops start at trigger number 0, which works only because one of the two lists is
        // empty.
        for (int i = 0; i < startTriggers.size(); i++) {
            commands.addAll(listOf(Domain2Mercury.toTrigger(state, tracker.triggerNums.get(i), startTriggers.get(i), procedure,
                    PROC_COMMAND_EXECUTE, "0 0 0 0", schedNumber, policy)));
        }
        for (int i = 0; i < devConditions.size(); i++) {
            commands.addAll(listOf(Domain2Mercury.toTrigger(state, tracker.triggerNums.get(i), devConditions.get(i), procedure,
                    PROC_COMMAND_EXECUTE, sched, false, policy, null)));
        }
        if (!restricting && schedCondition != null) {
            // A schedule condition on its own uses the single trigger, index 0.
            commands.addAll(listOf(Domain2Mercury.toSchedTrigger(state, tracker.triggerNums.get(0), schedCondition, procedure,
                    PROC_COMMAND_EXECUTE, false, policy)));
        }
        return commands;
    }

    /**
     * A templated policy of a door, sensor or actuator: its procedures and triggers, numbered by a
     * tracker sized for it; a repeated download keeps the numbers of the last one when it can.
     */
    private static List<String> templatedPolicyCommands(ScpState state, Dev dev, TemplatedPolicy policy) throws Exception {
        DownloadMap dlMap = state.dlMap;
        ScheduledDoorModePolicy doorMode = policy instanceof ScheduledDoorModePolicy ? (ScheduledDoorModePolicy) policy : null;
        // Only a scheduled door mode has a schedule tracker. It is the one from this download's
        // schedules, or null if that schedule was not sent.
        SchedDownloadTracker sched = doorMode == null || doorMode.getSched() == null ? null
                : dlMap.schedUnidToDownloadTracker.get(doorMode.getSched().getUnid());
        List<String> commands = new ArrayList<>();
        ProcedureTriggerDownloadTracker tracker = templatedTracker(state, dev, policy.getType(), sched, commands);
        switch (dev.getDevType()) {
            case DOOR: {
                Door door = ObjectModel.proxySafeCast(dev, Door.class);
                if (doorMode != null) {
                    DoorConfig config = door.getDoorConfig() == null ? new DoorConfig() : door.getDoorConfig();
                    commands.addAll(Domain2Mercury.toSchedledDoorModeTemplatedPolicyProceduresAndTriggers(state, doorMode, door,
                            dlMap.doorNumbers.findOrPutNext(door), Domain2Mercury.doorModeToAcrMode(config.getDefaultDoorMode()), tracker, sched,
                            state.logPrefix));
                } else {
                    commands.addAll(Domain2Mercury.toDoorBeeperCommonPolicyTriggeredProcedure(state, policy.getType(), door, tracker, true));
                }
                return commands;
            }
            case SENSOR: {
                Sensor sensor = ObjectModel.proxySafeCast(dev, Sensor.class);
                commands.addAll(Domain2Mercury.toSensorTemplatedPolicyProceduresAndTriggers(state, policy, sensor,
                        dlMap.monitorPointNumbers.findOrPutNext(sensor), tracker, state.logPrefix));
                return commands;
            }
            case ACTUATOR: {
                Actuator actuator = ObjectModel.proxySafeCast(dev, Actuator.class);
                commands.addAll(Domain2Mercury.toActuatorTemplatedPolicyProceduresAndTriggers(state, policy, actuator,
                        dlMap.controlPointNumbers.findOrPutNext(actuator), tracker, state.logPrefix));
                return commands;
            }
            default:
                throw new UnconvertableDomainObjectException("No templated policies on " + dev.getDevType());
        }
    }

    /**
     * The tracker of the device's templated policy of that type, sized for it: the last
     * download's when it {@link #keeps} it, or else a new one.
     */
    private static ProcedureTriggerDownloadTracker templatedTracker(ScpState state, Dev dev, PolicyTemplateType type,
            SchedDownloadTracker sched, List<String> commands) throws Exception {
        DownloadMap dlMap = state.dlMap;
        // A device has at most one tracker per template, keyed by the template's ordinal.
        ProcedureTriggerDownloadTracker tracker = dlMap.devUnidToProcTrigDownloadTrackers.getOrDefault(dev.getUnid(), Map.of())
                .get(type.ordinal());
        MercuryTemplatedPolicyRequirements requirements = new MercuryTemplatedPolicyRequirements(state.logPrefix, type, dev, sched);
        // A tracker that does not fit is freed before the validity check, so an unsupported
        // template also frees the last download's numbers.
        if (!keeps(state, tracker, requirements.num_procedures, requirements.num_triggers, requirements.num_trigger_vars, commands)) {
            if (tracker != null) {
                dlMap.removeTemplatedPolicy(tracker);
            }
            if (!requirements.valid) {
                throw new UnconvertableDomainObjectException("Unsupported templated policy " + type + " of " + dev.getName());
            }
            tracker = dlMap.signOutNewTemplatedPolicyTracker(requirements, dev, type.ordinal());
        }
        return tracker;
    }

    /** @return the one device that the expression names, or null */
    private static Dev specificDev(DevExpression expression) {
        // A null expression, or one naming no device or several, gives null.
        return expression == null ? null : RestrictionEvaluator.getSingleSpecificDev(expression.getGeneralDevRestriction());
    }

    /**
     * A policy made from a template of a door, sensor or actuator, numbered by a tracker of that
     * device: a scheduled door forced or held masking, actuator activation or sensor masking of
     * the device it asserts, at the schedule of its schedule condition; or the link of the
     * sensor of its device condition to the actuator it asserts (sensor actuator link or
     * supervision fault alarm).
     */
    private static List<String> commonPolicyCommands(ScpState state, Policy policy, Sched sched,
            List<DevAspectStatePolicyCondition> devConditions) throws Exception {
        DownloadMap dlMap = state.dlMap;
        Dev dev = null;
        // The first device assertion naming exactly one device decides. Later assertions are
        // ignored.
        for (PolicyAssertion assertion : policy.getAssertions()) {
            if (dev == null && assertion instanceof DevAspectStatePolicyAssertion) {
                dev = specificDev(((DevAspectStatePolicyAssertion) assertion).getDevExpression());
            }
        }
        Integer schedNumber = sched == null ? null : dlMap.singleSchedNum(sched.getUnid());
        boolean link = policy.getTemplateType() == PolicyTemplateType.SENSOR_ACTUATOR_LINK
                || policy.getTemplateType() == PolicyTemplateType.SUPERVISION_FAULT_ALARM;
        // For the two link templates the tracker belongs to the sensor of the first device
        // condition. For the rest it belongs to the asserted device itself.
        Dev owner = !link ? dev : devConditions.isEmpty() ? null : specificDev(devConditions.get(0).getDevExpression());
        // Rejected when the asserted device or the owner is not a single device, or when a
        // scheduled template has no single schedule number.
        if (dev == null || owner == null || !link && schedNumber == null) {
            throw new UnconvertableDomainObjectException("no single device or known schedule: " + policy.getName());
        }
        List<String> commands = new ArrayList<>();
        ProcedureTriggerDownloadTracker tracker = templatedTracker(state, owner, policy.getTemplateType(), null, commands);
        switch (policy.getTemplateType()) {
            case SCHEDULED_DOOR_FORCED_MASKING:
            case SCHEDULED_DOOR_HELD_MASKING:
                commands.addAll(Domain2Mercury.toSchedDoorCommonPolicyTriggeredProcedure(state, policy,
                        ObjectModel.proxySafeCast(dev, Door.class), tracker, schedNumber));
                break;
            case SCHEDULED_ACTUATOR_ACTIVATION:
                commands.addAll(Domain2Mercury.toSchedActuatorCommonPolicyTriggeredProcedure(state, policy,
                        ObjectModel.proxySafeCast(dev, Actuator.class), tracker, schedNumber));
                break;
            case SCHEDULED_SENSOR_MASKING:
                commands.addAll(Domain2Mercury.toSchedSensorCommonPolicyTriggeredProcedure(state, policy,
                        ObjectModel.proxySafeCast(dev, Sensor.class), tracker, schedNumber));
                break;
            default:
                // A door's strike gets no control point in outputCommands, so a link to it is
                // refused here.
                Integer cp = dlMap.controlPointNumbers.get(ObjectModel.proxySafeCast(dev, Actuator.class));
                if (cp == null) {
                    throw new MissingObjectException("not a control point: " + dev.getName());
                }
                // This branch serves both link templates, sensor actuator link and supervision
                // fault alarm.
                commands.addAll(Domain2Mercury.toSensorCommonPolicyTriggeredProcedure(state, policy,
                        ObjectModel.proxySafeCast(owner, Sensor.class), tracker, cp, null));
        }
        return commands;
    }

    /**
     * Performs a device action that the platform asks for on the controller that holds the
     * device (or schedule): the command that Domain2Mercury and ScpCommands build for it. A
     * controller's resync is its full download again.
     */
    void devAction(IntUnique target, DevActionType type, DevActionParams params) throws Exception {
        boolean sent = false;
        for (ScpState state : scpStates.values()) {
            // A resync goes only to the panel whose controller has the target's unid. download
            // takes the state's lock itself.
            if (type == DevActionType.CONTROLLER_RESYNC) {
                if (state.unid == target.getUnid()) {
                    download(state, controllerData.get(state.scpId));
                    return;
                }
                continue;
            }
            List<String> commands;
            // Only building the commands holds the lock. They are sent after it is released.
            synchronized (state) {
                commands = devActionCommands(state, controllerData.get(state.scpId).creds, target, type, params);
            }
            if (!commands.isEmpty()) {
                driverHelper.sendAll(commands, state.logPrefix);
                // The first panel with commands ends the search, except for credential resets. A
                // card may be on several panels, so every panel is reset.
                if (type != DevActionType.CRED_STATE_RESET && type != DevActionType.CRED_HOLDER_STATE_RESET) {
                    return;
                }
                sent = true;
            }
        }
        // The warning is logged only when no panel produced a command. An exception from a
        // converter leaves the method before this point.
        if (!sent) {
            logger.warn("device action " + type + " not performed: no panel holds unid " + target.getUnid());
        }
    }

    /**
     * A credential's state reset frees its card from anti-passback (3319), a holder's frees each of
     * the holder's cards that the panel was given.
     *
     * @return the commands of the action on this panel, none when the panel does not hold the target
     */
    private static List<String> devActionCommands(ScpState state, List<Cred> creds, IntUnique target, DevActionType type,
            DevActionParams params) throws Exception {
        if (type != DevActionType.CRED_STATE_RESET && type != DevActionType.CRED_HOLDER_STATE_RESET) {
            // Other actions give one command at most, or none when this panel does not hold the
            // target.
            return listOf(devActionCommand(state, target, type, params));
        }
        List<String> commands = new ArrayList<>();
        for (Cred cred : creds) {
            // For a holder reset, credentials without a holder never match.
            Integer unid = type == DevActionType.CRED_STATE_RESET ? cred.getUnid()
                    : cred.getCredHolder() == null ? null : cred.getCredHolder().getUnid();
            // the card number the download gave it
            BigInteger cardNumber = hasCredNum(cred) ? cred.getCredNum() : state.dlMap.credUnidToSynthCredNum.get(cred.getUnid());
            // A PIN-only credential that was never downloaded has no synthetic number and is
            // skipped.
            if (target.getUnid().equals(unid) && cardNumber != null) {
                commands.add(ScpCommands.freeAPBPassCommand(state.scpId, cardNumber));
            }
        }
        return commands;
    }

    /** @return the command of the action on this panel, or null when the panel does not hold the target */
    private static String devActionCommand(ScpState state, IntUnique target, DevActionType type, DevActionParams params)
            throws Exception {
        final int scpId = state.scpId;
        final DownloadMap dlMap = state.dlMap;
        switch (type) {
            case ACTUATOR_ACTIVATE:
            case ACTUATOR_DEACTIVATE:
            case ACTUATOR_PULSE:
            case ACTUATOR_REPEATING_PULSE: {
                // The actuator must have a control point on this panel. A door's strike has none
                // and gives null.
                Integer cp = dlMap.controlPointNumbers.getByUnid(target.getUnid());
                if (cp == null) {
                    return null;
                }
                if (type == DevActionType.ACTUATOR_REPEATING_PULSE) {
                    Domain2Mercury.MercuryRepatingPulseParams pulse = Domain2Mercury.toMercuryRepatingPulseParams(
                            ObjectModel.proxySafeCast(params, ActuatorRepeatingPulseDevActionParams.class));
                    return ScpCommands.controlPtCommand(scpId, cp, 4, pulse.on_time, pulse.off_time, pulse.repeat);
                }
                if (type == DevActionType.ACTUATOR_PULSE) {
                    ActuatorPulseDevActionParams pulse = ObjectModel.proxySafeCast(params, ActuatorPulseDevActionParams.class);
                    // Missing parameters or a missing length send a pulse of 0.
                    int seconds = pulse == null || pulse.getPulseMillis() == null ? 0 : ScpCommands.millisToSecondsCeil(pulse.getPulseMillis());
                    return ScpCommands.controlPtCommand(scpId, cp, 3, seconds, 0, 0);
                }
                return Domain2Mercury.toActuatorCommand(scpId, cp,
                        type == DevActionType.ACTUATOR_ACTIVATE ? ActivityState.ACTIVE : ActivityState.INACTIVE);
            }
            case SENSOR_MASK:
            case SENSOR_UNMASK: {
                Integer mp = dlMap.monitorPointNumbers.getByUnid(target.getUnid());
                // 1 masks and 0 unmasks. A sensor without a monitor point, such as a door's input,
                // gives null.
                return mp == null ? null : ScpCommands.montiorPtMaskCommand(scpId, mp, type == DevActionType.SENSOR_MASK ? 1 : 0);
            }
            case DOOR_MODE_CHANGE:
            case DOOR_MOMENTARY_UNLOCK:
            case DOOR_FORCED_MASK:
            case DOOR_FORCED_UNMASK:
            case DOOR_HELD_MASK:
            case DOOR_HELD_UNMASK: {
                Integer acr = dlMap.doorNumbers.getByUnid(target.getUnid());
                if (acr == null) {
                    return null;
                }
                if (type == DevActionType.DOOR_MODE_CHANGE) {
                    DoorModeDevActionParams mode = ObjectModel.proxySafeCast(params, DoorModeDevActionParams.class);
                    // A mode change without parameters throws rather than returning null. This
                    // ends devAction for all remaining panels.
                    if (mode == null) {
                        throw new UnconvertableDomainObjectException("No door mode for " + type);
                    }
                    int acrMode = Domain2Mercury.doorModeToAcrMode(mode.getDoorMode());
                    int minutes = Domain2Mercury.toMercuryDoorModeDevActionParamsDurationMinutes(mode);
                    // A duration of 0 minutes sets the mode for good. Any other value sets it
                    // temporarily for that many minutes.
                    return minutes == 0 ? ScpCommands.acrMode(scpId, acr, acrMode) : ScpCommands.tempAcrMode(scpId, acr, acrMode, minutes);
                }
                if (type == DevActionType.DOOR_MOMENTARY_UNLOCK) {
                    Domain2Mercury.MercuryMomentaryUnlockParams unlock = Domain2Mercury.toMercuryMomentaryUnlockParams(
                            ObjectModel.proxySafeCast(params, DoorMomentaryUnlockDevActionParams.class), ObjectModel.proxySafeCast(target, Door.class));
                    return ScpCommands.momentaryUnlock(scpId, acr, unlock.floor_number, unlock.strike_time, unlock.held_time,
                            unlock.held_pre_time);
                }
                if (type == DevActionType.DOOR_FORCED_MASK || type == DevActionType.DOOR_FORCED_UNMASK) {
                    return ScpCommands.doorForcedMaskCommand(scpId, acr, type == DevActionType.DOOR_FORCED_MASK ? 1 : 0);
                }
                return ScpCommands.doorHeldMaskCommand(scpId, acr, type == DevActionType.DOOR_HELD_MASK ? 1 : 0);
            }
            case SCHED_OVERRIDE_ACTIVATE:
            case SCHED_OVERRIDE_DEACTIVATE:
            case SCHED_OVERRIDE_RESET: {
                Integer tz = dlMap.singleSchedNum(target.getUnid());
                if (tz == null) {
                    return null;
                }
                AssertionConditionsDevActionParams timed = ObjectModel.proxySafeCast(params, AssertionConditionsDevActionParams.class);
                // The override is indefinite when the parameters, their conditions or the duration
                // expression are missing.
                boolean indefinite = timed == null || timed.getAssertionConditions() == null
                        || timed.getAssertionConditions().getDurationSecsExpression() == null;
                return Domain2Mercury.toTimeZoneControlCommand(scpId, tz, type, indefinite);
            }
            case CONTROLLER_REBOOT:
                // Reboots only the panel whose controller is the target.
                return state.unid == target.getUnid() ? ScpCommands.reset(scpId) : null;
            case CONTROLLED_AREA_ARM_AWAY:
            case CONTROLLED_AREA_ARM_STAY:
            case CONTROLLED_AREA_ARM_INSTANT:
            case CONTROLLED_AREA_DISARM:
            case CONTROLLED_AREA_ACCESS_CONTROL_ENABLE:
            case CONTROLLED_AREA_ACCESS_CONTROL_DISABLE:
            case CONTROLLED_AREA_ACCESS_CONTROL_RESET: {
                // as Domain2Mercury.toControlledAreaProcedureAction maps them: an anti-passback area
                // is disabled (1) or, by any other action, enabled (2); an intrusion area is disarmed
                // (1 0) or armed away (2 1), stay (2 2) or instant (2 3)
                Integer apbArea = dlMap.apbAreaNumbers.getByUnid(target.getUnid());
                // An anti-passback area is looked up first. A unid numbered there never reaches
                // the intrusion branch.
                if (apbArea != null) {
                    return ScpCommands.acccessAreaEnableDisable(scpId, apbArea,
                            type == DevActionType.CONTROLLED_AREA_ACCESS_CONTROL_DISABLE ? 1 : 2);
                }
                Integer ipsGroup = dlMap.ipsGroupNumbers.getByUnid(target.getUnid());
                if (ipsGroup == null) {
                    return null;
                }
                int arming = List.of(DevActionType.CONTROLLED_AREA_DISARM, DevActionType.CONTROLLED_AREA_ARM_AWAY,
                        DevActionType.CONTROLLED_AREA_ARM_STAY, DevActionType.CONTROLLED_AREA_ARM_INSTANT).indexOf(type);
                // The three access control actions have no intrusion counterpart and are refused
                // on an intrusion area.
                if (arming < 0) {
                    throw new UnconvertableDomainObjectException("Unsupported device action " + type + " on an intrusion area");
                }
                return ScpCommands.ipsControlCommand(scpId, ipsGroup, arming == 0 ? 1 : 2, arming, 0, 0);
            }
            default:
                throw new UnconvertableDomainObjectException("Unsupported device action " + type);
        }
    }

    /**
     * The receiver's observer: everything is logged by the wrapped
     * LoggingMercuryReceiverThreadObserver; comm status, ID report and transaction log status
     * also change the controller's ScpState.
     */
    private final class ReplyObserver extends DelegatingMercuryReceiverThreadObserver {

        ReplyObserver(MercuryReceiverThreadObserver delegateTo) {
            super(delegateTo);
        }

        private ScpState state(short nSCPNumber) throws MissingObjectException {
            // A reply for an unknown SCP throws out of the callback. The delegate has already
            // logged it by then.
            ScpState state = scpStates.get((int) nSCPNumber);
            if (state == null) {
                throw new MissingObjectException("No controller is SCP " + nSCPNumber);
            }
            return state;
        }

        @Override
        public void onSCPReplyCommStatus(tagSCPReplyCommStatus data, short nSCPNumber, int returnVal) throws MissingObjectException {
            super.onSCPReplyCommStatus(data, nSCPNumber, returnVal);
            // Any status other than 2 marks the panel offline.
            state(nSCPNumber).online = data.status == 2;
        }

        @Override
        public void onSCPReplyIDReport(tagSCPReplyIDReport data, short nSCPNumber, int returnVal) throws MissingObjectException {
            super.onSCPReplyIDReport(data, nSCPNumber, returnVal);
            ScpState state = state(nSCPNumber);
            state.initializedDevMod = Domain2Mercury.toDevMod(data.device_id, data.device_ver);
            state.initialIDReportReceived = true;
            logger.info(state.logPrefix + "ID report: " + state.initializedDevMod);
            try {
                // Every ID report starts a full download on the receiver thread, not only the
                // first one.
                download(state, controllerData.get((int) nSCPNumber));
            } catch (MaxNumberException e) {
                // Only MaxNumberException is caught here. Failures of single objects are logged
                // inside download.
                logger.error(state.logPrefix + "download failed: " + e, e);
            }
        }

        @Override
        public void onSCPReplyTranStatus(tagSCPReplyTranStatus data, short nSCPNumber, int returnVal) throws MissingObjectException {
            super.onSCPReplyTranStatus(data, nSCPNumber, returnVal);
            ScpState state = state(nSCPNumber);
            state.setArchivedEvts(data.last_rprtd, data.last_loggd);
            // Transactions are started after the log positions are recorded. Every status reply
            // sends this again.
            driverHelper.send(ScpCommands.startTransactions(state.scpId), state.logPrefix);
        }

        @Override
        public void onThreadFailure(Exception e) {
            super.onThreadFailure(e);
            // A receiver thread failure is handled like a helper failure: it is logged, and
            // nothing is restarted.
            onHelperFailure(e);
        }
    }
}
