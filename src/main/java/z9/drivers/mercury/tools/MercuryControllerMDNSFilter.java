/*
 * Filter that selects the _msp2._tcp.local. service type; whether an individual service matches is
 * decided by the inherited name and ProdId/ProdVer checks.
 */
package z9.drivers.mercury.tools;

import z9.obfuscation.NoObfuscate;
import z9.obfuscation.NoObfuscateReason;

@NoObfuscate(reason = NoObfuscateReason.EXTERNAL)
public class MercuryControllerMDNSFilter extends HIDFamilyControllerMDNSFilter {
	public static final String SERVICE_TYPE = "_msp2._tcp.local.";
	public static final String APPLICATION = "msp2";

	@Override
	public String getServiceType() {
		return SERVICE_TYPE;
	}

	public String getApplication() {
		return APPLICATION;
	}
}
