package z9.platform.z9security;

import z9.platform.SoftwareUpdateFileValidatorFactory;

/**
 * Makes the validators for Mercury controller software-update files.
 */
public final class MercurySoftwareUpdateFileValidatorFactory implements SoftwareUpdateFileValidatorFactory {
}
