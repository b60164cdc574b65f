/*
 * Converts SIO boards, supervision, inputs and readers through Domain2Mercury and ScpCommands and
 * compares the command strings with fixed strings. Boards get SIO numbers from the download map in
 * state, and toSioConfigCommand returns both its commands and map data, which it also stores in
 * the state. Readers are built with the reader and comPort helpers. An OSDP reader's baud rate
 * comes from its grandparent panel's COM port.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import z9.db.commondata.CommonKeyMaps;
import z9.drivers.mercury.om.MercurySioControllerDevModConfig;
import z9.drivers.mercury.om.MercurySioEncryptionType;
import z9.om.dev.BuiltInSupervision;
import z9.om.dev.CommFamily;
import z9.om.dev.DevComPort;
import z9.om.dev.DevMod;
import z9.om.dev.DevPlatform;
import z9.om.dev.DevUse;
import z9.om.dev.ExplicitSupervision;
import z9.om.dev.KeyMap;
import z9.om.dev.types.Controller;
import z9.om.dev.types.CredReader;
import z9.om.dev.types.CredReaderCommType;
import z9.om.dev.types.CredReaderConfig;
import z9.om.dev.types.CredReaderLedType;
import z9.om.dev.types.CredReaderTamperType;

/** SIO boards become 127/109/128, and their inputs, outputs and readers 110-114/1101. */
class SioAndPointConversionTest {

	/**
	 * Board and supervision numbers registered by a test are kept in this state's download map.
	 */
	final ScpState state = Fixtures.state(DevMod.IO_CONTROLLER_MERCURY_EP1502);

	@Test
	void sioBoardsBecomeSioCommandsThroughModelInfo() throws Exception {
		Controller mr52 = Fixtures.sio(2, DevMod.IO_CONTROLLER_MERCURY_MR52, CommFamily.SERIAL, 1, "2");
		// As the first board in an empty map, the MR52 gets SIO number 0, which leads its 127 and
		// 109 commands.
		int sio = state.dlMap.sioNumbers.findOrPutNext(mr52);
		Domain2Mercury.SioConfigCommandRet ret = Domain2Mercury.toSioConfigCommand(state, sio, mr52, true, true);
		// no encryption, then model 0x54 with 8 inputs, 6 outputs, 2 readers on msp1 port 1, address 2
		assertEquals(List.of("127 7 0 0", "109 0 7 0 8 6 2 84 0 0 -1 1 1 0 0 2 3 0 -1 -1 -1"), ret.commands);
		// The conversion also stores its map data in dlMap.sioTypes under the board's number.
		assertEquals(ret.mapData, state.dlMap.sioTypes.get(sio));

		MercurySioControllerDevModConfig config = new MercurySioControllerDevModConfig();
		config.setCommMode(MercurySioControllerDevModConfig.CommMode.STATIC);
		config.setEncryptionType(MercurySioEncryptionType.ENA_ANY);
		// A network board has no serial port number, and its address is an IP, which only the 128
		// command carries.
		Controller mr51e = Fixtures.sio(3, DevMod.IO_CONTROLLER_MERCURY_MR51E, CommFamily.NETWORK, null, "10.0.0.9");
		mr51e.setDevModConfig(config);
		assertEquals(List.of("127 7 1 4", "109 0 7 1 4 2 2 87 0 0 -1 2 0 0 0 0 3 0 -1 -1 -1"),
				Domain2Mercury.toSioConfigCommand(state, 1, mr51e, true, true).commands);
		assertEquals("128 7 1 10.0.0.9 \"\" 2 \"\" 0", Domain2Mercury.toSioNetworkCommand(Fixtures.SCP, 1, mr51e, ""));

		// a wireless lock hub also gets its points and readers: 24 inputs, 8 outputs, 8 readers
		Controller hub = Fixtures.sio(4, DevMod.IO_CONTROLLER_MERCURY_APERIO_HUB, CommFamily.SERIAL, 2, "0");
		List<String> hubCommands = Domain2Mercury.toSioConfigCommand(state, 2, hub, true, true).commands;
		// The 42 commands run 2 board commands, then 24 inputs, 8 outputs and 8 readers, so the
		// first input is at index 2, the first output at 26 and the first reader at 34.
		assertEquals(2 + 24 + 8 + 8, hubCommands.size());
		assertEquals(List.of("110 0 7 2 0 0 4 0", "111 0 7 2 0 0", "112 0 7 2 0 0 1 0 0"),
				List.of(hubCommands.get(2), hubCommands.get(26), hubCommands.get(34)));
	}

