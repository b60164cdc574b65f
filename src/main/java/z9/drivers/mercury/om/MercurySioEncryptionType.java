package z9.drivers.mercury.om;

/**
 * How an SCP talks to a networked SIO.
 */
public enum MercurySioEncryptionType {
	/**
	 * Traffic between the SCP and the SIO is not encrypted.
	 */
	NONE,
	ENA_ANY,
	ENA_MK,
	ENA_PKI
}
