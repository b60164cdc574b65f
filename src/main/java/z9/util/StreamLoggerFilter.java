package z9.util;

import org.apache.logging.log4j.Level;

/**
 * Chooses the level at which one line of a child process's output is logged.
 */
public interface StreamLoggerFilter {
	/**
	 * Called once per line of output. The returned level decides how that line is logged.
	 */
	Level getPriority(String line);
}
