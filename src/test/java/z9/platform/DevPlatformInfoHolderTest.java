/*
 * Loads the Mercury and Aero platform-info holders by class name through reflection and reads what
 * each declares. Each getInstance must return the same object on repeated calls. The tests check
 * the platform, the count of supported actions, and the credential reader types, flags and limits.
 * They also check the size of the creation-template map, one template factory class, and the type
 * of the software-update validator factory.
 */
package z9.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502;
import z9.brand.z9security.DevCreationTemplateData_IO_CONTROLLER_MERCURY_AERO_X1100;
import z9.om.api.DevCreationTemplateType;
import z9.om.dev.DevPlatform;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.types.CredReaderCommType;
import z9.om.dev.types.CredReaderLedType;
import z9.om.dev.types.CredReaderTamperType;
import z9.platform.z9security.AeroSoftwareUpdateFileValidatorFactory;
import z9.platform.z9security.MercurySoftwareUpdateFileValidatorFactory;

/**
 * Loads each holder by its class name, as the host does, and reads back what it declares.
 */
class DevPlatformInfoHolderTest {
	/**
	 * Needs a public no-argument constructor; a missing class or constructor throws and fails the
	 * test.
	 */
	private static DevPlatformInfo load(String className) throws Exception {
		DevPlatformInfoHolder holder = (DevPlatformInfoHolder) Class.forName(className).getDeclaredConstructor().newInstance();
		DevPlatformInfo info = holder.getInstance();
		// A second call must return the very same object, not an equal copy.
		assertSame(info, holder.getInstance());
		return info;
	}

	@Test
	void mercuryHolderDescribesTheMercuryPlatform() throws Exception {
		DevPlatformInfo info = load("z9.platform.MercuryDevPlatformInfoHolder");
		assertEquals(DevPlatform.MERCURY, info.getDevPlatform());
		// Both platforms declare 41 supported action types.
		assertEquals(41, info.getDevActionCapabilities().getSupported().size());
		assertTrue(info.getDevActionCapabilities().getSupported().contains(DevActionType.CRED_READER_DISPLAY));
		CredCapabilities cred = info.getCredCapabilities();
		// List.of equality also fixes the order of the types.
		assertEquals(List.of(CredReaderCommType.DATA01, CredReaderCommType.CLOCK_DATA,
				CredReaderCommType.OSDP_HALF_DUPLEX, CredReaderCommType.MERCURY_MSP1), cred.getCommTypes());
		assertEquals(List.of(CredReaderTamperType.MERCURY, CredReaderTamperType.HID, CredReaderTamperType.OSDP), cred.getTamperTypes());
		assertEquals(List.of(CredReaderLedType._1_WIRE, CredReaderLedType._2_WIRE, CredReaderLedType.OSDP), cred.getLedTypes());
		// These three flags must all be set, and the two checked next must both be clear.
		assertTrue(cred.isBiometricsSupport() && cred.isAcDefaultsSupport() && cred.isTzSupport());
		assertFalse(cred.isHidTerminalSupport() || cred.isActSupport());
		assertEquals(32, cred.getMaxAccessLvlPerCred());
		assertEquals(128, cred.getMaxElementsPerAccessLevel());
		// Mercury maps 61 template types to factories, against 4 for Aero.
		assertEquals(61, info.getCreationTemplateFactories().size());
		assertEquals(DevCreationTemplateData_IO_CONTROLLER_MERCURY_1502_4502.Factory.class,
				info.getCreationTemplateFactories().get(DevCreationTemplateType.IO_CONTROLLER_MERCURY_LP1502));
		assertInstanceOf(MercurySoftwareUpdateFileValidatorFactory.class, info.getSoftwareUpdateFileValidatorFactory());
	}

	@Test
	void aeroHolderDescribesTheAeroPlatform() throws Exception {
		DevPlatformInfo info = load("z9.platform.HidAeroDevPlatformInfoHolder");
		assertEquals(DevPlatform.HID_AERO, info.getDevPlatform());
		assertEquals(41, info.getDevActionCapabilities().getSupported().size());
		// Aero's reader comm types leave out MERCURY_MSP1, which Mercury includes.
		assertFalse(info.getCredCapabilities().getCommTypes().contains(CredReaderCommType.MERCURY_MSP1));
		assertEquals(4, info.getCreationTemplateFactories().size());
		assertEquals(DevCreationTemplateData_IO_CONTROLLER_MERCURY_AERO_X1100.Factory.class,
				info.getCreationTemplateFactories().get(DevCreationTemplateType.IO_CONTROLLER_MERCURY_AERO_X1100));
		assertInstanceOf(AeroSoftwareUpdateFileValidatorFactory.class, info.getSoftwareUpdateFileValidatorFactory());
	}
}
