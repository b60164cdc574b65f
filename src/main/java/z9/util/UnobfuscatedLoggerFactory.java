package z9.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Names a logger by the package and simple name as written in the source, so that the logger
 * name stays the same when the class itself is renamed by obfuscation.
 */
public final class UnobfuscatedLoggerFactory {
	private UnobfuscatedLoggerFactory() {}

	/**
	 * The name comes from the two strings alone: "z9.util" and "Strings" give "z9.util.Strings".
	 */
	public static Logger getLogger(Class<?> clazz, String packageName, String simpleName) {
		return LogManager.getLogger(packageName + "." + simpleName);
	}
}
