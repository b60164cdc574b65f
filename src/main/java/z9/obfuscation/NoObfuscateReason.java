package z9.obfuscation;

/**
 * Why a class is kept out of obfuscation.
 */
public enum NoObfuscateReason {
	/** Started by name (a main class). */
	ENTRYPOINT,
	/** Used by code outside this tree. */
	EXTERNAL,
	/** Several of the other reasons at once. */
	MULTIPLE,
	/** Loaded by reflection. */
	REFLECTION
}
