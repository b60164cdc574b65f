package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;
import org.hibernate.Session;

import z9.db.DbFacade;
import z9.db.commondata.CommonDoorModes;
import z9.db.commondata.CommonKeyMaps;
import z9.drivers.UnconvertableDomainObjectException;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.dev.BuiltInSupervision;
import z9.om.dev.CredReaderDisplayConfig;
import z9.om.dev.CredReaderDisplayConfigElement;
import z9.om.dev.CredReaderLedDisplayPattern;
import z9.om.dev.DevPlatform;
import z9.om.dev.DevType;
import z9.om.dev.ExplicitSupervision;
import z9.om.dev.KeyMap;
import z9.om.dev.Supervision;
import z9.om.dev.SupervisionType;
import z9.om.dev.types.CredReader;
import z9.om.dev.types.CredReaderCommType;
import z9.om.dev.types.CredReaderConfig;
import z9.om.dev.types.CredReaderLedType;
import z9.om.dev.types.CredReaderTamperType;
import z9.om.dev.types.DoorMode;
import z9.om.dev.types.DoorModeStaticState;
import z9.util.Logging;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.BuiltInSupervisionRef;
import z9.xml.CredReaderRef;
import z9.xml.ExplicitSupervisionRef;
import z9.xml.KeyMapRef;
import z9.xml.SupervisionRef;

/**
 * Converts domain model objects into Mercury controller codes and command strings.
 */
@Obfuscate
public final class Domain2Mercury
{
	private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(Domain2Mercury.class, "z9.drivers.mercury", "Domain2Mercury");

	private static final int OSDP_BAUD_CODE_9600 = 1; //9,600 b/s.
	private static final int OSDP_BAUD_CODE_19200 = 2; //19,200 b/s.
	private static final int OSDP_BAUD_CODE_38400 = 3; //38,400 b/s.
	private static final int OSDP_BAUD_CODE_115200 = 4; //115,200 b/s.


	/**
	 * Null and unrecognised speeds both fall back to the 9600 code.
	 */
	static int speedToOSDP_BAUD_CODE(final Integer speed)
	{
		// This must precede the switch, because switching on a null Integer throws
		// NullPointerException.
		if(speed == null) {
			return OSDP_BAUD_CODE_9600;
		}

		switch(speed) {
		case 9600:
			return OSDP_BAUD_CODE_9600;
		case 19200:
			return OSDP_BAUD_CODE_19200;
		case 38400:
			return OSDP_BAUD_CODE_38400;
		case 115200:
			return OSDP_BAUD_CODE_115200;
		}
		logger.warn("Invalid OSDP speed: " + speed + ", using default instead");
		return OSDP_BAUD_CODE_9600;
	}



	static List<String> toMercuryLedBuzzerSpecCommands(int scpId, CredReaderDisplayConfig m9CredReaderDisplayConfig, String logPrefix)
	{
		final List<String> commands = new ArrayList<>();
		for(CredReaderDisplayConfigElement element : m9CredReaderDisplayConfig.getElements())
		{
			Integer rled_id = null;

			// An element must set exactly one of DoorModeType and State. Elements with both are
			// skipped.
			if(element.getDoorModeType() != null)
			{
				if(element.getState() != null)
				{
					logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has both a DoorModeType and a Status. Ignoring this Element.", m9CredReaderDisplayConfig.getNum()));
					continue;
				}
				// A null result means the value has no Mercury mapping, so the element is skipped.
				rled_id = doorModeTypeToACRMode(element.getDoorModeType());
				if(rled_id == null)
				{
					logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has unsupported DoorModeType %s. Ignoring this Element.", m9CredReaderDisplayConfig.getNum(), element.getDoorModeType() == null ? "null" : element.getDoorModeType()));
					continue;
				}
			}

			if(element.getState() != null)
			{
				if(element.getDoorModeType() != null)
				{
					logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has both a DoorModeType and a Status. Ignoring this Element.", m9CredReaderDisplayConfig.getNum()));
					continue;
				}
				rled_id = CredReaderDisplayStateTypeToLedID(element.getState());
				if(rled_id == null)
				{
					logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has unsupported State %s. Ignoring this Element.", m9CredReaderDisplayConfig.getNum(), element.getState() == null ? "null" : element.getState()));
					continue;
				}
			}

			if(element.getPattern() == null)
			{
				logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has NULL Pattern. Ignoring this Element.", m9CredReaderDisplayConfig.getNum()));
				continue;
			}
			// Only the first LED pattern is used, and a null first entry is replaced by a default
			// pattern. An empty list makes get(0) throw rather than skip the element.
			CredReaderLedDisplayPattern ledPattern = element.getPattern().getLedPatterns().get(0) == null ? new CredReaderLedDisplayPattern() : element.getPattern().getLedPatterns().get(0);

			// Each colour must map to a Mercury colour, or the whole element is skipped.
			Integer on_color = credReaderLedColorToMercColor(ledPattern.getActiveLedColor());
			if(on_color == null)
			{
				logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has unsupported ActiveLedColor %s. Ignoring this Element.", m9CredReaderDisplayConfig.getNum(), ledPattern.getActiveLedColor() == null ? "null" : ledPattern.getActiveLedColor()));
				continue;
			}
			Integer off_color = credReaderLedColorToMercColor(ledPattern.getInactiveLedColor());
			if(off_color == null)
			{
				logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has unsupported InactiveLedColor %s. Ignoring this Element.", m9CredReaderDisplayConfig.getNum(), ledPattern.getInactiveLedColor() == null ? "null" : ledPattern.getInactiveLedColor()));
				continue;
			}
		}
		return commands;
	}

