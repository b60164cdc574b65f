package z9.platform;

/**
 * Makes the validators that check a software-update file before it is sent to a controller of
 * the platform.
 */
public interface SoftwareUpdateFileValidatorFactory {
}
