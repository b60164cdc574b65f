package z9.mdns;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

import org.apache.logging.log4j.Logger;

import z9.obfuscation.Obfuscate;
import z9.util.UnobfuscatedLoggerFactory;

/**
 * Browses the filter's service type with JmDNS on one local address. {@link #run()} starts
 * browsing, lets the initial scan run for {@link #INITIAL_SCAN_MILLIS} and then reports its end;
 * browsing goes on until {@link #stop()}.
 */
@Obfuscate
public class Z9mDNSClient implements Runnable, ServiceListener {

	private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(Z9mDNSClient.class, "z9.mdns", "Z9mDNSClient");

	static final long INITIAL_SCAN_MILLIS = 5000;

	private final InetAddress address;
	private final Z9mDNSClientObserver observer;
	private final MDNSFilter filter;
	/** Qualified names of the services reported available. */
	private final Set<String> reported = ConcurrentHashMap.newKeySet();
	private JmDNS jmdns;
	private boolean stopped;

	public Z9mDNSClient(InetAddress address, Z9mDNSClientObserver observer, MDNSFilter filter) {
		this.address = address;
		this.observer = observer;
		this.filter = filter;
	}

	@Override
	public void run() {
		try {
			// stop() takes the same lock, so either it sees jmdns and closes it, or run() sees
			// stopped and never creates one.
			synchronized (this) {
				if (stopped) {
					return;
				}
				jmdns = JmDNS.create(address, null);
				jmdns.addServiceListener(filter.getServiceType(), this);
			}
			// Sleeps outside the lock so stop() is not held up for the whole scan. An interrupt
			// ends the wait early.
			Thread.sleep(INITIAL_SCAN_MILLIS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (Exception e) {
			logger.warn("run: browsing on " + address + " failed: " + e);
		} finally {
			// Runs on every path, including a stop before start, a failed create and an interrupt,
			// so onInitialScanComplete is always called exactly once.
			observer.onInitialScanComplete();
		}
	}

	public synchronized void stop() throws IOException {
		stopped = true;
		if (jmdns != null) {
			jmdns.close();
		}
	}

	@Override
	public void serviceAdded(ServiceEvent event) {
		// Asks for the SRV, TXT and address records; serviceResolved follows when they arrive.
		event.getDNS().requestServiceInfo(event.getType(), event.getName());
	}

	@Override
	public void serviceResolved(ServiceEvent event) {
		// JmDNS calls this again when the record changes, e.g. when the TXT record arrives late, so
		// a service rejected before is tested again then.
		if (filter.isTargetService(event.getInfo()) && reported.add(event.getInfo().getQualifiedName())) {
			observer.onServiceAvailable(event.getInfo());
		}
	}

	@Override
	public void serviceRemoved(ServiceEvent event) {
		// Only services that passed the filter and were reported are forwarded, so a rejected
		// service leaves silently.
		if (reported.remove(event.getInfo().getQualifiedName())) {
			observer.onServiceRemoved(event.getInfo());
		}
	}
}