	@Test
	void inputsReadersAndSupervisionBecomePointCommands() throws Exception {
		BuiltInSupervision builtIn = new BuiltInSupervision();
		builtIn.setDevPlatform(DevPlatform.MERCURY);
		builtIn.setNum(1);
		builtIn.setInvertedNum(2);
		// The built-in supervision is asked for with the inverted flag set, for a REX input whose
		// debounce comes from getDefaultDebounce.
		int inverted = Domain2Mercury.mercurySupervisionNumber(builtIn, true, "rex", state, "", DevPlatform.MERCURY);
		assertEquals("110 0 7 0 3 2 2 0",
				ScpCommands.inputPtSpec(Fixtures.SCP, 0, 3, inverted, Domain2Mercury.getDefaultDebounce(DevUse.SENSOR_REX)));

		ExplicitSupervision eol = new ExplicitSupervision();
		eol.setUnid(60);
		eol.setDevPlatform(DevPlatform.HID_AERO);
		eol.setLoStart(1000);
		eol.setLoStop(2000);
		eol.setHiStart(3000);
		eol.setHiStop(5000);
		// The EOL supervision takes its number from the map, and the 1101 command is built with
		// that number.
		int number = state.dlMap.explicitSupervisionNumbers.findOrPutNext(eol);
		// The number returned for explicit supervision is 130 here, which differs from the 128 the
		// 1101 command carries.
		assertEquals(130, Domain2Mercury.mercurySupervisionNumber(eol, true, "contact", state, "", DevPlatform.MERCURY));
		assertEquals("1101 0 7 128 1 6 1 3 -2 50 1 5 50 1000 2 0 1000 2000 1 5 2000 3000 0 1 3000 5000 1 5 5000 25000 1 4 25000 -1 1 2 -4 -3",
				Domain2Mercury.toMercuryEOLCommand(Fixtures.SCP, number, eol, false));

		// a Wiegand reader with an HID keypad and HID tamper, and an OSDP reader at 38400 bd on address 2
		Controller mr52 = Fixtures.sio(2, DevMod.IO_CONTROLLER_MERCURY_MR52, CommFamily.SERIAL, 1, "2");
		// A Wiegand reader (DATA01) with the HID key map and no serial port.
		CredReader wiegand = reader(CredReaderCommType.DATA01, CommonKeyMaps.HID(), null);
		wiegand.getCredReaderConfig().setTamperType(CredReaderTamperType.HID);
		wiegand.getCredReaderConfig().setTamperInterval(5);
		wiegand.getCredReaderConfig().setLedType(CredReaderLedType._2_WIRE);
		assertEquals("112 0 7 0 1 1 8 3 0", ScpCommands.readerSpec(Fixtures.SCP, 0, 1,
				Domain2Mercury.getReaderFormatFlags(wiegand, null), Domain2Mercury.getKeypadMode(wiegand, null, null),
				Domain2Mercury.getReaderLedDriveMode(wiegand), Domain2Mercury.getReaderOsdpFlags(wiegand)));
		CredReader osdp = reader(CredReaderCommType.OSDP, null, "COM2");
		Controller panel = new Controller();
		// The reader finds its port speed through its parents: reader to MR52 to panel, whose COM2
		// port matches the reader's serial address.
		panel.getComPorts().add(comPort("COM2", 38400));
		mr52.setPhysicalParent(panel);
		osdp.setPhysicalParent(mr52);
		// Port 2 is the polling address; with baud code 3, the flags are 3 + 2 × 32 = 67.
		osdp.setPort(2);
		// the panel's port speed: baud code 3; polling address 2 in bits 5-6
		assertEquals("112 0 7 0 0 0 0 7 67", ScpCommands.readerSpec(Fixtures.SCP, 0, 0,
				Domain2Mercury.getReaderFormatFlags(osdp, null), Domain2Mercury.getKeypadMode(osdp, null, null),
				Domain2Mercury.getReaderLedDriveMode(osdp), Domain2Mercury.getReaderOsdpFlags(osdp)));
	}

	/**
	 * Every reader gets unid 70; only comm type, key map and serial port vary.
	 */
	static CredReader reader(CredReaderCommType commType, KeyMap keyMap, String serialPort) {
		CredReaderConfig config = new CredReaderConfig();
		config.setCommType(commType);
		config.setKeyMap(keyMap);
		config.setSerialPortAddress(serialPort);
		CredReader reader = new CredReader();
		reader.setUnid(70);
		reader.setCredReaderConfig(config);
		return reader;
	}

	static DevComPort comPort(String address, int speed) {
		DevComPort p = new DevComPort();
		p.setAddress(address);
		p.setSpeed(speed);
		return p;
	}
}
