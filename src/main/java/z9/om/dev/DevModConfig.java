package z9.om.dev;

import z9.obfuscation.Obfuscate;

/**
 * Model specific configuration of a device; subclassed per platform.
 */
@Obfuscate
public abstract class DevModConfig {
}
