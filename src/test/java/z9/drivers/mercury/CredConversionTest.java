/*
 * Checks credential conversion: a card record built from the card, its holder's PIN and its
 * privileges; the card delete and use limit commands; and the cases that refuse to convert. JUnit
 * creates a new instance for each test, so every test gets a fresh ScpState and one shared
 * CredHolder. All creds built by the helper share that holder's PIN and privilege bindings. Access
 * level and door numbers are allocated in the DownloadMap before converting.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import z9.drivers.UnconvertableDomainObjectException;
import z9.om.cred.Cred;
import z9.om.cred.CredCommandBehavior;
import z9.om.cred.CredPresentation;
import z9.om.cred.priv.DoorAccessModifiers;
import z9.om.cred.priv.DoorAccessPriv;
import z9.om.cred.priv.PrivBinding;
import z9.om.credholder.CredHolder;
import z9.om.dev.DevMod;
import z9.om.dev.types.Door;

/** Credentials become card records (8304), use limits (3323) and card deletes (3305). */
class CredConversionTest {

	final ScpState state = Fixtures.state(DevMod.IO_CONTROLLER_MERCURY_EP1502);
	final CredHolder holder = new CredHolder();

	/**
	 * Every cred is bound to the shared holder, so the holder's PIN and privileges reach every
	 * card.
	 */
	Cred cred(int unid, long credNum, Boolean enabled) {
		Cred c = new Cred();
		c.setUnid(unid);
		c.setCredNum(BigInteger.valueOf(credNum));
		c.setEnabled(enabled);
		c.setCredHolder(holder);
		return c;
	}

	/**
	 * All conversion arguments except the cred are fixed here, including the UTC zone name and the
	 * trailing 6 and 2, so tests differ only in the cred they pass.
	 */
	String convert(Cred c) throws UnconvertableDomainObjectException {
		return Domain2Mercury.toMercuryCommand(Fixtures.SCP, state.dlMap, c, c.getCredNum(), true, "UTC", false,
				null, 0, null, 6, 2);
	}

	@Test
	void credentialBecomesCardRecord() throws Exception {
		holder.setPin("1234");
		DoorAccessPriv priv = new DoorAccessPriv();
		priv.setUnid(50);
		// On a fresh map the first access level number is 1.
		assertEquals(1, state.dlMap.accessLevelNumbers.findOrPutNext(priv));
		PrivBinding viaPriv = new PrivBinding();
		viaPriv.setPriv(priv);
		// The privilege is bound through the holder, not the card, yet it still appears in the
		// card record as access level 1.
		holder.getPrivBindings().add(viaPriv);
		Door door = Fixtures.door(20);
		assertEquals(0, state.dlMap.doorNumbers.findOrPutNext(door));
		Cred card = cred(100, 12345, true);
		PrivBinding toDoor = new PrivBinding();
		toDoor.setDevAsDoorAccessPriv(door);
		// A door bound directly as a privilege fills door 0's precision slot rather than adding an
		// access level.
		card.getPrivBindings().add(toDoor);

		// flags: enabled 1 | insert 2 | 0x20 | 0x40; issue code 0; the holder's PIN; access levels 1, 0;
		// apb 0, use count 255, no activation, deactivation 2000000000, no vacation or temp days;
		// 8 user levels; 64 precision slots (door 0 on schedule 1); asset group 0
		String expected = "8304 0 7 99 12345 0 \"1234\" 1 0 0 255 0 2000000000 0 0 0 0 "
				+ String.join(" ", Collections.nCopies(8, "0")) + " 1 " + String.join(" ", Collections.nCopies(63, "0")) + " 0";
		assertEquals(expected, convert(card));

		// The delete command takes the card number as a long, after SCP 7.
		assertEquals("3305 7 12345", ScpCommands.cardDelete(Fixtures.SCP, card.getCredNum().longValue()));

		card.getCommandBehaviors().put(CredPresentation.SINGLE, new CredCommandBehavior());
		// Marking single presentation as command-only makes the same card fail to convert.
		card.getCommandBehavior(CredPresentation.SINGLE).setCommandOnly(true);
		assertThrows(UnconvertableDomainObjectException.class, () -> convert(card));
	}

	@Test
	void disabledCardDropsTheSharedPinAnEnabledCardUses() throws Exception {
		holder.setPin("1234");
		// This enabled cred is never converted. It only shows that another card on the holder uses
		// the PIN 1234.
		cred(100, 12345, true);
		Cred lost = cred(101, 777, false);
		// The disabled card gets an empty PIN string instead of the holder's 1234.
		assertTrue(convert(lost).startsWith("8304 0 7 98 777 0 \"\" "));
		lost.setPin("999"); // a PIN of its own is kept
		assertTrue(convert(lost).startsWith("8304 0 7 98 777 0 \"999\" "));
	}

	@Test
	void useLimitIsClampedAndOnlySentWhenItChanges() throws Exception {
		Cred card = cred(100, 12345, true);
		BigInteger num = card.getCredNum();
		// With no modifiers there is no use limit, so no command is built and null is returned.
		assertNull(Domain2Mercury.toMercuryCommand_SetUseLimit(Fixtures.SCP, card, num, null, true));
		DoorAccessModifiers modifiers = new DoorAccessModifiers();
		modifiers.setUseLimit(300);
		card.setDoorAccessModifiers(modifiers);
		// A limit of 300 is sent as 254.
		assertEquals("3323 7 12345 254", Domain2Mercury.toMercuryCommand_SetUseLimit(Fixtures.SCP, card, num, null, false));
		// Passing 300 as the previous value suppresses the command, so the change check compares
		// against the unclamped limit, not the sent 254.
		assertNull(Domain2Mercury.toMercuryCommand_SetUseLimit(Fixtures.SCP, card, num, 300, false));
		// A negative card number is rejected with an exception rather than converted.
		assertThrows(UnconvertableDomainObjectException.class,
				() -> Domain2Mercury.toMercuryCommand_SetUseLimit(Fixtures.SCP, card, BigInteger.valueOf(-1), null, true));
	}
}
