package z9.drivers.mercury;

import z9.obfuscation.Obfuscate;

/**
 * The Mercury library has no build for this operating system.
 */
@Obfuscate
public class UnsupportedOperatingSystemException extends Exception {
	/**
	 * A fixed value keeps the serialized form stable across changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	public UnsupportedOperatingSystemException(String message) {
		super(message);
	}
}
