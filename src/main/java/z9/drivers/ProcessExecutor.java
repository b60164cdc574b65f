package z9.drivers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Logger;

import z9.util.StreamLoggerFilter;

/**
 * Runs a child process, logs each line of its output at the level the filter gives, and tells
 * the listener when it exits.
 */
public class ProcessExecutor {
	private final ThreadGroup threadGroup;
	private final ProcessListener listener;
	private final String name;
	private final String logPrefix;
	private final String commandLine;
	private final Logger logger;
	private final StreamLoggerFilter filter;

	/**
	 * Volatile because stop() writes it under the lock while the output thread reads it without
	 * one.
	 */
	private volatile boolean stopping = false;
	private Process process;
	private Thread thread;

	public ProcessExecutor(ThreadGroup threadGroup, ProcessListener listener, String name, String logPrefix,
			String commandLine, Logger logger, StreamLoggerFilter filter)
	{
		this.threadGroup = threadGroup;
		this.listener = listener;
		this.name = name;
		this.logPrefix = logPrefix;
		this.commandLine = commandLine;
		this.logger = logger;
		this.filter = filter;
	}

	/**
	 * Starts the command line (split on white space) with standard error merged into standard output.
	 */
	public synchronized void start() throws IOException {
		logger.info(logPrefix + "Starting: " + commandLine);
		// The flag is reset, so a restart after stop() reports its own exit as unrequested.
		stopping = false;
		// Splitting on white space means a quoted argument containing spaces is not kept whole.
		// For example, "a  b" gives "a" and "b". The trim avoids an empty first token. The merged
		// streams let one reader drain both.
		final Process p = new ProcessBuilder(commandLine.trim().split("\\s+")).redirectErrorStream(true).start();
		// The thread uses the local p, so a later start() cannot redirect it to another process.
		process = p;
		thread = new Thread(threadGroup, () -> {
			try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), Charset.defaultCharset()))) {
				String line;
				while ((line = r.readLine()) != null) {
					logger.log(filter.getPriority(line), logPrefix + line);
				}
			} catch (IOException e) {
				logger.debug(logPrefix + "Output closed: " + e);
			}
			int code;
			try {
				// The exit code is awaited only after the output has ended, so every line is
				// logged before the listener is told.
				code = p.waitFor();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				// An interrupted wait returns without calling the listener.
				return;
			}
			logger.info(logPrefix + "Exited with code " + code);
			// stopping is read at exit time, so a stop() made at any point before the exit counts
			// as requested.
			listener.onProcessExit(stopping, code);
		}, name);
		// Daemon, so an unfinished reader does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Asks the process to end, and kills it when it has not ended after five seconds.
	 */
	public void stop() {
		Process p;
		// The lock is held only to read the fields. The wait of up to five seconds below runs
		// without it, so start() and waitUntilStopped are not blocked.
		synchronized (this) {
			stopping = true;
			p = process;
		}
		if (p == null) {
			return;
		}
		// Descendants are asked to end separately. Only p is killed forcibly after the timeout.
		p.descendants().forEach(ProcessHandle::destroy);
		p.destroy();
		try {
			if (!p.waitFor(5, TimeUnit.SECONDS)) {
				logger.warn(logPrefix + "Did not stop, killing it");
				p.destroyForcibly();
			}
		} catch (InterruptedException e) {
			// The interrupt is restored, and the process may still be running at that point.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Waits up to {@code millis} for the process to have exited and its output to have been logged.
	 */
	public void waitUntilStopped(long millis) throws InterruptedException {
		Thread t;
		synchronized (this) {
			t = thread;
		}
		if (t != null) {
			// Per Thread.join, a millis of 0 waits with no limit. This returns at once when
			// start() was never called.
			t.join(millis);
		}
	}
}
