/*
 * Builds the MercuryLibrary implementation for the host operating system and initializes it with
 * the configured path before handing it back. Linux is checked before Windows. Any other OS throws
 * UnsupportedOperatingSystemException naming the os.name property, and exceptions from
 * initialization reach the caller.
 */
package z9.drivers.mercury;

import org.apache.logging.log4j.Logger;

import z9.obfuscation.Obfuscate;
import z9.util.Linux;
import z9.util.UnobfuscatedLoggerFactory;
import z9.windows.Windows;

@Obfuscate
public class NativeMplLibraryFactory implements MercuryLibraryFactory
{
	private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(NativeMplLibraryFactory.class, "z9.drivers.mercury", "NativeMplLibraryFactory");
	private final String mercuryPath;

	public NativeMplLibraryFactory(String mercuryPath)
	{
		this.mercuryPath = mercuryPath;
	}

	@Override
	public MercuryLibrary createMercuryLibrary() throws Exception
	{

		MercuryLibrary mercuryLibrary;

		if (Linux.isLinux()) {
			mercuryLibrary = new MercuryLinux();
		} else if (Windows.isWindows()) {
			mercuryLibrary = new MercuryWindows();
		} else {
			String os = System.getProperty("os.name");
			throw new UnsupportedOperatingSystemException("Unsupported OS for Mercury library: " + os + ". Supported operating systems: Linux, Windows.");
		}

		// The caller receives the library only after this initialization succeeds.
		mercuryLibrary.initializeMercuryLibrary(mercuryPath);
		return mercuryLibrary;
	}

}
