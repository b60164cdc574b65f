package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import io.grpc.stub.StreamObserver;

import mercury.MercuryBridgeOuterClass.ConfigCommandResponse;
import mercury.MercuryBridgeOuterClass.ConfigCommandWithTagRequest;
import mercury.standin.MercuryBridgeStandIn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import z9.db.commondata.CommonDoorModes;
import z9.drivers.UnconvertableDomainObjectException;
import z9.drivers.mercury.grpc.GrpcMplLibraryFactory;
import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.drivers.mercury.mpl.tagSCPReplyCommStatus;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;
import z9.drivers.mercury.mpl.tagSCPReplyTranStatus;
import z9.drivers.mercury.scp.tcpsim.ScpTcpControllerSim;
import z9.drivers.mercury.scp.tcpsim.ScpTcpConversationParser;
import z9.drivers.mercury.scp.tcpsim.ScpTcpFrame;
import z9.drivers.mercury.scp.tcpsim.ScpTcpMplLibrary;
import z9.drivers.mercury.sim.MplSimControl;
import z9.drivers.mercury.sim.MplSimPlan;
import z9.drivers.mercury.sim.SimMplLibraryFactory;
import z9.om.cred.Cred;
import z9.om.dev.BuiltInSupervision;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.DevPlatform;
import z9.om.dev.ExplicitSupervision;
import z9.om.dev.RepeatingPulseConfig;
import z9.om.dev.RepeatingPulsePattern;
import z9.om.dev.actions.ActuatorRepeatingPulseDevActionParams;
import z9.om.dev.actions.AssertionConditions;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.actions.DoorModeDevActionParams;
import z9.om.dev.actions.DoorMomentaryUnlockDevActionParams;
import z9.om.dev.state.ActivityState;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.MaskingState;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.ControlledArea;
import z9.om.dev.types.Controller;
import z9.om.dev.types.DoorModeType;
import z9.om.dev.types.Sensor;
import z9.om.policy.DevActionPolicyAction;
import z9.om.policy.DevAspectStatePolicyAssertion;
import z9.om.policy.DevAspectStatePolicyCondition;
import z9.om.policy.Policy;
import z9.om.policy.PolicyCondition;
import z9.om.policy.PolicyTemplateType;
import z9.om.policy.SchedPolicyCondition;
import z9.om.policy.expression.DevExpression;
import z9.om.policy.expression.IntExpression;
import z9.om.policy.expression.IntExpressionType;
import z9.om.policy.templated.ScheduledDoorModePolicy;
import z9.om.policy.templated.TemplatedPolicy;
import z9.om.sched.SchedRestriction;

/** MercuryDriver: start and stop on each back-end, a controller's download, its replies, device actions. */
@Timeout(60)
class MercuryDriverTest {

	@TempDir
	Path logDir;

	final MercuryDriverExample.Model model = new MercuryDriverExample.Model();
	final TemplatedPolicy heldWarning = new TemplatedPolicy();

	{
		// Given to the model's door in downloaded(), so the download includes a templated policy.
		heldWarning.setName("door held warning beeper");
		heldWarning.setType(PolicyTemplateType.DOOR_HELD_WARNING_BEEPER);
	}

	/**
	 * Records the commands the communication library is given and answers as a panel would: the
	 * attach (207) with comm status online, the ID request (401) with an ID report (an MP1501), the
	 * transaction log status request (402) with its status, and the shutdown (203) with an empty reply.
	 */
	static final class Panel implements MplSimPlan {
		/**
		 * Filled on the library's thread and polled by await on the test thread.
		 */
		final List<String> sent = new CopyOnWriteArrayList<>();
		final boolean answers;
		/**
		 * Kept from the last command so the test thread can inject replies, as the re-report in
		 * the download test does.
		 */
		volatile MplSimControl control;

		Panel(boolean answers) {
			this.answers = answers;
		}

		public void onScpStartup(MplSimControl control) {}

		public void onScpDebugSet(int level) {}

		public void onScpCfgCmndWithTag(tagCFG_CMND cmnd) {}

