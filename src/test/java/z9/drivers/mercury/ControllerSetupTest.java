package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import z9.om.dev.DevMod;

/** A controller becomes the SCP (1013, which MercuryDriverTest checks), device spec, access database spec and attach commands. */
class ControllerSetupTest {

	@Test
	void controllerSetupCommandsCarryThePanelLimits() {
		// Panel limits come from the model, so the expected numbers hold only for this one.
		DevMod x1100 = DevMod.IO_CONTROLLER_MERCURY_AERO_X1100;
		ScpState state = Fixtures.state(x1100);
		// transactions, SIOs, monitor points, control points, doors, then triggers and procedures
		assertEquals("1107 0 7 0 0 0 0 2 50000 33 615 388 64 12000 1000 1000 -18000 100 255 255 64 500 0 0 0 1",
				ScpCommands.scpDeviceSpec(state.scpId, -18000, true, 2, x1100, 1));
		// The 7 is the SCP number from Fixtures and 8001 is passed straight through.
		assertEquals("207 7 8001", ScpCommands.attachScp(state.scpId, 8001));
	}

	@Test
	void accessDatabaseSpecPacksPinLengthAndDuress() {
		// 6 digits + 64 + duress method 1 + 256 * duress constant 2 = 583
		assertEquals("1105 0 7 1000 32 583 1 1 2 2 1 1 7 1 1 64 0 5 0 0 1 8 1 0 0",
				ScpCommands.accessDbSpec(Fixtures.SCP, 1000, false, 6, 1, 2));
		// no duress: 4 + 64; a language field doubles the block
		assertEquals("1105 0 7 1000 32 68 1 1 2 2 1 1 7 1 1 64 0 5 0 0 2 8 1 3 1",
				ScpCommands.accessDbSpec(Fixtures.SCP, 1000, true, 4, 0, 0));
	}

	@Test
	void downloadMapNumbersStayWithinThePanelLimits() throws Exception {
		DownloadMap map = Fixtures.state(DevMod.IO_CONTROLLER_MERCURY_EP1502).dlMap;
		// Numbers 0..63 go to 64 distinct doors, in call order.
		for (int i = 0; i < 64; i++) {
			assertEquals(i, map.doorNumbers.findOrPutNext(Fixtures.door(100 + i)));
		}
		// A new Door object with an already seen unid gets its existing number back, not a new
		// one.
		assertEquals(5, map.doorNumbers.findOrPutNext(Fixtures.door(105)));
		// All 64 numbers for this model are in use, so a further new door is refused.
		assertThrows(MaxNumberException.class, () -> map.doorNumbers.findOrPutNext(Fixtures.door(164)));
	}
}
