/*
 * Describes each supported controller or reader model: its numeric model code, the DevMod it maps
 * to, its counts of inputs, outputs and readers, and whether it reports tamper and power. A fixed
 * set of instances is registered in ALL, and the lookups scan that array in order, returning the
 * first match or null. Further helpers classify DevMods as wireless lock hubs or wireless lock
 * doors, and map hub DevMods to their model entries.
 */
package z9.drivers.mercury;

import org.apache.logging.log4j.Logger;

import z9.obfuscation.Obfuscate;
import z9.om.dev.DevMod;
import z9.om.dev.DevPlatform;
import z9.om.dev.DevType;
import z9.util.UnobfuscatedLoggerFactory;

@Obfuscate
public class ModelInfo
{
	private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(ModelInfo.class, "z9.drivers.mercury", "ModelInfo");

	public final int modelNumber;
	public final DevMod devMod;
	public final int nInputs;
	public final int nOutputs;
	public final int nReaders;
	public final boolean hasTamper;
	public final boolean hasPower;

	/**
	 * devMod may be null, for models without their own DevMod. A non-null devMod must be on
	 * MercuryDriver.PLATFORM or HID_AERO and be an IO_CONTROLLER or CRED_READER; otherwise the
	 * constructor logs an error and throws. Because the constants below are built during class
	 * initialization, a failing check there makes the class fail to initialize.
	 */
	public ModelInfo(int model, DevMod devMod, int nInputs, int nOutputs, int nReaders,
			boolean hasTamper, boolean hasPower)
	{
		if (devMod != null && devMod.getPlatform() != MercuryDriver.PLATFORM && devMod.getPlatform() != DevPlatform.HID_AERO)
		{
			logger.error("DevMod " + devMod + " has invalid DevPlatform: " + devMod.getPlatform());
			throw new IllegalArgumentException("" + devMod);
		}

		if ((devMod != null) && (devMod.getDevType() != DevType.IO_CONTROLLER) &&
				(devMod.getDevType() != DevType.CRED_READER)) {
			logger.error("DevMod " + devMod + " has invalid DevType: " + devMod.getDevType());
			throw new IllegalArgumentException("" + devMod);
		}

		this.modelNumber = model;
		this.devMod = devMod;
		this.nInputs = nInputs;
		this.nOutputs = nOutputs;
		this.nReaders = nReaders;
		this.hasTamper = hasTamper;
		this.hasPower = hasPower;
	}