		public void onScpConfigCommand(MplSimControl control, String command) {
			this.control = control;
			sent.add(command);
			String[] t = command.split(" ");
			tagSCPReply reply = new tagSCPReply();
			// The shutdown is answered even by a silent panel, so stop does not wait on the
			// receiver thread.
			if (t[0].equals("203")) {
				reply.type = 1;
			} else if (!answers) {
				return;
			} else if (t[0].equals("207")) {
				reply.type = 2;
				reply.u.comm = new tagSCPReplyCommStatus(2, 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0);
				// Selects the union member that is written and read for this reply.
				reply.u.writeField("comm");
			} else if (t[0].equals("401")) {
				reply.type = 4;
				reply.u.id = new tagSCPReplyIDReport();
				reply.u.id.device_id = 4;
				reply.u.id.device_ver = 9;
				reply.u.writeField("id");
			} else if (t[0].equals("402")) {
				reply.type = 6;
				reply.u.tran_sts = new tagSCPReplyTranStatus(50000, 1, 10, 12, (short) 0);
				reply.u.writeField("tran_sts");
			} else {
				return;
			}
			// The second field is the SCP number; for "203 0" that is 0.
			reply.nSCPNumber = Short.parseShort(t[1]);
			control.enqueueReply(reply);
		}

		void await(String command) throws InterruptedException {
			await(command, 1);
		}

		void await(String command, int times) throws InterruptedException {
			while (sent.stream().filter(command::equals).count() < times) {
				Thread.sleep(10);
			}
		}
	}

	MercuryDriver driver(MercuryLibraryFactory factory) {
		return new MercuryDriver("", logDir.toString(), null, 100000, 2, factory);
	}

	/**
	 * "303 7 -2" is the last command of a controller's download, so waiting for it means the whole
	 * download was sent.
	 */
	MercuryDriver downloaded(Panel panel) throws Exception {
		MercuryDriver driver = driver(new SimMplLibraryFactory(panel));
		driver.start();
		driver.addController(7, model.panel, List.of(model.cardFormat), List.of(model.weekdays), List.of(model.holidays),
				List.of(model.priv), List.of(model.card, model.secondCard), List.of(model.policy), Map.of(model.door, List.of(heldWarning)));
		panel.await("303 7 -2");
		return driver;
	}

	@Test
	void startsAndStopsOnEachBackEnd() throws Exception {
		Panel sim = new Panel(false);
		Panel tcp = new Panel(false);
		List<String> grpc = new CopyOnWriteArrayList<>();
		MercuryBridgeStandIn bridge = new MercuryBridgeStandIn() {
			@Override
			public void configCommandWithTag(ConfigCommandWithTagRequest req, StreamObserver<ConfigCommandResponse> observer) {
				grpc.add(req.getCommand());
				super.configCommandWithTag(req, observer);
			}
		};
		int port = bridge.start(0);
		try {
			// Sim, TCP, gRPC and native libraries behind the same driver; each must send the same
			// start and stop commands.
			for (MercuryLibraryFactory backEnd : List.of(new SimMplLibraryFactory(sim), () -> new ScpTcpMplLibrary(0, tcp),
					new GrpcMplLibraryFactory("localhost", port), new NativeMplLibraryFactory(Paths.get("native/mercury/64").toAbsolutePath().toString()))) {
				MercuryDriver driver = driver(backEnd);
				driver.start();
				long stopping = System.currentTimeMillis();
				driver.stop();
				// the receiver thread ends with a reply after the shutdown, long before DriverHelper gives up on it
				assertTrue(System.currentTimeMillis() - stopping < 5000);
			}
		} finally {
			bridge.stop();
		}
		// the stand-in libmpl.so writes each command to the SCP debug file
		List<String> nativeLib = Files.readAllLines(logDir.resolve("scpdebug.txt")).stream().filter(l -> l.contains(" command tag "))
				.map(l -> l.substring(l.indexOf(": ") + 2)).collect(Collectors.toList());
		for (List<String> sent : List.of(sim.sent, tcp.sent, grpc, nativeLib)) {
			// 255 in the system-level command and 3001 in the SCP command come from this driver's
			// settings.
			assertEquals(List.of("11 512 255 0 0 1", "12 8001 7 3001 0 1400", "14 0", "203 0"), sent);
		}
	}

