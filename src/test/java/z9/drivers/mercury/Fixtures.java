/*
 * Builds the model objects the converter tests share. state() gives a panel with its ScpState and
 * a DownloadMap for SCP 7. The other helpers build SIO controllers and doors, sensors and
 * actuators with unid, name, use, address and parent links set. Tests usually start from state()
 * and register these devices in its map before converting.
 */
package z9.drivers.mercury;

import z9.om.Account;
import z9.om.dev.CommFamily;
import z9.om.dev.Dev;
import z9.om.dev.DevMod;
import z9.om.dev.DevSubType;
import z9.om.dev.DevUse;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.Controller;
import z9.om.dev.types.Door;
import z9.om.dev.types.Sensor;

/**
 * Small model objects for the converter tests, built the way the driver receives them.
 */
final class Fixtures {
	/**
	 * This SCP number appears after the first field in most expected commands.
	 */
	static final int SCP = 7;

	private Fixtures() {}

	/** A panel (unid 1, account 3) with its ScpState and DownloadMap, as the driver keeps them. */
	static ScpState state(DevMod devMod) {
		Controller panel = new Controller();
		panel.setUnid(1);
		panel.setDevMod(devMod);
		Account account = new Account();
		account.setUnid(3);
		panel.setAccount(account);
		ScpState state = new ScpState(panel, SCP);
		// The DownloadMap is created after the ScpState because it takes the state's log prefix.
		state.dlMap = new DownloadMap(SCP, devMod, state.logPrefix);
		return state;
	}

	static Controller sio(int unid, DevMod devMod, CommFamily commFamily, Integer port, String address) {
		Controller sio = new Controller();
		sio.setUnid(unid);
		sio.setDevMod(devMod);
		sio.setDevSubType(DevSubType.IO_CONTROLLER_SUB);
		sio.setCommFamily(commFamily);
		sio.setPort(port);
		sio.setAddress(address);
		return sio;
	}

	/**
	 * The generic type returns the same subtype that was passed in; each name is dev followed by
	 * the unid.
	 */
	static <T extends Dev> T dev(T dev, int unid, DevUse use, String address, Dev physicalParent, Dev logicalParent) {
		dev.setUnid(unid);
		dev.setName("dev" + unid);
		dev.setDevUse(use);
		dev.setAddress(address);
		dev.setPhysicalParent(physicalParent);
		dev.setLogicalParent(logicalParent);
		return dev;
	}

	static Door door(int unid) {
		Door door = new Door();
		door.setUnid(unid);
		return door;
	}

	static Sensor sensor(int unid, DevUse use, Dev logicalParent) {
		// Sensors and actuators use address 0 and have no physical parent.
		return dev(new Sensor(), unid, use, "0", null, logicalParent);
	}

	static Actuator actuator(int unid, Dev logicalParent) {
		return dev(new Actuator(), unid, null, "0", null, logicalParent);
	}
}
