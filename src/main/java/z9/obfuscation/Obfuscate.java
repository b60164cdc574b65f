package z9.obfuscation;

/**
 * Marks a class whose names may be obfuscated in a release build. Nothing reads it at run time.
 */
public @interface Obfuscate {
}