	@Test
	void controllerIsDownloadedInOrderFromTheModel() throws Exception {
		Panel panel = new Panel(true);
		MercuryDriver driver = downloaded(panel);
		// Marks where the first download ends in the sent list, so the two downloads can be
		// compared.
		int firstDownload = panel.sent.size();
		// The controller reports again, as after a reboot: it is downloaded again with the same
		// schedule (3103), procedure (118) and trigger (117, 1117) numbers; it first clears the two
		// procedures (118 ... 0) that it fills again.
		panel.onScpConfigCommand(panel.control, "401 7");
		panel.await("303 7 -2", 2);
		driver.stop();
		List<List<String>> numbered = new ArrayList<>();
		for (List<String> sent : List.of(panel.sent.subList(0, firstDownload), panel.sent.subList(firstDownload, panel.sent.size()))) {
			// Keeps only the commands that carry schedule, procedure and trigger numbers.
			numbered.add(sent.stream().filter(c -> c.matches("(3103|118|117|1117) .*")).collect(Collectors.toList()));
		}
		// removeAll is true only if at least one of the clearing commands was actually sent.
		assertTrue(numbered.get(1).removeAll(List.of("118 0 7 0 0", "118 0 7 1 0")));
		assertEquals(numbered.get(0), numbered.get(1));
		// 1116 commands are left out of the order check below.
		List<String> commands = panel.sent.subList(0, firstDownload).stream().filter(c -> !c.startsWith("1116 "))
				.collect(Collectors.toList());
		List<String> numbers = new ArrayList<>();
		commands.forEach(c -> numbers.add(c.split(" ")[0]));
		// system level; SCP; time, msp1 port; SIO; card format; schedules; holidays; access level; REX and
		// contact inputs, strike output, reader, door and its name; policy; templated policy; credentials;
		// transaction log
		assertEquals(List.of("11", "12", "1013", "1107", "1105", "207", "401", "302", "108", "127", "109", "1102", "3103", "3103",
				"1104", "1104", "2116", "124", "110", "110", "111", "112", "115", "125", "118", "1117", "118", "118", "118",
				"117", "117", "117", "8304", "8304", "402", "303"), numbers);
		assertTrue(commands.contains("108 0 7 0 3 -1 90 0 0"));
		assertTrue(commands.contains("125 7 5 3 0 \"door10\""));
		assertTrue(commands.contains("1013 7 0 4 3 5000 127.0.0.1.3001 NULL 0"));
		assertTrue(commands.contains("1102 0 7 0 42 0 1 0 26 13 0 13 13 8 1 16 9 0 0"));
		assertTrue(commands.contains("3103 0 7 2 2 0 0 1 62 480 1020 \"\""));
		assertTrue(commands.contains("2116 0 7 1 0 2"));
		assertTrue(commands.contains("115 0 7 0 0 -1 0 0 0 0 1 5 2 0 0 15 0 1 -1 -1 0 0 -1 -1 0 255 0 0 0 0 15 4 5 0 5 0 0 0 0 0 0 0 0 0"));
		// access granted at door 0 runs procedure 0, which unlocks the door (mode 2)
		assertTrue(commands.contains("118 0 7 0 3 0 0 2"));
		assertTrue(commands.contains("1117 0 7 0 2 0 9 0 6 6442466688 0 1 0 0 0 0 -1 0 -1 0"));
		// the held warning beeper's third trigger (procedure 1, triggers 1-3)
		assertTrue(commands.contains("117 0 7 3 1 1 11 0 9 16 1 0 0 0 0 2 0 0 0"));
		// Index 32 in this filtered list is the first of the two 8304 credential commands.
		assertTrue(commands.get(32).startsWith("8304 0 7 99 12345 0 \"1234\" 1 0 0"));
	}

