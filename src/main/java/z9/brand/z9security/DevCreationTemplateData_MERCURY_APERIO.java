package z9.brand.z9security;

/**
 * Device-creation template data of the MERCURY_APERIO template types; the platform
 * description maps each of those types to {@link Factory}.
 */
public final class DevCreationTemplateData_MERCURY_APERIO {
	/**
	 * Holds only the nested Factory and is never instantiated.
	 */
	private DevCreationTemplateData_MERCURY_APERIO() {}

	/**
	 * Creates the template data for the host.
	 */
	public static final class Factory {
	}
}
