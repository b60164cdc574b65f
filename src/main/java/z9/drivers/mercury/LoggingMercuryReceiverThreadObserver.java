/*
 * Turns each reply, transaction and SIO callback from the receiver thread into a log line, and
 * adds no other behavior apart from an opt-in exception on NAK replies. Most messages start with a
 * per-SCP prefix from logPrefix, which reads a map shared with the caller and falls back to
 * MercuryDriver.scpLogPrefix. Most callbacks format their text only when debug is enabled, while
 * comm changes, ID reports, NAKs and SIO faults log at info or warn. Protected static helpers
 * decode point status bytes and door access-point status into comm, activity, security, masking,
 * supervision, tamper, held and forced states. Several of these helpers are paired with a changed
 * check that decodes a previous byte the same way and compares the two results.
 */
package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.Logger;

import z9.drivers.access.dataformat.BitBuffer;
import z9.drivers.mercury.mpl.sior_cdb;
import z9.drivers.mercury.mpl.sior_cdd;
import z9.drivers.mercury.mpl.sior_diag;
import z9.drivers.mercury.mpl.sior_idr;
import z9.drivers.mercury.mpl.sior_isr;
import z9.drivers.mercury.mpl.sior_key;
import z9.drivers.mercury.mpl.sior_lsr;
import z9.drivers.mercury.mpl.sior_mr50sr;
import z9.drivers.mercury.mpl.sior_rtsr;
import z9.drivers.mercury.mpl.tagSCPReplyBioAddResult;
import z9.drivers.mercury.mpl.tagSCPReplyCmndStatus;
import z9.drivers.mercury.mpl.tagSCPReplyCmndStatusExt;
import z9.drivers.mercury.mpl.tagSCPReplyCommStatus;
import z9.drivers.mercury.mpl.tagSCPReplyDualPort;
import z9.drivers.mercury.mpl.tagSCPReplyIDReport;
import z9.drivers.mercury.mpl.tagSCPReplyNAK;
import z9.drivers.mercury.mpl.tagSCPReplySrAcr;
import z9.drivers.mercury.mpl.tagSCPReplySrArea;
import z9.drivers.mercury.mpl.tagSCPReplySrCp;
import z9.drivers.mercury.mpl.tagSCPReplySrIps;
import z9.drivers.mercury.mpl.tagSCPReplySrIpsPts;
import z9.drivers.mercury.mpl.tagSCPReplySrMp;
import z9.drivers.mercury.mpl.tagSCPReplySrMpg;
import z9.drivers.mercury.mpl.tagSCPReplySrMsp1Drvr;
import z9.drivers.mercury.mpl.tagSCPReplySrSio;
import z9.drivers.mercury.mpl.tagSCPReplySrTv;
import z9.drivers.mercury.mpl.tagSCPReplySrTz;
import z9.drivers.mercury.mpl.tagSCPReplyTranStatus;
import z9.drivers.mercury.mpl.tagSCPReplyUTAGReport;
import z9.drivers.mercury.mpl.tagSioReply;
import z9.drivers.mercury.mpl.tagTypeAcr;
import z9.drivers.mercury.mpl.tagTypeAcrExtFeatureCoS;
import z9.drivers.mercury.mpl.tagTypeAcrExtFeatureStls;
import z9.drivers.mercury.mpl.tagTypeActivate;
import z9.drivers.mercury.mpl.tagTypeArea;
import z9.drivers.mercury.mpl.tagTypeAsci;
import z9.drivers.mercury.mpl.tagTypeAsset;
import z9.drivers.mercury.mpl.tagTypeAssetI64;
import z9.drivers.mercury.mpl.tagTypeBatchReport;
import z9.drivers.mercury.mpl.tagTypeBio1;
import z9.drivers.mercury.mpl.tagTypeBio1I64;
import z9.drivers.mercury.mpl.tagTypeCardBcd;
import z9.drivers.mercury.mpl.tagTypeCardBin;
import z9.drivers.mercury.mpl.tagTypeCardFull;
import z9.drivers.mercury.mpl.tagTypeCardID;
import z9.drivers.mercury.mpl.tagTypeCoS;
import z9.drivers.mercury.mpl.tagTypeCoSDoor;
import z9.drivers.mercury.mpl.tagTypeDblCardFull;
import z9.drivers.mercury.mpl.tagTypeDblCardID;
import z9.drivers.mercury.mpl.tagTypeHostCardFullPin;
import z9.drivers.mercury.mpl.tagTypeI64CardFull;
import z9.drivers.mercury.mpl.tagTypeI64CardFullIc32;
import z9.drivers.mercury.mpl.tagTypeI64CardID;
import z9.drivers.mercury.mpl.tagTypeMPG;
import z9.drivers.mercury.mpl.tagTypeMpgIps;
import z9.drivers.mercury.mpl.tagTypeOperatingMode;
import z9.drivers.mercury.mpl.tagTypeREX;
import z9.drivers.mercury.mpl.tagTypeSioComm;
import z9.drivers.mercury.mpl.tagTypeSioDiag;
import z9.drivers.mercury.mpl.tagTypeSys;
import z9.drivers.mercury.mpl.tagTypeSysComm;
import z9.drivers.mercury.mpl.tagTypeUseLimit;
import z9.drivers.mercury.mpl.tagTypeUserCmnd;
import z9.drivers.mercury.mpl.tagTypeUserCmndX;
import z9.drivers.mercury.mpl.tagTypeWebActivity;
import z9.obfuscation.Obfuscate;
import z9.om.dev.state.ActivityState;
import z9.om.dev.state.CommState;
import z9.om.dev.state.MaskingState;
import z9.om.dev.state.SecurityState;
import z9.om.dev.state.SupervisionState;
import z9.om.dev.state.TamperState;
import z9.util.Bytes;

/**
 * Implements {@linkplain MercuryReceiverThreadObserver} for logging state changes
 * of interest.
 */
@Obfuscate
public class LoggingMercuryReceiverThreadObserver implements MercuryReceiverThreadObserver {
	
	/**
	 * Destination of every message; the level checks against it decide whether a callback formats
	 * anything at all.
	 */
	private final Logger logger;

	/**
	 * Per-SCP prefix text keyed by SCP number as an Integer. The constructor keeps the caller's
	 * map itself, so entries the caller adds or removes later change the prefixes used by later
	 * callbacks.
	 */
	private final ConcurrentHashMap<Integer, String> scpLogPrefixes;
	
	/**
	 * Neither argument is checked for null, so a null one surfaces as a NullPointerException at
	 * the first callback that dereferences it.
	 */
	public LoggingMercuryReceiverThreadObserver(Logger logger, ConcurrentHashMap<Integer, String> scpLogPrefixes) {
		this.logger = logger;
		this.scpLogPrefixes = scpLogPrefixes;
	}

