/*
 * An immutable description of what a platform's credential readers support, built in one
 * constructor call and read through getters. The three type arrays are wrapped as unmodifiable
 * lists, and the flags and limits are stored as given. No getter computes anything.
 */
package z9.platform;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import z9.om.dev.types.CredReaderCommType;
import z9.om.dev.types.CredReaderLedType;
import z9.om.dev.types.CredReaderTamperType;

/**
 * What a platform's credential readers and credential downloads support.
 */
public final class CredCapabilities {
	/**
	 * Arrays.asList wraps the caller's array instead of copying it, so later writes to that array
	 * show through this list even though the list itself rejects changes.
	 */
	private final List<CredReaderCommType> commTypes;
	private final List<CredReaderTamperType> tamperTypes;
	private final List<CredReaderLedType> ledTypes;
	private final boolean biometricsSupport;
	private final boolean hidTerminalSupport;
	private final boolean acDefaultsSupport;
	private final boolean tzSupport;
	private final boolean actSupport;
	private final boolean otherSupport;
	/**
	 * A primitive, so it always holds a number and cannot mark a limit as absent; no range is
	 * checked.
	 */
	private final int maxAccessLvlPerCred;
	/**
	 * Boxed, unlike the int limits, so null is possible and sets no limit.
	 */
	private final Integer otherLimit1;
	private final Integer otherLimit2;
	private final int maxElementsPerAccessLevel;

	/**
	 * The holders name the first five flags; the sixth flag and the two nullable limits are kept
	 * as given (a null limit sets none).
	 */
	public CredCapabilities(CredReaderCommType[] commTypes, CredReaderTamperType[] tamperTypes,
			CredReaderLedType[] ledTypes, boolean biometricsSupport, boolean hidTerminalSupport,
			boolean acDefaultsSupport, boolean tzSupport, boolean actSupport, boolean otherSupport,
			int maxAccessLvlPerCred, Integer otherLimit1, Integer otherLimit2, int maxElementsPerAccessLevel)
	{
		// A null array throws NullPointerException here, and an empty array gives an empty list.
		this.commTypes = Collections.unmodifiableList(Arrays.asList(commTypes));
		this.tamperTypes = Collections.unmodifiableList(Arrays.asList(tamperTypes));
		this.ledTypes = Collections.unmodifiableList(Arrays.asList(ledTypes));
		this.biometricsSupport = biometricsSupport;
		this.hidTerminalSupport = hidTerminalSupport;
		this.acDefaultsSupport = acDefaultsSupport;
		this.tzSupport = tzSupport;
		this.actSupport = actSupport;
		this.otherSupport = otherSupport;
		this.maxAccessLvlPerCred = maxAccessLvlPerCred;
		this.otherLimit1 = otherLimit1;
		this.otherLimit2 = otherLimit2;
		this.maxElementsPerAccessLevel = maxElementsPerAccessLevel;
	}

	/**
	 * Each getter returns the stored value, and the list getters return the unmodifiable wrappers,
	 * whose add or set throws UnsupportedOperationException.
	 */
	public List<CredReaderCommType> getCommTypes() { return commTypes; }
	public List<CredReaderTamperType> getTamperTypes() { return tamperTypes; }
	public List<CredReaderLedType> getLedTypes() { return ledTypes; }
	public boolean isBiometricsSupport() { return biometricsSupport; }
	public boolean isHidTerminalSupport() { return hidTerminalSupport; }
	public boolean isAcDefaultsSupport() { return acDefaultsSupport; }
	public boolean isTzSupport() { return tzSupport; }
	public boolean isActSupport() { return actSupport; }
	public boolean isOtherSupport() { return otherSupport; }
	public int getMaxAccessLvlPerCred() { return maxAccessLvlPerCred; }
	public Integer getOtherLimit1() { return otherLimit1; }
	public Integer getOtherLimit2() { return otherLimit2; }
	public int getMaxElementsPerAccessLevel() { return maxElementsPerAccessLevel; }
}