	/** A templated policy's tracker holds the procedures, triggers and trigger variables its converter reads. */
	@Test
	void templatedPolicyTrackersAreSizedForTheirPolicy() throws Exception {
		DownloadMap dlMap = Fixtures.state(DevMod.IO_CONTROLLER_MERCURY_LP1502).dlMap;
		SchedDownloadTracker levels = new SchedDownloadTracker(40);
		levels.put(41, 2, 5, false);
		levels.put(42, 3, 5, true);
		ScheduledDoorModePolicy doorMode = new ScheduledDoorModePolicy();
		TemplatedPolicy link = new TemplatedPolicy();
		link.setType(PolicyTemplateType.EVT_ACTUATOR_LINK);
		TemplatedPolicy incident = new TemplatedPolicy();
		incident.setType(PolicyTemplateType.SENSOR_INCIDENT);
		Actuator panelOutput = Fixtures.actuator(20, model.panel);
		List<MercuryDriver.MercuryTemplatedPolicyRequirements> requirements = List.of(
				new MercuryDriver.MercuryTemplatedPolicyRequirements("", doorMode, model.door, levels),
				new MercuryDriver.MercuryTemplatedPolicyRequirements("", heldWarning, model.door, null),
				new MercuryDriver.MercuryTemplatedPolicyRequirements("", link, model.strike, null),
				new MercuryDriver.MercuryTemplatedPolicyRequirements("", link, panelOutput, null),
				new MercuryDriver.MercuryTemplatedPolicyRequirements("", new ControlledArea()));
		// one normal and one first-credential-unlock level: 1 + 2 procedures, 2 + 3 triggers, 1 variable
		List<List<Integer>> sizes = List.of(List.of(3, 5, 1), List.of(1, 3, 0), List.of(1, 4, 0), List.of(1, 1, 0), List.of(32, 198, 2));
		// Each requirement gets its own tracker; i is passed through as its index.
		for (int i = 0; i < sizes.size(); i++) {
			ProcedureTriggerDownloadTracker tracker = dlMap.signOutNewTemplatedPolicyTracker(requirements.get(i), model.door, i);
			assertEquals(sizes.get(i), List.of(tracker.procedureNums.size(), tracker.triggerNums.size(), tracker.triggerVariableNums.size()));
		}
		// A sensor incident on a door is not valid, and neither is a scheduled door mode without a
		// level tracker.
		assertFalse(new MercuryDriver.MercuryTemplatedPolicyRequirements("", incident, model.door, null).valid);
		assertFalse(new MercuryDriver.MercuryTemplatedPolicyRequirements("", doorMode, model.door, null).valid);
	}

	@Test
	void repliesOfTheSimulatedControllerBringItOnlineAndStartItsDownload() throws Exception {
		Panel panel = new Panel(false);
		ScpTcpMplLibrary[] library = new ScpTcpMplLibrary[1];
		MercuryDriver driver = driver(() -> library[0] = new ScpTcpMplLibrary(0, panel));
		driver.start();
		int scp = MercuryDriverExample.SCP_ID;
		driver.addController(scp, model.panel, List.of(), List.of(), List.of(), List.of(), List.of(), List.of(), Map.of());
		ScpState state = driver.getScpState(scp);
		assertFalse(state.online);
		assertNull(state.initializedDevMod);

		byte[] idReport;
		// The first controller-to-server frame of the captured conversation is the ID report the
		// simulated controller sends.
		try (FileInputStream in = new FileInputStream("stubs/idreport-sample.txt")) {
			idReport = ScpTcpConversationParser.INSTANCE.parse(in).stream()
					.filter(m -> m.getDirection() == ScpTcpFrame.Direction.CTRL_TO_SRV).findFirst().get().getRawBytes();
		}
		// The controller connects to the port the TCP library actually bound, since it was created
		// with port 0.
		try (ScpTcpControllerSim controller = ScpTcpControllerSim.Companion.reactive("127.0.0.1", library[0].getActualPort(),
				idReport, null, null)) {
			controller.start();
			// "402" follows the ID report, so once it is sent the report has been handled and the
			// state can be checked.
			panel.await("402 " + scp);
			assertTrue(state.online);
			assertEquals(DevMod.IO_CONTROLLER_MERCURY_LP1502, state.initializedDevMod);
			assertTrue(panel.sent.indexOf("302 " + scp) > panel.sent.indexOf("401 " + scp));
		}
		driver.stop();
	}