	/**
	 * True only when both the COS_OFFLINE and COS_NOT_ATTACHED bits are clear; either bit alone
	 * makes the point offline. The activity, security, masking and supervision decoders return
	 * null when this is false, and statusByteToCommState maps it to OFFLINE.
	 */
	protected static boolean isOnline(int statusByte) {
		return ((statusByte & COS_OFFLINE) == 0) && ((statusByte & COS_NOT_ATTACHED) == 0);
	}

	/**
	 * Two-valued mapping of isOnline; unlike the other decoders it never returns null, so an
	 * offline byte yields OFFLINE rather than no state.
	 */
	protected static CommState statusByteToCommState(int statusByte) {
		return (isOnline(statusByte) ? CommState.ONLINE : CommState.OFFLINE);
	}

	/**
	 * Reader-tamper decoding tests the not-attached bit 0x08 before the COS_STATUS field, so a
	 * detached device is OFFLINE whatever the field holds. Otherwise SHORT (3) and OPEN (4) count
	 * as OFFLINE, and every other field value, including active, counts as ONLINE. Example: a byte
	 * of 0x09 is OFFLINE through the bit-3 test alone, and an attached byte whose field is 1 is
	 * ONLINE.
	 */
	protected static CommState stdRdrTmprStatusByteToCommState(int statusByte) {
		if ((statusByte & 0x08) != 0) {
			// bit #3 indicates "Device not attached"
			return CommState.OFFLINE;
		}
		switch ((statusByte & COS_STATUS)) {
		case 3: // bit #0-2 indicate "SHORT"
		case 4: // bit #0-2 indicate "OPEN"
			return CommState.OFFLINE;
		default:
			return CommState.ONLINE;
		}
	}

	/**
	 * TODO: is this right?
	 */
	protected static CommState serialParentRdrTmprStatusByteToCommState(int statusByte) {
		// Same bit-3 test as the standard reader, but here only a SHORT field value (3) means
		// OFFLINE. An OPEN value of 4 is reported ONLINE, which is the one difference from
		// stdRdrTmprStatusByteToCommState.
		if ((statusByte & 0x08) != 0) {
			// bit #3 indicates "Device not attached"
			return CommState.OFFLINE;
		}
		switch ((statusByte & COS_STATUS)) {
		case 3: // bit #0-2 indicate "SHORT"
			return CommState.OFFLINE;
		default:
			return CommState.ONLINE;
		}
	}

	/**
	 * Returns null rather than a TamperState when bit 3 marks the device as not attached, so
	 * callers must handle null. A field value of 1 is TAMPER, and every other value, including
	 * SHORT and OPEN, is NORMAL.
	 */
	protected static TamperState stdRdrTmprStatusByteToTamperState(int statusByte) {
		if ((statusByte & 0x08) != 0) {
			// bit #3 indicates "Device not attached"
			// TODO: return an actual state of "NA" or "MISSING" or "DETACHED"
			return null;
		}
		switch ((statusByte & COS_STATUS)) {
		case 1: // bit #0-2 indicate "ACTIVE"
			return TamperState.TAMPER;
		default:
			return TamperState.NORMAL;
		}
	}

	/**
	 * Only field value 1 maps to ACTIVE, and an offline byte gives null.
	 */
	@CheckForNull
	protected static ActivityState statusByteToActivityState(int statusByte) {
		if (!isOnline(statusByte)) {
			return null;
		}
		switch (statusByte & COS_STATUS) {
		case 0x00:
			return ActivityState.INACTIVE;
		case 0x01:
			return ActivityState.ACTIVE;
		// Field values 2 to 6, which the supervision decoder treats as ground, short, open and
		// other faults, land here as INACTIVE. Faults therefore can only be seen through
		// statusByteToSupervisionState.
		default:
			return ActivityState.INACTIVE;
		}
	}

	/**
	 * Mirrors statusByteToActivityState. Every field value except 1 is SECURE, 1 is ALARM, and an
	 * offline byte gives null.
	 */
	@CheckForNull
	protected static SecurityState statusByteToSecurityState(int statusByte) {
		if (!isOnline(statusByte)) {
			return null;
		}
		switch (statusByte & COS_STATUS) {
		case 0x00:
			return SecurityState.SECURE;
		case 0x01:
			return SecurityState.ALARM;
		default:
			return SecurityState.SECURE;
		}
	}
	
	/**
	 * Decodes the previous byte with the same helper and compares the two by identity, which is
	 * exact for enum constants. If current and previous are both offline, both sides are null and
	 * no change is reported. Going from online to offline (non-null to null) counts as a change.
	 */
	protected static boolean securityStateChanged(@CheckForNull SecurityState securityState, int statusByte_previous) {
		return (securityState != statusByteToSecurityState(statusByte_previous));
	}

	/**
	 * Same identity comparison against the previous byte's decoded activity. Example: a current
	 * ACTIVE against a previous field value of 3, which decodes to INACTIVE, reports a change.
	 */
	protected static boolean activityStateChanged(@CheckForNull ActivityState activityState, int statusByte_previous) {
		return (activityState != statusByteToActivityState(statusByte_previous));
	}

	/**
	 * An offline byte gives null; otherwise only the COS_MASKED bit decides, whatever the
	 * COS_STATUS field holds.
	 */
	@CheckForNull
	protected static MaskingState statusByteToMaskingState(int statusByte) {
		if (!isOnline(statusByte)) {
			return null;
		}
		return ((statusByte & COS_MASKED) == 0 ? MaskingState.UNMASKED : MaskingState.MASKED);
	}

	/**
	 * A change in online status alone, with the mask bit unchanged, still reports a change because
	 * one side becomes null.
	 */
	protected static boolean maskingStateChanged(@CheckForNull MaskingState maskingState, int statusByte_previous) {
		return (maskingState != statusByteToMaskingState(statusByte_previous));
	}

	/**
	 * Splits the COS_STATUS field into NORMAL for inactive and active, FAULT_CUT and FAULT_SHORT
	 * for open and short, and a generic FAULT for ground, foreign and non-settling. Any other
	 * field value returns null, the same result as an offline byte, so the return value alone
	 * cannot tell the two apart.
	 */
	@CheckForNull
	protected static SupervisionState statusByteToSupervisionState(int statusByte) {
		if (!isOnline(statusByte)) {
			return null;
		}

		switch (statusByte & COS_STATUS) {
		case 0x00: // INACTIVE_STATE
		case 0x01: // ACTIVE_STATE
			return SupervisionState.NORMAL;
		case 0x04: // OPEN_STATE
			return SupervisionState.FAULT_CUT;
		case 0x03: // SHORT_STATE
			return SupervisionState.FAULT_SHORT;
		case 0x02: // GND_STATE
		case 0x05: // FOREIGN_STATE
		case 0x06: // NONSETTLING_STATE
			return SupervisionState.FAULT;
		default:
			return null;
		}
	}

