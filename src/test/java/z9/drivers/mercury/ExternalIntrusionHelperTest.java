package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import z9.db.DbFacade;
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

/** Job 11: an external intrusion area becomes its monitor point groups, procedures and triggers. */
class ExternalIntrusionHelperTest {

	@Test
	void externalIntrusionAreaIsDownloadedStoredAndSynced() throws Exception {
		ScpState state = Fixtures.state(DevMod.IO_CONTROLLER_MERCURY_EP1502);
		state.openNewTracker(null);
		ControlledArea area = new ControlledArea();
		area.setUnid(60);
		ControlledAreaExternalIntrusionConfig timing = new ControlledAreaExternalIntrusionConfig();
		timing.setArmRetryDelay(30);
		timing.setDisarmRetryDelay(45);
		area.setControlledAreaConfig(new ControlledAreaConfig());
		area.getControlledAreaConfig().setExternalIntrusionConfig(timing);
		state.dlMap.controlPointNumbers.findOrPutNext(
				Fixtures.dev(new Actuator(), 61, DevUse.ACTUATOR_EXTERNAL_INTRUSION_ARM, "0", null, area));
		state.dlMap.monitorPointNumbers.findOrPutNext(Fixtures.sensor(62, DevUse.SENSOR_EXTERNAL_INTRUSION_ARMED, area));

		List<String> sent = new ArrayList<>();
		DriverHelper helper = new DriverHelper(null, null, null, null, null, null, null, null, null, 0, 0) {
			@Override
			void send(String command, String logPrefix, String encoding) {
				sent.add(command);
			}
		};
		DbFacade db = new DbFacade();
		new ExternalIntrusionHelper(helper, db, DoorUseTracking.NONE)
				.sendExternalIntrusionConfig(null, state, area, "", new HashMap<>());

		// 16 groups (0..15); the armed-feedback group (2) holds monitor point 0, the others are emptied
		assertEquals("120 0 7 2 1 1 0", sent.get(0));
		assertEquals(12, sent.stream().filter(c -> c.startsWith("120 ")).count());
		// 32 procedures, 198 triggers: the feedback input starts event procedure 16 through trigger 2,
		// there is no manual arm input (trigger 0 cleared), and no disarm schedule (schedule 1)
		assertTrue(sent.contains("117 0 7 2 2 16 7 0 7 16 1 0 0 0 0 0 0 0 0"));
		assertTrue(sent.contains(ScpCommands.clearTrigger(Fixtures.SCP, 0)));
		assertTrue(sent.contains("117 0 7 4 2 14 15 1 12 4 1 0 0 0 0 0 0 0 0"));
		assertTrue(sent.contains("314 7 1 6"));
		// the retry procedures wait their own delays: disarm retry (1) 45 s, arm retry (2) 30 s
		assertTrue(sent.contains("118 0 7 1 127 45"));
		assertTrue(sent.contains("118 0 7 2 127 30"));

		// a new area is stored disarmed, with the panel's comm state, and synced with its numbers
		DevStateRecord record = db.getDevStateRecord(null, area);
		assertEquals(ArmingState.DISARMED, record.getAspectStates().get(DevAspect.INTRUSION).getArmingState());
		assertEquals(CommState.OFFLINE, record.getAspectStates().get(DevAspect.PRIMARY).getCommState());
		assertEquals(state.dlMap.serializeExternalIntrusionArea(state.dlMap.devUnidToMPGDownloadTracker.get(60),
				state.dlMap.devUnidToProcTrigDownloadTrackers.get(60)), state.tracker.getRemoteTag(60));
	}
}