	@Test
	void deviceActionsBecomeTheirCommands() throws Exception {
		Panel panel = new Panel(true);
		MercuryDriver driver = downloaded(panel);
		DoorMomentaryUnlockDevActionParams unlock = new DoorMomentaryUnlockDevActionParams();
		unlock.setStrikeTime(5);
		unlock.setHeldTime(20);
		driver.devAction(model.door, DevActionType.DOOR_MOMENTARY_UNLOCK, unlock);
		DoorModeDevActionParams locked = new DoorModeDevActionParams();
		locked.setDoorMode(CommonDoorModes.STATIC_STATE_LOCKED());
		locked.setAssertionConditions(new AssertionConditions());
		IntExpression tenMinutes = new IntExpression();
		tenMinutes.setType(IntExpressionType.CONSTANT);
		tenMinutes.setConstantValue(600);
		locked.getAssertionConditions().setDurationSecsExpression(tenMinutes);
		driver.devAction(model.door, DevActionType.DOOR_MODE_CHANGE, locked);
		driver.devAction(model.door, DevActionType.DOOR_FORCED_MASK, null);
		driver.devAction(model.weekdays, DevActionType.SCHED_OVERRIDE_ACTIVATE, null);
		// the strike is driven by the door, not a control point: nothing is sent
		driver.devAction(model.strike, DevActionType.ACTUATOR_ACTIVATE, null);
		driver.stop();
		// Device-action commands start right after the download's last command.
		int at = panel.sent.indexOf("303 7 -2") + 1;
		// The door's three actions and the schedule override give four commands, the strike gives
		// none, and "14 0" comes from stop.
		assertEquals(List.of("311 7 0 0 5 20 0", "334 7 0 3 10 0", "309 7 0 1", "314 7 2 4", "14 0"),
				panel.sent.subList(at, at + 5));
	}

	@Test
	void controlPointAreaCredentialAndControllerActionsBecomeTheirCommands() throws Exception {
		Panel panel = new Panel(true);
		MercuryDriver driver = downloaded(panel);
		// a control point, an anti-passback area and an intrusion area, which the model's download does not define
		Actuator output = Fixtures.actuator(20, model.panel);
		ControlledArea apbArea = Fixtures.dev(new ControlledArea(), 80, null, null, null, null);
		ControlledArea intrusionArea = Fixtures.dev(new ControlledArea(), 81, null, null, null, null);
		DownloadMap dlMap = driver.getScpState(7).dlMap;
		// Numbers are put straight into the download map so these devices resolve to control point
		// 0, area 0 and group 0.
		dlMap.controlPointNumbers.findOrPutNext(output);
		dlMap.apbAreaNumbers.findOrPutNext(apbArea);
		dlMap.ipsGroupNumbers.findOrPutNext(intrusionArea);
		ActuatorRepeatingPulseDevActionParams pulse = new ActuatorRepeatingPulseDevActionParams();
		pulse.setRepeatingPulseConfig(new RepeatingPulseConfig());
		pulse.getRepeatingPulseConfig().setPattern(new RepeatingPulsePattern());
		pulse.getRepeatingPulseConfig().getPattern().setSubPulseWidth(250);
		driver.devAction(output, DevActionType.ACTUATOR_REPEATING_PULSE, pulse);
		driver.devAction(apbArea, DevActionType.CONTROLLED_AREA_ACCESS_CONTROL_DISABLE, null);
		driver.devAction(intrusionArea, DevActionType.CONTROLLED_AREA_ARM_STAY, null);
		// Access control enable is refused for an intrusion area and sends nothing.
		assertThrows(UnconvertableDomainObjectException.class,
				() -> driver.devAction(intrusionArea, DevActionType.CONTROLLED_AREA_ACCESS_CONTROL_ENABLE, null));
		driver.devAction(model.secondCard, DevActionType.CRED_STATE_RESET, null);
		driver.devAction(model.card.getCredHolder(), DevActionType.CRED_HOLDER_STATE_RESET, null);
		// a credential no panel was given: a warning, and nothing is sent
		Cred unknown = new Cred();
		unknown.setUnid(63);
		driver.devAction(unknown, DevActionType.CRED_STATE_RESET, null);
		driver.devAction(model.panel, DevActionType.CONTROLLER_REBOOT, null);
		int at = panel.sent.indexOf("303 7 -2") + 1;
		// The holder's reset covers both its cards, 12345 and 12346; the unknown credential adds
		// nothing; reboot is 301.
		assertEquals(List.of("307 7 0 4 2 5 3", "322 7 1 1 0", "332 7 0 2 2 0 0", "3319 7 12346 0", "3319 7 12345 0", "3319 7 12346 0",
				"301 7"), panel.sent.subList(at, panel.sent.size()));
		// a resync is the controller's download again
		driver.devAction(model.panel, DevActionType.CONTROLLER_RESYNC, null);
		panel.await("303 7 -2", 2);
		driver.stop();
	}

