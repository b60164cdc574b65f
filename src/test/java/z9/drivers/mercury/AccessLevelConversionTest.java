/*
 * Checks that one door access privilege converts into an elevator access level, a door access
 * level and its extra settings, and that the same privilege, once disabled, converts into
 * releasing commands instead. A fixture ScpState supplies the DownloadMap. Doors, the schedule
 * tracker and the access level number must be registered in that map before conversion. The two
 * helpers build privilege elements and floor devices.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import z9.om.cred.priv.DoorAccessModifiers;
import z9.om.cred.priv.DoorAccessPriv;
import z9.om.cred.priv.DoorAccessPrivElement;
import z9.om.cred.priv.EscortModifier;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.DevType;
import z9.om.dev.types.DevGroup;
import z9.om.dev.types.Door;
import z9.om.sched.Sched;
import z9.om.sched.SchedRestriction;

/** Door access privileges become access levels (2116 + 124) and elevator access levels (502). */
class AccessLevelConversionTest {

	@Test
	void privilegeBecomesAccessLevelWithElevatorFloors() throws Exception {
		ScpState state = Fixtures.state(DevMod.IO_CONTROLLER_MERCURY_EP1502);
		Door front = Fixtures.door(20);
		Door back = Fixtures.door(21);
		// Registration order fixes the door numbers: front gets 0 and back gets 1, and the
		// expected 2116 command refers to them by those numbers.
		assertEquals(0, state.dlMap.doorNumbers.findOrPutNext(front));
		assertEquals(1, state.dlMap.doorNumbers.findOrPutNext(back));
		Sched nights = new Sched();
		nights.setUnid(10);
		SchedDownloadTracker schedTracker = new SchedDownloadTracker(nights, state.dlMap);
		// The tracker is registered under the Sched's unid 10 so the converter can number the back
		// door's schedule restriction.
		state.dlMap.schedUnidToDownloadTracker.put(10, schedTracker);

		DoorAccessPriv priv = new DoorAccessPriv();
		priv.setUnid(50);
		DoorAccessModifiers modifiers = new DoorAccessModifiers();
		modifiers.setEscort(EscortModifier.MAY_ESCORT);
		priv.setDoorAccessModifiers(modifiers);
		priv.getElements().add(element(front, null, null));
		SchedRestriction atNight = new SchedRestriction();
		atNight.setSched(nights);
		priv.getElements().add(element(back, null, atNight));
		DevGroup floors = new DevGroup();
		floors.getMembers().add(floor(2));
		floors.getMembers().add(floor(5));
		// An element with a device group and no door adds floors, not a door entry.
		priv.getElements().add(element(null, floors, null));

		// On a fresh map the first access level gets number 1, which CredConversionTest also
		// asserts. That number follows SCP 7 in each expected command.
		int number = state.dlMap.accessLevelNumbers.findOrPutNext(priv);
		assertEquals(List.of(
				"502 0 7 1 0 0 1 0 0 1",       // elevator access level 1: floors 2 and 5 always
				"2116 0 7 1 0 1 2",            // door 0 always, door 1 on schedule 2
				"124 7 1 0 0 0 0 0 0 0 0 0 0 0 0 1"), // no dates, may escort
				Domain2Mercury.toMercuryCommands(Fixtures.SCP, number, state.dlMap, DownloadMap.ALWAYS_SCHED_NUMBER, priv, null));

		// disabled: no access, and the elevator access level is released
		priv.setEnabled(false);
		// The disabled privilege keeps the same number but yields the door command before the
		// elevator one, the reverse of the enabled order.
		assertEquals(List.of("2116 0 7 1 0", "502 0 7 1"),
				Domain2Mercury.toMercuryCommands(Fixtures.SCP, number, state.dlMap, DownloadMap.ALWAYS_SCHED_NUMBER, priv, null));
	}

	/**
	 * Any argument may be null, which leaves that part of the element unset.
	 */
	static DoorAccessPrivElement element(Door door, DevGroup group, SchedRestriction restriction) {
		DoorAccessPrivElement e = new DoorAccessPrivElement();
		e.setDoor(door);
		e.setDevGroup(group);
		e.setSchedRestriction(restriction);
		return e;
	}

	/**
	 * A floor is identified only by its device type and logical address. Floors 2 and 5 above are
	 * the two set positions in the 502 command.
	 */
	static Dev floor(int logicalAddress) {
		Dev floor = new Dev();
		floor.setDevType(DevType.ELEVATOR_FLOOR);
		floor.setLogicalAddress(logicalAddress);
		return floor;
	}
}
