/*
 * Holds three settings of a networked SIO as plain getters and setters on top of DevModConfig: how
 * it gets its address, how the SCP encrypts its link to it, and whether inputs are scanned in
 * reverse.
 */
package z9.drivers.mercury.om;

import z9.om.dev.DevModConfig;

/**
 * Settings of a networked Mercury SIO controller (MR51e, MR62e).
 */
public class MercurySioControllerDevModConfig extends DevModConfig {
	/**
	 * How the SIO gets its IP address.
	 */
	public enum CommMode {
		STATIC,
		MERCURY_DHCP,
		PUBLIC_DHCP
	}

	private CommMode commMode;
	private MercurySioEncryptionType encryptionType;
	/**
	 * A Boolean rather than a boolean, so it stays null until set.
	 */
	private Boolean scanInputsInReverse;

	public CommMode getCommMode() {
		return commMode;
	}

	public void setCommMode(CommMode commMode) {
		this.commMode = commMode;
	}

	public MercurySioEncryptionType getEncryptionType() {
		return encryptionType;
	}

	public void setEncryptionType(MercurySioEncryptionType encryptionType) {
		this.encryptionType = encryptionType;
	}

	public Boolean getScanInputsInReverse() {
		return scanInputsInReverse;
	}

	public void setScanInputsInReverse(Boolean scanInputsInReverse) {
		this.scanInputsInReverse = scanInputsInReverse;
	}
}