	/** A credential's state reset frees its card on every panel that was given it, not on the first alone. */
	@Test
	void aCredentialStateResetReachesEveryPanelThatHoldsIt() throws Exception {
		Panel panel = new Panel(true);
		MercuryDriver driver = downloaded(panel);
		// A second controller on port 3002 as SCP 8, given only the first card.
		Controller second = MercuryDriverExample.Model.dev(new Controller(), 3, null, "127.0.0.1", null, null);
		second.setDevMod(DevMod.IO_CONTROLLER_MERCURY_LP1502);
		second.setPort(3002);
		driver.addController(8, second, List.of(model.cardFormat), List.of(model.weekdays), List.of(model.holidays),
				List.of(model.priv), List.of(model.card), List.of(), Map.of());
		panel.await("303 8 -2");
		driver.devAction(model.card, DevActionType.CRED_STATE_RESET, null);
		driver.stop();
		// Sorted, so the check does not depend on which panel is reached first.
		assertEquals(List.of("3319 7 12345 0", "3319 8 12345 0"),
				panel.sent.stream().filter(c -> c.startsWith("3319 ")).sorted().collect(Collectors.toList()));
	}

	/**
	 * Download numbers: once the range has wrapped to reusing freed numbers, an explicit put does
	 * not make a number still in use the next one handed out; a unid put at a new number leaves
	 * its old number, and the unid that number held, in neither direction.
	 */
	@Test
	void downloadNumbersAreNeverHeldTwice() throws Exception {
		// Numbers 0 to 4: the five puts below fill every number, so the next free number can only
		// come from a removal.
		DualDirectionDownloadMap_SingleType<Cred> numbers = new DualDirectionDownloadMap_SingleType<>("", 0, 4);
		List<Cred> creds = new ArrayList<>();
		for (int unid = 100; unid <= 106; unid++) {
			creds.add(new Cred());
			creds.get(creds.size() - 1).setUnid(unid);
		}
		numbers.putAllNext(creds.subList(0, 5));
		numbers.remove(1);
		// Number 1 was freed and is the only free number, so the sixth credential gets it.
		assertEquals(1, numbers.findOrPutNext(creds.get(5)));
		numbers.remove(3);
		// Putting 100 again at its own number 0 must not change the next free number, which stays
		// 3.
		numbers.put(0, 100);
		assertEquals(3, numbers.findOrPutNext(creds.get(6)));
		assertEquals(102, numbers.getUnid(2));
		// 104 moves from number 4 to number 1. Number 4 and unid 105, which held number 1, are
		// both dropped.
		numbers.put(1, 104);
		assertNull(numbers.getUnid(4));
		assertNull(numbers.getByUnid(105));
		// Freeing 4 afterwards does not touch 104, which now holds number 1.
		numbers.remove(4);
		assertEquals(1, numbers.getByUnid(104));
	}

