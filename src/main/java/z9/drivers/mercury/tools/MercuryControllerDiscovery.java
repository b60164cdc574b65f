/*
 * Command-line tool that runs one blocking mDNS discovery pass for controllers advertising the
 * msp2 service type. main routes java.util.logging output through the project's logging and logs
 * any arguments before starting.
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
public final class MercuryControllerDiscovery {

	private static final Logger logger = LogManager.getLogger(MercuryControllerDiscovery.class);

	public static void main(String[] args) throws Exception {
		Logging.redirectJulLogging();
		if (args.length > 0) {
			logger.info("main: Command-line arguments: " + Logging.argsToLoggableString(args));
		}
		new MercuryControllerDiscovery().run();
	}

	public MercuryControllerDiscovery() {
	}

	/**
	 * Delegates to the shared discovery routine with a fresh filter and returns the collected
	 * services, or an empty list if none arrived.
	 */
	public List<ServiceInfo> run() throws Exception {
		return HIDFamilyControllerDiscovery.run(new MercuryControllerMDNSFilter());
	}

}
