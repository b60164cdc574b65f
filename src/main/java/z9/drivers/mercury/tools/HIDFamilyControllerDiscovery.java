/*
 * Runs one blocking mDNS discovery pass for a given filter and returns the services seen. A
 * multi-interface client is started with an observer that queues every service reported available.
 * The calling thread then waits up to 15 seconds for the observer's initial-scan-complete signal,
 * collects the queued services, and logs each one's details with its mapped device model. The
 * client is stopped whether the pass succeeds or fails.
 */
package z9.drivers.mercury.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.jmdns.ServiceInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import z9.mdns.MDNSFilter;
import z9.mdns.Z9mDNSClient;
import z9.mdns.Z9mDNSClientObserver;
import z9.mdns.Z9mDNSClient_MultiInterface;
import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;
import z9.util.Strings;

@NoObfuscate(reason = NoObfuscateReason.MULTIPLE)
public final class HIDFamilyControllerDiscovery {

	private static final Logger logger = LogManager.getLogger(HIDFamilyControllerDiscovery.class);

	static final boolean RUN_CLIENT_ON_ALL_INTERFACES = true;
	/**
	 * Milliseconds to wait for the initial-scan signal; when it expires, the run still goes on
	 * with whatever was queued by then.
	 */
	static final int TIMEOUT = 15000;

	private HIDFamilyControllerDiscovery() {
	}

	public static List<ServiceInfo> run(MDNSFilter filter) throws Exception {
		List<ServiceInfo> all = new ArrayList<>();

		Z9mDNSClient client = null;
		Z9mDNSClient_MultiInterface client_MultiInterface = null;
		// The observer adds to this queue on the client's threads while run reads it on the
		// caller's thread.
		final LinkedBlockingQueue<ServiceInfo> q = new LinkedBlockingQueue<>();
		final Semaphore initialScanComplete = new Semaphore(1);

		// Taking the only permit here makes the later tryAcquire block until onInitialScanComplete
		// releases one or the timeout passes.
		initialScanComplete.acquire();

		Z9mDNSClientObserver observer = new Z9mDNSClientObserver() {

			@Override
			public void onServiceAvailable(ServiceInfo event) {
				if (logger.isTraceEnabled())
					logger.trace("onServiceAvailable: " + event);
				q.add(event);
			}

			@Override
			public void onServiceRemoved(ServiceInfo event) {
				// Removals are only logged, so a service that was already queued stays in the
				// result.
				logger.info("onServiceRemoved: " + event);
			}

			@Override
			public void onInitialScanComplete() {
				logger.info("onInitialScanComplete");
				initialScanComplete.release();
			}
		};

		try {
			logger.info("filter: " + filter.getDescription() + ", serviceType: " + filter.getServiceType());
			logger.info("RUN_CLIENT_ON_ALL_INTERFACES: " + RUN_CLIENT_ON_ALL_INTERFACES);
			client_MultiInterface = new Z9mDNSClient_MultiInterface(Thread.currentThread().getThreadGroup(), observer, filter);
			client_MultiInterface.start();

			// A timeout is only logged and does not fail the run.
			if (!initialScanComplete.tryAcquire(TIMEOUT, TimeUnit.MILLISECONDS)) {
				logger.warn("Timeout");
			}
			// poll returns null when the queue is empty, which leads to the nothing-discovered
			// branch and leaves the returned list empty.
			ServiceInfo info = q.poll();
			if (info == null) {
				logger.info("Nothing discovered");
			} else {

				q.drainTo(all);
				// drainTo moves the remaining items in queue order, and putting the polled one
				// back at index 0 restores arrival order: arrivals A, B, C give poll A, drain [B,
				// C], final [A, B, C].
				all.add(0, info);

				for (ServiceInfo i : all) {
					logger.info("");
					logger.info("Discovered: ");
					if (logger.isTraceEnabled())
						logger.trace(" Full Info: " + i);

					logger.info(" Application: " + i.getApplication());
					if (logger.isTraceEnabled())
						logger.trace(" Domain: " + i.getDomain());
					if (logger.isTraceEnabled())
						logger.trace(" Key: " + i.getKey());
					if (logger.isTraceEnabled())
						logger.trace(" Name: " + i.getName());
					logger.info(" NiceTextString: " + i.getNiceTextString());
					logger.info(" Port: " + i.getPort());
					if (logger.isTraceEnabled())
						logger.trace(" Priority: " + i.getPriority());
					logger.info(" Protocol: " + i.getProtocol());
					if (logger.isTraceEnabled())
						logger.trace(" QualifiedName: " + i.getQualifiedName());
					if (logger.isTraceEnabled())
						logger.trace(" Server: " + i.getServer());
					if (logger.isTraceEnabled())
						logger.trace(" Subtype: " + i.getSubtype());
					if (logger.isTraceEnabled())
						logger.trace(" Type: " + i.getType());
					if (logger.isTraceEnabled())
						logger.trace(" TypeWithSubtype: " + i.getTypeWithSubtype());
					if (logger.isTraceEnabled())
						logger.trace(" Weight: " + i.getWeight());

					logger.info(" HostAddresses: " + Strings.arrayToString(i.getHostAddresses()));
					logger.info(" InetAddresses: " + Strings.arrayToString(i.getInetAddresses()));
					if (logger.isTraceEnabled())
						logger.trace(" TextBytes: " + new String(i.getTextBytes()));
					logger.info(" URLs: " + Strings.arrayToString(i.getURLs(i.getApplication())));

					// toDevMod returns null for services it cannot map, which string concatenation
					// logs as "DevMod.null".
					logger.info(" -> DevMod." + HIDFamilyControllerMDNSFilter.toDevMod(i));
				}

				logger.info("Discovered " + all.size() + " results.");
			}
		} catch (Exception e) {
			// The exception is logged and rethrown unchanged, and the finally block still stops
			// the clients.
			logger.fatal(e, e);
			throw e;
		} finally {
			try {
				if (client != null) {
					client.stop();
				}
			} catch (Exception e) {
				logger.warn(e, e);
			}
			// Each stop has its own try, so a failure is only logged and does not replace the list
			// being returned or an exception already propagating.
			try {
				if (client_MultiInterface != null) {
					client_MultiInterface.stop();
				}
			} catch (Exception e) {
				logger.warn(e, e);
			}
		}
		return all;
	}

}
