package z9.drivers.mercury;

import z9.obfuscation.Obfuscate;

/**
 * An object that a command needs is not in the download map or the model.
 */
@Obfuscate
public class MissingObjectException extends Exception {
	/**
	 * A fixed value keeps the serialized form stable across changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	public MissingObjectException(String message) {
		super(message);
	}
}
