/*
 * Rotates the SCP debug log written by the Mercury library once the file grows past maxFileSize,
 * keeping at most maxFiles files, including the active one. Each run checks the size and, if
 * needed, turns debug output off, deletes the oldest copy and shifts the rest up by one number. It
 * then points debug output back at the base file. Any failure is logged and leaves debug output
 * disabled.
 */
package z9.drivers.mercury;

import java.io.File;

import org.apache.logging.log4j.Logger;

import z9.obfuscation.Obfuscate;
import z9.util.UnobfuscatedLoggerFactory;

@Obfuscate
final class RollingScpLogCheck implements Runnable
{
	private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(RollingScpLogCheck.class, "z9.drivers.mercury", "RollingScpLogCheck");
	private final String logDirectory;
	private final String scpDebugName;
	private final int maxFileSize;
	private final int maxFiles;
	private final MercuryLibrary mercuryLibrary;

	RollingScpLogCheck(String logDirectory, String scpDebugName, int maxFileSize, int maxFiles, MercuryLibrary mercuryLibrary) {
		this.scpDebugName = scpDebugName;
		this.maxFileSize = maxFileSize;
		this.logDirectory = logDirectory;
		this.maxFiles = maxFiles;
		this.mercuryLibrary = mercuryLibrary;
	}

	@Override
	public void run()
	{
		try
		{
			if (logger.isTraceEnabled())
				logger.trace("Checking SCP log rollover");

			// Fewer than two files leaves no slot for a rotated copy. The exception lands in the
			// catch, which disables debug output.
			if (maxFiles < 2)
				throw new IllegalArgumentException("Rolling log requires >1 files");

			File dir = new File(logDirectory);
			if (!dir.exists() && !dir.mkdirs())
				throw new Exception("Couldn't create " + logDirectory);

			File f = new File(dir, scpDebugName);
			// File.length is 0 for a missing file, so a log that does not exist is never rotated.
			if (f.length() > maxFileSize)
			{
				if (logger.isDebugEnabled())
					logger.debug(String.format("Rollover %s/%s", logDirectory, scpDebugName));

				if (logger.isTraceEnabled())
					logger.trace("Disable " + scpDebugName);
				mercuryLibrary.scpDebugSet(0);

				// The highest-numbered copy, name.(maxFiles-1), is removed so its name is free for
				// the shift below.
				File src = new File(dir, scpDebugName + "." + (maxFiles-1));
				if (src.exists())
				{
					if (logger.isTraceEnabled())
						logger.trace(String.format("delete %s", src.getAbsolutePath()));
					if (!src.delete())
						throw new Exception("Failed to delete: " + src.getAbsolutePath());
				}

				// The loop renames from the highest number down so no rename overwrites a file
				// still to be moved. With maxFiles 3: delete name.2, rename name.1 to name.2, then
				// rename name to name.1. Missing sources are skipped.
				for (int i = maxFiles-2; i > -1; i--)
				{
					src = new File(dir, scpDebugName + (i == 0 ? "" : "." + i));
					File dest = new File(dir, scpDebugName + "." + (i+1));
					if (logger.isTraceEnabled())
						logger.trace(String.format("rename %s to %s", src.getAbsolutePath(), dest.getAbsolutePath()));
					if (src.exists() && !src.renameTo(dest))
						throw new Exception(String.format("Failed to rename %s to %s", src.getAbsolutePath(), dest.getAbsolutePath()));
				}

			}
			if (logger.isTraceEnabled())
				logger.trace("(Re)Enable " + scpDebugName);
			// This runs on every pass, rotated or not, and re-enables debug output on the base
			// path. The path is null-terminated for the native call.
			mercuryLibrary.scpDebugSetFile(1, JNAUtil.toNullTerminatedByteBuffer(logDirectory + File.separatorChar + scpDebugName));
		}
		catch (Exception e)
		{
			logger.warn("Rolling SCP debug log failed: " + e, e);
			// Debug output stays off until a later run gets through without error.
			mercuryLibrary.scpDebugSet(0);
		}
	}
}
