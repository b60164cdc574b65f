package z9.platform.z9security;

import z9.platform.SoftwareUpdateFileValidatorFactory;

/**
 * Makes the validators for Aero controller software-update files.
 */
public final class AeroSoftwareUpdateFileValidatorFactory implements SoftwareUpdateFileValidatorFactory {
}
