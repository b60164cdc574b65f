package z9.mdns;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jmdns.ServiceInfo;

import org.apache.logging.log4j.Logger;

import z9.obfuscation.Obfuscate;
import z9.util.UnobfuscatedLoggerFactory;

/**
 * Runs a {@link Z9mDNSClient} on every network interface that is up, loopback included (or on the one
 * that the setting z9.mdns.interface names), each on its own thread of the given group. A service seen on several interfaces is
 * reported once, and the initial scan ends when it has ended on every interface.
 */
@Obfuscate
public class Z9mDNSClient_MultiInterface {

	private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(Z9mDNSClient_MultiInterface.class, "z9.mdns", "Z9mDNSClient_MultiInterface");

	private final ThreadGroup threadGroup;
	private final Z9mDNSClientObserver observer;
	private final MDNSFilter filter;
	private final List<Z9mDNSClient> clients = new ArrayList<>();
	private final List<Thread> threads = new ArrayList<>();
	private final ConcurrentHashMap<String, Set<InetAddress>> seenOn = new ConcurrentHashMap<>();
	private final AtomicInteger scanning = new AtomicInteger();

	public Z9mDNSClient_MultiInterface(ThreadGroup threadGroup, Z9mDNSClientObserver observer, MDNSFilter filter) {
		this.threadGroup = threadGroup;
		this.observer = observer;
		this.filter = filter;
	}

	public synchronized void start() throws Exception {
		Z9mDNSClientObserver relay = new Z9mDNSClientObserver() {

			@Override
			public void onServiceAvailable(ServiceInfo info) {
				observer.onServiceAvailable(info);
			}

			@Override
			public void onServiceRemoved(ServiceInfo info) {
				observer.onServiceRemoved(info);
			}

			@Override
			public void onInitialScanComplete() {
				// Only the last interface to finish reports. For example, with 3 clients, the
				// counts go 2, 1, 0, and only 0 reports.
				if (scanning.decrementAndGet() == 0) {
					observer.onInitialScanComplete();
				}
			}
		};
		// The setting z9.mdns.interface (an interface name, e.g. lo) keeps browsing on that interface alone.
		String only = System.getProperty("z9.mdns.interface");
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			if (!ni.isUp() || (only != null && !only.equals(ni.getName()))) {
				continue;
			}
			// One client an interface, on its IPv4 address where it has one: JmDNS cannot browse over
			// IPv6 on loopback.
			InetAddress address = null;
			for (InetAddress a : Collections.list(ni.getInetAddresses())) {
				if (address == null || (a instanceof Inet4Address && !(address instanceof Inet4Address))) {
					address = a;
				}
			}
			// An interface with no address gets no client.
			if (address != null) {
				logger.info("start: browsing " + filter.getServiceType() + " on " + ni.getName() + " " + address);
				clients.add(new Z9mDNSClient(address, perInterface(address, relay), filter));
			}
		}
		// Set before any thread starts, so an early finisher cannot bring the count to zero too
		// soon.
		scanning.set(clients.size());
		if (clients.isEmpty()) {
			// With no client, nothing else would report the end of the scan, so it is reported
			// here at once.
			observer.onInitialScanComplete();
		}
		for (Z9mDNSClient client : clients) {
			// Names run Z9mDNSClient-0, -1 and so on in start order. Daemon threads do not keep
			// the JVM alive.
			Thread thread = new Thread(threadGroup, client, "Z9mDNSClient-" + threads.size());
			thread.setDaemon(true);
			threads.add(thread);
			thread.start();
		}
	}

	// Tracks which interfaces see a service, so that it is reported once, when the first sees it, and
	// removed only when none still sees it.
	private Z9mDNSClientObserver perInterface(InetAddress address, Z9mDNSClientObserver relay) {
		return new Z9mDNSClientObserver() {

			@Override
			public void onServiceAvailable(ServiceInfo info) {
				// compute runs one at a time per name, so two interfaces seeing the same service
				// at once still give a single onServiceAvailable.
				seenOn.compute(info.getQualifiedName(), (name, on) -> {
					// The HashSet is only touched inside compute and computeIfPresent, under the
					// per-key lock.
					Set<InetAddress> set = on != null ? on : new HashSet<>();
					set.add(address);
					if (on == null) {
						relay.onServiceAvailable(info);
					}
					return set;
				});
			}

			@Override
			public void onServiceRemoved(ServiceInfo info) {
				seenOn.computeIfPresent(info.getQualifiedName(), (name, on) -> {
					on.remove(address);
					if (!on.isEmpty()) {
						return on;
					}
					relay.onServiceRemoved(info);
					// Returning null drops the entry, so a later sighting reports the service
					// again.
					return null;
				});
			}

			@Override
			public void onInitialScanComplete() {
				relay.onInitialScanComplete();
			}
		};
	}

	public synchronized void stop() throws Exception {
		for (Thread thread : threads) {
			// Interrupting ends each client's initial-scan wait, so its end of scan is reported at
			// once.
			thread.interrupt();
		}
		// Closing JmDNS takes seconds, so the clients close side by side.
		clients.parallelStream().forEach(client -> {
			// Each client's failure is logged on its own, so one failure does not stop the others
			// from closing.
			try {
				client.stop();
			} catch (IOException e) {
				logger.warn("stop: " + e);
			}
		});
	}
}