	@SuppressWarnings("hiding")
	public static final ModelInfo MR52 = new ModelInfo(0x54, DevMod.IO_CONTROLLER_MERCURY_MR52, 8, 6, 2, true, true);
	@SuppressWarnings("hiding")
	public static final ModelInfo MR50 = new ModelInfo(0x50, DevMod.IO_CONTROLLER_MERCURY_MR50, 2, 2, 1, true, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo MR16in = new ModelInfo(0x51, DevMod.IO_CONTROLLER_MERCURY_MR16IN, 16, 2, 0, true, true);
	@SuppressWarnings("hiding")
	public static final ModelInfo MRout = new ModelInfo(0x52, DevMod.IO_CONTROLLER_MERCURY_MR16OUT, 0, 16, 0, true, true);
	@SuppressWarnings("hiding")
	public static final ModelInfo EP1502Internal = new ModelInfo(0x55, DevMod.IO_CONTROLLER_MERCURY_EP1502_INTERNAL_SIO, 8, 4, 2, false, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo EP1501Internal = new ModelInfo(0x58, DevMod.IO_CONTROLLER_MERCURY_EP1501_INTERNAL_SIO, 2, 2, 2, false, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo MR51e = new ModelInfo(0x57, DevMod.IO_CONTROLLER_MERCURY_MR51E, 4, 2, 2, true, true);	
	@SuppressWarnings("hiding")
	public static final ModelInfo MRDT = new ModelInfo(0x53, DevMod.CRED_READER_MERCURY_MRDT, 0, 0, 1, true, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo MercuryAperioHub = new ModelInfo(0x37, DevMod.IO_CONTROLLER_MERCURY_APERIO_HUB, 24, 8, 8, false, false);
	/**
	 * This entry has no DevMod. It is reached through forWirelessLockHubDevMod or forModelNumber,
	 * and the same holds for MercuryPIM and MercuryEngageGweRsi.
	 */
	@SuppressWarnings("hiding")
	public static final ModelInfo MercuryAperioIpHub = new ModelInfo(0x39, null, 192, 64, 64, false, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo EP4502Internal = new ModelInfo(0x56, DevMod.IO_CONTROLLER_MERCURY_EP4502_INTERNAL_SIO, 8, 4, 2, false, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo LP1502Internal = new ModelInfo(0x55, DevMod.IO_CONTROLLER_MERCURY_LP1502_INTERNAL_SIO, 8, 4, 4, false, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo LP1501Internal = new ModelInfo(0x58, DevMod.IO_CONTROLLER_MERCURY_LP1501_INTERNAL_SIO, 2, 2, 2, false, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo LP4502Internal = new ModelInfo(0x56, DevMod.IO_CONTROLLER_MERCURY_LP4502_INTERNAL_SIO, 8, 4, 4, false, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo MP1502Internal = new ModelInfo(0x55, DevMod.IO_CONTROLLER_MERCURY_MP1502_INTERNAL_SIO, 8, 4, 4, false, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo MP1501Internal = new ModelInfo(0x58, DevMod.IO_CONTROLLER_MERCURY_MP1501_INTERNAL_SIO, 2, 2, 2, false, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo MP4502Internal = new ModelInfo(0x56, DevMod.IO_CONTROLLER_MERCURY_MP4502_INTERNAL_SIO, 8, 4, 4, false, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo MR62e = new ModelInfo(0x8f, DevMod.IO_CONTROLLER_MERCURY_MR62E, 6, 4, 4, true, true);

	@SuppressWarnings("hiding")
	public static final ModelInfo MercuryPIM           = new ModelInfo(0x65, null, 32, 16, 16, false, false);
	@SuppressWarnings("hiding")
	public static final ModelInfo MercuryEngageGweRsi  = new ModelInfo(0x66, null, 20, 10, 10, false, false);
	
	//X-Class
	@SuppressWarnings("hiding")
	public static final ModelInfo AeroX1100Internal  = new ModelInfo(0xc4, DevMod.IO_CONTROLLER_MERCURY_AERO_X1100_INTERNAL_SIO, 7, 4, 4, false, false);
	public static final ModelInfo AeroX100  = new ModelInfo(0xc1, DevMod.IO_CONTROLLER_MERCURY_AERO_X100, 7, 4, 4, true, true);
	public static final ModelInfo AeroX200  = new ModelInfo(0xc2, DevMod.IO_CONTROLLER_MERCURY_AERO_X200, 19, 2, 0, true, true);
	public static final ModelInfo AeroX300 = new ModelInfo(0xc3, DevMod.IO_CONTROLLER_MERCURY_AERO_X300, 5, 12, 0, true, true);

	/**
	 * The order matters because every lookup returns the first match. Model numbers 0x55, 0x56 and
	 * 0x58 each appear three times.
	 */
	static final ModelInfo ALL[] = {
		MR52,
		MR50,
		MR16in,
		MRout,
		EP1502Internal,
		EP1501Internal,
		MR51e,
		MRDT,
		MercuryAperioHub,
		MercuryAperioIpHub,
		
		EP4502Internal,
		LP1502Internal,
		LP1501Internal,
		LP4502Internal,
		MP1502Internal,
		MP1501Internal,
		MP4502Internal,

		MR62e,
		
		MercuryPIM,
		MercuryEngageGweRsi,

		AeroX1100Internal,
		AeroX100,
		AeroX200,
		AeroX300,
	};

	/**
	 * Enum identity comparison. A null argument matches the first entry with a null devMod,
	 * MercuryAperioIpHub.
	 */
	public static ModelInfo forDevMod(DevMod devMod)
	{
		for (ModelInfo i : ALL) {
			if (i.devMod == devMod) return i;
		}
		return null;
	}

	/**
	 * Where a code is shared, the earliest entry in ALL wins. For example, 0x56 returns
	 * EP4502Internal, never LP4502Internal or MP4502Internal.
	 */
	public static ModelInfo forModelNumber(int modelNumber)
	{
		for (ModelInfo i : ALL) {
			if (i.modelNumber == modelNumber) return i;
		}
		return null;
	}

	/**
	 * A null result means either an unknown number or a model without a DevMod. For example, 0x39
	 * returns null even though MercuryAperioIpHub exists.
	 */
	public static DevMod devModForNumber(int modelNumber)
	{
		for (ModelInfo m : ALL) {
			if (m.modelNumber == modelNumber) return m.devMod;
		}
		return null;
	}

	/**
	 * Matches exactly the four DevMods that forWirelessLockHubDevMod maps, so a true result here
	 * always gets a non-null ModelInfo there.
	 */
	public static boolean isWirelessLockHub(DevMod devMod)
	{
		return (devMod == DevMod.IO_CONTROLLER_MERCURY_APERIO_HUB ||
				devMod == DevMod.IO_CONTROLLER_ASSA_APERIO ||
				devMod == DevMod.IO_CONTROLLER_ALLEGION_PIM400 ||
				devMod == DevMod.IO_CONTROLLER_ALLEGION_ENGAGE_GWE_RSI);
	}

	/**
	 * Three of these results have a null devMod, so forDevMod cannot find them from the hub
	 * DevMod; this mapping is the only route.
	 */
	public static ModelInfo forWirelessLockHubDevMod(DevMod devMod)
	{
		if (devMod == DevMod.IO_CONTROLLER_MERCURY_APERIO_HUB) {
			return MercuryAperioHub;
		} else if (devMod == DevMod.IO_CONTROLLER_ASSA_APERIO) {
			return MercuryAperioIpHub;
		} else if (devMod == DevMod.IO_CONTROLLER_ALLEGION_PIM400) {
			return MercuryPIM;
		} else if (devMod == DevMod.IO_CONTROLLER_ALLEGION_ENGAGE_GWE_RSI) {
			return MercuryEngageGweRsi;
		} else {
			return null;
		}
	}

	/**
	 * The listed door DevMods match directly. Any other DevMod matches only if its immediate
	 * parent is one of the two Engage door kinds; only one parent level is checked.
	 */
	public static boolean isWirelessLockDoor(DevMod devMod)
	{
		if (devMod == null) {
			return false;
		} else if (devMod == DevMod.DOOR_ASSA_APERIO || devMod == DevMod.DOOR_ALLEGION_AD400) {
			return true;
		} else if (devMod == DevMod.DOOR_ALLEGION_ENGAGE_NDE || devMod == DevMod.DOOR_ALLEGION_ENGAGE_LE) {
			return true;
		} else {
			DevMod parent = devMod.getParentDevMod();
			return (parent == DevMod.DOOR_ALLEGION_ENGAGE_NDE || parent == DevMod.DOOR_ALLEGION_ENGAGE_LE);
		}
	}
}
