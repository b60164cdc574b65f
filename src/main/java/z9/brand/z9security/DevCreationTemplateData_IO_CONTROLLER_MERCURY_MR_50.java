package z9.brand.z9security;

/**
 * Device-creation template data of the IO_CONTROLLER_MERCURY_MR_50 template types; the platform
 * description maps each of those types to {@link Factory}.
 */
public final class DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_50 {
	/**
	 * Holds only the nested Factory and is never instantiated.
	 */
	private DevCreationTemplateData_IO_CONTROLLER_MERCURY_MR_50() {}

	/**
	 * Creates the template data for the host.
	 */
	public static final class Factory {
	}
}
