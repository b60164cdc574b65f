package z9.util;

import java.util.Arrays;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;

public final class Logging {
	private Logging() {}

	/**
	 * Sends everything logged through java.util.logging to log4j, under the same logger names.
	 */
	public static void redirectJulLogging() {
		java.util.logging.Logger root = java.util.logging.LogManager.getLogManager().getLogger("");
		for (Handler h : root.getHandlers()) {
			root.removeHandler(h);
		}
		root.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				String name = record.getLoggerName() == null ? "" : record.getLoggerName();
				String message = record.getMessage();
				if (message != null && record.getParameters() != null && record.getParameters().length > 0) {
					message = java.text.MessageFormat.format(message, record.getParameters());
				}
				LogManager.getLogger(name).log(toLevel(record.getLevel()), message, record.getThrown());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	private static Level toLevel(java.util.logging.Level level) {
		int v = level.intValue();
		if (v >= java.util.logging.Level.SEVERE.intValue()) return Level.ERROR;
		if (v >= java.util.logging.Level.WARNING.intValue()) return Level.WARN;
		if (v >= java.util.logging.Level.INFO.intValue()) return Level.INFO;
		if (v >= java.util.logging.Level.FINE.intValue()) return Level.DEBUG;
		return Level.TRACE;
	}

	/**
	 * A one-line description of an exception, for a log line that does not need the stack trace.
	 */
	public static String deEscalate(Throwable t) {
		return t.getClass().getSimpleName() + ": " + t.getMessage();
	}

	public static String argsToLoggableString(String[] args) {
		return Arrays.toString(args);
	}
}
