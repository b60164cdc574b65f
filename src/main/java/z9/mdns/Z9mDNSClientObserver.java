package z9.mdns;

import javax.jmdns.ServiceInfo;

import z9.obfuscation.Obfuscate;

/**
 * Told of the services an mDNS client finds. Called on the client's threads.
 */
@Obfuscate
public interface Z9mDNSClientObserver {

	/**
	 * A resolved service passed the filter; called once per service.
	 */
	void onServiceAvailable(ServiceInfo info);

	/**
	 * A service earlier reported available has gone.
	 */
	void onServiceRemoved(ServiceInfo info);

	/**
	 * The initial scan has ended; called once.
	 */
	void onInitialScanComplete();
}
