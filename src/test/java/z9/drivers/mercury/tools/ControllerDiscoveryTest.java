/*
 * Announces four services on the loopback address once for the whole class. The Aero and Mercury
 * discovery programs each run against these. Each must report its own controller with the right
 * port, address and model. It must leave out the entries that differ only by name or by an unknown
 * ProdVer.
 */
package z9.drivers.mercury.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import z9.om.dev.DevMod;

/**
 * Runs each discovery program while controllers, and services that must be left out, are
 * announced with JmDNS on the loopback address.
 */
@Timeout(60)
class ControllerDiscoveryTest {

	private static JmDNS panel;

	@BeforeAll
	static void announce() throws Exception {
		// One responder bound to loopback, shared by both tests and closed after all of them.
		panel = JmDNS.create(InetAddress.getLoopbackAddress(), "panel");
		panel.registerService(ServiceInfo.create(AeroControllerMDNSFilter.SERVICE_TYPE, "MSC Servers AeroX1100", 3001, 0, 0, Map.of("ProdId", "3", "ProdVer", "27")));
		// Same type and TXT record as the Aero entry; only the name differs, so its exclusion
		// rests on the name.
		panel.registerService(ServiceInfo.create(AeroControllerMDNSFilter.SERVICE_TYPE, "Other Printer", 3002, 0, 0, Map.of("ProdId", "3", "ProdVer", "27")));
		panel.registerService(ServiceInfo.create(MercuryControllerMDNSFilter.SERVICE_TYPE, "MSC Servers LP1502", 3003, 0, 0, Map.of("ProdId", "3", "ProdVer", "8")));
		// Same prefix as the LP1502 entry, but ProdVer 99 maps to no model, so it must be left
		// out.
		panel.registerService(ServiceInfo.create(MercuryControllerMDNSFilter.SERVICE_TYPE, "MSC Servers Unknown", 3004, 0, 0, Map.of("ProdId", "3", "ProdVer", "99")));
	}

	@AfterAll
	static void close() throws Exception {
		panel.close();
	}

	private static Map<String, ServiceInfo> byName(List<ServiceInfo> found) {
		// toMap throws on a duplicate name, so a service reported twice fails the test.
		return found.stream().collect(Collectors.toMap(ServiceInfo::getName, Function.identity()));
	}

	@Test
	void aeroDiscoveryListsTheAeroControllerOnly() throws Exception {
		Map<String, ServiceInfo> found = byName(new AeroControllerDiscovery().run());

		ServiceInfo aero = found.get("MSC Servers AeroX1100");
		assertEquals(3001, aero.getPort());
		assertTrue(Arrays.asList(aero.getHostAddresses()).contains("127.0.0.1"));
		// ProdId 3 with ProdVer 27 maps to the Aero X1100.
		assertEquals(DevMod.IO_CONTROLLER_MERCURY_AERO_X1100, HIDFamilyControllerMDNSFilter.toDevMod(aero));
		assertTrue(!found.containsKey("Other Printer"));
	}

	@Test
	void mercuryDiscoveryListsTheLp1502AndLeavesOutAnUnknownModel() throws Exception {
		Map<String, ServiceInfo> found = byName(new MercuryControllerDiscovery().run());

		ServiceInfo lp = found.get("MSC Servers LP1502");
		assertEquals(3003, lp.getPort());
		assertTrue(Arrays.asList(lp.getHostAddresses()).contains("127.0.0.1"));
		// ProdId 3 with ProdVer 8 maps to the LP1502.
		assertEquals(DevMod.IO_CONTROLLER_MERCURY_LP1502, HIDFamilyControllerMDNSFilter.toDevMod(lp));
		assertTrue(!found.containsKey("MSC Servers Unknown"));
	}
}
