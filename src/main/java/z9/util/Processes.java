package z9.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.apache.logging.log4j.Logger;

public final class Processes {
	private Processes() {}

	/**
	 * Runs a command line (split on white space), waits for it and returns what it printed on
	 * standard output and standard error. A non-zero exit code is thrown as an IOException.
	 */
	public static String executeProcessStringResult(String commandLine, Logger logger, String logPrefix)
			throws IOException, InterruptedException
	{
		logger.debug(logPrefix + "Executing: " + commandLine);
		// The trim keeps leading white space from turning into an empty first token. Merging
		// standard error into standard output leaves one pipe to drain, so the child cannot block
		// on a full error pipe.
		Process process = new ProcessBuilder(commandLine.trim().split("\\s+")).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The output is read to the end before waitFor, so a child that prints more than the pipe
		// holds can still finish.
		try (InputStream in = process.getInputStream()) {
			in.transferTo(out);
		}
		int code = process.waitFor();
		// Decoded with the platform default charset, so the text depends on the machine running
		// it.
		String result = out.toString(Charset.defaultCharset());
		if (code != 0) {
			// The captured output goes into the exception, so a caller sees why the command
			// failed.
			throw new IOException(logPrefix + "'" + commandLine + "' exited with code " + code + ": " + result);
		}
		return result;
	}
}
