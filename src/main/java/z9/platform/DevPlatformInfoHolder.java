package z9.platform;

/**
 * Implemented by the class that describes one device platform. The host loads it by its class
 * name and asks it for the description.
 */
public interface DevPlatformInfoHolder {
	/**
	 * Outside z9.platform the result can only be made through DevPlatformInfoBuilder, since the
	 * constructor is package-private.
	 */
	DevPlatformInfo getInstance();
}
