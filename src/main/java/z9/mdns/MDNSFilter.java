package z9.mdns;

import javax.jmdns.ServiceInfo;

import z9.obfuscation.Obfuscate;

/**
 * Chooses what an mDNS client browses for and which of the services it resolves are reported.
 */
@Obfuscate
public interface MDNSFilter {

	/**
	 * Fully qualified service type to browse, e.g. "_msp2._tcp.local.".
	 */
	String getServiceType();

	/**
	 * Free text about this filter. Which services are browsed and reported depends only on the
	 * other two methods.
	 */
	String getDescription();

	/**
	 * Called with each resolved service of the browsed type; only services for which this returns
	 * true reach the observer.
	 */
	boolean isTargetService(ServiceInfo info);
}
