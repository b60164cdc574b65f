package z9.obfuscation;

/**
 * Marks a class whose names must stay as written, with the reason why. Nothing reads it at run time.
 */
public @interface NoObfuscate {
	/**
	 * Has no default, so every use must name a reason.
	 */
	NoObfuscateReason reason();
}