	/**
	 * Unrecognised field values and offline bytes both decode to null, so a move between them is
	 * not reported as a change.
	 */
	protected static boolean supervisionStateChanged(@CheckForNull SupervisionState superVisionState, int statusByte_previous) {
		return (superVisionState != statusByteToSupervisionState(statusByte_previous));
	}


	/**
	 * The held bit wins over prealarm. Held set gives ACTIVE whatever the prealarm bit says,
	 * prealarm alone gives WARNING, and neither bit gives INACTIVE. This method never returns
	 * null.
	 */
	@NonNull
	protected static ActivityState apstatusToHeldState(int apStatusByte) {
		if (((apStatusByte & DOOR_HELD) == 0) &&
			((apStatusByte & DOOR_HELD_PREALARM) == 0))
		{
			return ActivityState.INACTIVE;
		} else if (((apStatusByte & DOOR_HELD) == 0) &&
			((apStatusByte & DOOR_HELD_PREALARM) != 0))
		{
			return ActivityState.WARNING;
		} else {
			return ActivityState.ACTIVE;
		}
	}
	
	/**
	 * The previous side is never null here, so a null current state always reports a change.
	 */
	protected static boolean heldStateChanged(@CheckForNull ActivityState heldState, int apStatusByte_previous) {
		return (heldState != apstatusToHeldState(apStatusByte_previous));
	}


	/**
	 * Reads only the DOOR_HELD_MASK bit; the held and prealarm bits have no effect on the result.
	 */
	@NonNull
	protected static MaskingState apstatusToHeldMaskingState(int apStatusByte) {
		return ((apStatusByte & DOOR_HELD_MASK) == 0 ? MaskingState.UNMASKED : MaskingState.MASKED);
	}
	
	protected static boolean heldMaskStateChanged(@CheckForNull MaskingState heldMaskState, int apStatusByte_previous) {
		return (heldMaskState != apstatusToHeldMaskingState(apStatusByte_previous));
	}

	/**
	 * DOOR_FORCED has no prealarm step, so the state is only ACTIVE or INACTIVE.
	 */
	@NonNull
	protected static ActivityState apstatusToForcedState(int apStatusByte) {
		return ((apStatusByte & DOOR_FORCED)==0 ? ActivityState.INACTIVE : ActivityState.ACTIVE);
	}

	protected static boolean forcedStateChanged(@CheckForNull ActivityState forcedState, int apStatusByte_previous) {
		return (forcedState != apstatusToForcedState(apStatusByte_previous));
	}

	/**
	 * Reads only DOOR_FORCED_MASK, so a masked door reports MASKED whether or not it is currently
	 * forced.
	 */
	@NonNull
	protected static MaskingState apstatusToForcedMaskingState(int apStatusByte) {
		return ((apStatusByte & DOOR_FORCED_MASK)==0 ? MaskingState.UNMASKED : MaskingState.MASKED);
	}

	protected static boolean forcedMaskStateChanged(@CheckForNull MaskingState forcedMaskState, int apStatusByte_previous) {
		return (forcedMaskState != apstatusToForcedMaskingState(apStatusByte_previous));
	}

	/**
	 * The cast to int makes the lookup key an Integer. Passing the short directly would box it to
	 * a Short, which never equals an Integer key, so every lookup would miss.
	 */
	private String logPrefix(short nSCPNumber) {
		String fromMap = scpLogPrefixes.get((int)nSCPNumber);
		// ConcurrentHashMap cannot hold null values, so null here always means this SCP has no
		// entry, and MercuryDriver.scpLogPrefix supplies the prefix instead.
		if (fromMap != null) { return fromMap; }
		return MercuryDriver.scpLogPrefix(nSCPNumber);
	}

