package z9.platform;

import java.util.Map;

import z9.om.api.DevCreationTemplateType;
import z9.om.dev.DevPlatform;

/**
 * What the host knows of one device platform: its actions, its readers' capabilities, its
 * device-creation templates and how its software-update files are checked.
 */
public final class DevPlatformInfo {
	private final DevPlatform devPlatform;
	private final DevActionCapabilities devActionCapabilities;
	private final CredCapabilities credCapabilities;
	private final Map<DevCreationTemplateType, Class<?>> creationTemplateFactories;
	private final SoftwareUpdateFileValidatorFactory softwareUpdateFileValidatorFactory;

	/**
	 * Package-private, so code outside this package builds one through DevPlatformInfoBuilder.
	 * Fields are stored as given, and any the builder never set are null.
	 */
	DevPlatformInfo(DevPlatform devPlatform, DevActionCapabilities devActionCapabilities,
			CredCapabilities credCapabilities, Map<DevCreationTemplateType, Class<?>> creationTemplateFactories,
			SoftwareUpdateFileValidatorFactory softwareUpdateFileValidatorFactory)
	{
		this.devPlatform = devPlatform;
		this.devActionCapabilities = devActionCapabilities;
		this.credCapabilities = credCapabilities;
		// The builder passes an unmodifiable view of its own EnumMap, not a copy, so later add
		// calls on that builder show up here.
		this.creationTemplateFactories = creationTemplateFactories;
		this.softwareUpdateFileValidatorFactory = softwareUpdateFileValidatorFactory;
	}

	public DevPlatform getDevPlatform() { return devPlatform; }
	public DevActionCapabilities getDevActionCapabilities() { return devActionCapabilities; }
	public CredCapabilities getCredCapabilities() { return credCapabilities; }
	/** Each creation template type mapped to the Factory class of its template data. */
	public Map<DevCreationTemplateType, Class<?>> getCreationTemplateFactories() { return creationTemplateFactories; }
	public SoftwareUpdateFileValidatorFactory getSoftwareUpdateFileValidatorFactory() { return softwareUpdateFileValidatorFactory; }
}
