package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;

import z9.drivers.UnconvertableDomainObjectException;
import z9.drivers.mercury.om.MercuryScpEncryptionType;
import z9.drivers.sync.SyncStateTracker;
import z9.obfuscation.Obfuscate;
import z9.om.dev.DevMod;
import z9.om.dev.types.Controller;
import z9.om.evt.EvtAccountRef;
import z9.om.evt.EvtDevRef;
import z9.om.sync.SyncDestinationType;
import z9.util.NullSafe;

/**
 * Per-SCP connection, initialization and sync state, including which data categories still need
 * downloading.
 */
@Obfuscate
class ScpState 
{
	final int unid;
	final EvtDevRef evtDevRef;
	@CheckForNull final Integer accountUnid;
	final int scpId;
	final String logPrefix;
	volatile DownloadMap dlMap;
	SyncStateTracker tracker;

	private static final int maxTZ = 256;
	/**
	 * Filled with maxTZ false entries in the constructor, so get and set by index within range
	 * never grow the list.
	 */
	private List<Boolean> timeZonesActive = new ArrayList<Boolean>(maxTZ);

	// Cache the following values in case it is necessary to update the panel
	// parameters without actually disconnecting/reconnecting to the panel. Basically,
	// this state gets set each time we connect or reset the panel.
	boolean initialized = false;  // we've intialized the panel completely
	Integer initializedPort = null;  // this is the local port mercory is listening on
	String initializedAddress = null;  // this is the local address mercury is listening on
	MercuryScpEncryptionType initializedEncryptionType = null; // what encryption type are we talking to this SCP with
	EvtAccountRef evtAccountRef;
	
	Boolean initializedVerifyControllerCert = null; // whether or not we are asking SCP to verify MQTT certificate
	String initializedTimezone = null; // store the timezone with which the SCP is currently initialized
	Boolean initializedIgnoreDaylightSavings = null; // store DST
	boolean useDaylightSaving; // store either using or not DST
	int gmtOffsetSeconds; // Store the GMT offset in seconds based on the timezone
	boolean isCurrentlyIPClient = false; // store whether the SCP is currently IPClient or IPServer
	DevMod initializedDevMod = null; // store the device address that recvd. the last DEVMOD
	String initializedMacAddress = null; // store the Mac Address of the SCP during the first few moments of Mercury auto-moding (if SCP features MAC address)
	/**
	 * Index 0 holds the least significant byte; index 5 is printed first.
	 */
	byte[] macAddressMercuryForm = new byte[6]; // Store the MAC address in terms of bytes with channel 5 being the MSB and channel 0 being the LSB, as the SCP sends it.
	boolean isIPClientValidated = false; // Has the IPClient been validated?
	/**
	 * One slot per downstream serial channel, 0..4.
	 */
	int[]   lastDownstreamSerialChannelBaudSent = new int[5];
	boolean online = false;
	boolean initialIDReportReceived = false; // has this SCP sent an initial ID report reply yet?
	boolean commEnabled = false; // Has the platform application enable comm for this SCP
	int     initializedDefaultLanguageIndex = 0; // cache the default panel language

	boolean resync = false; // if this flag is true, then we have a new SCP and/or it needs a complete redownload
	boolean resetRequested = false; // if this is true, then we need to reset the panels before syncing anything
	boolean resetExecuted = false; // we have executed the reset command for this SCP
	boolean fullDownloadInProgress = false; // is a resync or device reset (full download) in progress?
	boolean newConnection = false;
	boolean newSioConnection = false;

	boolean getStatus = false;
	boolean setTime = false;

	boolean devsStale = true;
	boolean credsStale = true;
	boolean holCalsStale = true;
	boolean holidayTypesStale = true;
	boolean schedsStale = true;
	final Set<Integer> deferredNewSchedTimezones = new HashSet<Integer>();
	boolean privsStale = true;
	boolean credTemplatesStale = true;
	boolean dataLayoutsStale = true;
	boolean policiesStale = true;
	boolean supervisionsStale = true;
	boolean credReaderDisplayConfigStale = true;
	boolean serialChannelsStale = false;

	/**
	 * Leaves serialChannelsStale unchanged, and deferredNewSchedTimezones is not cleared here.
	 */
	void setAllStale() {
		devsStale = true;
		credsStale = true;
		holCalsStale = true;
		holidayTypesStale = true;
		schedsStale = true;
		privsStale = true;
		credTemplatesStale = true;
		dataLayoutsStale = true;
		policiesStale = true;
		supervisionsStale = true;
		credReaderDisplayConfigStale = true;
	}
	
	ScpState(@NonNull Controller controller, int scpId) {
		unid = controller.getUnid();
		evtDevRef = new EvtDevRef(controller);
		this.scpId = scpId;
		// A controller with no account gives null accountUnid and passes null to the log prefix
		// builder.
		EvtAccountRef evtAccountRef = controller.getAccount() == null ? null : new EvtAccountRef(controller.getAccount());
		accountUnid = (evtAccountRef == null) ? null : evtAccountRef.getUnid();
		logPrefix = MercuryDriver.logPrefix(evtAccountRef) + MercuryDriver.scpLogPrefix(scpId);
		for (int whichTz = 0; whichTz < maxTZ; ++whichTz)
			timeZonesActive.add(whichTz, false);
	}

