/*
 * Command-line tool that runs one blocking mDNS discovery pass for controllers advertising the
 * hid2 service type. main routes java.util.logging output through the project's logging and logs
 * any arguments before discovery starts.
 */
package z9.drivers.mercury.tools;

import java.util.List;

import javax.jmdns.ServiceInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;
import z9.util.Logging;

@NoObfuscate(reason = NoObfuscateReason.MULTIPLE)
public final class AeroControllerDiscovery {

	private static final Logger logger = LogManager.getLogger(AeroControllerDiscovery.class);

	public static void main(String[] args) throws Exception {
		Logging.redirectJulLogging();
		if (args.length > 0) {
			logger.info("main: Command-line arguments: " + Logging.argsToLoggableString(args));
		}
		new AeroControllerDiscovery().run();
	}

	public AeroControllerDiscovery() {
	}

	/**
	 * Delegates to the shared discovery routine with a fresh filter and returns the services it
	 * collected, or an empty list if none arrived.
	 */
	public List<ServiceInfo> run() throws Exception {
		return HIDFamilyControllerDiscovery.run(new AeroControllerMDNSFilter());
	}

}
