/*
 * One test runs a loopback responder that announces three services of a test type. The client's
 * filter accepts only names starting with "MSC" whose TXT record holds ProdId=3. The observer
 * records every callback in order in one list, and two latches let the test wait for the initial
 * scan and for the late service. The exact lists asserted show that each service is reported once
 * and the scan ends once.
 */
package z9.mdns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class Z9mDNSClient_MultiInterfaceTest {

	private static final String TYPE = "_z9test._tcp.local.";

	@Test
	@Timeout(60)
	void reportsEachMatchingServiceOnceRetestsALateTxtRecordAndEndsTheScanOnce() throws Exception {
		// Thread-safe, as the client may call the observer from its own threads.
		List<String> events = new CopyOnWriteArrayList<>();
		CountDownLatch scanned = new CountDownLatch(1);
		CountDownLatch late = new CountDownLatch(1);
		MDNSFilter filter = new MDNSFilter() {
			@Override
			public String getServiceType() {
				return TYPE;
			}

			@Override
			public String getDescription() {
				return "test";
			}

			@Override
			public boolean isTargetService(ServiceInfo info) {
				return info.getName().startsWith("MSC") && info.getNiceTextString().contains("ProdId=3");
			}
		};
		Z9mDNSClientObserver observer = new Z9mDNSClientObserver() {
			@Override
			public void onServiceAvailable(ServiceInfo info) {
				events.add(info.getName() + ":" + info.getPort());
				if (info.getName().equals("MSC Late")) {
					late.countDown();
				}
			}

			@Override
			public void onServiceRemoved(ServiceInfo info) {
				events.add("removed " + info.getName());
			}

			@Override
			public void onInitialScanComplete() {
				events.add("scan complete");
				scanned.countDown();
			}
		};
		try (JmDNS panel = JmDNS.create(InetAddress.getLoopbackAddress(), "panel")) {
			panel.registerService(ServiceInfo.create(TYPE, "MSC One", 3001, 0, 0, Map.of("ProdId", "3")));
			panel.registerService(ServiceInfo.create(TYPE, "Other Printer", 3002, 0, 0, Map.of("ProdId", "3")));
			// Registered with an empty TXT record, so the filter rejects it at first.
			ServiceInfo lateInfo = ServiceInfo.create(TYPE, "MSC Late", 3003, "");
			panel.registerService(lateInfo);
			Z9mDNSClient_MultiInterface client = new Z9mDNSClient_MultiInterface(Thread.currentThread().getThreadGroup(), observer, filter);
			client.start();
			try {
				assertTrue(scanned.await(20, TimeUnit.SECONDS));
				// An exact match shows One reported once, Other Printer excluded, Late not yet
				// reported, and a single scan-complete event.
				assertEquals(List.of("MSC One:3001", "scan complete"), events);

				// Resolved first without the TXT record, so rejected; passes once it arrives.
				lateInfo.setText(Map.of("ProdId", "3"));
				assertTrue(late.await(10, TimeUnit.SECONDS));
				// Late is appended after the scan, and no second scan-complete event appears.
				assertEquals(List.of("MSC One:3001", "scan complete", "MSC Late:3003"), events);
			} finally {
				// The client stops before the responder is closed by try-with-resources.
				client.stop();
			}
		}
	}
}