	/** A sensor's supervision: an explicit one is sent as its EOL table before the input, a built-in one by its number. */
	@Test
	void sensorsAreSentWithTheirSupervision() throws Exception {
		ExplicitSupervision eol = new ExplicitSupervision();
		eol.setUnid(80);
		eol.setDevPlatform(DevPlatform.MERCURY);
		eol.setLoStart(1000);
		eol.setLoStop(2000);
		eol.setHiStart(3000);
		eol.setHiStop(5000);
		// Sensor 15 gets explicit supervision with unid 80; its table is downloaded as number 128.
		MercuryDriverExample.Model.dev(new Sensor(), 15, null, "2", model.sio, model.panel).setSupervision(eol);
		BuiltInSupervision builtIn = new BuiltInSupervision();
		builtIn.setDevPlatform(DevPlatform.MERCURY);
		builtIn.setNum(1);
		// the door's REX, input 1
		((Sensor) model.door.getLogicalChildren().get(1)).setSupervision(builtIn);
		Panel panel = new Panel(true);
		downloaded(panel).stop();
		// The 1101 table 128 comes before the "110 ... 2 128" input that uses it. The REX input
		// takes built-in supervision 1 directly.
		assertEquals(List.of("110 0 7 0 1 1 2 0", "110 0 7 0 0 0 5 0",
				"1101 0 7 128 1 6 1 3 -2 50 1 5 50 1000 2 0 1000 2000 1 5 2000 3000 0 1 3000 5000 1 5 5000 25000 1 4 25000 -1 1 2 -4 -3",
				"110 0 7 0 2 128 5 0", "113 0 7 0 0 2 0 0 0 0", "125 7 5 1 0 \"sensor15\""),
				panel.sent.stream().filter(c -> c.matches("(110|1101|113|125 7 5 1) .*")).collect(Collectors.toList()));
	}

	/**
	 * Policy conditions: a schedule condition beside a start trigger gives it the schedule (2); a
	 * door mode condition starts the procedure within that schedule; a schedule condition alone
	 * starts it at the schedule's begin.
	 */
	@Test
	void policyConditionsBecomeTriggers() throws Exception {
		SchedPolicyCondition officeHours = new SchedPolicyCondition();
		officeHours.setSchedRestriction(new SchedRestriction());
		officeHours.getSchedRestriction().setSched(model.weekdays);
		// This changes the model's own access policy, so its 1117 trigger picks up schedule 2.
		model.policy.getConditions().add(officeHours);
		DevAspectStatePolicyCondition unlocked = new DevAspectStatePolicyCondition();
		unlocked.setDevAspect(DevAspect.PRIMARY);
		unlocked.setDevExpression(((DevActionPolicyAction) model.policy.getActions().get(0)).getDevExpression());
		unlocked.getDoorModeTypeRestriction().getDoorModeTypes().add(DoorModeType.STATIC_STATE_UNLOCKED);
		Policy whileUnlocked = new Policy();
		whileUnlocked.setUnid(71);
		whileUnlocked.getConditions().addAll(List.of(unlocked, officeHours));
		Policy atOpening = new Policy();
		atOpening.setUnid(72);
		atOpening.getConditions().add(officeHours);
		Panel panel = new Panel(true);
		MercuryDriver driver = driver(new SimMplLibraryFactory(panel));
		driver.start();
		driver.addController(7, model.panel, List.of(), List.of(model.weekdays), List.of(), List.of(), List.of(),
				List.of(model.policy, whileUnlocked, atOpening), Map.of());
		panel.await("303 7 -2");
		driver.stop();
		// access granted at door 0 in schedule 2; door 0 comes to mode unlocked (code 4) in schedule 2; schedule 2 begins (code 4)
		assertEquals(List.of("1117 0 7 0 2 0 9 0 6 6442466688 0 2 0 0 0 0 -1 0 -1 0", "117 0 7 1 2 1 9 0 13 4 2 0 0 0 0 0 0 0 0",
				"117 0 7 2 2 2 15 2 12 4 1 0 0 0 0 0 0 0 0"), panel.sent.stream().filter(c -> c.matches("(117|1117) .*")).collect(Collectors.toList()));
	}

	static DevExpression specific(Dev dev) {
		DevExpression expression = new DevExpression();
		// Restricts the expression to just this device.
		expression.setGeneralDevRestriction(MercuryDriverExample.Model.only(dev));
		return expression;
	}

