/*
 * A fluent builder for DevPlatformInfo. The platform is fixed when the builder is created, each
 * setter stores one part and returns the builder for chaining, and build hands everything to the
 * package-private constructor. Any part never set reaches DevPlatformInfo as null.
 */
package z9.platform;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import z9.om.api.DevCreationTemplateType;
import z9.om.dev.DevPlatform;

/**
 * Builds a {@link DevPlatformInfo} step by step.
 */
public final class DevPlatformInfoBuilder {
	private final DevPlatform devPlatform;
	private DevActionCapabilities devActionCapabilities;
	private CredCapabilities credCapabilities;
	/**
	 * An EnumMap keeps entries in the enum's declaration order and rejects a null key.
	 */
	private final Map<DevCreationTemplateType, Class<?>> creationTemplateFactories = new EnumMap<>(DevCreationTemplateType.class);
	private SoftwareUpdateFileValidatorFactory softwareUpdateFileValidatorFactory;

	public DevPlatformInfoBuilder(DevPlatform devPlatform) {
		this.devPlatform = devPlatform;
	}

	public DevPlatformInfoBuilder devActionCapabilities(DevActionCapabilities devActionCapabilities) {
		this.devActionCapabilities = devActionCapabilities;
		return this;
	}

	public DevPlatformInfoBuilder credCapabilities(CredCapabilities credCapabilities) {
		this.credCapabilities = credCapabilities;
		return this;
	}

	/**
	 * Maps a creation template type to the Factory class of its template data.
	 */
	public DevPlatformInfoBuilder add(DevCreationTemplateType type, Class<?> factoryClass) {
		// A second add for the same type replaces the earlier class.
		creationTemplateFactories.put(type, factoryClass);
		return this;
	}

	public DevPlatformInfoBuilder softwareUpdateFileValidatorFactory(SoftwareUpdateFileValidatorFactory factory) {
		this.softwareUpdateFileValidatorFactory = factory;
		return this;
	}

	public DevPlatformInfo build() {
		// The map is wrapped, not copied, so add calls made after build still show in that
		// DevPlatformInfo's map, and every build shares this one backing map.
		return new DevPlatformInfo(devPlatform, devActionCapabilities, credCapabilities,
				Collections.unmodifiableMap(creationTemplateFactories), softwareUpdateFileValidatorFactory);
	}
}