	/**
	 * Offline (1) logs at info, unknown (0) and any undefined status log at warn, and online (2)
	 * gets the summary line first and then a debug-only "online" line from the switch.
	 */
	@Override
	public void onSCPReplyCommStatus(tagSCPReplyCommStatus data, short nSCPNumber, int rval) throws MissingObjectException {
		if (data.status == 2) { // online
			// With debug off, the same summary goes to info, so an online status is always
			// recorded at info. With debug on, it becomes a debug line followed by the switch's
			// debug line.
			if (logger.isDebugEnabled()) {
				logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplyCommStatus: status="+data.status+" error="+data.error_code);	
			} else {
				logger.info(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplyCommStatus: status="+data.status+" error="+data.error_code);				
			}
		}

		switch (data.status) {
		case 0: {
			logger.warn(logPrefix(nSCPNumber)+String.format("comm status unknown, error_code=%d", data.error_code));
		}
			break;
		case 1: {
			logger.info(logPrefix(nSCPNumber)+String.format("offline, error_code=%d", data.error_code));
		}
			break;
		case 2: {
			if (logger.isDebugEnabled()) {
				logger.debug(logPrefix(nSCPNumber)+String.format("online, code=%d", data.error_code));
			}
			break;
		}
		// Values other than 0, 1 and 2 are printed with their raw status, so unexpected codes
		// still appear at warn.
		default: {
			logger.warn(logPrefix(nSCPNumber)+String.format("undefined comm status=%d error_code=%d", data.status, data.error_code));
			break;
		}
		}
	}

	/**
	 * Every NAK logs at warn with its reason, data and the rejected command as hex, without a
	 * level guard.
	 */
	@Override
	public void onSCPReplyNAK(tagSCPReplyNAK data, short nSCPNumber, int rval) {
		logger.warn(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplyNAK: "+
				String.format("reason=%d data=%d command=[%s]",
						data.reason, data.data, Bytes.toHexString(data.command)));
		// The exception is thrown only when the system property is exactly "1". Any other value,
		// including the default "0", leaves the NAK as a log line, and the throw happens after the
		// warn has been written.
		if ("1".equals(System.getProperty("z9.debug.runtime_on_nak", "0"))) {
			throw new RuntimeException(String.format("SCPRReplyNAK"));
		}
	}

	/**
	 * ID reports log at info unconditionally, so device identity, firmware revision, memory and
	 * database sizes appear at the default level each time one arrives.
	 */
	@Override
	public void onSCPReplyIDReport(tagSCPReplyIDReport data, short nSCPNumber, int rval) throws MissingObjectException {
		logger.info(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplyIDReport: "+
				String.format("device_id=%s device_ver=%s sft_rev_major=%s sft_rev_minor=%s serial_number=%s ram_size=%s ram_free=%s e_sec=%s db_max=%s db_active=%s"+
						" dip_switch_pwrup=%s dip_switch_current=%s scp_id=%s firmware_advisory=%s scp_in_1=%s scp_in_2=%s adb_max=%s adb_active=%s nOemCode=%s config_flags=%s",
						data.device_id, data.device_ver, data.sft_rev_major, data.sft_rev_minor, data.serial_number, data.ram_size, data.ram_free, data.e_sec, data.db_max, data.db_active,
						data.dip_switch_pwrup, data.dip_switch_current, data.scp_id, data.firmware_advisory, data.scp_in_1, data.scp_in_2, data.adb_max, data.adb_active, data.nOemCode,
						data.config_flags));		
	}

	/**
	 * Logs only that the reply arrived, with its getReply value; the payload is not read.
	 */
	@Override
	public void onSCPReplyUTAGReport(tagSCPReplyUTAGReport data, short nSCPNumber, int rval) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplyUTAGReport: ");
		}
	}

	/**
	 * The level check guards String.format, so the five transaction-log fields are formatted only
	 * when debug output would be written.
	 */
	@Override
	public void onSCPReplyTranStatus(tagSCPReplyTranStatus data, short nSCPNumber, int rval) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplyTranStatus: "+
					String.format("disabled=%s oldest=%s last_rprtd=%s last_loggd=%s capacity=%s", 
							data.disabled, data.oldest, data.last_rprtd, data.last_loggd, data.capacity));		
		}
	}

	/**
	 * Payload unread; this reply leaves only a debug marker.
	 */
	@Override
	public void onSCPReplySrMsp1Drvr(tagSCPReplySrMsp1Drvr data, short nSCPNumber, int rval) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySrMsp1Drvr: ");
		}
	}

	/**
	 * Only the SIO number and comm status are logged; the rest of the device status in the reply
	 * is left out.
	 */
	@Override
	public void onSCPReplySrSio(tagSCPReplySrSio data, short nSCPNumber, int rval) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySrSio: "+
					String.format("sioNumber=%s com_status=%s (device info and status...)", 
							data.number, data.com_status));
		}
	}

	/**
	 * count is the number of status entries; the entries themselves are not walked.
	 */
	@Override
	public void onSCPReplySrMp(tagSCPReplySrMp data, short nSCPNumber, int rval) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySrMp: "+
					String.format("number-of-status-entries=%s (TypeCOS data...)", data.count));		
		}
	}

	/**
	 * Same shape as onSCPReplySrMp, logging only the entry count.
	 */
	@Override
	public void onSCPReplySrCp(tagSCPReplySrCp data, short nSCPNumber, int rval) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySrCp: "+
					String.format("number-of-status-entries=%s (TypeCOS data...)", data.count));		
		}
	}

	/**
	 * Logs the ACR number and mode; the status entries are not decoded.
	 */
	@Override
	public void onSCPReplySrAcr(tagSCPReplySrAcr data, short nSCPNumber, int rval) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySrAcr: "+
					String.format("acrNumber=%s mode=%s (TypeCOS data...)", data.number, data.mode));		
		}
	}

	@Override
	public void onSCPReplySrTz(tagSCPReplySrTz data, short nSCPNumber, int rval) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySrTz: ");
		}
	}

	@Override
	public void onSCPReplySrTv(tagSCPReplySrTv data, short nSCPNumber, int rval) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySrTv: ");
		}
	}

	/**
	 * Logged at trace rather than debug, so command status replies stay silent unless trace is
	 * enabled.
	 */
	@Override
	public void onSCPReplyCmndStatus(tagSCPReplyCmndStatus data, short nSCPNumber, int rval) {
		if (logger.isTraceEnabled()) {
			logger.trace(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplyCmndStatus: ");
		}
	}

	@Override
	public void onSCPReplySrMpg(tagSCPReplySrMpg data, short nSCPNumber, int rval) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySrMpg: ");		
		}
	}

	@Override
	public void onSCPReplySrArea(tagSCPReplySrArea data, short nSCPNumber, int rval) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySrArea: ");		
		}
	}

	@Override
	public void onSCPReplySrIps(tagSCPReplySrIps data, short nSCPNumber, int rval) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySrIps: ");
		}
	}

	/**
	 * All eight IPS counters, from the IPS number to the off-line point count, are joined into one
	 * debug line.
	 */
	@Override
	public void onSCPReplySrIpsPts(tagSCPReplySrIpsPts data, short nSCPNumber, int rval) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySrIpsPts: nIpsNumber="+data.nIpsNumber+" nIpsState="+data.nIpsState+
					" nPointsTotal="+data.nPointsTotal+" nPointsActive="+data.nPointsActive+" nPointsBypassed="+data.nPointsBypassed+
					"nPointsDisabled="+data.nPointsDisabled+" nPointsFaulted="+data.nPointsFaulted+" nPointsOffLine="+data.nPointsOffLine);
		}
	}

	@Override
	public void onSCPReplyDualPort(tagSCPReplyDualPort data, short nSCPNumber, int rval) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplyDualPort: ");
		}
	}

	@Override
	public void onSCPReplyBioAddResult(tagSCPReplyBioAddResult data, short nSCPNumber, int rval) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplyBioAddResult: ");
		}
	}

	/**
	 * The message is built before any level check because the warn path always needs it. Status 2
	 * appends the embedded NAK's reason, data and command hex and logs at warn. Any other status
	 * logs the base message at debug, and data.nak is read only on the status-2 path.
	 */
	@Override
	public void onSCPReplyCmndStatusExt(tagSCPReplyCmndStatusExt data, short nSCPNumber, int rval) {
		String message = logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplyCmndStatusExt: "
				+ String.format("status=%d, lSequenceFirst=%d, lSequenceLast=%d",
						data.status, data.lSequenceFirst, data.lSequenceLast);
		if (data.status == 2) {
			message += String.format(" NAK: reason=%d data=%d command=[%s]",
					data.nak.reason, data.nak.data, Bytes.toHexString(data.nak.command));		
			logger.warn(message);
		} else {
			logger.debug(message);
		}
	}

	@Override
	public void onSCPReplySioReply(tagSioReply data, short nSCPNumber, int rval) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+"SCPreply (getReply="+rval+") - SCPReplySioReply: ");
		}
	}

	/**
	 * Unrecognised replies log at info without a level guard, with the raw field bytes shown in
	 * hex.
	 */
	@Override
	public void onSCPReplyUnknown(byte[] readField, short nSCPNumber, int rval) {
		logger.info(logPrefix(nSCPNumber)+ String.format("SCPreply (getReply=%d) - SCPReplyUnknown: data=<%s>",
				rval, Bytes.toHexString(readField)));		
	}

	/**
	 * Transaction callbacks share one header: serial number, time, SCP, source type and number,
	 * and transaction code. This one logs only the serial number and SCP.
	 */
	@Override
	public void onTranTypeSys(tagTypeSys data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeSys: ", ser_num, nSCPNumber));
		}
	}

	@Override
	public void onTranTypeSysComm(tagTypeSysComm data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeSysComm: ", ser_num, nSCPNumber));
		}
	}

	/**
	 * Always logs comm_sts and the model field at info, reading the model value as an error code.
	 * Example: comm_sts 2, tran_code 2 and model 1 log "reason=<timeout or bad response>,
	 * error=<timeout>", followed by "SIO n offline" for source n.
	 */
	@Override
	public void onTranTypeSioComm(tagTypeSioComm data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		logger.info(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeSioComm: comm_sts=%d model/error=%d", ser_num, nSCPNumber, data.comm_sts, data.model));
		
		// Every comm_sts other than 3 gets the decoded reason line, including values that are
		// neither online nor offline.
		if (data.comm_sts != 3) {
			// 0x03 = connected and operational
			String trancodeString = null;
			switch (tran_code) {
			case 1: trancodeString = "comm disabled by host"; break;
			case 2: trancodeString = "timeout or bad response"; break;
			case 3: trancodeString = "invalid SIO identification"; break;
			case 4: trancodeString = "command too long"; break;
			case 5: trancodeString = "normal connection"; break;
			case 6: trancodeString = "hexLoad report"; break;
			// Codes outside 1 to 6 print as their bare number, so tran_code 9 gives reason=<9>.
			default: trancodeString = ""+tran_code; break;
			}

			String errorString = null;
			switch (data.model) {
			case 0:	errorString = "no error"; break;
			case 1: errorString = "timeout"; break;
			case 2: errorString = "length - Rx too long"; break;
			case 3: errorString = "length - Tx NAK'ed"; break;
			case 4: errorString = "checksum error"; break;
			case 5: errorString = "sequence number error"; break;
			case 6: errorString = "busy (will retry)"; break;
			// Unlisted model values print as the raw number, so 7 gives error=<7>.
			default: errorString = ""+data.model; break;
			}

			logger.info(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, sio offline: reason=<%s>, error=<%s>", ser_num, nSCPNumber, trancodeString, errorString));
		}
		

		// Only 2 and 3 get a short offline or online line keyed by source_number; other comm_sts
		// values end after the reason line above.
		if (data.comm_sts == 2) { // offline
			logger.info(logPrefix(nSCPNumber)+String.format("SIO %d offline", source_number));
		} else if (data.comm_sts == 3) { // online
			logger.info(logPrefix(nSCPNumber)+String.format("SIO %d online", source_number));
		}
	}
	
	/**
	 * The BitBuffer and its binary string are built inside the debug check, so card bits cost
	 * nothing when debug is off. tran_code 1 is tagged as an unknown card format, and other codes
	 * print as the bare number.
	 */
	@Override
	public void onTranTypeCardBin(tagTypeCardBin data, int ser_num, int time, short nSCPNumber, short source_type,
			short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			BitBuffer bb = MercuryUtil.toBitBuffer(data);
			String bitStr = bb.toBinaryString();
			String tranCodeStr = null;
			switch (tran_code) {
			case 1:
				tranCodeStr=String.format("%d [%s]", tran_code, "UNKNOWN CARD FORMAT");
				break;
			default:
				tranCodeStr=String.format("%d", tran_code);
				break;
			}
			logger.debug(logPrefix(nSCPNumber)+String.format(" ser_num=%d, nSCPNumber=%s, tran_code=%s, source_type=%d, source_number=%d, TypeCardBin: bit_count=%d, bit_array=[%s]", 
					ser_num, nSCPNumber, tranCodeStr, source_type, source_number, data.bit_count, bitStr));
		}
	}

	/**
	 * tran_code 1 and 2 mark invalid forward and reverse reads. The BCD digits come from
	 * MercuryUtil.toBcdString and are built only under debug.
	 */
	@Override
	public void onTranTypeCardBcd(tagTypeCardBcd data, int ser_num, int time, short nSCPNumber, short source_type,
			short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			String tranCodeStr = null;
			switch (tran_code) {
			case 1:
				tranCodeStr=String.format("%d [%s]", tran_code, "Invalid Forward Card Read");
				break;
			case 2:
				tranCodeStr=String.format("%d [%s]", tran_code, "Invalid Reverse Card Read");
				break;
			default:
				tranCodeStr=String.format("%d", tran_code);
				break;
			}
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, tran_code=%s, source_type=%d, source_number=%d, TypeCardBcd: data=%s", 
					ser_num, nSCPNumber, tranCodeStr, source_type, source_number, MercuryUtil.toBcdString(data)));
		}
	}

	/**
	 * Logs cardholder, format, facility and issue codes. The double, I64, Ic32 and host-PIN
	 * variants below follow the same pattern with their own field types.
	 */
	@Override
	public void onTranTypeCardFull(tagTypeCardFull data, int ser_num, int time, short nSCPNumber, short source_type,
			short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d nSCPNumber=%s tran_code=%d, TypeCardFull: cardholder_id=%d format_number=%d facility_code=%d issue_code=%d",
					ser_num, nSCPNumber, tran_code, data.cardholder_id, data.format_number, data.facility_code, data.issue_code));
		}
	}

	@Override
	public void onTranTypeCardID(tagTypeCardID data, int ser_num, int time, short nSCPNumber, short source_type,
			short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d nSCPNumber=%s tran_code=%d, TypeCardID: cardholder_id=%d format_number=%d",
					ser_num, nSCPNumber, tran_code, data.cardholder_id, data.format_number));
		}
	}

	@Override
	public void onTranTypeDblCardFull(tagTypeDblCardFull data, int ser_num, int time, short nSCPNumber, short source_type,
			short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d nSCPNumber=%s tran_code=%d, TypeDblCardFull: cardholder_id=%f format_number=%d facility_code=%d issue_code=%d",
					ser_num, nSCPNumber, tran_code, data.cardholder_id, data.format_number, data.facility_code, data.issue_code));
		}
	}

	@Override
	public void onTranTypeDblCardID(tagTypeDblCardID data, int ser_num, int time, short nSCPNumber, short source_type,
			short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d nSCPNumber=%s tran_code=%d, TypeDblCardID: cardholder_id=%f format_number=%d",
					ser_num, nSCPNumber, tran_code, data.cardholder_id, data.format_number));
		}
	}

	@Override
	public void onTranTypeI64CardFull(tagTypeI64CardFull data, int ser_num, int time, short nSCPNumber,
			short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d nSCPNumber=%s tran_code=%d, TypeI64CardFull: cardholder_id=%d format_number=%d facility_code=%d issue_code=%d",
					ser_num, nSCPNumber, tran_code, data.cardholder_id, data.format_number, data.facility_code, data.issue_code));
		}
	}

	@Override
	public void onTranTypeI64CardFullIc32(tagTypeI64CardFullIc32 data, int ser_num, int time, short nSCPNumber,
			short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d nSCPNumber=%s tran_code=%d, TypeI64CardFullIc32: cardholder_id=%d format_number=%d facility_code=%d issue_code=%d",
					ser_num, nSCPNumber, tran_code, data.cardholder_id, data.format_number, data.facility_code, data.issue_code));
		}
	}

	@Override
	public void onTranTypeHostCardFullPin(tagTypeHostCardFullPin data, int ser_num, int time, short nSCPNumber,
			short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d nSCPNumber=%s tran_code=%d, TypeHostCardFullPin: cardholder_id=%d format_number=%d facility_code=%d issue_code=%d",
					ser_num, nSCPNumber, tran_code, data.cardholder_id, data.format_number, data.facility_code, data.issue_code));
		}
	}

	@Override
	public void onTranTypeI64CardID(tagTypeI64CardID data, int ser_num, int time, short nSCPNumber, short source_type,
			short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(String.format("  ser_num=%d nSCPNumber=%s tran_code=%d, TypeI64CardID: cardholder_id=%d format_number=%d",
					ser_num, nSCPNumber, tran_code, data.cardholder_id, data.format_number));
		}
	}

	/**
	 * The COS_STATUS field of the status byte becomes a name through getStatusStringCoS, and five
	 * flag bits are tested one by one, so one debug line shows both the field and the flags. The
	 * transaction code is named by getTranCodeStringCoS and the source type by getSourceTypeName.
	 */
	@Override
	public void onTranTypeCoS(tagTypeCoS data, int ser_num, int time, short nSCPNumber, short source_type,
			short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			String sourceTypeStr = getSourceTypeName(source_type);
			
			String code = getTranCodeStringCoS(tran_code);
			String statusName = getStatusStringCoS(data.status);
			boolean offline = (data.status & COS_OFFLINE) != 0;
			boolean masked = (data.status & COS_MASKED) != 0;
			boolean localMasked = (data.status & COS_LOCAL_MASK_FLAG) != 0;
			boolean entryDelay = (data.status & COS_ENTRY_DELAY) != 0;
			boolean notAttached = (data.status & COS_NOT_ATTACHED) != 0;
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeCoS: source=%s source_number=%d code=%s status=%s offline=%b masked=%b localMasked=%b entryDelay=%b notAttached=%b",
					ser_num, nSCPNumber, sourceTypeStr, source_number, code, statusName, offline, masked, localMasked, entryDelay, notAttached));

			//TODO - decode the data.previousStatus somehow?
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, previousStatus not decoded", ser_num, nSCPNumber));
		}
	}

	/**
	 * tran_code 1 to 3 are local door-use results and 4 to 6 their host counterparts. Other codes
	 * print with an "<unknown> " prefix, so 8 gives "<unknown> 8".
	 */
	@Override
	public void onTranTypeREX(tagTypeREX data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			String codeStr;
			switch (tran_code) {
			case 1: codeStr = "DoorUseUnverified"; break;
			case 2: codeStr = "DoorNotUsed"; break;
			case 3: codeStr = "DoorUsed"; break;
			case 4: codeStr = "Host_DoorUseUnverified"; break;
			case 5: codeStr = "Host_DoorNotUsed"; break;
			case 6: codeStr = "Host_DoorUsed"; break;
			default: codeStr = "<unknown> " + tran_code; break;
			}
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeREX: source_number=%d rex_number=%d code=%s",
					ser_num, nSCPNumber, source_number, data.rex_number, codeStr));
		}
	}

	/**
	 * Logs door_status exactly as onTranTypeCoS logs its status byte, then decodes the
	 * access-point byte ap_status into door flags on a second line.
	 */
	@Override
	public void onTranTypeCoSDoor(tagTypeCoSDoor data, int ser_num, int time, short nSCPNumber, short source_type,
			short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			String code = getTranCodeStringCoS(tran_code);
			String statusName = getStatusStringCoS(data.door_status);
			boolean offline = (data.door_status & COS_OFFLINE) != 0;
			boolean masked = (data.door_status & COS_MASKED) != 0;
			boolean localMasked = (data.door_status & COS_LOCAL_MASK_FLAG) != 0;
			boolean entryDelay = (data.door_status & COS_ENTRY_DELAY) != 0;
			boolean notAttached = (data.door_status & COS_NOT_ATTACHED) != 0;
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeCoSDoor: source_number=%d code=%s status=%s offline=%b masked=%b localMasked=%b entryDelay=%b notAttached=%b",
					ser_num, nSCPNumber, source_number, code, statusName, offline, masked, localMasked, entryDelay, notAttached));

			// These are the same DOOR_* bits that apstatusToHeldState and apstatusToForcedState
			// read, printed here as raw flags rather than derived states.
			boolean unlocked = (data.ap_status & DOOR_UNLOCKED) != 0;
			boolean exiting = (data.ap_status & DOOR_EXITING) != 0;
			boolean forced = (data.ap_status & DOOR_FORCED) != 0;
			boolean forcedMask = (data.ap_status & DOOR_FORCED_MASK) != 0;
			boolean held = (data.ap_status & DOOR_HELD) != 0;
			boolean heldMask = (data.ap_status & DOOR_HELD_MASK) != 0;
			boolean heldPrealarm = (data.ap_status & DOOR_HELD_PREALARM) != 0;
			boolean extendedHeld = (data.ap_status & DOOR_EXTEND_HELD) != 0;
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, AP status: unlocked=%b exiting=%b forced=%b forcedMask=%b held=%b heldMask=%b heldPrealarm=%b extendedHeld=%b",
					ser_num, nSCPNumber, unlocked, exiting, forced, forcedMask, held, heldMask, heldPrealarm, extendedHeld));
			
			//TODO - decode the data.previousStatus somehow?
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, previousStatus not decoded", ser_num, nSCPNumber));
		}
	}

	@Override
	public void onTranTypeUserCmnd(tagTypeUserCmnd data, int ser_num, int time, short nSCPNumber, short source_type,
			short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeUserCmnd: ", ser_num, nSCPNumber));
		}
	}

	@Override
	public void onTranTypeUserCmndX(tagTypeUserCmndX data, int ser_num, int time, short nSCPNumber, short source_type,
			short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeUserCmndX: ", ser_num, nSCPNumber));
		}
	}

	@Override
	public void onTranTypeAcr(tagTypeAcr data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeAcr: ", ser_num, nSCPNumber));
		}
	}

	@Override
	public void onTranTypeMPG(tagTypeMPG data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeMPG: ", ser_num, nSCPNumber));
		}
	}

	/**
	 * IPS transitions are logged with the current and prior state and the change reason, all as
	 * plain numbers.
	 */
	@Override
	public void onTranTypeMpgIps(tagTypeMpgIps data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeMpgIps: tran_code=%d, nIpsStateCurrent=%d, nIpsStatePrior=%d, nIpsCosReason=%d",
					ser_num, nSCPNumber, tran_code, data.nIpsStateCurrent, data.nIpsStatePrior, data.nIpsCosReason));
		}
	}

	@Override
	public void onTranTypeArea(tagTypeArea data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeArea: ", ser_num, nSCPNumber));
		}
	}

	@Override
	public void onTranTypeAsset(tagTypeAsset data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeAsset: ", ser_num, nSCPNumber));
		}
	}

	@Override
	public void onTranTypeAssetI64(tagTypeAssetI64 data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeAssetI64: ", ser_num, nSCPNumber));
		}
	}

	@Override
	public void onTranTypeBio1(tagTypeBio1 data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeBio1: ", ser_num, nSCPNumber));
		}
	}

	@Override
	public void onTranTypeBio1I64(tagTypeBio1I64 data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeBio1i64: ", ser_num, nSCPNumber));
		}
	}

	@Override
	public void onTranTypeUseLimit(tagTypeUseLimit data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeUseLimit: ", ser_num, nSCPNumber));
		}
	}

	/**
	 * The ASCII buffer is turned into a String by JNAUtil.nullTerminatedByteArrayToString before
	 * it is logged.
	 */
	@Override
	public void onTranTypeAsci(tagTypeAsci data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("onTranTypeAsci: ser_num=%d, nSCPNumber=%s, TypeAsci: bfr=%s", ser_num, nSCPNumber, JNAUtil.nullTerminatedByteArrayToString(data.bfr)));
		}
	}

	/**
	 * SIO diagnostic transactions log at info without a level guard; the payload object itself is
	 * not printed.
	 */
	@Override
	public void onTranTypeSioDiag(tagTypeSioDiag data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		logger.info(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeSioDiag: source_number=%d, tran_code=%d", ser_num, nSCPNumber, source_number, tran_code));
	}

	@Override
	public void onTranTypeActivate(tagTypeActivate data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeActivate: ", ser_num, nSCPNumber));
		}
	}

	/**
	 * Procedure transactions carry no payload object, so only the header fields are logged.
	 */
	@Override
	public void onTranTypeProcedure(int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeProcedure: source_number=%d, tran_code=%d", ser_num, nSCPNumber, source_number, tran_code));
		}
	}

	@Override
	public void onTranTypeOperatingMode(tagTypeOperatingMode data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeOperatingMode: source_number=%d, tran_code=%d data.prev_oper=%d",
					ser_num, nSCPNumber, source_number, tran_code, data.prev_oper));
		}
	}

	/**
	 * Besides the numeric ids, the object user's name buffer is converted to text the same way as
	 * in onTranTypeAsci.
	 */
	@Override
	public void onTranTypeWebActivity(tagTypeWebActivity data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeWebActivity: source_number=%d, tran_code=%d data.iCurUserId=%d data.iObjectUserId=%d data.iType=%d data.szObjectUser=%s", 
					ser_num, nSCPNumber, source_number, tran_code, data.iCurUserId, data.iObjectUserId, data.iType, JNAUtil.nullTerminatedByteArrayToString(data.szObjectUser)));
		}
	}

	@Override
	public void onTranTypeBatchReport(tagTypeBatchReport data, int ser_num, int time, short nSCPNumber, short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeBatchReport: source_number=%d, tran_code=%d", ser_num, nSCPNumber, source_number, tran_code));
		}
	}

	/**
	 * The first feature status byte is masked with 0x00FF into an int in 0 to 255 before %02X, so
	 * a byte of -1 prints as FF.
	 */
	@Override
	public void onTranTypeAcrExtFeatureCoS(tagTypeAcrExtFeatureCoS data, int ser_num, int time, short nSCPNumber,
			short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeAcrExtFeatureCoS: source_number=%d, tran_code=%d nExtFeatureType=%d nHardwareType=%d nExtFeaturePoint=%d nStatus=%d nStatusPrior=%d nExtFeatureStatus[0]=0x%02X",
					ser_num, nSCPNumber, source_number, tran_code, data.nExtFeatureType, data.nHardwareType, data.nExtFeaturePoint, data.nStatus, data.nStatusPrior, (data.nExtFeatureStatus[0] & 0x00FF)));
		}
	}

	/**
	 * Masks nExtFeatureStatus[0] the same way as the CoS variant; this line leaves out the point
	 * and status fields.
	 */
	@Override
	public void onTranTypeAcrExtFeatureStls(tagTypeAcrExtFeatureStls data, int ser_num, int time, short nSCPNumber,
			short source_type, short source_number, short tran_code) throws MissingObjectException {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("  ser_num=%d, nSCPNumber=%s, TypeAcrExtFeatureStls: source_number=%d, tran_code=%d nExtFeatureType=%d nHardwareType=%d nExtFeatureStatus[0]=0x%02X",
					ser_num, nSCPNumber, source_number, tran_code, data.nExtFeatureType, data.nHardwareType, (data.nExtFeatureStatus[0] & 0x00FF)));
		}
	}


	/**
	 * Maps COS transaction codes 1 to 7 to names. Any other value, including 0, yields "<unknown>
	 * " followed by the number.
	 */
	private String getTranCodeStringCoS(short tran_code) {
		String retval;
		switch (tran_code) {
		case 1: retval = "Disconnected"; break;
		case 2: retval = "Unknown"; break;
		case 3: retval = "Secure"; break;
		case 4: retval = "Alarm"; break;
		case 5: retval = "Fault"; break;
		case 6: retval = "ExitDelay"; break;
		case 7: retval = "EntryDelay"; break;
		default: retval = "<unknown> " + tran_code; break;
		}
		return retval;
	}

	/**
	 * Masks with COS_STATUS first, so flag bits such as masked or offline do not change the name.
	 * The switch value is the same field value the static status helpers switch on.
	 */
	private String getStatusStringCoS(byte statusField) {
		String retval;
		int statusByte = (statusField & COS_STATUS);
		switch (statusByte) {
		case 0: retval = "inactive"; break;
		case 1: retval = "active"; break;
		case 2: retval = "groundFault"; break;
		case 3: retval = "short"; break;
		case 4: retval = "openCircuit"; break;
		case 5: retval = "foreignVolt"; break;
		case 6: retval = "nonSettling"; break;
		case 7: retval = "supervisFault"; break;
		default: retval = "<unknown> " + statusByte; break;
		}
		return retval;
	}

	/**
	 * Value 12 has no case, so it prints as "<unknown> 12", as does every value outside 0 to 22.
	 */
	private String getSourceTypeName(short source_type) {
		String sourceTypeStr;
		switch (source_type) {
		case 0  : sourceTypeStr = "SCPdiagnostics"; break;
		case 1  : sourceTypeStr = "HOSTcommdriver"; break;
		case 2  : sourceTypeStr = "localmonitorpoints"; break;
		case 3  : sourceTypeStr = "SIOdiagnostics"; break;
		case 4  : sourceTypeStr = "SIOcommdriver"; break;
		case 5  : sourceTypeStr = "SIOcabinettamper"; break;
		case 6  : sourceTypeStr = "SIOpowermonitor"; break;
		case 7  : sourceTypeStr = "alarmMonitorPoint"; break;
		case 8  : sourceTypeStr = "outputControlPoint"; break;
		case 9  : sourceTypeStr = "ACR"; break;
		case 10 : sourceTypeStr = "ACR:readertampermonitor"; break;
		case 11 : sourceTypeStr = "ACR:doorpositionsensor"; break;
		case 13 : sourceTypeStr = "ACR:Rex1input"; break;
		case 14 : sourceTypeStr = "ACR:Rex2input"; break;
		case 15 : sourceTypeStr = "Timezone"; break;
		case 16 : sourceTypeStr = "procedure"; break;
		case 17 : sourceTypeStr = "trigger"; break;
		case 18 : sourceTypeStr = "triggervariable"; break;
		case 19 : sourceTypeStr = "MonitorPointGroup"; break;
		case 20 : sourceTypeStr = "AccessControlArea"; break;
		case 21 : sourceTypeStr = "ACR:alternatereadertampermonitor"; break;
		case 22 : sourceTypeStr = "IPSgroup"; break;
		default: sourceTypeStr = "<unknown> " + source_type; break;
		}
		return sourceTypeStr;
	}

	/**
	 * Passing e as both message and throwable logs its string form followed by its stack trace at
	 * warn.
	 */
	@Override
	public void onThreadFailure(Exception e) {
		logger.warn(e, e);
	}

	/**
	 * An ACK is logged only at debug, while the three NAK variants below log at info every time.
	 */
	@Override
	public void onSioReplyAck(short nSioReply, short nSCPNumber) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("SioReply Ack(%s): SCPNumber=%s", nSioReply, nSCPNumber));
		}
	}

	@Override
	public void onSioReplyNak(short nSioReply, short nSCPNumber) {
		logger.info(logPrefix(nSCPNumber)+String.format("SioReply Nak(%s): SCPNumber=%s", nSioReply, nSCPNumber));
	}

	@Override
	public void onSioReplyNakLength(short nSioReply, short nSCPNumber) {
		logger.info(logPrefix(nSCPNumber)+String.format("SioReply NakLength(%s): SCPNumber=%s", nSioReply, nSCPNumber));
	}

	@Override
	public void onSioReplyNakCommand(short nSioReply, short nSCPNumber) {
		logger.info(logPrefix(nSCPNumber)+String.format("SioReply NakCommand(%s): SCPNumber=%s", nSioReply, nSCPNumber));
	}

	/**
	 * ID reports log the model, revision, serial number and receive buffer length at info on every
	 * call.
	 */
	@Override
	public void onSioReplyIdReport(sior_idr data, short nSioReply, short nSCPNumber) {
		logger.info(logPrefix(nSCPNumber)+String.format("SioReply IdReport(%s): SCPNumber=%s (nModel=%s nRevision=%s nSerNum=%s nRxbLen=%s)", nSioReply, nSCPNumber, data.nModel, data.nRevision, data.nSerNum, data.nRxbLen));
	}

	/**
	 * Also logged at info, with the cA2D array printed as hex.
	 */
	@Override
	public void onSioReplyDiagnosticReport(sior_diag data, short nSioReply, short nSCPNumber) {
		logger.info(logPrefix(nSCPNumber)+String.format("SioReply DiagnosticReport(%s): SCPNumber=%s sw=%s nInputs=%s cA2D=%s", nSioReply, nSCPNumber, data.sw, data.nInputs, Bytes.toHexString(data.cA2D)));
	}


	/**
	 * The tamper, input, reader-tamper and card replies from here on are debug-only, and their
	 * byte arrays are shown in hex through Bytes.toHexString.
	 */
	@Override
	public void onSioReplyTamperPower(sior_lsr data, short nSioReply, short nSCPNumber) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("SioReply TamperPower(%s): SCPNumber=%s cCtSts=%s cPwrSts=%s", nSioReply, nSCPNumber, data.cCtSts, data.cPwrSts));
		}
	}

	@Override
	public void onSioReplyInputPoint(sior_isr data, short nSioReply, short nSCPNumber) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("SioReply InputPoint(%s): SCPNumber=%s nInputs=%s cIpSts=%s", nSioReply, nSCPNumber, data.nInputs, Bytes.toHexString(data.cIpSts)));
		}
	}

	@Override
	public void onSioReplyReaderTamper(sior_rtsr data, short nSioReply, short nSCPNumber) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("SioReply ReaderTamper(%s): SCPNumber=%s nReaders=%s cRdrTmpr=%s", nSioReply, nSCPNumber, data.nReaders, Bytes.toHexString(data.cRdrTmpr)));
		}
	}

	/**
	 * The MR50 status fields are printed through %s as they are, without hex conversion.
	 */
	@Override
	public void onSioReplyReaderTamperMR50(sior_mr50sr data, short nSioReply, short nSCPNumber) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("SioReply ReaderTamperMR50(%s): SCPNumber=%s cCtSts=%s cRdrTmpr=%s cIpSts0=%s cIpSts1=%s", nSioReply, nSCPNumber, data.cCtSts, data.cRdrTmpr, data.cIpSts0, data.cIpSts1));
		}
	}

	@Override
	public void onSioReplyCardBinary(sior_cdb data, short nSioReply, short nSCPNumber) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("SioReply CardBinary(%s): SCPNumber=%s nReader=%s nBitCount=%s cData=%s", nSioReply, nSCPNumber, data.nReader, data.nBitCount, Bytes.toHexString(data.cData)));
		}
	}

	/**
	 * nReadDirection is printed with the digit count and the raw BCD bytes, which are not decoded
	 * into digits.
	 */
	@Override
	public void onSioReplyCardBCD(sior_cdd data, short nSioReply, short nSCPNumber) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("SioReply CardBCD(%s): SCPNumber=%s nReader=%s nReadDirection=%s nDigitCount=%s cData=%s", nSioReply, nSCPNumber, data.nReader, data.nReadDirection, data.nDigitCount, Bytes.toHexString(data.cData)));
		}
	}

	/**
	 * The raw cKeys bytes are printed in hex alongside nKeyCount, so each keypad entry appears in
	 * the log whenever debug is enabled.
	 */
	@Override
	public void onSioReplyKeypad(sior_key data, short nSioReply, short nSCPNumber) {
		if (logger.isDebugEnabled()) {
			logger.debug(logPrefix(nSCPNumber)+String.format("SioReply Keypad(%s): SCPNumber=%s nReader=%s nKeyCount=%s cKeys=%s", nSioReply, nSCPNumber, data.nReader, data.nKeyCount, Bytes.toHexString(data.cKeys)));
		}
	}
}