	public static String toMercuryEOLCommand(int scpId, int supervisionNum, ExplicitSupervision explicitSupervision, boolean invert)
	{
		final StringBuilder b = new StringBuilder();
		// Header fields come first, then the range entries, each a group of four numbers.
		b.append(String.format("%d %d %d %d %d %d", 1101, 0, scpId, supervisionNum, 1, 6));
		short lowRangeStatus;
		short lowRangePriority;
		short hiRangeStatus;
		short hiRangePriority;
		// Inverting swaps status and priority between the low and high ranges. When not inverted,
		// the low range gets priority 2 and status 0, and the high range gets priority 0 and
		// status 1. Inverted, it is the mirror of that.
		if(invert)
		{
			lowRangeStatus = 1;
			lowRangePriority = 0;
			hiRangeStatus = 0;
			hiRangePriority = 2;
		}
		else
		{
			lowRangeStatus = 0;
			lowRangePriority = 2;
			hiRangeStatus = 1;
			hiRangePriority = 0;
		}
		// Each range entry: priority, status, start, stop
		b.append(String.format(" %d %d %d %d", 1, 3, -2, 50));
		// Each entry's stop value is reused as the next entry's start, so the table stays in
		// ascending order only when 50 <= loStart <= loStop <= hiStart <= hiStop <= 25000.
		b.append(String.format(" %d %d %d %d", 1, 5, 50, explicitSupervision.getLoStart_ApplyInvert(invert)));
		b.append(String.format(" %d %d %d %d", lowRangePriority, lowRangeStatus, explicitSupervision.getLoStart_ApplyInvert(invert), explicitSupervision.getLoStop_ApplyInvert(invert)));
		b.append(String.format(" %d %d %d %d", 1, 5, explicitSupervision.getLoStop_ApplyInvert(invert), explicitSupervision.getHiStart_ApplyInvert(invert)));
		b.append(String.format(" %d %d %d %d", hiRangePriority, hiRangeStatus, explicitSupervision.getHiStart_ApplyInvert(invert), explicitSupervision.getHiStop_ApplyInvert(invert)));
		b.append(String.format(" %d %d %d %d", 1, 5, explicitSupervision.getHiStop_ApplyInvert(invert), 25000));
		b.append(String.format(" %d %d %d %d", 1, 4, 25000, -1));
		b.append(String.format(" %d %d %d %d", 1, 2, -4, -3));
		return b.toString();
	}

