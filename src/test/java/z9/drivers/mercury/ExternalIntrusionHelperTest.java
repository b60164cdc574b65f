package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import z9.db.DbFacade;
import z9.drivers.mercury.mpl.tagCFG_CMND;
import z9.drivers.mercury.mpl.tagSCPReply;
import z9.drivers.mercury.sim.MplSimControl;
import z9.drivers.mercury.sim.MplSimPlan;
import z9.drivers.mercury.sim.SimMplLibraryFactory;
import z9.om.dev.DevMod;
import z9.om.dev.DevUse;
import z9.om.dev.state.ArmingState;
import z9.om.dev.state.CommState;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.DevStateRecord;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.ControlledArea;
import z9.om.dev.types.ControlledAreaConfig;
import z9.om.dev.types.ControlledAreaExternalIntrusionConfig;
import z9.om.dev.types.DoorUseTracking;

/** An external intrusion area becomes its monitor point groups, procedures and triggers. */
class ExternalIntrusionHelperTest {

	@Test
	void externalIntrusionAreaIsDownloadedStoredAndSynced(@TempDir Path logDir) throws Exception {
		ScpState state = Fixtures.state(DevMod.IO_CONTROLLER_MERCURY_EP1502);
		// A tracker must be open, because the remote tag checked at the end is read from
		// state.tracker.
		state.openNewTracker(null);
		ControlledArea area = new ControlledArea();
		area.setUnid(60);
		ControlledAreaExternalIntrusionConfig timing = new ControlledAreaExternalIntrusionConfig();
		timing.setArmRetryDelay(30);
		timing.setDisarmRetryDelay(45);
		area.setControlledAreaConfig(new ControlledAreaConfig());
		area.getControlledAreaConfig().setExternalIntrusionConfig(timing);
		// The points are registered before sending, so the helper finds them. As the first monitor
		// point, sensor 62 gets number 0.
		state.dlMap.controlPointNumbers.findOrPutNext(
				Fixtures.dev(new Actuator(), 61, DevUse.ACTUATOR_EXTERNAL_INTRUSION_ARM, "0", null, area));
		state.dlMap.monitorPointNumbers.findOrPutNext(Fixtures.sensor(62, DevUse.SENSOR_EXTERNAL_INTRUSION_ARMED, area));

		// the helper sends through the simulated communication library, which records the commands
		List<String> sent = new CopyOnWriteArrayList<>();
		MplSimPlan recorder = new MplSimPlan() {
			public void onScpStartup(MplSimControl control) {}
			public void onScpDebugSet(int level) {}
			public void onScpCfgCmndWithTag(tagCFG_CMND cmnd) {}
			public void onScpConfigCommand(MplSimControl control, String command) {
				sent.add(command);
				if (command.startsWith("203")) { // a reply of type 1 (no data) lets the receiver thread see the stop
					tagSCPReply reply = new tagSCPReply();
					reply.type = 1;
					control.enqueueReply(reply);
				}
			}
		};
		ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
		// The helper is given this timer, so the timer is shut down only after the helper has
		// stopped.
		DriverHelper helper = new DriverHelper("", logDir.toString(), null, new SimMplLibraryFactory(recorder),
				new ThreadGroup("eih"), timer, new DriverHelperObserver() {
					public void sysLevelSetup() {}
					public void onHelperFailure(Exception e) {}
				}, new LoggingMercuryReceiverThreadObserver(LogManager.getLogger(), new ConcurrentHashMap<>()),
				new ConcurrentHashMap<>(), 100000, 2);
		helper.start();
		DbFacade db = new DbFacade();
		new ExternalIntrusionHelper(helper, db, DoorUseTracking.NONE)
				.sendExternalIntrusionConfig(null, state, area, "", new HashMap<>());
		// Copied before stop, so the commands stop sends (the 203 answered above) stay out of the
		// assertions.
		List<String> commands = List.copyOf(sent);
		helper.stop();
		timer.shutdownNow();

		// 16 groups (0..15); the armed-feedback group (2) holds monitor point 0, the others are emptied
		assertEquals("120 0 7 2 1 1 0", commands.get(0));
		assertEquals(12, commands.stream().filter(c -> c.startsWith("120 ")).count());
		// 32 procedures, 198 triggers: the feedback input starts event procedure 16 through trigger 2,
		// there is no manual arm input (trigger 0 cleared), and no disarm schedule (schedule 1)
		assertTrue(commands.contains("117 0 7 2 2 16 7 0 7 16 1 0 0 0 0 0 0 0 0"));
		assertTrue(commands.contains(ScpCommands.clearTrigger(Fixtures.SCP, 0)));
		assertTrue(commands.contains("117 0 7 4 2 14 15 1 12 4 1 0 0 0 0 0 0 0 0"));
		assertTrue(commands.contains("314 7 1 6"));
		// the retry procedures wait their own delays: disarm retry (1) 45 s, arm retry (2) 30 s
		assertTrue(commands.contains("118 0 7 1 127 45"));
		assertTrue(commands.contains("118 0 7 2 127 30"));

		// a new area is stored disarmed, with the panel's comm state, and synced with its numbers
		DevStateRecord record = db.getDevStateRecord(null, area);
		assertEquals(ArmingState.DISARMED, record.getAspectStates().get(DevAspect.INTRUSION).getArmingState());
		assertEquals(CommState.OFFLINE, record.getAspectStates().get(DevAspect.PRIMARY).getCommState());
		assertEquals(state.dlMap.serializeExternalIntrusionArea(state.dlMap.devUnidToMPGDownloadTracker.get(60),
				state.dlMap.devUnidToProcTrigDownloadTrackers.get(60)), state.tracker.getRemoteTag(60));
	}
}
