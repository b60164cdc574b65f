/*
 * Checks door conversions. ACR modes 1 to 8 round-trip through both door mode mappings. A
 * scheduled door mode policy expands into procedures and triggers for each first-credential level.
 * An elevator configuration yields strike output data and default free-access floors. A fixture
 * ScpState supplies the DownloadMap, and the policy test supplies its own tracker with
 * preallocated numbers.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import z9.om.dev.CommFamily;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.Controller;
import z9.om.dev.types.DoorModeType;
import z9.om.dev.types.ElevatorConfig;
import z9.om.dev.types.ElevatorConfigElement;
import z9.om.dev.types.ElevatorControlMode;
import z9.om.policy.templated.ScheduledDoorModePolicy;

/** A door becomes its ACR configuration (115, which MercuryDriverTest checks), door modes, and elevator floors. */
class DoorConversionTest {

	final ScpState state = Fixtures.state(DevMod.IO_CONTROLLER_MERCURY_EP1502);

	@Test
	void doorModesMapToAcrModesAndBack() throws Exception {
		for (short mode = 1; mode <= 8; mode++) {
			assertEquals(mode, Domain2Mercury.doorModeToAcrMode(Domain2Mercury.acrModeToDoorMode(mode)));
			// The int cast selects the ACRModeToDoorModeType mapping, so both pairs of converters
			// are checked for each mode.
			assertEquals(Integer.valueOf(mode), Domain2Mercury.doorModeTypeToACRMode(Domain2Mercury.ACRModeToDoorModeType((int) mode)));
		}
		// Mode 0 lies outside the round-tripped range and has no door mode; a null door mode falls
		// back to 8.
		assertNull(Domain2Mercury.acrModeToDoorMode((short) 0));
		assertEquals(8, Domain2Mercury.doorModeToAcrMode(null));
		// first-credential-unlock modes are sent as their base mode; biometric ones have none
		assertEquals(Integer.valueOf(7), Domain2Mercury.doorModeTypeToACRMode(DoorModeType.FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN));
		assertTrue(Domain2Mercury.isFirstCredUnlockDoorModeType(DoorModeType.FIRST_CRED_UNLOCK_BIO_ONLY));
		assertNull(Domain2Mercury.doorModeTypeToACRMode(DoorModeType.FIRST_CRED_UNLOCK_BIO_ONLY));
		assertFalse(Domain2Mercury.isFirstCredUnlockDoorModeType(DoorModeType.CARD_ONLY));
	}

	@Test
	void scheduledDoorModeUnlocksOnlyAfterTheFirstCredentialInFirstCredLevels() throws Exception {
		// The schedule comes from ScheduleConversionTest, so its numbers match schedules 2 and 3
		// in the expected commands.
		SchedDownloadTracker sched = new SchedDownloadTracker(ScheduleConversionTest.doorModeSched(), state.dlMap);
		ProcedureTriggerDownloadTracker tracker = new ProcedureTriggerDownloadTracker(30, 0);
		// With one first-credential level the expansion uses 1 + 2 = 3 procedures and 2 + 3 = 5
		// triggers, exactly the numbers supplied.
		tracker.procedureNums.addAll(List.of(10, 11, 12));     // 1 normal + 2 per first-cred level
		tracker.triggerNums.addAll(List.of(20, 21, 22, 23, 24)); // 2 normal + 3 per first-cred level
		tracker.triggerVariableNums.add(1);
		// Commands follow the order in which numbers are used: procedure 10 with triggers 20 and
		// 21 for level 1, then variable 1, procedures 11 and 12, and triggers 22 to 24 for level
		// 2.
		assertEquals(List.of(
				// level 1 (schedule 2): locked, and the default mode at header end
				"118 0 7 10 3 0 0 3", "118 0 7 10 259 0 0 5",
				"117 0 7 20 2 10 15 2 12 4 1 0 0 0 0 0 0 0 0", "117 0 7 21 4 10 15 2 12 2 1 0 0 0 0 0 0 0 0",
				// level 2 (schedule 3): card only and arm the trigger variable...
				"313 7 1 1", "118 0 7 11 3 0 0 5", "118 0 7 11 8 0 1 1", "118 0 7 11 259 0 0 5", "118 0 7 11 264 0 1 1",
				// ...whose first access grant unlocks the door and clears it
				"118 0 7 12 3 0 0 2", "118 0 7 12 8 0 1 0",
				"117 0 7 22 2 11 15 3 12 4 1 0 0 0 0 0 0 0 0",
				"1117 0 7 23 2 12 9 0 6 15747 3 3 1 0 0 0 -1 0 -1 0",
				"117 0 7 24 4 11 15 3 12 2 1 0 0 0 0 0 0 0 0"),
				Domain2Mercury.toSchedledDoorModeTemplatedPolicyProceduresAndTriggers(state, new ScheduledDoorModePolicy(),
						Fixtures.door(30), 0, 5, tracker, sched, ""));
	}

	@Test
	void elevatorFloorsGiveStrikeOutputsAndDefaultFloors() throws Exception {
		// The output SIO sits on serial port 1 at address 0, and both floor buttons are placed on
		// it.
		Controller sio = Fixtures.sio(2, DevMod.IO_CONTROLLER_MERCURY_MR16OUT, CommFamily.SERIAL, 1, "0");
		ElevatorConfig config = new ElevatorConfig();
		config.setControlMode(ElevatorControlMode.BASIC);
		for (int floor = 0; floor < 2; floor++) {
			ElevatorConfigElement e = new ElevatorConfigElement();
			e.setNum(floor);
			// Floor n's button is actuator unid 40 + n at address 3 + n, so floor 0 uses address
			// 3, the expected strike number.
			e.setButtonActuator(Fixtures.dev(new Actuator(), 40 + floor, DevUse.ACTUATOR_ELEVATOR_FLOOR_BUTTON, "" + (3 + floor), sio, null));
			config.getElements().add(e);
		}
		Domain2Mercury.MercuryElevatorData data = Domain2Mercury.toMercuryElevatorConfig(config);
		assertEquals(2, data.numFloors);
		assertEquals(Integer.valueOf(3), data.elStrkNumber);
		assertEquals(1, data.elStrkSios.size()); // both floors on one SIO
		Dev lobby = new Dev();
		lobby.setDevType(DevType.ELEVATOR_FLOOR);
		// The lobby's logical address 4 is the index it takes in the floor schedule arrays below.
		lobby.setLogicalAddress(4);
		config.getDefaultFreeAccessFloors().getMembers().add(lobby);
		// Nulls for the first two arguments leave only the config's default floors. Entry 4
		// becomes 1 in the free floor list and stays null in the facility code list.
		Domain2Mercury.MercuryElevatorFloorLists floors = Domain2Mercury.toMercuryFreeAndFaccodeAccessFloors(null, null, config);
		assertEquals(Integer.valueOf(1), floors.freeFloorSchedules[4]);
		assertNull(floors.faccodeFloorSchedules[4]);
	}
}