	/**
	 * Returns 0, or 1 when inverted, whenever the supervision is null, belongs to another platform
	 * family, has no number, or has an unknown type. Only a Mercury or HID_AERO tag is accepted.
	 */
	public static int mercurySupervisionNumber(Supervision supervision, boolean inverted, String name, ScpState state, String logPrefix, DevPlatform effectivePlatform)
	{
		int supervisionNumber = inverted ? 1 : 0;
		if(supervision != null)
		{
			final DevPlatform supDp = supervision.getDevPlatform();
			final boolean mercuryFamilyAccepted = supDp == MercuryDriver.PLATFORM || supDp == DevPlatform.HID_AERO;
			if(!mercuryFamilyAccepted)
			{
				logger.warn(logPrefix + String.format("Wrong platform %s for %s supervision, defaulting to non-supervised", supDp.name(), name));
			}
			else
			{
				// A platform differing from the driver's effective platform is only logged. It
				// does not reject the supervision.
				if(supDp != effectivePlatform)
				{
					if(logger.isInfoEnabled())
					{
						logger.info(logPrefix + String.format("Supervision %s tagged %s, driver effectivePlatform=%s -- accepting", name, supDp.name(), effectivePlatform.name()));
					}
				}
				if(supervision.getType() == SupervisionType.BUILT_IN)
				{
					final BuiltInSupervision builtInSupervision = ObjectModel.proxySafeCast(supervision, BuiltInSupervision.class);
					// Built-in supervisions carry their own inverted number rather than an offset.
					final Integer number = inverted ? builtInSupervision.getInvertedNum() : builtInSupervision.getNum();
					if(number == null)
					{
						logger.warn(logPrefix + String.format("Expected non-null %s number for %s %s, for %s, defaulting to non-supervised", BuiltInSupervision.class.getSimpleName(), //
								BuiltInSupervision.class.getSimpleName(), new BuiltInSupervisionRef(builtInSupervision), name));
					}
					else
					{
						supervisionNumber = number;
					}
				}
				else if(supervision.getType() == SupervisionType.EXPLICIT)
				{
					final ExplicitSupervision explicitSupervision = ObjectModel.proxySafeCast(supervision, ExplicitSupervision.class);
					// Explicit numbers come from the per-download map in the SCP state. An
					// unmapped supervision falls back to the default.
					final Integer number = state.dlMap.explicitSupervisionNumbers.get(explicitSupervision);
					if(number == null)
					{
						logger.warn(logPrefix + String.format("Expected non-null %s number for %s %s, for sensor %s, defaulting to non-supervised", ExplicitSupervision.class.getSimpleName(), //
								ExplicitSupervision.class.getSimpleName(), new ExplicitSupervisionRef(explicitSupervision), name));
					}
					else
					{
						// An explicit supervision takes one slot for normal use and one two higher
						// for inverted use. For example, mapped number 4 gives 6 when inverted.
						supervisionNumber = inverted ? number + 2 : number;
					}
				}
				else
				{
					logger.warn(logPrefix + String.format("Invalid Supervision Type %s for %s of Sensor %s, defaulting to non-supervised", Supervision.class.getSimpleName(), new SupervisionRef(supervision), name));
				}
			}
		}
		return supervisionNumber;
	}

	@CheckForNull
	static int doorModeToAcrMode(DoorMode doorMode)
	{
		int acrDoorMode = 8; // card or pin
		if(doorMode == null || doorMode.isEmpty())
		{
			//Default to something a little more lenient, if none is given.
			acrDoorMode = 8; // card or pin
		}
		else
		{
			if(doorMode.getEmergency() != null && doorMode.getEmergency())
			{
				logger.warn("Ignoring unsupported DoorMode property: emergency=" + doorMode.getEmergency());
			}

			if(logger.isDebugEnabled() && doorMode.getFirstCredUnlock() != null && doorMode.getFirstCredUnlock())
			{
				logger.debug("DoorMode has firstCredUnlock=true, will be handled by MercuryDriver");
			}

			// A static state other than ACCESS_CONTROLLED overrides all credential flags.
			if(doorMode.getStaticState() != null && doorMode.getStaticState() != DoorModeStaticState.ACCESS_CONTROLLED)
			{
				if(doorMode.getStaticState() == DoorModeStaticState.LOCKED)
				{
					// Only an explicit true for disableRex selects the no-REX variant. Null
					// behaves like false.
					acrDoorMode = NullSafe.equals(doorMode.getDisableRex(), true) ? 1 : 3; // locked no rex : locked
				}
				else if(doorMode.getStaticState() == DoorModeStaticState.UNLOCKED)
				{
					acrDoorMode = 2; // static unlocked
				}
				else
				{
					logger.warn("Unknown DoorMode static state, disabling door: " + doorMode.getStaticState());
					acrDoorMode = 1; // locked no rex
				}
			}
			else if(!NullSafe.equals(doorMode.getAllowUniquePin(), true) && NullSafe.equals(doorMode.getAllowCard(), true) && !NullSafe.equals(doorMode.getRequireConfirmingPinWithCard(), true))
			{
				acrDoorMode = NullSafe.equals(doorMode.getCheckCardFacilityCodeOnly(), true) ? 4 : 5; // facility code only : card only
			}
			else if(NullSafe.equals(doorMode.getAllowUniquePin(), true) && !NullSafe.equals(doorMode.getAllowCard(), true) && !NullSafe.equals(doorMode.getRequireConfirmingPinWithCard(), true))
			{
				acrDoorMode = 6; // pin only
			}
			else if(!NullSafe.equals(doorMode.getAllowUniquePin(), true) && NullSafe.equals(doorMode.getAllowCard(), true) && NullSafe.equals(doorMode.getRequireConfirmingPinWithCard(), true))
			{
				acrDoorMode = 7; // card and pin
			}
			else if(NullSafe.equals(doorMode.getAllowUniquePin(), true) && NullSafe.equals(doorMode.getAllowCard(), true) && !NullSafe.equals(doorMode.getRequireConfirmingPinWithCard(), true))
			{
				acrDoorMode = 8; // card or pin
			}
			else if(NullSafe.equals(doorMode.getAllowUniquePin(), true) && NullSafe.equals(doorMode.getAllowCard(), true) && NullSafe.equals(doorMode.getRequireConfirmingPinWithCard(), true))
			{
				logger.warn("Card And/Or PIN mode not supported, using Card Or PIN");
				acrDoorMode = 8; // card or pin
			}
			else
			{
				logger.warn("Unknown DoorMode, disabling door");
				acrDoorMode = 1; // locked no rex
			}
		}
		return acrDoorMode;
	}

