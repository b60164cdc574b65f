package z9.util;

import java.util.Arrays;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;

import z9.om.Account;
import z9.om.cred.Cred;
import z9.om.cred.dataformat.binary.BinaryFormat;
import z9.om.cred.priv.DoorAccessPriv;
import z9.om.dev.Dev;
import z9.om.dev.types.Controller;
import z9.om.dev.types.CredReader;
import z9.om.sched.Hol;
import z9.xml.DoorAccessPrivRef;

public final class Logging {
	private Logging() {}

	/**
	 * Sends everything logged through java.util.logging to log4j, under the same logger names.
	 */
	public static void redirectJulLogging() {
		// Removing the existing root handlers first keeps each record from being written both by
		// them and through log4j.
		java.util.logging.Logger root = java.util.logging.LogManager.getLogManager().getLogger("");
		for (Handler h : root.getHandlers()) {
			root.removeHandler(h);
		}
		root.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				// A null logger name becomes "", so such records go to the logger named "".
				String name = record.getLoggerName() == null ? "" : record.getLoggerName();
				String message = record.getMessage();
				// Formats only when parameters are present, so a message with literal braces and
				// no parameters passes through unchanged; "{0} ok" with [5] gives "5 ok".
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

	/**
	 * Thresholds on intValue: CONFIG (700) lies between FINE (500) and INFO (800) and maps to
	 * DEBUG; FINER and FINEST map to TRACE.
	 */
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
		// A null message gives text such as "NullPointerException: null".
		return t.getClass().getSimpleName() + ": " + t.getMessage();
	}

	public static String argsToLoggableString(String[] args) {
		// Gives "null" for a null array and "[a, b]" otherwise.
		return Arrays.toString(args);
	}

	/*
	 * Log prefixes of model objects: the account the object belongs to, as "[account <unid>] ",
	 * or "" when the model gives it none.
	 */

	private static String accountPrefix(Account account) {
		return account == null ? "" : "[account " + account.getUnid() + "] ";
	}

	public static String logPrefix(BinaryFormat format) {
		return "";
	}

	public static String logPrefix(Cred cred) {
		return "";
	}

	public static String logPrefix(DoorAccessPriv doorAccessPriv) {
		return "";
	}

	public static String logPrefix(Hol hol) {
		return "";
	}

	/**
	 * @return the prefix of the account of the controller the reader is wired to
	 */
	public static String logPrefix(CredReader credReader) {
		// Walks up physical parents, starting at the reader itself; the first Controller that has
		// an account decides, so a controller without one is passed over.
		for (Dev d = credReader; d != null; d = d.getPhysicalParent()) {
			if (d instanceof Controller && ((Controller) d).getAccount() != null) {
				return accountPrefix(((Controller) d).getAccount());
			}
		}
		return "";
	}

	public static String toRefString(DoorAccessPriv doorAccessPriv) {
		return String.valueOf(new DoorAccessPrivRef(doorAccessPriv));
	}
}
