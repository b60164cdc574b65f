package z9.brand.z9security;

/**
 * Device-creation template data of the CRED_READER_MERCURY_MRDT template types; the platform
 * description maps each of those types to {@link Factory}.
 */
public final class DevCreationTemplateData_CRED_READER_MERCURY_MRDT {
	/**
	 * Holds only the nested Factory and is never instantiated.
	 */
	private DevCreationTemplateData_CRED_READER_MERCURY_MRDT() {}

	/**
	 * Creates the template data for the host.
	 */
	public static final class Factory {
	}
}