	static String acrModeToString(short acrDoorMode) throws UnconvertableDomainObjectException
	{
		switch(acrDoorMode)
		{
		case 4:
			return "facility code only";
		case 5:
			return "card only";
		case 6:
			return "pin only";
		case 7:
			return "card and pin";
		case 8:
			return "card or pin";
		case 1:
			return "locked no rex";
		case 3:
			return "locked";
		case 2:
			return "static unlocked";
		case 0:
			return "disabled";
		default:
			throw new UnconvertableDomainObjectException("Unknown Mercury ACR Mode value " + acrDoorMode);
		}
	}

	@CheckForNull
	static DoorMode acrModeToDoorMode(short acrDoorMode) throws UnconvertableDomainObjectException
	{
		switch(acrDoorMode)
		{
		case 4:
			return CommonDoorModes.FACILITY_CODE_ONLY();
		case 5:
			return CommonDoorModes.CARD_ONLY();
		case 6:
			return CommonDoorModes.UNIQUE_PIN_ONLY();
		case 7:
			return CommonDoorModes.CARD_AND_CONFIRMING_PIN();
		case 8:
			return CommonDoorModes.CARD_ONLY_OR_UNIQUE_PIN();
		case 1:
			return CommonDoorModes.STATIC_STATE_LOCKED_NO_REX();
		case 3:
			return CommonDoorModes.STATIC_STATE_LOCKED();
		case 2:
			return CommonDoorModes.STATIC_STATE_UNLOCKED();
		// Disabled has no DoorMode equivalent, so callers must handle null.
		case 0:
			return null;
		default:
			throw new UnconvertableDomainObjectException("Unknown Mercury ACR Mode value " + acrDoorMode);
		}
	}

	@CheckForNull
	static DoorMode acrModeToDoorMode(short acrDoorMode, int actl_flags_e) throws UnconvertableDomainObjectException
	{
		return acrModeToDoorMode(acrDoorMode);
	}

	/**
	 * Returns the first physical child reader's config when there is one, so a child always wins
	 * over the parent's own config. The parent config is used only when there are no child cred
	 * readers.
	 */
	private static CredReaderConfig getReaderOrChildReaderConfig(CredReader credReader, Session session)
	{
		CredReaderConfig readerConfig = credReader.getCredReaderConfig();

		// Use the first child reader's config, if there is one
		List<CredReader> readers = DbFacade.devTypeList(session, CredReader.class, credReader.getPhysicalChildren(), DevType.CRED_READER);
		for(CredReader reader : readers)
		{
			readerConfig = reader.getCredReaderConfig();
			break;
		}

		return readerConfig;
	}