	/** A policy made from the template that asserts the device masked and active while the condition holds */
	static Policy common(int unid, PolicyTemplateType type, PolicyCondition condition, Dev dev) {
		Policy policy = new Policy();
		policy.setUnid(unid);
		policy.setTemplateType(type);
		policy.getConditions().add(condition);
		DevAspectStatePolicyAssertion assertion = new DevAspectStatePolicyAssertion();
		assertion.setDevExpression(specific(dev));
		assertion.setMaskingState(MaskingState.MASKED);
		assertion.setActivityState(ActivityState.ACTIVE);
		policy.getAssertions().add(assertion);
		return policy;
	}

	/**
	 * Policies made from templates: in office hours (schedule 2) the door's forced alarm is masked,
	 * a horn (control point 0) is on and a motion sensor (monitor point 0) is masked; the horn
	 * follows the sensor. Each has a procedure and a begin and an end trigger.
	 */
	@Test
	void policiesMadeFromTemplatesBecomeProceduresAndTriggers() throws Exception {
		// Monitor point 0 (sensor 15) and control point 0 (actuator 16) on the model's SIO.
		Sensor motion = MercuryDriverExample.Model.dev(new Sensor(), 15, null, "2", model.sio, model.panel);
		Actuator horn = MercuryDriverExample.Model.dev(new Actuator(), 16, null, "1", model.sio, model.panel);
		SchedPolicyCondition officeHours = new SchedPolicyCondition();
		officeHours.setSchedRestriction(new SchedRestriction());
		officeHours.getSchedRestriction().setSched(model.weekdays);
		DevAspectStatePolicyCondition moving = new DevAspectStatePolicyCondition();
		moving.setDevExpression(specific(motion));
		Panel panel = new Panel(true);
		MercuryDriver driver = driver(new SimMplLibraryFactory(panel));
		driver.start();
		driver.addController(7, model.panel, List.of(), List.of(model.weekdays), List.of(), List.of(), List.of(),
				List.of(common(80, PolicyTemplateType.SCHEDULED_DOOR_FORCED_MASKING, officeHours, model.door),
						common(81, PolicyTemplateType.SCHEDULED_ACTUATOR_ACTIVATION, officeHours, horn),
						common(82, PolicyTemplateType.SCHEDULED_SENSOR_MASKING, officeHours, motion),
						common(83, PolicyTemplateType.SENSOR_ACTUATOR_LINK, moving, horn)), Map.of());
		panel.await("303 7 -2");
		driver.stop();
		// begin (prefix 0) and end (prefix 0x100) actions: door 0 forced masked (4) 1 / 0, control point 0 (2) on 2 / off 1,
		// monitor point 0 masked (1) 1 / 0; triggers at the begin (code 4) and end (code 2) of schedule 2 (source 15), and
		// at monitor point 0 (source 7) active (code 16) and inactive (code 8)
		assertEquals(List.of("118 0 7 0 4 0 0 1", "118 0 7 0 260 0 0 0", "117 0 7 0 2 0 15 2 12 4 1 0 0 0 0 0 0 0 0",
				"117 0 7 1 4 0 15 2 12 2 1 0 0 0 0 0 0 0 0", "118 0 7 1 2 0 0 2 0 0 0", "118 0 7 1 258 0 0 1 0 0 0",
				"117 0 7 2 2 1 15 2 12 4 1 0 0 0 0 0 0 0 0", "117 0 7 3 4 1 15 2 12 2 1 0 0 0 0 0 0 0 0", "118 0 7 2 1 0 0 1",
				"118 0 7 2 257 0 0 0", "117 0 7 4 2 2 15 2 12 4 1 0 0 0 0 0 0 0 0", "117 0 7 5 4 2 15 2 12 2 1 0 0 0 0 0 0 0 0",
				"118 0 7 3 2 0 0 2 0 0 0", "118 0 7 3 258 0 0 1 0 0 0", "117 0 7 6 2 3 7 0 7 16 1 0 0 0 0 0 0 0 0",
				"117 0 7 7 4 3 7 0 7 8 1 0 0 0 0 0 0 0 0"), panel.sent.stream().filter(c -> c.matches("(117|118) .*")).collect(Collectors.toList()));
	}
}