	/**
	 * Returns whether or not a time zone is active in the controller.
	 */
	boolean isTzActiveInPanel(int whichTz) {
		// An index out of range reads as inactive rather than throwing.
		if (whichTz < 0 || whichTz >= maxTZ)
			return false;
		try {
			Boolean res = timeZonesActive.get(whichTz);
			return NullSafe.equals(res, true);
		} catch (IndexOutOfBoundsException e) {
			return false;
		}
	}	

	/**
	 * Sets status of a time zone in the controller
	 * @param whichTz
	 * @param active
	 */
	void setTzActiveInPanel(int whichTz, boolean active) {		
		if (whichTz < 0 || whichTz >= maxTZ)
			return;
		timeZonesActive.set(whichTz, active);		
	}
	
	/**
	 * Decodes a MAC address from the format the SCP returns it (least significant
	 * channel first) into a normal human-readable form.
	 * @param mercMacAddress A MAC address in SCP form, should be exactly 6 bytes
	 * @return The MAC address in XX:XX:XX:XX:XX:XX format
	 */
	static String getMacAddressFromMercuryForm(byte[] mercMacAddress) {
		// %02x on a Byte prints its two's-complement low byte, e.g. -1 -> "ff".
		return String.format("%02x:%02x:%02x:%02x:%02x:%02x",
				mercMacAddress[5], mercMacAddress[4], mercMacAddress[3], 
				mercMacAddress[2], mercMacAddress[1], mercMacAddress[0]);	
	}
	
	/**
	 * Decodes a MAC address from the format the SCP returns it (least significant
	 * channel first) into a normal human-readable form, using the stored 
	 * macAddressMercuryForm field.
	 * @return The MAC address in XX:XX:XX:XX:XX:XX format
	 */
	String getMacAddressFromMercuryForm() {
		return getMacAddressFromMercuryForm(macAddressMercuryForm);
	}
	
	/**
	 * Encodes a MAC address in human-readable form and encodes it into the proper member field.
	 * @param macAddress
	 * @throws UnconvertableDomainObjectException
	 */
	void setMacAddressMercuryForm(String macAddress) throws UnconvertableDomainObjectException {
		if (macAddress == null)
			throw new UnconvertableDomainObjectException("NULL mac address");
		
		// Only the length is checked. Separators at positions 2, 5, 8, 11 and 14 are skipped
		// without being read, and non-hex pairs throw NumberFormatException, not
		// UnconvertableDomainObjectException.
		if (macAddress.length() == 17) {
			// Text bytes are stored in reverse, so "aa:bb:cc:dd:ee:ff" puts 0xff at index 0 and
			// 0xaa at index 5.
			macAddressMercuryForm[0] = (byte) Integer.parseInt(macAddress.substring(15, 17), 16);
			macAddressMercuryForm[1] = (byte) Integer.parseInt(macAddress.substring(12, 14), 16);
			macAddressMercuryForm[2] = (byte) Integer.parseInt(macAddress.substring(9, 11), 16);
			macAddressMercuryForm[3] = (byte) Integer.parseInt(macAddress.substring(6, 8), 16); 
			macAddressMercuryForm[4] = (byte) Integer.parseInt(macAddress.substring(3, 5), 16);
			macAddressMercuryForm[5] = (byte) Integer.parseInt(macAddress.substring(0, 2), 16);
		} else {
			throw new UnconvertableDomainObjectException(String.format("Expected mac address len=17 for %s: %d", macAddress, macAddress.length()));
		}		
	}

	void openNewTracker(Session session) {
		tracker = new SyncStateTracker(SyncDestinationType.DEV, String.valueOf(unid),
			accountUnid, SyncStateTracker.NO_DEV_PLATFORM_FILTER, logPrefix);
		tracker.open(session);
	}

	private int lastReported = -1;
	private int latestArchived = -1;

	void setArchivedEvts(int last_rprtd, int last_loggd) {
		lastReported = last_rprtd;
		latestArchived = last_loggd;
	}

	/**
	 * Tells whether an event serial number falls in the archived window (lastReported,
	 * latestArchived], which may wrap around. For example, reported=90 and archived=10 covers 91
	 * and up, plus 10 and below. The first number outside the window turns the check off until
	 * setArchivedEvts is called again.
	 */
	boolean isArchivedEvt(int ser_num) {
		if (latestArchived == -1)
			return false;
		boolean isArchive = true;
		
		if (lastReported <= latestArchived) {
			if (ser_num > latestArchived || ser_num <= lastReported)
				isArchive = false;
		}
		else {
			if (ser_num > latestArchived && ser_num <= lastReported)
				isArchive = false;
		}
		
		if (!isArchive) {
			latestArchived = -1;
			lastReported = -1;
		}
		
		return isArchive;
	}
}