	/**
	 * Codes depend on both the key map and the tamper type. Mercury keys give 1 with Mercury
	 * tamper and 4 otherwise.
	 */
	static int getKeypadMode(@NonNull CredReader credReader, @NonNull ObjectModel om, Session session)
	{
		CredReaderConfig readerConfig = getReaderOrChildReaderConfig(credReader, session);
		KeyMap keyMap = readerConfig.getKeyMap();
		if(keyMap == null)
		{
			return 0; // no keypad
		}

		CredReaderTamperType tamperType = readerConfig.getTamperType();

		if(CommonKeyMaps.isEquivalent(keyMap, CommonKeyMaps.MERCURY()))
		{
			if(tamperType == CredReaderTamperType.MERCURY)
			{
				return 1;
			}
			else
			{
				return 4;
			}
		}
		else if(CommonKeyMaps.isEquivalent(keyMap, CommonKeyMaps.HID()))
		{
			// With HID keys and HID tamper, an interval of 10 or less gives 8. A larger or null
			// interval gives 6. Other tamper types give 2.
			if(tamperType == CredReaderTamperType.HID)
			{
				final Integer tamperInterval = readerConfig.getTamperInterval();
				if(tamperInterval != null && tamperInterval <= 10)
				{
					return 8;
				}
				else
				{
					return 6;
				}
			}
			else
			{
				return 2;
			}
		}
		else if(CommonKeyMaps.isEquivalent(keyMap, CommonKeyMaps.INDALA()))
		{
			// The Indala key map also tests for HID tamper, and it uses the same 10 threshold: 9,
			// 7, or 3.
			if(tamperType == CredReaderTamperType.HID)
			{
				final Integer tamperInterval = readerConfig.getTamperInterval();
				if(tamperInterval != null && tamperInterval <= 10)
				{
					return 9;
				}
				else
				{
					return 7;
				}
			}
			else
			{
				return 3;
			}
		}
		else
		{
			logger.warn(Logging.logPrefix(credReader) + String.format("%s: keypad disabled, unsupported %s", new CredReaderRef(credReader), new KeyMapRef(keyMap)));
			return 0; // no keypad
		}
	}


	/**
	 * Reads the reader's own config, not a child's. A null config or comm type throws.
	 */
	static int getReaderLedDriveMode(@NonNull CredReader credReader) throws UnconvertableDomainObjectException
	{
		CredReaderConfig credReaderConfig = credReader.getCredReaderConfig();

		CredReaderCommType type = credReaderConfig == null ? null : credReaderConfig.getCommType();
		if(type == null)
		{
			logger.warn(Logging.logPrefix(credReader) + String.format("No CommType for %s", new CredReaderRef(credReader)));
			throw new UnconvertableDomainObjectException(String.format("Null %s in %s", "CredReaderCommType", CredReaderConfig.class));
		}
		else if(type == CredReaderCommType.OSDP_HALF_DUPLEX || type == CredReaderCommType.OSDP)
		{
			return 7;
		}
		else if(type == CredReaderCommType.MERCURY_MSP1)
		{
			return 5;
		}
		else
		{
			CredReaderLedType ledtype = credReaderConfig.getLedType();
			if(ledtype == null)
			{
				// Default to 1-wire
				return 1;
			}

			else if(ledtype == CredReaderLedType._1_WIRE)
			{
				return 1;
			}
			else if(ledtype == CredReaderLedType._2_WIRE)
			{
				return 3;
			}
			else
			{
				logger.warn(Logging.logPrefix(credReader) + String.format("Unsupported CredReaderLedType, %s", new CredReaderRef(credReader)));
				throw new UnconvertableDomainObjectException(String.format("Unsupported %s in %s", "CredReaderLedType", CredReaderConfig.class));
			}
		}
	}

	/**
	 * Uses the child reader's config when there is one. DATA01 gives 1 and CLOCK_DATA gives 14.
	 * MSP1 and OSDP leave the flags at 0, and other types throw.
	 */
	static int getReaderFormatFlags(@NonNull CredReader credReader, Session session) throws UnconvertableDomainObjectException
	{
		CredReaderConfig readerConfig = getReaderOrChildReaderConfig(credReader, session);
		CredReaderCommType type = readerConfig.getCommType();
		if(type == null)
		{
			logger.warn(Logging.logPrefix(credReader) + String.format("No CommType, %s", new CredReaderRef(credReader)));
			throw new UnconvertableDomainObjectException(String.format("Null %s in %s", "CredReaderCommType", CredReaderConfig.class));
		}

		int formatFlags = 0;
		if(type == CredReaderCommType.DATA01)
		{
			formatFlags = 1;
		}
		else if(type == CredReaderCommType.CLOCK_DATA)
		{
			formatFlags = 14;
		}
		// No format flags for MSP1 and OSDP readers
		else if(type == CredReaderCommType.MERCURY_MSP1)
		{

		}
		else if(type == CredReaderCommType.OSDP_HALF_DUPLEX || type == CredReaderCommType.OSDP)
		{

		}
		else
		{
			logger.warn(Logging.logPrefix(credReader) + String.format("CommType not supported, %s", new CredReaderRef(credReader)));
			throw new UnconvertableDomainObjectException(String.format("Unsupported %s: %s", "CredReaderCommType", type));
		}
		return formatFlags;
	}
}
