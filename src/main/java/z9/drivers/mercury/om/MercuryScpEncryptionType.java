package z9.drivers.mercury.om;

/**
 * How the host talks to an SCP.
 */
public enum MercuryScpEncryptionType {
	/**
	 * A plain connection, with neither AES nor TLS required.
	 */
	NONE,
	AES_REQUIRED,
	TLS_REQUIRED
}
