package z9.daemon;

import z9.obfuscation.Obfuscate;

/**
 * The services of the host program that loads the drivers, handed to the drivers' callbacks.
 */
@Obfuscate
public class Z9DaemonGlobals {
}
