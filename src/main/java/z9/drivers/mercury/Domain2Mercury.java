package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;

import java.math.BigInteger;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Logger;
import org.hibernate.Session;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;

import z9.db.DbFacade;
import z9.db.commondata.CommonDoorModes;
import z9.db.commondata.CommonKeyMaps;
import z9.db.commondata.CommonPolicies;
import z9.drivers.SchedHardwareSupport;
import z9.drivers.UnconvertableDomainObjectException;
import z9.drivers.access.AccessTransaction;
import z9.drivers.access.DoorAccessTransaction;
import z9.drivers.access.RestrictionEvaluator;
import z9.drivers.mercury.om.MercurySioControllerDevModConfig;
import z9.drivers.mercury.om.MercurySioEncryptionType;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.cred.CardPinTemplate;
import z9.om.cred.Cred;
import z9.om.cred.CredCommandBehavior;
import z9.om.cred.CredPresentation;
import z9.om.cred.CredTemplate;
import z9.om.cred.dataformat.DataFormat;
import z9.om.cred.dataformat.DataFormatField;
import z9.om.cred.dataformat.bcd.AnsiIsoBcdFormat;
import z9.om.cred.dataformat.bcd.BcdElement;
import z9.om.cred.dataformat.bcd.BcdElementType;
import z9.om.cred.dataformat.bcd.FieldBcdElement;
import z9.om.cred.dataformat.binary.BinaryElement;
import z9.om.cred.dataformat.binary.BinaryElementType;
import z9.om.cred.dataformat.binary.BinaryFormat;
import z9.om.cred.dataformat.binary.FieldBinaryElement;
import z9.om.cred.dataformat.binary.ParityBinaryElement;
import z9.om.cred.datalayout.DataLayout;
import z9.om.cred.datalayout.DataLayoutType;
import z9.om.cred.datalayout.basic.BasicDataLayout;
import z9.om.cred.priv.DoorAccessModifiers;
import z9.om.cred.priv.DoorAccessPriv;
import z9.om.cred.priv.DoorAccessPrivElement;
import z9.om.cred.priv.EscortModifier;
import z9.om.cred.priv.Priv;
import z9.om.cred.priv.PrivBinding;
import z9.om.cred.priv.PrivExclusion;
import z9.om.cred.priv.PrivType;
import z9.om.credholder.CredHolder;
import z9.om.dev.BuiltInSupervision;
import z9.om.dev.CommFamily;
import z9.om.dev.CredReaderDisplayConfig;
import z9.om.dev.CredReaderDisplayConfigElement;
import z9.om.dev.CredReaderDisplayStateType;
import z9.om.dev.CredReaderLedColor;
import z9.om.dev.CredReaderLedDisplayPattern;
import z9.om.dev.Dev;
import z9.om.dev.DevComPort;
import z9.om.dev.DevMod;
import z9.om.dev.DevPlatform;
import z9.om.dev.DevSubType;
import z9.om.dev.DevType;
import z9.om.dev.DevUse;
import z9.om.dev.ExplicitSupervision;
import z9.om.dev.KeyMap;
import z9.om.dev.RepeatingPulseConfig;
import z9.om.dev.Supervision;
import z9.om.dev.SupervisionType;
import z9.om.dev.actions.ActuatorPulseDevActionParams;
import z9.om.dev.actions.ActuatorRepeatingPulseDevActionParams;
import z9.om.dev.actions.AssertionConditionsDevActionParams;
import z9.om.dev.actions.DevActionParams;
import z9.om.dev.actions.DevActionParamsType;
import z9.om.dev.actions.DevActionType;
import z9.om.dev.actions.DoorModeDevActionParams;
import z9.om.dev.actions.DoorMomentaryUnlockDevActionParams;
import z9.om.dev.state.ActivityState;
import z9.om.dev.state.ActivityStateRestriction;
import z9.om.dev.state.ArmingReadyState;
import z9.om.dev.state.ArmingReadyStateRestriction;
import z9.om.dev.state.ArmingState;
import z9.om.dev.state.ArmingStateRestriction;
import z9.om.dev.state.ArmingTypeState;
import z9.om.dev.state.CommState;
import z9.om.dev.state.CommStateRestriction;
import z9.om.dev.state.DelayState;
import z9.om.dev.state.DevAspect;
import z9.om.dev.state.MaskingState;
import z9.om.dev.state.MaskingStateRestriction;
import z9.om.dev.state.PowerState;
import z9.om.dev.state.PowerStateRestriction;
import z9.om.dev.state.SecurityState;
import z9.om.dev.state.SecurityStateRestriction;
import z9.om.dev.state.SupervisionState;
import z9.om.dev.state.SupervisionStateRestriction;
import z9.om.dev.state.TamperState;
import z9.om.dev.state.TamperStateRestriction;
import z9.om.dev.types.Actuator;
import z9.om.dev.types.ControlledArea;
import z9.om.dev.types.Controller;
import z9.om.dev.types.CredReader;
import z9.om.dev.types.CredReaderCommType;
import z9.om.dev.types.CredReaderConfig;
import z9.om.dev.types.CredReaderLedType;
import z9.om.dev.types.CredReaderTamperType;
import z9.om.dev.types.DevGroup;
import z9.om.dev.types.Door;
import z9.om.dev.types.DoorConfig;
import z9.om.dev.types.DoorMode;
import z9.om.dev.types.DoorModeStaticState;
import z9.om.dev.types.DoorModeType;
import z9.om.dev.types.DoorStrikeReleaseMode;
import z9.om.dev.types.Elevator;
import z9.om.dev.types.ElevatorConfig;
import z9.om.dev.types.ElevatorConfigElement;
import z9.om.dev.types.ElevatorControlMode;
import z9.om.dev.types.Sensor;
import z9.om.evt.EvtCode;
import z9.om.evt.EvtCodeAndSubCode;
import z9.om.evt.EvtCodeRestriction;
import z9.om.policy.DelayPolicyAction;
import z9.om.policy.DevActionPolicyAction;
import z9.om.policy.DevAspectStatePolicyAssertion;
import z9.om.policy.DevAspectStatePolicyCondition;
import z9.om.policy.EvtPolicyTrigger;
import z9.om.policy.Policy;
import z9.om.policy.PolicyCondition;
import z9.om.policy.PolicyTemplateType;
import z9.om.policy.PolicyTrigger;
import z9.om.policy.PolicyTriggerType;
import z9.om.policy.SchedPolicyCondition;
import z9.om.policy.expression.DevExpressionType;
import z9.om.policy.expression.IntExpressionType;
import z9.om.policy.templated.EvtActuatorLinkPolicy;
import z9.om.policy.templated.ScheduledDoorModePolicy;
import z9.om.policy.templated.TemplatedPolicy;
import z9.om.sched.Hol;
import z9.om.sched.HolCal;
import z9.om.sched.HolType;
import z9.om.sched.Sched;
import z9.om.sched.SchedDay;
import z9.om.sched.SchedElement;
import z9.om.sched.SchedRestriction;
import z9.util.Dates;
import z9.util.Logging;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;
import z9.xml.ActuatorRef;
import z9.xml.BuiltInSupervisionRef;
import z9.xml.ControlledAreaRef;
import z9.xml.ControllerRef;
import z9.xml.CredReaderRef;
import z9.xml.CredRef;
import z9.xml.DevRef;
import z9.xml.DoorAccessPrivRef;
import z9.xml.DoorRef;
import z9.xml.ExplicitSupervisionRef;
import z9.xml.KeyMapRef;
import z9.xml.PolicyRef;
import z9.xml.SchedRef;
import z9.xml.SensorRef;
import z9.xml.SupervisionRef;

import static java.lang.Math.pow;

/**
 * Converts z9 domain objects (e.g. {@link BasicDataLayout}) to Mercury command strings.
 */
@Obfuscate
public final class Domain2Mercury {
	private static final Logger logger = UnobfuscatedLoggerFactory.getLogger(Domain2Mercury.class,
			"z9.drivers.mercury", "Domain2Mercury");
	
	/**
	 * Bit flags OR-ed together into the flags field of the 1102 command.
	 */
	static final int MERC_CF_FLAG_TWO_STEP_PARITY		= 0x00000001;
	static final int MERC_CF_FLAG_SUPRESS_FC_CHECK		= 0x00000002;
	static final int MERC_CF_FLAG_CORP_CARD_MODE		= 0x00000004;
	static final int MERC_CF_FLAG_37_4_SPEC_PARITY		= 0x00000008;
	static final int MERC_CF_FLAG_37_2_SPEC_PARITY		= 0x00000020;
	static final int MERC_CF_FLAG_SPEC_48_BIT_CARD		= 0x00000040;
	static final int MERC_CF_FLAG_TRAN_OFFSET_64		= 0x00000080;
	static final int MERC_CF_FLAG_REVERSE_CARD_FORMAT	= 0x00000100;
	static final int MERC_CF_FLAG_LARGE_ENCODED_ID		= 0x00000200;
	static final int MERC_CF_FLAG_BYTE_REVERSAL			= 0x00000400;
	
	/**
	 * 24 * 60 * 60 * 1000 = 86400000.
	 */
	static final int MILLIS_PER_DAY = 86400000;
	/**
	 * Default communications port (1).
	 */
	static final int DEFAULT_SERIAL_PORT = 1;
	
	/**
	 * Offsets to account for special holiday types in Mercury
	 */
	@SuppressWarnings("unused")
	private static final int SPECIAL_HOLIDAY_OFFSET = 128;
	
	public static final int MIN_OSDP_POLLING_ADDRESS = 0;
	public static final int MAX_OSDP_POLLING_ADDRESS = 3;
	public static final int DEFAULT_OSDP_POLLING_ADDRESS = 0;
	static final int DEFAULT_OSDP_BAUD_CODE = 1;
	
	static final int MERC_ACR_MODE_LOCKED				= 3;
	
	static final int BRUTE_FORCE_DENY_COUNT_TRAN_CODE				= 11;
	static final int BRUTE_FORCE_LOCKOUT_NUM_PROCEDURES				= 1;
	@SuppressWarnings("unused")
	static final int BRUTE_FORCE_LOCKOUT_NUM_TRIGGERS				= 1;
	@SuppressWarnings("unused")
	static final int BRUTE_FORCE_LOCKOUT_NUM_TRIGGER_VARS			= 0;
	
	static final int ACR_S_NONE							= 0;
	@SuppressWarnings("unused")
	static final int ACR_S_CLOSE						= 0x02;
	@SuppressWarnings("unused")
	static final int ACR_S_TAILGATE						= 0x10;
	
	/**
	 * Static conversion methods only; never instantiated.
	 */
	private Domain2Mercury() {}
	
	private static String toMercuryCommand(int scpId, int number, DataLayout dataLayout, Integer facilityCode)
			throws UnconvertableDomainObjectException
	{
		// Only BASIC layouts can be cast to BasicDataLayout below.
		if (dataLayout.getLayoutType() != DataLayoutType.BASIC)
		{
			throw new UnconvertableDomainObjectException();
		}
		
		// A null enabled value is treated as enabled; only an explicit FALSE is rejected.
		if (NullSafe.equals(dataLayout.getEnabled(), Boolean.FALSE)) {
			throw new UnconvertableDomainObjectException("DataLayout not enabled");
		}
		
		BasicDataLayout basicDataLayout = ObjectModel.proxySafeCast(dataLayout, BasicDataLayout.class);
		DataFormat dataFormat = basicDataLayout.getDataFormat();
		if (dataFormat == null)
		{
			throw new UnconvertableDomainObjectException();
		}
		switch (dataFormat.getDataFormatType())
		{
			case ANSI_ISO_BCD:
			{
				AnsiIsoBcdFormat ansiIsoBcdFormat =
						ObjectModel.proxySafeCast(dataFormat, AnsiIsoBcdFormat.class);
				return toMercuryCommand(scpId, number, facilityCode, ansiIsoBcdFormat);
			}
			case BINARY:
			{
				BinaryFormat binaryFormat =
						ObjectModel.proxySafeCast(dataFormat, BinaryFormat.class);
				return toMercuryCommand(scpId, number, facilityCode, binaryFormat);
			}
			default:
			{
				throw new UnconvertableDomainObjectException("" + dataFormat.getDataFormatType());
			}
		}
	}
	
	/**
	 * Same as {@link #toMercuryCommand(int, int, DataLayout, Integer)} but getting the facilityCode from the DataLayout.
	 */
	public static String toMercuryCommand(int scpId, int number, DataLayout dataLayout)
			throws UnconvertableDomainObjectException
	{
		return toMercuryCommand(scpId, number, dataLayout, DbFacade.getFacilityCode(dataLayout));
	}
	
	/**
	 * Converts the data layout of the specified {@link CredTemplate} to a Mercury command string,
	 * taking the facility code from {@link #getFacilityCode(CardPinTemplate)}.
	 */
	public static String toMercuryCommand(int scpId, int number, CredTemplate t)
			throws UnconvertableDomainObjectException
	{
		if (t.getCardPinTemplate() == null) {
			throw new UnconvertableDomainObjectException();
		}
		
		DataLayout dataLayout = t.getCardPinTemplate().getDataLayout();
		if (dataLayout == null) {
			throw new UnconvertableDomainObjectException();
		}
		
		if (NullSafe.equals(dataLayout.getEnabled(), Boolean.FALSE)) {
			throw new UnconvertableDomainObjectException();
		}
		
		return toMercuryCommand(scpId, number, dataLayout, getFacilityCode(t.getCardPinTemplate()));
	}
	
	/**
	 * Returns the best facility code that can be found for the specified
	 * {@link CardPinTemplate}: the one from its data layout if present,
	 * otherwise the template's own.
	 */
	@CheckForNull
	public static Integer getFacilityCode(@NonNull CardPinTemplate cardPinTemplate) {
		DataLayout dataLayout = cardPinTemplate.getDataLayout();
		Integer facilityCodeFromDataLayout = DbFacade.getFacilityCode(dataLayout);
		if (facilityCodeFromDataLayout != null) {
			return facilityCodeFromDataLayout;
		}
		// The data layout's code wins. The template's own code, possibly null, is the fallback.
		return cardPinTemplate.getFacilityCode();
	}
	
	public static String toMercuryCommand(int scpId, int number, Integer facilityCode, BinaryFormat f)
			throws UnconvertableDomainObjectException
	{
		// A null facility code becomes -1, and the FC check is then suppressed in the flags.
		int facility = facilityCode == null ? -1 : facilityCode;
		int offset = 0;
		int function_id = 1;
		int flags = 0;
		int bits = -1;
		int pe_ln = 0;
		int pe_loc = -1;
		int po_ln = 0;
		int po_loc = -1;
		int fc_ln = 0;
		int fc_loc = -1;
		int ic_ln = 0;
		int ic_loc = -1;
		int ch_ln = 0;
		int ch_loc = -1;
		
		if (f.isSupportReverseRead()) {
			flags |= MERC_CF_FLAG_REVERSE_CARD_FORMAT;
		}
		
		if (facility == -1) {
			flags |= MERC_CF_FLAG_SUPRESS_FC_CHECK;
		}
		
		if (NullSafe.equals(f.getReverseBytes(), Boolean.TRUE)) {
			flags |= MERC_CF_FLAG_BYTE_REVERSAL;
		}
		
		/*
		 * For FieldBinaryElement with CRED_NUM, if multiply is non-null, corporate card mode
		 * is used with the multiply value as offset.
		 */
		FieldBinaryElement fbeCredNumWithMultiply = null;
		// This first pass only looks for a CRED_NUM element with a multiply. The second pass needs
		// corporate card mode settled before it handles FACILITY_CODE and CRED_NUM, whatever order
		// the elements come in. It stops at the first match.
		for (BinaryElement e : f.getElements()) {
			switch (e.getType()) {
				case PARITY:
				{
					break;
				}
				case FIELD:
				{
					FieldBinaryElement fbe = ((FieldBinaryElement)e);
					if (fbe.getField() == DataFormatField.CRED_NUM &&
							fbe.getMultiply() != null)
					{
						fbeCredNumWithMultiply = fbe;
					}
					
					break;
				}
				default:
			}
			
			if (fbeCredNumWithMultiply != null) {
				break;
			}
		}
		
		if (fbeCredNumWithMultiply != null) {
			logger.info(Logging.logPrefix(f)
					+ "toMercuryCommand: found FieldBinaryElement with multiply: "
					+ fbeCredNumWithMultiply.getMultiply());
			
			flags |= MERC_CF_FLAG_CORP_CARD_MODE;
			
			if (fbeCredNumWithMultiply.getMultiply() != null) {
				offset = fbeCredNumWithMultiply.getMultiply();
			}
		}
		
		// Mercury takes one bit count, so only fixed-length formats convert.
		if (f.getMaxBits() != f.getMinBits())
		{
			throw new UnconvertableDomainObjectException(String.format(
					"f.getMaxBits() != f.getMinBits(): %d %d",
					f.getMaxBits(), f.getMinBits()
				));
		}
		bits = f.getMaxBits();
		
		for (BinaryElement e : f.getElements())
		{
			switch (e.getType())
			{
				case PARITY:
				{
					ParityBinaryElement pbe = ((ParityBinaryElement)e);
					// A masked parity element has no contiguous range Mercury can express. It is
					// logged and dropped rather than failing the whole format.
					if (!NullSafe.isNullOrBlank(pbe.getMask())) {
						// For non-contiguous parity elements, log the condition and ignore.
						logger.info(Logging.logPrefix(f)
								+ "toMercuryCommand: skipping non-contiguous parity element");
						continue;
					}
					
					if (pbe.getLen() != 1) {
						throw new UnconvertableDomainObjectException(String.format(
								"Expected len=1 for %s: %d", ParityBinaryElement.class, pbe.getLen()
							));
					}
					
					if (pbe.isOdd()) {
						if (pbe.getStart() != bits - 1) {
							throw new UnconvertableDomainObjectException(String.format(
									"Expected start=%d for %s odd=%b: %d",
									bits - 1, ParityBinaryElement.class,
									pbe.isOdd(), pbe.getStart()
								));
						}
						// The -1/0 sentinel pair means "not yet set". A second parity element of
						// the same kind throws instead of overwriting the first.
						if (po_loc == -1 && po_ln == 0) {
							// Odd parity sits at the last bit (bits - 1), so the range keeps the
							// source start and grows by one bit to reach the parity bit. For
							// example, a 26-bit format with odd parity over source bits 13..24
							// gives po_loc 13 and po_ln 13, covering bits 13..25.
							po_loc = pbe.getSrcStart();
							po_ln = pbe.getSrcLen() + 1;
						} else {
							throw new UnconvertableDomainObjectException(String.format(
									"Duplicate %s odd=%b",
									ParityBinaryElement.class, pbe.isOdd()
								));
						}
					} else {
						if (pbe.getStart() != 0) {
							throw new UnconvertableDomainObjectException(String.format(
									"Expected start=%d for %s odd=%b: %d",
									0, ParityBinaryElement.class,
									pbe.isOdd(), pbe.getStart()
								));
						}
						if (pe_loc == -1 && pe_ln == 0) {
							// Even parity sits at bit 0, and Mercury's range starts at the parity
							// bit, so it begins one bit before the source bits and is one bit
							// longer. For example, a 26-bit format with even parity over source
							// bits 1..12 (srcStart 1, srcLen 12) gives pe_loc 0 and pe_ln 13.
							pe_loc = pbe.getSrcStart() - 1;
							pe_ln = pbe.getSrcLen() + 1;
						} else {
							throw new UnconvertableDomainObjectException(String.format(
									"Duplicate %s odd=%b",
									ParityBinaryElement.class, pbe.isOdd()
								));
						}
					}
					break;
				}
				case FIELD:
				{
					FieldBinaryElement fbe = ((FieldBinaryElement)e);
					
					// The multiply element only supplies the corporate offset, so the card number
					// location must come from a separate CRED_NUM element. Otherwise the check
					// after this loop throws.
					if (fbeCredNumWithMultiply != null &&
							fbe == fbeCredNumWithMultiply)
					{
						// skip fbeCredNumWithMultiply
						continue;
					}
					
					// A multiply of 1 is an identity and is accepted. Any other value fails,
					// because only the corporate card element may scale.
					if (fbe.getMultiply() != null && fbe.getMultiply() != 1)
					{
						throw new UnconvertableDomainObjectException(
								"Multiply not supported for FieldBinaryElement"
							);
					}
					
					if (fbe.getShift() != null && fbe.getShift() != 0)
					{
						throw new UnconvertableDomainObjectException(
								"Shift not supported for FieldBinaryElement"
							);
					}
					
					switch (fbe.getField())
					{
						case FACILITY_CODE:
						{
							if (fc_loc == -1 && fc_ln == 0) {
								fc_loc = fbe.getStart();
								fc_ln = fbe.getLen();
								
								if (fbe.getAdd() != null && fbe.getAdd() != 0) {
									throw new UnconvertableDomainObjectException(
											"add not supported for facility code"
										);
								}
								
								if (fbeCredNumWithMultiply != null) {
									// In corporate card mode the multiply element must cover
									// exactly the facility code bits. This is only checked when a
									// FACILITY_CODE element exists.
									if (fbeCredNumWithMultiply.getStart() != fbe.getStart() ||
											fbeCredNumWithMultiply.getLen() != fbe.getLen())
									{
										throw new UnconvertableDomainObjectException(
												"fbeCredNumWithMultiply does not match start/len" +
												" of FieldBinaryElement for FACILITY_CODE"
											);
									}
								}
							}
							else
							{
								throw new UnconvertableDomainObjectException(String.format(
										"Duplicate %s %s",
										FieldBinaryElement.class,
										fbe.getField()
									));
							}
							break;
						}
						case CRED_NUM:
						{
							if (ch_loc == -1 && ch_ln == 0) {
								ch_loc = fbe.getStart();
								ch_ln = fbe.getLen();
								
								// In corporate card mode the offset already holds the multiply
								// value, so add must not overwrite it. Outside that mode, add
								// becomes the card number offset.
								if ((flags & MERC_CF_FLAG_CORP_CARD_MODE) == 0) {
									if (fbe.getAdd() != null) {
										offset = fbe.getAdd();
									}
								}
							}
							else
							{
								throw new UnconvertableDomainObjectException(String.format(
										"Duplicate %s %s",
										FieldBinaryElement.class,
										fbe.getField()
									));
							}
							break;
						}
						case ISSUE_CODE:
						{
							if (ic_loc == -1 && ic_ln == 0) {
								ic_loc = fbe.getStart();
								ic_ln = fbe.getLen();
								
								if (fbe.getAdd() != null && fbe.getAdd() != 0) {
									throw new UnconvertableDomainObjectException(
											"add not supported for issue code"
										);
								}
							}
							else
							{
								throw new UnconvertableDomainObjectException(String.format(
										"Duplicate %s %s",
										FieldBinaryElement.class,
										fbe.getField()
									));
							}
							break;
						}
						default:
						{
							throw new UnconvertableDomainObjectException(String.format(
									"Unknown or unsupported %s: %s",
									FieldBinaryElement.class, fbe.getField()
								));
						}
					}
					break;
				}
				default:
				{
					throw new UnconvertableDomainObjectException(String.format(
							"Unknown or unsupported %s: %s",
							BinaryElementType.class, e.getType()
						));
				}
			}
		}
		
		if (ch_loc == -1 || ch_ln == 0) {
			throw new UnconvertableDomainObjectException(String.format(
					"Expected %s %s", DataFormatField.class, DataFormatField.CRED_NUM
				));
		}
		
		// Fields that are absent are sent with length 0 and location 0, never with the -1
		// sentinel.
		if (pe_ln == 0) {
			pe_loc = 0;
		}
		if (po_ln == 0) {
			po_loc = 0;
		}
		if (fc_ln == 0) {
			fc_loc = 0;
		}
		if (ic_ln == 0) {
			ic_loc = 0;
		}
		
		// Field order is fixed: command, sys, scpId, number, facility, offset, function_id, flags,
		// bits, then length/location pairs for even parity, odd parity, facility, card number and
		// issue code.
		return String.format("%d %d %d %d %d %d %d %d %d %d %d %d %d %d %d %d %d %d %d",
				1102,
				/* sys */ 0, scpId, number,
				facility, offset, function_id, flags, bits,
				pe_ln, pe_loc, po_ln, po_loc,
				fc_ln, fc_loc, ch_ln, ch_loc, ic_ln, ic_loc
			);
	}
	
	public static String toMercuryCommand(int scpId, int number, Integer facilityCode, AnsiIsoBcdFormat f)
			throws UnconvertableDomainObjectException
	{
		int facility = facilityCode == null ? -1 : facilityCode;
		int offset = 0;
		int function_id = 2;
		int flags = 0;
		int fc_ln = 0;
		int fc_loc = -1;
		int ic_ln = 0;
		int ic_loc = -1;
		int ch_ln = 0;
		int ch_loc = -1;
		
		int min_digits = f.getMinContentNybbles();
		int max_digits = f.getMaxContentNybbles();
		
		// With no facility code the controller is told to skip the FC check. BCD formats never set
		// any other flag here.
		if (facility == -1) {
			flags |= MERC_CF_FLAG_SUPRESS_FC_CHECK;
		}
		
		for (BcdElement e : f.getElements())
		{
			switch (e.getType())
			{
				case FIELD:
				{
					FieldBcdElement fbe = ((FieldBcdElement)e);
					switch (fbe.getField())
					{
						case FACILITY_CODE:
							if (fc_loc == -1 && fc_ln == 0) {
								fc_loc = fbe.getStart();
								fc_ln = fbe.getLen();
							} else {
								throw new UnconvertableDomainObjectException(String.format(
										"Duplicate %s %s",
										FieldBcdElement.class,
										fbe.getField()
									));
							}
							break;
						case CRED_NUM:
							if (ch_loc == -1 && ch_ln == 0) {
								ch_loc = fbe.getStart();
								ch_ln = fbe.getLen();
							} else {
								throw new UnconvertableDomainObjectException(String.format(
										"Duplicate %s %s",
										FieldBcdElement.class,
										fbe.getField()
									));
							}
							break;
						case ISSUE_CODE:
							if (ic_loc == -1 && ic_ln == 0) {
								ic_loc = fbe.getStart();
								ic_ln = fbe.getLen();
							} else {
								throw new UnconvertableDomainObjectException(String.format(
										"Duplicate %s %s",
										FieldBcdElement.class,
										fbe.getField()
									));
							}
							break;
						default:
						{
							throw new UnconvertableDomainObjectException(String.format(
									"Unknown or unsupported %s: %s",
									FieldBcdElement.class, fbe.getField()
								));
						}
					}
					break;
				}
				default:
				{
					throw new UnconvertableDomainObjectException(String.format(
							"Unknown or unsupported %s: %s",
							BcdElementType.class, e.getType()
						));
				}
			}
		}
		
		// The card number field is required. Facility and issue code are optional.
		if (ch_loc == -1 || ch_ln == 0) {
			throw new UnconvertableDomainObjectException(String.format(
					"Expected %s %s", DataFormatField.class, DataFormatField.CRED_NUM
				));
		}
		
		if (fc_ln == 0) {
			fc_loc = 0;
		}
		if (ic_ln == 0) {
			ic_loc = 0;
		}
				
		// The BCD form uses the same command with function_id 2. Minimum and maximum digit counts
		// take the place of the bit count and parity pairs.
		return String.format("%d %d %d %d %d %d %d %d %d %d %d %d %d %d %d %d",
				1102,
				/* sys */ 0, scpId, number,
				facility, offset, function_id, flags,
					min_digits, max_digits,
					fc_ln, fc_loc, ch_ln, ch_loc, ic_ln, ic_loc
			);
	}
	
	/**
	 * Start and end are in minutes as returned by MercuryUtil.sqlTimeToMins. i_days is a bitmask,
	 * with weekdays in the low bits and holiday types in bits 8..15.
	 */
	private static class SchedElementMercuryData {
		public int i_start = 0;
		public int i_end = 0;
		public /*uint*/ int i_days = 0;
	}
	
	private static SchedElementMercuryData getSchedElementMercuryData(
			SchedElement e,
			@CheckForNull Map<Integer, Integer> holTypeNumbers
		) throws UnconvertableDomainObjectException
	{
		SchedElementMercuryData ret = new SchedElementMercuryData();
		
		// An enabled custom cycle and a nonzero plusDays have no Mercury equivalent, so such
		// elements are rejected.
		if (e.getCustomCycle() != null && NullSafe.equals(e.getCustomCycle().getEnabled(), Boolean.TRUE)) {
			throw new UnconvertableDomainObjectException("CustomCycle");
		}
		if (e.getPlusDays() != 0) {
			throw new UnconvertableDomainObjectException(String.format(
					"%s plusDays=%d, expected 0", SchedElement.class.getSimpleName(), e.getPlusDays()
				));
		}
		
		for (SchedDay d : e.getSchedDays()) {
			int bit = MercuryUtil.schedDayToBit(d);
			// Weekday bits come from MercuryUtil.schedDayToBit. Holiday types take bits 8..15 of
			// the same mask.
			ret.i_days |= (1 << bit);
		}
		
		if (e.isHolidays()) {
			if (e.getHolTypes().isEmpty()) {
				/* corresponds to every holiday type */
				for (int holTypeNum = 0; holTypeNum < 8; ++holTypeNum) {
					int bit = 8 + holTypeNum;
					ret.i_days |= (1 << bit);
				}
			} else {
				for (HolType t : e.getHolTypes()) {
					Integer holTypeNum = (holTypeNumbers == null) ? null : holTypeNumbers.get(t.getUnid());
					// A holiday type that has no number, or one outside 0..7, is logged and
					// skipped. The element still converts, but without that type's bit.
					if (holTypeNum == null) {
						logger.warn(String.format(
								"No number provided for %s %s", HolType.class.getSimpleName(), t
							));
					} else if (holTypeNum < 0 || holTypeNum >= 8) {
						logger.warn(String.format(
								"Number out of bounds for %s %s: %d", HolType.class.getSimpleName(), t, holTypeNum
							));
					} else {
						int bit = 8 + holTypeNum;
						ret.i_days |= (1 << bit);
					}
				}
			}
		}
		
		ret.i_start = MercuryUtil.sqlTimeToMins(e.getStart());
		ret.i_end = MercuryUtil.sqlTimeToMins(e.getStop());
		
		return ret;
	}

	

    /*
    * Converts domain data to Mercury commands.
    */


    /**
     * Produces one command per SchedElement, each under the schedule number the tracker holds for
     * that element's unid. Each command carries exactly one interval and an empty quoted field. A
     * missing number aborts the whole conversion.
     */
    public static List<String> toMercuryMultiLevelSchedCommand(int scpId, SchedDownloadTracker tracker, 
            @CheckForNull Map<Integer, Integer> holTypeNumbers, 
            @NonNull Sched sched) 
            throws UnconvertableDomainObjectException {
        
        SchedHardwareSupport.requireBasicWeeklySched(sched);
        
        List<String> result = new ArrayList<String>();
        
        // Checked after the basic weekly check so that single-level Scheds cannot reach this path.
        if (!NullSafe.equals(sched.getMultiLevel(), true)) {
            throw new UnconvertableDomainObjectException("Multi-level download attempted for Non multi-level Sched");
        }
        
        for (SchedElement e : sched.getElements()) {
            StringBuilder b = new StringBuilder();
            Integer schedNumber = tracker.getSchedNum(e.getUnid());
            if (schedNumber == null)
                throw new UnconvertableDomainObjectException(String.format("Unable to fid Mercury schedule number for Multi-level %s SchedElement unid=%d Level=%d", 
                    new SchedRef(sched), e.getUnid(), e.getLevel()));
            b.append(String.format("%d %d %d %d %d %d %d %d", 
                    3103, 0, scpId, 
                    schedNumber,  
                    2,  
                    0,  0, 1));   
            
            SchedElementMercuryData data = getSchedElementMercuryData(e, holTypeNumbers);
            b.append(String.format(" %d %d %d", data.i_days, data.i_start, data.i_end));
            b.append(" \"\""); 
            result.add(b.toString());
        }
        
        return result;
    }
    
    /**
     * Builds one command for the whole Sched. A null Sched is accepted and produces a command with
     * no intervals. Multi-level Scheds are rejected here and go through the multi-level
     * conversion.
     */
    public static String toMercurySingleLevelSchedCommand(int scpId, int number, 
            @CheckForNull Map<Integer, Integer> holTypeNumbers, 
            @CheckForNull Sched sched) 
            throws UnconvertableDomainObjectException {

        SchedHardwareSupport.requireBasicWeeklySched(sched, new SchedHardwareSupport.SchedFeature[] {
                SchedHardwareSupport.SchedFeature.VALIDITY_WINDOW}); 
        
        StringBuilder b = new StringBuilder();

        if ((sched != null) && NullSafe.equals(sched.getMultiLevel(), true)) {
            throw new UnconvertableDomainObjectException("Non multi-level download attempted for multi-level Sched");
        }
        
        final int intervals = (sched == null ? 0 : sched.getElements().size());
        int mode = (sched == null ? 1 : // null sched is: intervals=0, mode=1
            (intervals == 0 ? 0 :           // sched with no intervals: intervals=0, mode=0
            2));                            // all other scheds: mode=2
        String expTest = "";
        
        // The element count is checked before any output is built; at most 12 intervals fit in one
        // command.
        if (intervals > 12) {
            throw new UnconvertableDomainObjectException(String.format("%s has %d %s, > max (%d)", 
                    "Sched", intervals, "SchedElement", 12));
        }
        
        final Date validFrom = (sched == null ? null : sched.getValidFromDate());
        final Date validThrough = (sched == null ? null : sched.getValidThroughDate());
        // A validity window is only accepted when both dates are set and fall on the same day. It
        // switches mode to 3 and puts that day, as yyyy-MM-dd, in the final quoted field.
        if (validFrom != null || validThrough != null) {
            if (validFrom == null || validThrough == null || 
                    Dates.compareSqlDates(validFrom, validThrough) != 0) { 
                throw new UnconvertableDomainObjectException("Schedule validity-window range is not yet mapped by the Mercury driver");
            }
            mode = 3;
            expTest = Dates.sqlDateToDateTime(validFrom).toString("yyyy-MM-dd");
        }
        b.append(String.format("%d %d %d %d %d %d %d %d", 
                3103, 0, scpId, 
                number,     
                mode,       
                0,          // daysActive1Bitmap is always zero
                0,          // daysActive2Bitmap is always zero
                intervals)); 
        
        if (sched != null) {
            for (SchedElement e : sched.getElements()) {
                SchedElementMercuryData data = getSchedElementMercuryData(e, holTypeNumbers);
                b.append(String.format(" %d %d %d", 
                        data.i_days, 
                        data.i_start, 
                        data.i_end));
            }
        }
        b.append(String.format(" \"%s\"", expTest)); 
        
        return b.toString();
    }
    
    /**
     * Expands each Hol into one command per year. A repeating Hol is sent for its own year plus up
     * to min(numYearsRepeat, maxYear - startYear) more years. Example: start year Y, maxYear Y+5,
     * numYearsRepeat 3 gives repetitions 0..3, four commands. A failing Hol is logged and skipped;
     * later Hols are still converted.
     */
    public static List<String> toMercuryCommands(int scpId, int maxYear, 
            @CheckForNull Map<Integer, Integer> holTypeNumbers, 
            HolCal holCal) {
        List<String> result = new ArrayList<String>();
        // Hols are converted in the order returned by getSortedElements, so the commands follow
        // that order.
        for (Hol hol: DbFacade.getSortedElements(holCal)) {
            try {
                int maxRepetition;
                if (hol.isRepeat()) {
                    int startYear = Dates.extractYear(hol.getDate());
                    // A start year at or past maxYear sends only the base year.
                    if (startYear >= maxYear) {
                        maxRepetition = 0;
                    } else {
                        int maxRepetitionBasedOnMaxYear = maxYear - startYear;
                        if (hol.getNumYearsRepeat() != null) {
                            maxRepetition = hol.getNumYearsRepeat() > maxRepetitionBasedOnMaxYear ? 
                                    maxRepetitionBasedOnMaxYear : hol.getNumYearsRepeat();
                        } else {
                            maxRepetition = maxRepetitionBasedOnMaxYear;
                        }
                    }
                } else {
                    maxRepetition = 0;
                }
                // the loop always runs at least once (also if repeat == false), so configuration errors thrown
                // by toMercuryCommand are reported for every Hol
                for (int repetition = 0; repetition <= maxRepetition; repetition++) {
                    String cmd = toMercuryCommand(scpId, repetition, holTypeNumbers, hol);
                    result.add(cmd);
                }
            } catch (Exception e) {
                logger.warn(Logging.logPrefix(hol) + "Hol cfg error: " + e, e);
            }
        }
        return result;
    }
    
    /**
     * Zero date fields and a zero type mask are sent for every holiday entry.
     */
    public static String clearAllHolidays(int scpId) {
        return String.format("%d %d %d %d %d %d %d %d %d", 
                1104, 0, scpId, 
                -1,
                0,     // year
                0,     // month
                0,     // day
                0,     // extend
                0);    // holType mask
    }
    
    /**
     * extend holds numDays - 1, plus 128 when the scheduled day is preserved. Example: numDays 3
     * with preserve gives 130. The mask has one bit per holiday type number 0..7.
     */
    public static String toMercuryCommand(int scpId, int repetition, 
            @CheckForNull Map<Integer, Integer> holTypeNumbers, 
            Hol hol) throws UnconvertableDomainObjectException {
        
        Date date = hol.getDate();
        // Only the year changes per repetition; month and day stay those of the Hol date.
        int year = Dates.extractYear(date)+repetition;
        int month = Dates.extractMonth(date);
        int day = Dates.extractDay(date);
        if (hol.getNumDays() < 1) {
            throw new UnconvertableDomainObjectException(String.format("numDays for %s < 1: %d", 
                    Hol.class.getSimpleName(), hol.getNumDays()));
        }
        int extend = hol.getNumDays()-1;
        if (hol.isPreserveSchedDay()) {
            extend +=128;
        }
        int type_mask = 0;
        if (hol.isAllHolTypes()) {
            // All types sets bits 0..7, a mask of 255.
            for (int holTypeNum = 0; holTypeNum < 8; holTypeNum++) {
                type_mask |= (1<<holTypeNum);
            }
        } else {
            // Every HolType needs a number in holTypeNumbers within 0..7; a null map fails for any
            // HolType. With no HolTypes and not all types, the mask is 0.
            for (HolType t: hol.getHolTypes()) {
                Integer holTypeNum = holTypeNumbers == null ? null : holTypeNumbers.get(t.getUnid());
                if (holTypeNum == null) {
                    throw new UnconvertableDomainObjectException(String.format("No number provided for %s %s", 
                            HolType.class.getSimpleName(), t));
                }
                if (holTypeNum < 0 || holTypeNum >= 8) {
                    throw new UnconvertableDomainObjectException(String.format("Number out of bounds for %s %s: %d", 
                            HolType.class.getSimpleName(), t, holTypeNum));
                }
                type_mask |= (1<<holTypeNum);
            }
        }
        return String.format("%d %d %d %d %d %d %d %d %d", 
                1104, 0, scpId, 
                -1,
                year, 
                month, 
                day,
                extend, 
                type_mask);
    }

    /**
     * Maps MAY_ESCORT to 1 and REQUIRES_ESCORT to 2; null and any other value give 0.
     */
    static int toEscortCode(@CheckForNull EscortModifier escortModifier) {
        if (escortModifier == null) {
            return 0;
        } else {
            switch (escortModifier) {
            case MAY_ESCORT:
                return 1;
            case REQUIRES_ESCORT:
                return 2;
            default:
                return 0;
            }
        }
    }
    
    /**
     * @param dlMap a map for this driver which will keep track of previous associations between {@link DoorAccessPriv} and 
     *      elevator access levels.
     * @param session a Hibernate session which will be used to retrieve {@link Door}s and {@link DevUse}; can be null if
     *      the calling code knows that there are no elevators involved and that {@link Door}s and {@link DevUse} do
     *      not require retrieval.
     */
    public static List<String> toMercuryCommands(int scpId, int number, DownloadMap dlMap, 
            int alwaysSchedNumber, 
            DoorAccessPriv doorAccessPriv, 
            Session session) 
            throws UnconvertableDomainObjectException, MaxNumberException {
        
        // A disabled priv, or one with a non-empty SchedRestriction, falls through to the
        // no-access result below. The restriction case is logged first.
        if (doorAccessPriv.getEnabled()) {
            if (doorAccessPriv.getSchedRestriction() != null && !doorAccessPriv.getSchedRestriction().isEmpty()) {
                logger.warn(Logging.logPrefix(doorAccessPriv) + "SchedRestriction not supported on " + Logging.toRefString(doorAccessPriv));
            } else {
                List<String> result = new ArrayList<String>();
                
                StringBuilder bAlvl = new StringBuilder();
                StringBuilder bAlvlSpc = new StringBuilder();
                Integer configuredElAccessLevel = null;
                
                bAlvl.append(String.format("%d %d %d %d %d",
                        2116, 0, scpId, 
                        number, 
                        0));
                
                bAlvlSpc.append(String.format("%d %d %d",
                        124, scpId, number));
                
                Map<Integer, Integer> doorNumberToSchedNumber = new HashMap<Integer, Integer>();
                // Indexed by floor logical address 0..127; a null entry means no access on that
                // floor.
                Integer[] floorSchedules = new Integer[128];
                boolean createElevatorAccessLevel = false;
                
                // The effective time is only sent when it lies in the future; otherwise six zeros
                // are sent.
                if (doorAccessPriv.getEffective() == null || !doorAccessPriv.getEffective().after(new java.util.Date())) {
                    for (int i = 0; i < 6; i++) bAlvlSpc.append(" " + 0);
                } else {
                    DateTime dt = new DateTime(doorAccessPriv.getEffective());
                    bAlvlSpc.append(String.format(" %d %d %d %d %d %d", 
                            dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth(), 
                            dt.getHourOfDay(), dt.getMinuteOfHour(), dt.getSecondOfMinute()));
                }
                // The expiry time is only sent when it lies before the fixed cutoff instant;
                // otherwise six zeros are sent.
                if (doorAccessPriv.getExpires() == null || !doorAccessPriv.getExpires().before(new java.util.Date(2000000000000L))) {
                    for (int i = 0; i < 6; i++) bAlvlSpc.append(" " + 0);
                } else {
                    DateTime dt = new DateTime(doorAccessPriv.getExpires());
                    bAlvlSpc.append(String.format(" %d %d %d %d %d %d", 
                            dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth(), 
                            dt.getHourOfDay(), dt.getMinuteOfHour(), dt.getSecondOfMinute()));
                }
                
                EscortModifier escortModifier = null;
                if (doorAccessPriv.getDoorAccessModifiers() != null) {
                    escortModifier = doorAccessPriv.getDoorAccessModifiers().getEscort();
                }
                int escortCode = toEscortCode(escortModifier);
                bAlvlSpc.append(String.format(" %d", escortCode));
                
                for (DoorAccessPrivElement e : doorAccessPriv.getElements()) {
                    // Element effective and expiry times are rejected only when they would
                    // actually restrict access: effective in the future, or expiry before the same
                    // cutoff used for the priv.
                    if (e.getEffective() != null && e.getEffective().after(new java.util.Date())) {
                        throw new UnconvertableDomainObjectException(String.format("Effective not supported for %s", 
                                DoorAccessPrivElement.class.getSimpleName()));
                    }
                    if (e.getExpires() != null && e.getExpires().before(new java.util.Date(2000000000000L))) {
                        throw new UnconvertableDomainObjectException(String.format("Expires not supported for %s", 
                                DoorAccessPrivElement.class.getSimpleName()));
                    }
                    if (e.getControlledArea() != null) {
                        throw new UnconvertableDomainObjectException(String.format("ControlledArea not supported for %s", 
                                DoorAccessPrivElement.class.getSimpleName()));
                    }
                    
                    // one or more doors could be here
                    Set<Integer> doorsInElement = new HashSet<Integer>();
                    Door door = e.getDoor();
                    if (door != null) {
                        Integer doorNumber = dlMap.doorNumbers.getByUnid(door.getUnid());
                        if (doorNumber == null) {
                            if (logger.isDebugEnabled()) {
                                logger.debug(Logging.logPrefix(doorAccessPriv) + String.format("Access Level %d: no door number for %s", 
                                        number, new DoorRef(door)));
                            }
                            // A door without a downloaded number drops the whole element, so no
                            // schedule lookup, DevGroup floors or door slot is processed for it.
                            continue;
                        } else {
                            doorsInElement.add(doorNumber);
                        }
                    } else if (e.getDevGroup() != null) {
                        // handled below with the elevator floors
                    }
                    
                    // Elements without a SchedRestriction, or whose restriction has no Sched, use
                    // alwaysSchedNumber. schedNumber is therefore never null after this block.
                    Integer schedNumber = alwaysSchedNumber;
                    if (e.getSchedRestriction() != null) {
                        if (e.getSchedRestriction().getInvert()) {
                            throw new UnconvertableDomainObjectException(String.format("Invert not supported for %s %s", 
                                    DoorAccessPrivElement.class.getSimpleName(), SchedRestriction.class.getSimpleName()));
                        }
                        if (e.getSchedRestriction().getLevel() != null) {
                            throw new UnconvertableDomainObjectException(String.format("Level not supported for %s %s", 
                                    DoorAccessPrivElement.class.getSimpleName(), SchedRestriction.class.getSimpleName()));
                        }
                        Sched sched = e.getSchedRestriction().getSched();
                        if (sched != null) {
                            schedNumber = null;
                            // An IllegalArgumentException from the lookup is reported as a
                            // multi-level Sched. The missing-number exception thrown inside the
                            // try is not caught here.
                            try {
                                schedNumber = dlMap.singleSchedNum(sched.getUnid());
                                if (schedNumber == null) {
                                    throw new UnconvertableDomainObjectException("number not found for " + new SchedRef(sched));
                                }
                            } catch (IllegalArgumentException ex) {
                                throw new UnconvertableDomainObjectException(String.format("multi level Sched (%s) not supported for DoorAccessPrivs", 
                                    new SchedRef(sched)));
                            }
                        }
                    }
                    
                    // If a DevGroup, it must be all elevator floors
                    DevGroup devgrp = e.getDevGroup();
                    // Every DevGroup member must be an elevator floor with a logical address in
                    // 0..127; any other member fails the whole priv.
                    if (devgrp != null) {
                        for (Dev devInGroup: devgrp.getMembers()) {
                            if (devInGroup.getDevType() == DevType.ELEVATOR_FLOOR) {                            
                                Integer floornumber = devInGroup.getLogicalAddress();
                                if (floornumber != null) {
                                    if (floornumber < 0 || floornumber >= 128) {
                                        throw new UnconvertableDomainObjectException(String.format("Elevator Floor exists with invalid logical address for  %s", 
                                                DoorAccessPrivElement.class.getSimpleName()));                                        
                                    }
                                    // The same floor may appear in several elements only with the
                                    // same schedule number; the first assignment marks that an
                                    // elevator access level must be written.
                                    if (floorSchedules[floornumber] == null) {
                                        floorSchedules[floornumber] = schedNumber;
                                        createElevatorAccessLevel = true;
                                    } else if (!NullSafe.equals(floorSchedules[floornumber], schedNumber)) {
                                        // the same elevator floor was given different schedules
                                        throw new UnconvertableDomainObjectException(String.format("Elevator Floor exists multiple times with different Schedules for  %s", 
                                                DoorAccessPrivElement.class.getSimpleName()));                                        
                                    }
                                } else {
                                    throw new UnconvertableDomainObjectException(String.format("Elevator Floor with no logical address for  %s", 
                                            DoorAccessPrivElement.class.getSimpleName()));                                        
                                }
                            } else {
                                throw new UnconvertableDomainObjectException(String.format("DevGroup only supported for Elevator Floors for  %s", 
                                        DoorAccessPrivElement.class.getSimpleName()));                                
                            }
                        }
                    }
                    
                    for (Integer doorNumber: doorsInElement) {
                        // Door numbers outside 0..63 have no slot in the access level command.
                        if (doorNumber < 0 || doorNumber >= 64) {
                            throw new UnconvertableDomainObjectException(String.format("doorNumber %d out of range for %s", 
                                    doorNumber, DoorAccessPrivElement.class.getSimpleName()));
                        }
                        // A door may appear in only one element of a priv.
                        if (doorNumberToSchedNumber.get(doorNumber) != null) {
                            throw new UnconvertableDomainObjectException(String.format("Access Level %d: door numbered %d used in more than one element", 
                                    number, doorNumber));
                        } else {
                            doorNumberToSchedNumber.put(doorNumber, schedNumber);
                        }
                    }
                }
                
                // The elevator access level command is added before the access level command whose
                // elevator door slots carry its number.
                if (createElevatorAccessLevel) {
                    // Returns the number already held for this priv or reserves the next one, so
                    // repeated downloads of the same priv reuse one elevator access level.
                    int elevatorAccessLevelNum = dlMap.elevatorAccessLevelNumbers.findOrPutNext(doorAccessPriv);
                    StringBuilder bElAlvlSpc = new StringBuilder();
                    
                    bElAlvlSpc.append(String.format("%d %d %d %d",
                            502, 0, scpId, elevatorAccessLevelNum));
                    // only write up to and including the highest configured floor
                    int highestConfiguredFloor;
                    // Scans down from floor 127 to the highest floor that has a schedule.
                    // createElevatorAccessLevel is only true once some floor has one, so the
                    // result is at least 0. Example: with floors 2 and 5 configured, six values
                    // are written and floors 0, 1, 3 and 4 get 0.
                    for (highestConfiguredFloor = 128-1; 
                            highestConfiguredFloor >= 0 && floorSchedules[highestConfiguredFloor] == null; 
                            highestConfiguredFloor--) {
                        
                    }
                    
                    for (int index = 0; index <= highestConfiguredFloor; index++) {
                        int scheduleNum = (floorSchedules[index] == null ? 0 : floorSchedules[index]);
                        bElAlvlSpc.append(String.format(" %d", scheduleNum));
                    }
                    result.add(bElAlvlSpc.toString());
                    configuredElAccessLevel = elevatorAccessLevelNum;
                } else {
                    // Need to clear any elevator access level if necessary                    
                    Integer elevatorAccessLevelNum = dlMap.elevatorAccessLevelNumbers.getByUnid(doorAccessPriv.getUnid());
                    if (elevatorAccessLevelNum != null) {
                        dlMap.elevatorAccessLevelNumbers.remove(elevatorAccessLevelNum);
                        result.add(ScpCommands.elevatorAccessLvlCfg_NoAccess(scpId, elevatorAccessLevelNum));
                    }                    
                }
                
                List<Integer> schedNumbersForCommand = new ArrayList<Integer>();

                // Builds one slot per door number 0..63; doors not in any element get 0. An
                // elevator door's slot holds the elevator access level number, or 0 when none was
                // configured, instead of its schedule. This check needs a session; with a null
                // session every configured door keeps its schedule number.
                for (int i = 0; i < 64; i++) {
                    Integer schedNumber = doorNumberToSchedNumber.get(i);

                    // Unless the door is configured, the value is 0
                    if (schedNumber == null) {
                        schedNumber = 0;
                    } else {
                        // If the door is configured, but it is an elevator door and configuredElAccessLevel exists,
                        // use the configuredElAccessLevel instead, otherwise 0, regardless of whether it is in
                        // the doorNumberToSchedNumber mapping
                        Integer doorUnid = dlMap.doorNumbers.getUnid(i);
                        if (doorUnid != null && session != null) {
                            Door theDoor = (Door)session.get(Door.class, doorUnid);
                            if (theDoor != null && theDoor.getDevUse() == DevUse.DOOR_ELEVATOR) {
                                if (configuredElAccessLevel != null) {
                                    schedNumber = configuredElAccessLevel;
                                } else {
                                    schedNumber = 0;
                                }
                            }
                        }
                    }
                    
                    schedNumbersForCommand.add(schedNumber);
                }

                // Drop trailing zeros
                while (schedNumbersForCommand.size() > 0 && schedNumbersForCommand.get(schedNumbersForCommand.size()-1) == 0) {
                    schedNumbersForCommand.remove(schedNumbersForCommand.size()-1);
                }

                for (Integer schedNumber : schedNumbersForCommand) {
                    bAlvl.append(String.format(" %d", schedNumber));
                }

                result.add(bAlvl.toString());
                
                result.add(bAlvlSpc.toString());
                
                return result;
            }
        }

        // disabled, or SchedRestriction present
        
        List<String> result = new ArrayList<String>();
        // Sets the access level to no access and frees any elevator access level this priv held.
        result.add(ScpCommands.accessLvlCfg_NoAccess(scpId, number));
        
        Integer elevatorAccessLevelNum = dlMap.elevatorAccessLevelNumbers.getByUnid(doorAccessPriv.getUnid());
        if (elevatorAccessLevelNum != null) {
            dlMap.elevatorAccessLevelNumbers.remove(elevatorAccessLevelNum);
            result.add(ScpCommands.elevatorAccessLvlCfg_NoAccess(scpId, elevatorAccessLevelNum));
        }
        return result;
    }
    

    /*
    * Converts a credential into Mercury controller command lines: the card record command (8304) and
    * the use limit command (3323). Both are built as space-separated positional text, so the order of
    * appended fields is part of the format.
    */


  /**
   * Builds one 8304 card record for the credential. It throws UnconvertableDomainObjectException
   * for a commandOnly credential, a PIN longer than maxPinLength, more than one PrivExclusion, an
   * exclusion bound to a device, or a card number outside 0..MAX_CARD_NUMBER. A null card number
   * throws IllegalArgumentException.
   */
  public static String toMercuryCommand(int scpId,
      DownloadMap dlMap,
      Cred cred,
      @NonNull BigInteger cardNumber,
      boolean isInsert,
      String timezone,
      Boolean ignoreDaylightSavings,
      Map<String, Integer> credReaderLanguageIDMap,
      int panelDefaultLangIndex,
      String defaultSystemLanguage,
      int maxPinLength,
      int numAccessLevelParams)
          throws UnconvertableDomainObjectException {
    StringBuilder b = new StringBuilder();

    DoorAccessModifiers doorAccessModifiers = DoorAccessTransaction.getDoorAccessModifiers(cred);

    CredPresentation credPresentation = CredPresentation.SINGLE;
    CredCommandBehavior commandBehavior = cred.getCommandBehavior(credPresentation);
    if (commandBehavior.getCommandOnly() != null && commandBehavior.getCommandOnly()) {
      throw new UnconvertableDomainObjectException(String.format("commandOnly for %s", new CredRef(cred)));
    }

    // Flag bits are ORed together. For example, an enabled credential on insert with no modifiers
    // gives 1|2|0x20|0x40 = 0x63 = 99. The 0x20 and 0x40 bits are always set.
    int flags = 0;
    boolean isEnabled = false;
    if (DoorAccessTransaction.isEnabledIncludingCredHolder(cred)) {
      flags |= 1; // enable_flag
      isEnabled = true;
    }
    if (doorAccessModifiers.getExtDoorTime() != null && doorAccessModifiers.getExtDoorTime()) {
      flags |= 8; // ext_open_flag
    }
    if (doorAccessModifiers.getConfirmingPinExempt() != null && doorAccessModifiers.getConfirmingPinExempt()) {
      flags |= 0x10; // two_man_exempt
    }
    if (doorAccessModifiers.getApbExempt() != null && doorAccessModifiers.getApbExempt()) {
      flags |= 4; // apb_flag
    }

    // Check if emergencyStaticStateLockedExempt is true
    boolean hasOverrideCredential = false;
    if (doorAccessModifiers.getEmergencyStaticStateLockedExempt() != null && 
        doorAccessModifiers.getEmergencyStaticStateLockedExempt()) {
      hasOverrideCredential = true;
      if (logger.isDebugEnabled()) {
        logger.debug(Logging.logPrefix(cred) + new CredRef(cred)
            + ": has emergencyStaticStateLockedExempt=true, will add FFRM_FLD_ACCESSFLGS");
      }
    }

    if (isInsert) {
      flags |= 2; // re_use_noval
    }
    flags |= 0x20; // all_zones_flag
    flags |= 0x40; // reserved_flag

    if (cardNumber == null) {
      throw new IllegalArgumentException(String.format("No card_number was assigned to %s", new CredRef(cred)));
    }
    // The card number must lie in 0..MAX_CARD_NUMBER inclusive; otherwise the else branch at the
    // end throws. It is sent through longValue().
    if (cardNumber.compareTo(MercuryDriver.MAX_CARD_NUMBER) <= 0
        && cardNumber.compareTo(BigInteger.valueOf(0)) >= 0) {
      BigInteger issue_code = DbFacade.getIssueCode(
          cred);
      String pin = NullSafe.nullToBlank(DbFacade.getPin(cred));
      // The length is checked before the PIN may be cleared below, so a PIN that is too long fails
      // even for a disabled credential.
      if (pin.length() > maxPinLength) {
        throw new UnconvertableDomainObjectException(String.format("pin length %s out of range (max %d digits) for %s",
            pin.length(), maxPinLength, new CredRef(cred)));
      }
      // A disabled credential whose PIN is not on the card drops its PIN when
      // another enabled door credential of the same cred holder has a PIN
      // that is not on its card either.
      if (!isEnabled && (pin.length() > 0)
          && (!DbFacade.isPinOnCred(cred))) {
        boolean clearPin = false;
        CredHolder credholder = cred.getCredHolder();
        if (credholder != null) {
          Collection<Cred> credssOnHolder = credholder.getCreds();
          for (Cred childCred : credssOnHolder) {
            // Matching is by unid, so the credential itself is never counted as "another"
            // credential.
            if (NullSafe.equals(childCred.getUnid(), cred.getUnid())) {
              // This is the cred we are processing, not another
              // credential for the same cred holder.
              continue;
            }
            if (!MercuryDriver.isDoorCred(childCred)) {
              continue;
            }

            // Only credentials with a card number or a unique PIN count.
            if (!MercuryDriver.hasCredNum(childCred) && !MercuryDriver.hasUniquePin(childCred)) {
              continue;
            }
            if (!DoorAccessTransaction.isEnabledIncludingCredHolder(childCred)) {
              continue;
            }
            // The other credential has a PIN that is not on its card.
            String childcredpin = NullSafe.nullToBlank(DbFacade.getPin(childCred));
            if (childcredpin.length() > 0 && !DbFacade.isPinOnCred(childCred)) {
              clearPin = true;
              break;
            }
          }
        }
        if (clearPin) {
          // Only the PIN in this command is blanked; the stored PIN is not touched.
          pin = "";
        }
      }
      // Fixed header: command 8304, 0, scpId, flags, card number, issue code (0 when none) and the
      // PIN in double quotes.
      b.append(
          String.format("%d %d %d %d %s %d \"%s\"",
              8304,
              0,
              scpId,
              flags,
              cardNumber.longValue(),
              (issue_code == null) ? 0 : issue_code,
              pin));

      // Access Level Precision schedules, one per door (ACR) number.

      Set<Integer> doorAccessPrivNumbersForCommandSet = new HashSet<>();

      // One slot per ACR number 0..63. A value of 0 means no precision schedule for that door. All
      // 64 slots are always appended, in index order.
      int alvl_prec[] = new int[64];

      // At most one exclusion is allowed, because the vacation fields below hold a single period.
      if (DbFacade.getPrivExclusions(cred).size() > 1) {
        throw new UnconvertableDomainObjectException("More than one PrivExclusion not supported");
      }

      boolean credHasCommandAuthority = false;

      for (PrivBinding pb : DbFacade.getPrivBindings(cred)) {
        if (pb.getDevAsDoorAccessPriv() != null) {
          Dev dev = pb.getDevAsDoorAccessPriv();
          if (dev.getDevType() == DevType.DOOR) {
            Integer doorNumber = dlMap.doorNumbers.getByUnid(dev.getUnid());
            if (doorNumber != null) {
              // ACR numbers outside 0..63 would overflow alvl_prec, so these bindings are skipped.
              if (doorNumber < 0 || doorNumber >= 64) {
                logger.warn(Logging.logPrefix(cred) + new DevRef(
                    dev) + " used for Precision Inclusion PrivBinding for "
                    + new CredRef(cred) + " has too large an ACR number "
                    + doorNumber);
                continue;
              }

              // A binding that is not yet effective, or that expires before the fixed cutoff,
              // cannot be expressed here and is skipped instead of being sent without its dates.
              if (pb.getEffective() != null && pb.getEffective().after(new java.util.Date())) {
                logger.warn(Logging.logPrefix(cred) + "Effective not supported for Precision Inclusion PrivBinding for "
                        + new CredRef(cred));
                continue;
              } else if (pb.getExpires() != null && pb.getExpires().before(new java.util.Date(2_000_000_000_000L))) {
                logger.warn(Logging.logPrefix(cred) + "Expires not supported for Precision Inclusion PrivBinding for "
                        + new CredRef(cred));
                continue;
              }

              // With no schedule restriction, schedule 1 is used. A null value below marks a
              // schedule that could not be resolved.
              Integer scheduleNumber = 1;
              if (pb.getSchedRestriction() != null && !pb.getSchedRestriction().isEmpty()) {
                if (pb.getSchedRestriction().getInvert()) {
                  logger.warn(Logging.logPrefix(cred)
                      + "Inverted Schedule Restrictions not supported for Precision Inclusion PrivBinding for "
                      + new CredRef(cred));
                  continue;
                }
                if (pb.getSchedRestriction().getLevel() != null) {
                  logger.warn(Logging.logPrefix(cred)
                      + "Leveled Schedule Restrictions not supported for Precision Inclusion PrivBinding for "
                      + new CredRef(cred));
                  continue;
                }

                Sched sched = pb.getSchedRestriction().getSched();
                if (sched != null) {
                  // Reset to null so that an unmapped schedule, or a multi-level one
                  // (singleSchedNum throws), falls into the warning branch and is skipped.
                  scheduleNumber = null;
                  try {
                    scheduleNumber = dlMap.singleSchedNum(sched.getUnid());

                    // Check if sched is in dlMap
                    if (scheduleNumber == null) {
                      logger.warn(Logging.logPrefix(cred) + "Unknown Sched (not in map): " + new SchedRef(
                          sched) + " while processing Precision Inclusion PrivBinding for Cred");
                    }
                  } catch (IllegalArgumentException ex) {
                    logger.warn(Logging.logPrefix(cred)
                        + "Multi-level Sched not supported for Precision Inclusion PrivBinding for Cred  "
                        + new SchedRef(sched));
                  }
                }
              }
              if (scheduleNumber != null) {
                // Still there must be no more than one Access Level
                // Precision PrivBinding for any ACR
                if (alvl_prec[doorNumber] == 0) {
                  alvl_prec[doorNumber] = scheduleNumber;

                  continue;
                } else {
                  logger.warn(Logging.logPrefix(cred) + "More than one Precision Inclusion PrivBinding for "
                      + new DevRef(
                          dev)
                      + " exists for "
                      + new CredRef(cred));
                  continue;
                }
              } else {
                logger.warn(Logging.logPrefix(cred)
                    + "Unable to find Controller Schedule for Precision Inclusion PrivBinding for "
                    + new CredRef(cred));
                continue;
              }
            }
          }
        } else {
          Priv priv = pb.getPriv();
          if (priv == null) {
            logger.warn(Logging.logPrefix(cred) + "Null Priv in PrivBinding");
            continue;
          }

          // This is checked before the DOOR type filter so keypad command privileges are recorded
          // even though they add no access level. It drives user_level[0].
          if (priv.getPrivType() == PrivType.KEYPAD_COMMAND) {
            credHasCommandAuthority = true;
          }

          if (priv.getPrivType() != PrivType.DOOR) {
            continue;
          }

          if (pb.getEffective() != null && pb.getEffective().after(new java.util.Date())) {
            logger.warn(Logging.logPrefix(cred) + "Effective not supported for PrivBinding");
            continue;
          } else if (pb.getExpires() != null && pb.getExpires().before(new java.util.Date(2_000_000_000_000L))) {
            logger.warn(Logging.logPrefix(cred) + "Expires not supported for PrivBinding");
            continue;
          }
          if (pb.getSchedRestriction() != null && !pb.getSchedRestriction().isEmpty()) {
            logger.warn(Logging.logPrefix(cred) + "SchedRestriction not supported for PrivBinding");
            continue;
          }

          DoorAccessPriv doorAccessPriv = ObjectModel.proxySafeCast(priv, DoorAccessPriv.class);
          // The numbers go into a set to remove duplicates, then they are sorted, so the lowest
          // numbers fill the parameter slots first.
          Integer doorAccessPrivNumber = dlMap.accessLevelNumbers.get(doorAccessPriv);
          if (doorAccessPrivNumber == null) {
            logger.info(
                Logging.logPrefix(cred) + String.format("%s: no doorAccessPrivNumber for %s", new CredRef(cred),
                    new DoorAccessPrivRef(doorAccessPriv)));
            continue;
          }
          doorAccessPrivNumbersForCommandSet.add(doorAccessPrivNumber);
        }
      }
      List<Integer> doorAccessPrivNumbersForCommand = new ArrayList<>(doorAccessPrivNumbersForCommandSet);
      Collections.sort(doorAccessPrivNumbersForCommand);

      // Pad/truncate to exactly 'numAccessLevelParams' using the doorAccessPrivNumbers.
      // Outer loop: Parameter slots (index 0 to numAccessLevelParams-1)
      // Inner logic: Pulls from doorAccessPrivNumbers if available, otherwise pads with 0
      
      for (int i = 0; i < numAccessLevelParams; i++) {
          int doorAccessPrivNumber;
          if (i < doorAccessPrivNumbersForCommand.size()) {
              doorAccessPrivNumber = doorAccessPrivNumbersForCommand.get(i);
          } else {
              doorAccessPrivNumber = 0; // Padding
          }
          b.append(String.format(" %d", doorAccessPrivNumber));
      }

      // Warn about access level numbers beyond the first 32
      for (int i = 32; i < doorAccessPrivNumbersForCommand.size(); i++) {
        int doorAccessPrivNumber = doorAccessPrivNumbersForCommand.get(i);
        logger.warn(Logging.logPrefix(cred)
            + String.format("doorAccessPrivNumber %d being skipped because the total number of access levels exceeds %d",
                doorAccessPrivNumber, 32));
      }

      int apb_loc = 0;
      // 255 is the same value the use limit command sends for no limit.
      int use_count = 255;
      int act_time;
      java.util.Date effective = AccessTransaction.getEffective(cred);
      // A null effective date is sent as 0 and a null expires as 2000000000. Otherwise both are
      // converted to controller local time using timezone and ignoreDaylightSavings.
      if (effective == null) {
        act_time = 0;
      } else {
        act_time = MercuryUtil.toMercuryLocalTime(effective, timezone, ignoreDaylightSavings);
      }

      int dact_time;
      java.util.Date expires = AccessTransaction.getExpires(cred);
      if (expires == null) {
        dact_time = 2000000000;
      } else {
        dact_time = MercuryUtil.toMercuryLocalTime(expires, timezone, ignoreDaylightSavings);
      }

      // A PrivExclusion is sent as a vacation period: its first day counted
      // from 1900-01-01 and its length in days.
      int vac_date = 0;
      int vac_days = 0;

      for (PrivExclusion pe : DbFacade.getPrivExclusions(cred)) {
        if (pe.getDevAsDoorAccessPriv() != null) {
          throw new UnconvertableDomainObjectException("PrivExclusion with a DevAsDoorAccessPriv not supported");
        }

        if (pe.getEffective() != null && pe.getExpires() != null) {
          DateTime peEffective = new DateTime(pe.getEffective());
          // Each date is reduced to its calendar day and rebuilt at midnight UTC, so daysBetween
          // counts whole days regardless of time of day or DST. For example, effective 1900-01-11
          // gives vac_date 10, and effective the 1st with expires the 4th gives vac_days 3.
          // Without both dates, both values stay 0.
          DateTime peEffectiveUTC = new DateTime(peEffective.getYear(),
              peEffective.getMonthOfYear(),
              peEffective.getDayOfMonth(),
              0,
              0,
              0,
              DateTimeZone.UTC);
          DateTime mercuryEpoch = new DateTime(1900, 1, 1, 0, 0, 0, DateTimeZone.UTC);
          vac_date = Days.daysBetween(mercuryEpoch, peEffectiveUTC).getDays();
          DateTime pExpires = new DateTime(pe.getExpires());
          DateTime pExpiresUTC = new DateTime(pExpires.getYear(),
              pExpires.getMonthOfYear(),
              pExpires.getDayOfMonth(),
              0,
              0,
              0,
              DateTimeZone.UTC);
          vac_days = Days.daysBetween(peEffectiveUTC, pExpiresUTC).getDays();
          // If expires is before effective, the length is clamped to 0 and vac_date is still sent.
          if (vac_days < 0) {
            logger.warn(
                Logging.logPrefix(cred) + "PrivExclusion effective after expires for: "
                    + new CredRef(cred));
            vac_days = 0;
          }
        }
      }

      int temp_date = 0;
      int temp_days = 0;
      int user_level[] = new int[8];

      int asset_group = 0;

      // Positional tail: these 8 values, then 8 user_level values, 64 alvl_prec values,
      // asset_group, an optional language index and an optional access flag.
      b.append(String.format(
          " %d %d %d %d %d %d %d %d",
          apb_loc,
          use_count,
          act_time,
          dact_time,
          vac_date,
          vac_days,
          temp_date,
          temp_days));

      if (credHasCommandAuthority) {
        user_level[0] = 1;
      } else {
        user_level[0] = 0;
      }
      for (int i = 0; i < user_level.length; i++) {
        b.append(String.format(" %d", user_level[i]));
      }

      for (int i = 0; i < alvl_prec.length; i++) {
        b.append(String.format(" %d", alvl_prec[i]));
      }

      b.append(String.format(" %d", asset_group));

      // Add the Mercury text table index for the cred's language, or for the
      // system default language when the cred sets none
      if (credReaderLanguageIDMap != null && defaultSystemLanguage != null) {
        int merclanguageIdx = -1;
        // The language index is appended only when the map holds more than one language and the
        // chosen language maps to an index.
        if (credReaderLanguageIDMap.size() > 1) {
          if (DbFacade.getLanguage(cred) != null) { // If the Cred explicitly sets the language
            Integer z9languageIdex = credReaderLanguageIDMap.get(DbFacade.getLanguage(cred));
            if (z9languageIdex != null) {
              merclanguageIdx = MercuryDriver.getMercTextTableIndexForController(
                  z9languageIdex,
                  panelDefaultLangIndex);
            }
          } else { // Cred doesn't set the language, so use the system default
            Integer z9languageIdex = credReaderLanguageIDMap.get(defaultSystemLanguage);
            if (z9languageIdex != null) {
              merclanguageIdx = MercuryDriver.getMercTextTableIndexForController(
                  z9languageIdex,
                  panelDefaultLangIndex);
            }
          }
        }
        if (merclanguageIdx != -1) {
          // Sent as two hex digits, for example index 5 becomes " 0x05".
          b.append(String.format(" 0x%02x", merclanguageIdx));
        }
        // Note: not handling case of missing or empty credReaderLanguageIDMap in this object
      }

      // Add FFRM_FLD_ACCESSFLGS=1 if credential has emergencyStaticStateLockedExempt
      if (hasOverrideCredential) {
        // When present, this is always the last token of the command.
        b.append(" 1");
        if (logger.isDebugEnabled()) {
          logger.debug(Logging.logPrefix(cred) + new CredRef(cred)
              + ": Added FFRM_FLD_ACCESSFLGS=1 for override credential");
        }
      }

      return b.toString();
    } else {
      throw new UnconvertableDomainObjectException(
          String.format("Assigned card_number %d out of range for %s", cardNumber, new CredRef(cred)));
    }
  }

  /**
   * Builds the controller command that sets a credential's use limit, or
   * returns null when no command needs to be sent.
   */

  public static String toMercuryCommand_SetUseLimit(
      int scpId,
      @NonNull Cred cred,
      @NonNull BigInteger cardNumber,
      @CheckForNull Integer prevUseLimit,
      boolean isInsert)
          throws UnconvertableDomainObjectException {
    // With no session, the configured use limit is compared and sent as is.
    return toMercuryCommand_SetUseLimit(scpId, cred, cardNumber, prevUseLimit, isInsert, null);
  }

  /**
   * Builds the controller command that sets a credential's use limit, or
   * returns null when no command needs to be sent.
   * <p>
   * When a Session is provided and a use limit is configured, the current useCount from the
   * credential's CredStateRecord is used instead of the configured limit.
   * </p>
   */
  public static String toMercuryCommand_SetUseLimit(
      int scpId,
      @NonNull Cred cred,
      @NonNull BigInteger cardNumber,
      @CheckForNull Integer prevUseLimit,
      boolean isInsert,
      @CheckForNull org.hibernate.Session session)
          throws UnconvertableDomainObjectException {
    StringBuilder b = new StringBuilder();

    DoorAccessModifiers doorAccessModifiers = DoorAccessTransaction.getDoorAccessModifiers(cred);

    // Prefer the current useCount from CredState over the configured limit
    Integer useLimit = doorAccessModifiers.getUseLimit();
    Integer effectiveUseCount = useLimit;
    
    // The stored useCount is looked up only when a limit is configured. If several records match,
    // only the first is read.
    if (useLimit != null && session != null) {
      try {
        // Query CredState for this credential to get actual useCount
        java.util.List<z9.om.cred.state.CredStateRecord> credStateRecords = 
            session.createQuery("from CredStateRecord csr where csr.cred = :cred")
            .setParameter("cred", cred)
            .list();
        
        if (!credStateRecords.isEmpty()) {
          z9.om.cred.state.CredStateRecord credStateRecord = credStateRecords.get(0);
          Integer currentUseCount = credStateRecord.getCredState().getUseCount();
          
          // If CredState has a useCount, use that instead of the configured limit
          if (currentUseCount != null) {
            effectiveUseCount = currentUseCount;
            if (logger.isDebugEnabled()) {
              logger.debug(Logging.logPrefix(cred) + new CredRef(cred) +
                  ": using current use count " + currentUseCount +
                  " instead of configured limit " + useLimit);
            }
          }
        }
      } catch (Exception e) {
        logger.warn(Logging.logPrefix(cred) + "Failed to retrieve CredStateRecord for use count: " + e.getMessage());
      }
    }
    
    // Use effectiveUseCount throughout, not the configured useLimit
    useLimit = effectiveUseCount;

    if (logger.isDebugEnabled()) {
      logger.debug(Logging.logPrefix(cred) + new CredRef(cred) + ": useLimit: " + useLimit + ", prevUseLimit: " + prevUseLimit);
    }

    // Only send the use limit when it changed or on insert
    if (!NullSafe.equals(useLimit, prevUseLimit) || isInsert) {
      // An insert with no limit now and none before needs no command.
      if (useLimit == null && prevUseLimit == null && isInsert) {
        if (logger.isDebugEnabled()) {
          logger.debug(Logging.logPrefix(cred) + new CredRef(cred)
              + ": useLimit unchanged (null), isInsert, not setting use limit");
        }
        return null;
      }
      if (logger.isDebugEnabled()) {
        logger.debug(Logging.logPrefix(cred) + new CredRef(cred) + ": useLimit: " + useLimit + ", prevUseLimit: " + prevUseLimit
            + ", isInsert: " + isInsert);
      }
      // Throws IllegalArgumentException for a null card number, just like toMercuryCommand.
      if (cardNumber == null) {
        throw new IllegalArgumentException(String.format("No card_number was assigned to %s", new CredRef(cred)));
      }
      if (cardNumber.compareTo(MercuryDriver.MAX_CARD_NUMBER) <= 0
          && cardNumber.compareTo(BigInteger.valueOf(0)) >= 0) {
        int use_count;
        // Clamping: null becomes 255 (unlimited), negative values become 0, and anything above 254
        // becomes 254. For example, 300 is sent as 254. 255 stays reserved for unlimited.
        if (useLimit == null) {
          if (logger.isDebugEnabled()) {
            logger.debug(
                Logging.logPrefix(cred) + new CredRef(cred) + ": useLimit: null setting to UNLIMITED_USE_COUNT (255)");
          }
          use_count = 255;
        } else if (useLimit < 0) {
          logger.warn(
              Logging.logPrefix(cred)
                  + "useLimit=" + useLimit + " < 0 for " + new CredRef(cred) + ", setting use_count to 0");
          use_count = 0;
        } else if (useLimit > 254) {
          logger.warn(
              Logging.logPrefix(cred)
                  + "useLimit=" + useLimit + " > 254 for " + new CredRef(cred)
                  + ", setting use_count to 254");
          use_count = 254;
        } else {
          if (logger.isDebugEnabled()) {
            logger.debug(Logging.logPrefix(cred) + "useLimit=use_count=" + useLimit + " for " + new CredRef(cred));
          }
          use_count = useLimit;
        }

        // Format: command 3323, scpId, card number and use count.
        b.append(
            String.format("%d %d %d %d",
                3323,
                scpId,
                cardNumber.longValue(),
                use_count));

        return b.toString();
      } else {
        throw new UnconvertableDomainObjectException(
            String.format("Assigned card_number %d out of range for %s", cardNumber, new CredRef(cred)));
      }

    }
    if (logger.isDebugEnabled()) {
      logger.debug(Logging.logPrefix(cred) + new CredRef(cred)
          + ": useLimit unchanged, !isInsert, not setting use limit");
    }
    // A null return means there is nothing to send.
    return null;
  }



    /**
     * Builds the network config for MR51e, MR62e and Aperio IP hubs. Returns null for any other
     * model, or when the config or address needed for the command is missing.
     */
    static String toSioNetworkCommand(
            final int scpId,
            final int sio_number,
            final Controller controller,
            final String logPrefix
        ) throws UnconvertableDomainObjectException {
        if (controller.getDevMod() == DevMod.IO_CONTROLLER_MERCURY_MR51E
                || controller.getDevMod() == DevMod.IO_CONTROLLER_MERCURY_MR62E) {
            int nMode;
            String ipaddress;
            String macaddress;
            MercurySioControllerDevModConfig controller_config = (MercurySioControllerDevModConfig) ObjectModel.proxySafeCast(
                    controller.getDevModConfig(),
                    MercurySioControllerDevModConfig.class);
            if (controller_config != null) {
                if (controller_config.getCommMode() != null) {
                    switch (controller_config.getCommMode()) {
                    // Address fields that are not used are passed as a pair of quote characters
                    // rather than a null value.
                    case STATIC:              nMode = 2; ipaddress = controller.getAddress(); macaddress = "\"\""; break;
                    case MERCURY_DHCP:
                        // MR62e with MERCURY_DHCP is only warned about; mode 0 is still sent with
                        // the MAC address.
                        if (controller.getDevMod() == DevMod.IO_CONTROLLER_MERCURY_MR62E) {
                            logger.warn(logPrefix + String.format("Configuring MR62e %s - invalid mode MERCURY_DHCP", new ControllerRef(controller)));
                        }
                        nMode = 0; ipaddress = controller.getAddress(); macaddress = controller.getMacAddress(); break;
                    case PUBLIC_DHCP:         nMode = 1; ipaddress = "\"\""; macaddress = controller.getMacAddress();  break;
                    default:
                        logger.warn(logPrefix + String.format("Configuring MR51e/MR62e %s - invalid mode - defaulting to static", new ControllerRef(controller)));
                        nMode = 2; ipaddress = controller.getAddress(); macaddress = "\"\""; break;
                    }
                    // STATIC and MERCURY_DHCP read the address from the controller, which may be
                    // unset. A null is replaced with a quoted empty value so the command can still
                    // be built.
                    if (ipaddress == null) {
                        logger.warn(logPrefix + String.format("Configuring MR51e/MR62e %s - invalid configuration - ip address not set",new ControllerRef(controller)));
                        ipaddress = "\"\"";
                    }
                    if (macaddress == null) {
                        logger.warn(logPrefix + String.format("Configuring MR51e/MR62e %s - invalid configuration - mac address not set",new ControllerRef(controller)));
                        macaddress = "\"\"";
                    }
                } else {
                    logger.warn(logPrefix + String.format("Configuring MR51e/MR62e %s - invalid configuration - CommMode is null",new ControllerRef(controller)));
                    return null;
                }
            } else {
                logger.warn(logPrefix + String.format("Configuring MR51e %s - invalid configuration - can't get MercuryMr51eControllerDevModConfig",new ControllerRef(controller)));
                return null;
            }
            return ScpCommands.sioNetworkConfig(
                        scpId,
                        sio_number,
                        ipaddress,
                        macaddress,
                        nMode);
        } else if (controller.getDevMod() == DevMod.IO_CONTROLLER_ASSA_APERIO) {
            final String ipaddress = controller.getAddress();
            // The Aperio path rejects an empty address as well as a null one, and it always uses
            // static mode 2.
            if (ipaddress != null && !ipaddress.isEmpty()) {
                final String macaddress = "\"\"";
                return ScpCommands.sioNetworkConfig(
                        scpId,
                        sio_number,
                        ipaddress,
                        macaddress,
                        2 ); // is_static
            } else {
                logger.warn(logPrefix + String.format("Configuring Aperio IP hub %s - IP address not set",new ControllerRef(controller)));
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The commands are held in send order. mapData stays empty unless toSioConfigCommand stores
     * the serialized map entry in it.
     */
    static class SioConfigCommandRet {
        List<String> commands = new ArrayList<>();
        String mapData = "";
    }

    /**
     * Throws when the DevMod, CommFamily or model info is missing, or when a serial address is not
     * numeric.
     */
    static SioConfigCommandRet toSioConfigCommand(
            final ScpState state,
            final int sio_number,
            final Dev controller,
            final boolean enabled,
            final boolean download_child_devs)
        throws UnconvertableDomainObjectException
    {
        // The guard avoids building the message string when debug logging is off.
        if (logger.isDebugEnabled())
            logger.debug(state.logPrefix + "toSioConfigCommand: sio_number=" + sio_number + " controller=" + new DevRef(controller) + " enabled=" + enabled + " download_child_devs=" + download_child_devs);

        final SioConfigCommandRet commands = new SioConfigCommandRet();

        int msp1_number = 0;
        int controller_Address = 0;

        final DevMod controllerDevMod = controller.getDevMod();
        final CommFamily controllerCommFamily = controller.getCommFamily();

        if (logger.isDebugEnabled())
            logger.debug(state.logPrefix + "toSioConfigCommand: sio_number=" + sio_number + " controllerDevMod=" + controllerDevMod + " commFamily=" + controllerCommFamily);

        // These checks must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (controllerDevMod == null)
            throw new UnconvertableDomainObjectException("null DevMod for " + new DevRef(controller));

        if (controllerCommFamily == null)
            throw new UnconvertableDomainObjectException("null CommFamily for " + new DevRef(controller));
        switch (controllerCommFamily) {
        case INTERNAL:
            if (controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_EP4502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_LP4502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MP4502_INTERNAL_SIO)
            {
                // An internal SIO on a 4502 model uses msp1 number 3; every other internal SIO
                // uses 2.
                msp1_number = 3;
            }
            else
            {
                msp1_number = 2;
            }
            controller_Address = 0;
            break;

        case NETWORK:
            if (controllerDevMod == DevMod.IO_CONTROLLER_ASSA_APERIO) {
                msp1_number = MercuryDriver.getAperioIpMsp1Number(null);
            } else {
                msp1_number = 0;
            }
            controller_Address = 0;
            break;
        case SERIAL:
            // A serial controller with no port defaults to msp1 number 1.
            msp1_number = (controller.getPort() == null) ? 1 : controller.getPort();

            try {
                // The address must be a decimal integer. A null address also makes parseInt throw
                // NumberFormatException, so both cases surface as
                // UnconvertableDomainObjectException.
                controller_Address = Integer.parseInt(controller.getAddress());
            } catch (NumberFormatException e) {
                logger.warn(state.logPrefix + "Invalid numeric address for " + new DevRef(controller) + ": " + controller.getAddress());
                throw new UnconvertableDomainObjectException(e);
            }
            break;
        // An unlisted CommFamily is only logged, and the SIO is still configured with msp1 number
        // 0 and address 0.
        default:
            logger.error(state.logPrefix + String.format("toSioConfigCommand: Invalid CommFamily of %s for sio %s", controller.getCommFamily(), new DevRef(controller)));
        }

        boolean reverseInputScan = false;
        MercurySioControllerDevModConfig controller_config = null;

        // Only a config whose runtime class is exactly MercurySioControllerDevModConfig is read.
        // Any other config leaves reverse scanning off and sends encryption through the no-config
        // branch below.
        if (controller.getDevModConfig() != null && controller.getDevModConfig().getClass() == MercurySioControllerDevModConfig.class) {
            controller_config = (MercurySioControllerDevModConfig) ObjectModel.proxySafeCast(
                    controller.getDevModConfig(),
                    MercurySioControllerDevModConfig.class);
            if (controller_config.getScanInputsInReverse() != null && controller_config.getScanInputsInReverse()) {
                reverseInputScan = true;
            }
        }

        // If the model is not in the main table, the wireless lock hub table is tried next; a
        // model in neither table is rejected.
        ModelInfo modelInfo = ModelInfo.forDevMod(controllerDevMod);
        if (modelInfo == null)
            modelInfo = ModelInfo.forWirelessLockHubDevMod(controllerDevMod);
        if (modelInfo == null)
            throw new UnconvertableDomainObjectException("No model info for: " + controllerDevMod);

        if (logger.isDebugEnabled())
            logger.debug(state.logPrefix + "toSioConfigCommand: sio_number=" + sio_number + " modelInfo=" + modelInfo);

        int merc_enabled;

        // A disabled SIO is sent with value 0 whatever its model or encryption settings.
        if (!enabled) {
            merc_enabled = 0;
        } else if (
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_EP1501_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_EP1502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_EP4502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_LP1501_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_LP1502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_LP4502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MP1501_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MP1502_INTERNAL_SIO ||
                controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MP4502_INTERNAL_SIO ||
                controllerDevMod == DevMod.CRED_READER_MERCURY_MRDT)
        {
            merc_enabled = 1;
        } else {
            int merc_enryption_type;

            // With no usable config or no encryption type, the SIO is enabled with value 1;
            // MR51e/MR62e still get encryption type 3 and every other model gets 0.
            if (controller_config != null && controller_config.getEncryptionType() != null) {
                if (controller_config.getEncryptionType() == MercurySioEncryptionType.NONE) {
                    merc_enabled = 1;
                    merc_enryption_type = 0;
                } else {
                    switch (controller_config.getEncryptionType()) {
                        // Although it is written first, this default only matches encryption types
                        // not listed below. It sends enabled value 1 with encryption type 5.
                        default:        merc_enabled = 1; merc_enryption_type = 5;   break;
                        case ENA_ANY:   merc_enabled = 2; merc_enryption_type = 4;   break;
                        case ENA_MK:      /* deliberately fall through */
                        // ENA_MK and ENA_PKI both send enabled value 2, with encryption type 3 on
                        // MR51e/MR62e and 4 on every other model.
                        case ENA_PKI:
                                        merc_enabled = 2;
                                        if (controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MR51E
                                                || controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MR62E) {
                                            merc_enryption_type = 3;
                                        } else {
                                            merc_enryption_type = 4;
                                        }
                                        break;
                    }
                }
            } else {
                merc_enabled = 1;
                if (controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MR51E
                        || controllerDevMod == DevMod.IO_CONTROLLER_MERCURY_MR62E) {
                    merc_enryption_type = 3;
                } else {
                    merc_enryption_type = 0;
                }
            }
            // The encryption command is added before the sioConfig command, so it comes first in
            // the returned list. Disabled SIOs and the internal and MRDT models skip this branch
            // and get no encryption command.
            commands.commands.add(ScpCommands.sioEncryptConfig(
                    state.scpId,
                    sio_number,
                    merc_enryption_type));
        }

        if (logger.isDebugEnabled())
            logger.debug(state.logPrefix + "toSioConfigCommand: sio_number=" + sio_number + " merc_enabled=" + merc_enabled);

        commands.commands.add(ScpCommands.sioConfig(
                state.scpId,
                sio_number,
                msp1_number,
                controller_Address,
                modelInfo.nInputs,
                modelInfo.nOutputs,
                modelInfo.nReaders,
                modelInfo.modelNumber,
                merc_enabled,
                reverseInputScan));

        // The map entry is built and stored even when the SIO is disabled, so the download map
        // always records this SIO's slot, address and model.
        commands.mapData = state.dlMap.serializeSIO(sio_number, msp1_number, controller_Address, modelInfo.modelNumber);
        state.dlMap.sioTypes.put(sio_number, commands.mapData);

        // Point and reader specs are only generated for wireless lock hubs when child download is
        // asked for. There is one command per address from 0 to count-1, and a count of zero
        // produces none.
        if (download_child_devs && ModelInfo.isWirelessLockHub(controllerDevMod)) {
            for (int address = 0; address < modelInfo.nInputs; ++address) {
                commands.commands.add(ScpCommands.inputPtSpec(
                        state.scpId,
                        sio_number,
                        address,
                        0,
                        4));
            }
            for (int address = 0; address < modelInfo.nOutputs; ++address) {
                commands.commands.add(ScpCommands.outputPtSpec_AcrControlled(
                        state.scpId,
                        sio_number,
                        address,
                        false,
                        true));
            }
            // Reader settings depend on the hub's model number
            final int dt_fmt;
            final int keypad_mode;
            final int led_drive_mode;
            // Models 55 and 57 differ only in keypad mode. Any other hub model uses data format 1,
            // keypad mode 2 and LED drive mode 1.
            if (modelInfo.modelNumber == 55) {
                dt_fmt = 0;
                keypad_mode = 1;
                led_drive_mode = 0;
            } else if (modelInfo.modelNumber == 57) {
                dt_fmt = 0;
                keypad_mode = 0;
                led_drive_mode = 0;
            } else {
                dt_fmt = 1;
                keypad_mode = 2;
                led_drive_mode = 1;
            }
            for (int address = 0; address < modelInfo.nReaders; ++address) {
                commands.commands.add(ScpCommands.readerSpec(
                        state.scpId,
                        sio_number,
                        address,
                        dt_fmt,
                        keypad_mode,
                        led_drive_mode,
                        0));
            }
        }

        return commands;
    }

    /**
     * Returns null for a null mode and for any mode outside 1 to 8, including the biometric
     * FIRST_CRED_UNLOCK variants.
     */
    static Integer doorModeTypeToACRMode(final DoorModeType doorModeType) {
        if (doorModeType == null) {
            return null;
        }

        // FIRST_CRED_UNLOCK modes are sent as their base mode. For example,
        // FIRST_CRED_UNLOCK_CARD_ONLY becomes CARD_ONLY, which is 5. Biometric variants have no
        // base mode and fall through to the null default.
        final DoorModeType baseMode = getBaseAccessModeForFirstCredUnlock(doorModeType);
        final DoorModeType effectiveMode = (baseMode != null) ? baseMode : doorModeType;

        switch (effectiveMode) {
        case STATIC_STATE_LOCKED_NO_REX:          return 1;
        case STATIC_STATE_UNLOCKED:               return 2;
        case STATIC_STATE_LOCKED:                 return 3;
        case FACILITY_CODE_ONLY:                  return 4;
        case CARD_ONLY:                           return 5;
        case UNIQUE_PIN_ONLY:                     return 6;
        case CARD_AND_CONFIRMING_PIN:             return 7;
        case CARD_ONLY_OR_UNIQUE_PIN:             return 8;
        default:                                  return     null;
        }
    }

    /**
     * This reverses doorModeTypeToACRMode for 1 to 8 only. A FIRST_CRED_UNLOCK mode does not
     * round-trip: 5 comes back as CARD_ONLY. A null acrMode throws NullPointerException when
     * unboxed for the switch.
     */
    static DoorModeType ACRModeToDoorModeType(final Integer acrMode) {
        switch (acrMode) {
        case 1:         return DoorModeType.STATIC_STATE_LOCKED_NO_REX;
        case 2:         return DoorModeType.STATIC_STATE_UNLOCKED;
        case 3:         return DoorModeType.STATIC_STATE_LOCKED;
        case 4:         return DoorModeType.FACILITY_CODE_ONLY;
        case 5:         return DoorModeType.CARD_ONLY;
        case 6:         return DoorModeType.UNIQUE_PIN_ONLY;
        case 7:         return DoorModeType.CARD_AND_CONFIRMING_PIN;
        case 8:         return DoorModeType.CARD_ONLY_OR_UNIQUE_PIN;
        default:        return null;
        }
    }

    /** @return true if the given access mode is one of the {@code FIRST_CRED_UNLOCK_*}
     *          versions. */
    static boolean isFirstCredUnlockDoorModeType(@CheckForNull final DoorModeType doorModeType) {
        // Null is treated as not a FIRST_CRED_UNLOCK mode.
        if (doorModeType == null)
            return false;
        switch (doorModeType) {
        case FIRST_CRED_UNLOCK_CARD_ONLY:
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_UNIQUE_PIN_ONLY:
        case FIRST_CRED_UNLOCK_CARD_ONLY_OR_UNIQUE_PIN:
        case FIRST_CRED_UNLOCK_CARD_AND_BIO:
        case FIRST_CRED_UNLOCK_CARD_AND_BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY:
        case FIRST_CRED_UNLOCK_BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_UNIQUE_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_CARD_ONLY:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_CARD_ONLY_OR_UNIQUE_PIN:
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN__OR__BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN__OR__BIO_ONLY:
        case FIRST_CRED_UNLOCK_CARD_ONLY__OR__BIO_AND_CONFIRMING_PIN:
            return true;
        default:
            return false;
        }
    }

    /** Converts a received {@code FIRST_CRED_UNLOCK_*} value into the matching
     *  standard access mode. Returns null for the biometric
     *  {@code FIRST_CRED_UNLOCK_*} values and for all non-{@code FIRST_CRED_UNLOCK_*}
     *  values (including null).
     */
    @CheckForNull
    static DoorModeType getBaseAccessModeForFirstCredUnlock(@CheckForNull final DoorModeType doorModeType) {
        if (doorModeType == null)
            return null;

        switch (doorModeType) {
        case FIRST_CRED_UNLOCK_CARD_ONLY:                       return DoorModeType.CARD_ONLY;
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN:         return DoorModeType.CARD_AND_CONFIRMING_PIN; 
        case FIRST_CRED_UNLOCK_UNIQUE_PIN_ONLY:                 return DoorModeType.UNIQUE_PIN_ONLY;
        case FIRST_CRED_UNLOCK_CARD_ONLY_OR_UNIQUE_PIN:         return DoorModeType.CARD_ONLY_OR_UNIQUE_PIN;
        case FIRST_CRED_UNLOCK_CARD_AND_BIO:
        case FIRST_CRED_UNLOCK_CARD_AND_BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY:
        case FIRST_CRED_UNLOCK_BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_UNIQUE_PIN:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_CARD_ONLY:
        case FIRST_CRED_UNLOCK_BIO_ONLY_OR_CARD_ONLY_OR_UNIQUE_PIN:
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN__OR__BIO_AND_CONFIRMING_PIN:
        case FIRST_CRED_UNLOCK_CARD_AND_CONFIRMING_PIN__OR__BIO_ONLY:
        case FIRST_CRED_UNLOCK_CARD_ONLY__OR__BIO_AND_CONFIRMING_PIN:
            return null; // unsupported by MercuryDriver
        default:
            return null;
        }
    }

    /**
     * States not listed return null. A null state throws NullPointerException at the switch.
     */
    static Integer CredReaderDisplayStateTypeToLedID(final CredReaderDisplayStateType state) {
        switch (state) {
        case DENY:                          return 11;
        case GRANT:                         return 12;
        case COMMAND_KEY_READ:              return 13;
        case NEXT_CRED_IDLE:                return 14;
        case NEXT_CRED_CONFIRMING_PIN_READ: return 15;
        case AWAITING_HOST:                 return 16;
        }
        return null;
    }

    /**
     * A null color throws NullPointerException at the switch; colors not listed return null.
     */
    static Integer credReaderLedColorToMercColor(final CredReaderLedColor credReaderLedColor) {
        switch (credReaderLedColor) {
        case OFF:   return 0;
        case RED:   return 1;
        case GREEN: return 2;
        case AMBER: return 3;
        }
        return null;
    }

    /*
    * Converts domain model objects into Mercury controller codes and command strings.
    */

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



	static List<String> toMercuryLedBuzzerSpecCommands(int scpId, CredReaderDisplayConfig credReaderDisplayConfig, String logPrefix)
	{
		final List<String> commands = new ArrayList<>();
		for(CredReaderDisplayConfigElement element : credReaderDisplayConfig.getElements())
		{
			Integer rled_id = null;

			// An element must set exactly one of DoorModeType and State. Elements with both are
			// skipped.
			if(element.getDoorModeType() != null)
			{
				if(element.getState() != null)
				{
					logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has both a DoorModeType and a Status. Ignoring this Element.", credReaderDisplayConfig.getNum()));
					continue;
				}
				// A null result means the value has no Mercury mapping, so the element is skipped.
				rled_id = doorModeTypeToACRMode(element.getDoorModeType());
				if(rled_id == null)
				{
					logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has unsupported DoorModeType %s. Ignoring this Element.", credReaderDisplayConfig.getNum(), element.getDoorModeType() == null ? "null" : element.getDoorModeType()));
					continue;
				}
			}

			if(element.getState() != null)
			{
				if(element.getDoorModeType() != null)
				{
					logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has both a DoorModeType and a Status. Ignoring this Element.", credReaderDisplayConfig.getNum()));
					continue;
				}
				rled_id = CredReaderDisplayStateTypeToLedID(element.getState());
				if(rled_id == null)
				{
					logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has unsupported State %s. Ignoring this Element.", credReaderDisplayConfig.getNum(), element.getState() == null ? "null" : element.getState()));
					continue;
				}
			}

			if(element.getPattern() == null)
			{
				logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has NULL Pattern. Ignoring this Element.", credReaderDisplayConfig.getNum()));
				continue;
			}
			// Only the first LED pattern is used, and a null first entry is replaced by a default
			// pattern. An empty list makes get(0) throw rather than skip the element.
			CredReaderLedDisplayPattern ledPattern = element.getPattern().getLedPatterns().get(0) == null ? new CredReaderLedDisplayPattern() : element.getPattern().getLedPatterns().get(0);

			// Each colour must map to a Mercury colour, or the whole element is skipped.
			Integer on_color = credReaderLedColorToMercColor(ledPattern.getActiveLedColor());
			if(on_color == null)
			{
				logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has unsupported ActiveLedColor %s. Ignoring this Element.", credReaderDisplayConfig.getNum(), ledPattern.getActiveLedColor() == null ? "null" : ledPattern.getActiveLedColor()));
				continue;
			}
			Integer off_color = credReaderLedColorToMercColor(ledPattern.getInactiveLedColor());
			if(off_color == null)
			{
				logger.warn(logPrefix + String.format("CredReaderDisplayConfigElement for CredReaderDisplayConfig %s has unsupported InactiveLedColor %s. Ignoring this Element.", credReaderDisplayConfig.getNum(), ledPattern.getInactiveLedColor() == null ? "null" : ledPattern.getInactiveLedColor()));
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

    /*
    * convert z9 domain objects into mercury controller download commands
    */

    /**
     * Returns 0 for readers that are neither OSDP nor OSDP_HALF_DUPLEX, including readers without
     * a CredReaderConfig.
     */
    static int getReaderOsdpFlags(@NonNull final CredReader credReader) {
        final CredReaderConfig credReaderConfig = credReader.getCredReaderConfig();
        final CredReaderCommType type = credReaderConfig == null ? null : credReaderConfig.getCommType();
        int result = 0;

        if (type == CredReaderCommType.OSDP_HALF_DUPLEX || type == CredReaderCommType.OSDP) {
            Integer comPortSpeed = null;
            // The config is non-null here, because type was non-null.
            final String serialPortAddr = credReader.getCredReaderConfig().getSerialPortAddress();
            if (serialPortAddr != null) {
                // search for the first controller above this reader in the physical hierarchy
                Dev parent = credReader.getPhysicalParent();
                while (parent != null) {
                    // The first IO_CONTROLLER that is not an IO_CONTROLLER_SUB ends the search,
                    // whether or not it has a matching port with a speed. Sub-controllers are
                    // passed over.
                    if (parent.getDevType() == DevType.IO_CONTROLLER && parent.getDevSubType() != DevSubType.IO_CONTROLLER_SUB) {
                        final DevComPort comPort = parent.getComPort(serialPortAddr);
                        if (comPort != null && comPort.getSpeed() != null) {
                            comPortSpeed = comPort.getSpeed();
                        }
                        break;
                    }
                    parent = parent.getPhysicalParent();
                }
            }
            // A speed on the controller's port outranks the reader's own speed. The result may
            // still be null when only the port is set.
            final Integer effectiveSpeed = comPortSpeed != null ? comPortSpeed : credReader.getSpeed();
            // A reader with neither a speed nor a port keeps flags 0.
            if (effectiveSpeed != null || credReader.getPort() != null) {
                // A null port counts as polling address 0. Values outside 0-3 are logged and
                // replaced by 0, because only two bits hold the address.
                int pollingAddress = credReader.getPort() == null ? 0 : credReader.getPort();
                if (pollingAddress < 0 || pollingAddress > 3) {
                    logger.warn(Logging.logPrefix(credReader) + "Invalid pollingAddress " + pollingAddress + " for " + new CredReaderRef(credReader) + ": using 0 instead");
                    pollingAddress = 0;
                }
                final int baudCode = speedToOSDP_BAUD_CODE(effectiveSpeed);
                result |= baudCode;
                // The polling address occupies bits 5-6: address 3 gives 0x60 and address 2 gives
                // 0x40. The baud code is ORed in as returned.
                result |= ((pollingAddress << 5) & 0x60);
            }
        }
        return result;
    }

    /**
     * @return 2 for SENSOR_REX, 5 otherwise
     */
    static Short getDefaultDebounce(final DevUse devUse) {
        return (short) (devUse == DevUse.SENSOR_REX ? 2 : 5);
    }

    /**
     * see {@link ScpCommands#daylightSavingsCfg(int, LocalDateTime, LocalDateTime)}
     */
    static List<String> getDaylightTableCommands(final int scpId, final DateTime now) {
        /*
         * at most ten daylight savings periods are produced, starting with the first one of last year.
         */
        final List<String> retval = new ArrayList<>();
        final DateTimeZone dtz = now.getZone();
        // A fixed zone never changes offset, so the table stays empty.
        if (dtz.isFixed())
            return retval;
        final int lastYear = now.getYear() - 1;
        // Keeps now's time of day and zone; only the date moves to 1 January of last year.
        final DateTime jan1LastYear = now.withDayOfYear(1).withYear(lastYear);
        final long firstTransLastYear = dtz.nextTransition(jan1LastYear.getMillis());
        // Joda's nextTransition returns its argument unchanged when the zone has no later
        // transition. The same check recurs below for every step.
        if (jan1LastYear.getMillis() == firstTransLastYear)
            return retval; // weird case: no transition found
        long trans = firstTransLastYear;
        // Transitions are taken to alternate between DST start and DST end. If the first one lands
        // on the standard offset it ends DST, as in zones whose summer spans the new year, so
        // counting starts from the next one.
        if (dtz.getOffset(firstTransLastYear) == dtz.getStandardOffset(firstTransLastYear)) {
            // firstTransLastYear points to the end of DST; skip it
            long nextTrans = dtz.nextTransition(trans);
            if (trans == nextTrans)
                return retval; // weird case: after DST ended, local tz now fixed?
            trans = nextTrans;
        }
        // At most ten start/stop pairs, one per pass. An early return yields the pairs built so
        // far.
        for (int i = 0; i < 10; i++) {
            // advance to the next start of DST
            if (i > 0) {
                long nextTrans = dtz.nextTransition(trans);
                if (trans == nextTrans)
                    return retval; // weird case: after DST ended, local tz now fixed?
                trans = nextTrans;
            }
            DateTime dt = new DateTime(trans, dtz);
            // Rebase the transition's local time from the offset in force to standard time, so
            // both ends of a period are given in standard local time. Example, one-hour DST
            // starting at 02:00 standard: the instant reads 03:00 with offset -4h and standard
            // -5h, so 03:00 + 4h - 5h = 02:00.
            final LocalDateTime start = dt.toLocalDateTime().minusMillis(dtz.getOffset(dt)).plusMillis(dtz.getStandardOffset(dt.getMillis()));

            long nextTrans = dtz.nextTransition(trans);
            if (trans == nextTrans)
                return retval; // weird case: after DST started, local tz now fixed?
            trans = nextTrans;
            dt = new DateTime(trans, dtz);
            // Same rebasing for the end of DST. Here the offset already equals the standard
            // offset, so the stop reads as the wall clock after the change: 01:00 for a change
            // from 02:00 daylight back to 01:00 standard.
            final LocalDateTime stop = dt.toLocalDateTime().minusMillis(dtz.getOffset(dt)).plusMillis(dtz.getStandardOffset(dt.getMillis()));

            retval.add(ScpCommands.daylightSavingsCfg(scpId, start, stop));
        }
        return retval;
    }

    /**
     * ACTIVE maps to control mode 2 and INACTIVE to 1, the same codes the scheduled actuator
     * policy uses. Other states throw, and a null state throws NullPointerException from the
     * switch.
     */
    static String toActuatorCommand(final int scpId,
                                    final Integer cp_number,
                                    final ActivityState activityState)
            throws UnconvertableDomainObjectException {
        final int mercCommand;
        switch (activityState) {
            case ACTIVE:
                mercCommand = 2;
                break;
            case INACTIVE:
                mercCommand = 1;
                break;
            default:
                throw new UnconvertableDomainObjectException("Unsupported or invalid ActivityState: " + activityState);
        }
        return ScpCommands.controlPtCommand(scpId, cp_number, mercCommand, 0, 0, 0);
    }

    /**
     * Timed overrides use 2 (activate) and 1 (deactivate); indefinite ones add 2, giving 4 and 3.
     * Reset is 5 whatever isIndefinite is. A null action throws NullPointerException.
     */
    static String toTimeZoneControlCommand(final int scpId, int tz_number, DevActionType action, boolean isIndefinite)
            throws UnconvertableDomainObjectException {
        final int tzCommand;
        switch (action) {
            case SCHED_OVERRIDE_ACTIVATE:
                tzCommand = isIndefinite ? 4 : 2;
                break;
            case SCHED_OVERRIDE_DEACTIVATE:
                tzCommand = isIndefinite ? 3 : 1;
                break;
            case SCHED_OVERRIDE_RESET:
                tzCommand = 5;
                break;
            default:
                throw new UnconvertableDomainObjectException("Unsupported DevActionType");
        }
        return ScpCommands.timeZoneControlCommand(scpId, tz_number, tzCommand);
    }

    /**
     * produce commands to implement SCHED_ACTUATOR_COMMON policy at scpId
     */
    static List<String> toSchedActuatorCommonPolicyTriggeredProcedure(ScpState state, Policy policy, Actuator actuator,
                                                                      ProcedureTriggerDownloadTracker policyTracker, int schedNumber) throws UnconvertableDomainObjectException,
            MissingObjectException {
        final List<String> retval = new ArrayList<>();
        final Integer cpNumber = state.dlMap.controlPointNumbers.get(actuator);
        if (cpNumber == null)
            throw new MissingObjectException(String.format("%s not in DownloadMap", new ActuatorRef(actuator)));
        // The tracker must hold at least two trigger numbers and one procedure number. Index 0 is
        // the begin trigger and index 1 the end trigger.
        final int beginTriggerNum = policyTracker.triggerNums.get(0);  // CP_SCHED_BEGIN_TRIGGER_OFFSET
        final int endTriggerNum = policyTracker.triggerNums.get(1);    // CP_SCHED_END_TRIGGER_OFFSET
        // Only the first condition is read, and it must be a SchedPolicyCondition. An empty list
        // fails with IndexOutOfBoundsException.
        final SchedPolicyCondition cond = ObjectModel.proxySafeCast(policy.getConditions().get(0), SchedPolicyCondition.class);
        final boolean inverted = cond.getSchedRestriction().getInvert();
        // A level throws IllegalArgumentException rather than UnconvertableDomainObjectException,
        // so callers catching only the latter will not catch it.
        if (cond.getSchedRestriction().getLevel() != null)
            throw new IllegalArgumentException("Level not supported on SchedRestriction");
        final int beginMode, endMode;
        final ActivityState activityState = CommonPolicies.extractActivityState_SCHEDULED_ACTUATOR_ACTIVATION(policy);
        // Any state other than ACTIVE, null included, is treated as INACTIVE. Inversion swaps
        // begin and end: ACTIVE gives begin 2 / end 1, and inverted ACTIVE gives begin 1 / end 2.
        if (activityState == ActivityState.ACTIVE) {
            beginMode = inverted ? 1 : 2;
            endMode = inverted ? 2 : 1;
        } else {
            beginMode = inverted ? 2 : 1;
            endMode = inverted ? 1 : 2;
        }
        // the policy is carried out by a triggered procedure
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                ScpCommands.ACT_TYP_CP_COMMAND,  //  control CP
                0,              //  bits 08-13 chan
                0,   // cp offset
                cpNumber,
                beginMode, 0, 0, 0));
        // Both action entries go to procedureNums.get(0). The end entry differs only by 0x100,
        // which puts 1 into the bits 08-13 field; the begin entry has 0 there.
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_END_OFFSET
                ScpCommands.ACT_TYP_CP_COMMAND,  //  control CP
                ScpCommands.ACT_PREFIX_1,              //  bits 08-13 chan
                0,   // cp offset
                cpNumber,
                endMode, 0, 0, 0));

        // register triggers that run the procedure at schedule begin and end
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId, true,
                beginTriggerNum,  // CP_SCHED_BEGIN_TRIGGER_OFFSET
                policyTracker.procedureNums.get(0), // PROC_PROCEDURE_BEGIN_OFFSET
                schedNumber));     // schedule number
        // The boolean is true for the begin trigger and false for the end trigger. Both triggers
        // name the same procedure number.
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId, false,
                endTriggerNum,  // CP_SCHED_END_TRIGGER_OFFSET
                policyTracker.procedureNums.get(0), // PROC_PROCEDURE_END_OFFSET
                schedNumber));     // schedule number

        return retval;
    }


    /**
     * produce commands to implement SENSOR_MASKING_COMMON policy at scpId
     */
    static List<String> toSchedSensorCommonPolicyTriggeredProcedure(ScpState state,
                                                                    Policy policy,
                                                                    Sensor sensor,
                                                                    ProcedureTriggerDownloadTracker policyTracker,
                                                                    int schedNumber) throws UnconvertableDomainObjectException,
            MissingObjectException {
        final List<String> retval = new ArrayList<>();
        final Integer mpNumber = state.dlMap.monitorPointNumbers.get(sensor);
        if (mpNumber == null)
            throw new MissingObjectException(String.format("%s not in DownloadMap", new SensorRef(sensor)));
        // This check runs after the DownloadMap lookup. A sensor missing from the map therefore
        // reports MissingObjectException even when it is in an IPS Group.
        if (sensor.getControlledArea() != null && sensor.getControlledArea().getDevUse() == DevUse.CONTROLLED_AREA_INTRUSION_ONLY) {
            // sensors in an IPS Group do not support policies
            throw new UnconvertableDomainObjectException(String.format("%s is in an IPS Group - Policies not supported", new SensorRef(sensor)));
        }

        final int beginTriggerNum = policyTracker.triggerNums.get(0);  // MP_SCHED_BEGIN_TRIGGER_OFFSET
        final int endTriggerNum = policyTracker.triggerNums.get(1);    // MP_SCHED_END_TRIGGER_OFFSET
        final SchedPolicyCondition cond = ObjectModel.proxySafeCast(policy.getConditions().get(0), SchedPolicyCondition.class);
        final boolean inverted = cond.getSchedRestriction().getInvert();
        if (cond.getSchedRestriction().getLevel() != null)
            throw new IllegalArgumentException("Level not supported on SchedRestriction");
        final int beginMode, endMode;
        final MaskingState maskingState = CommonPolicies.extractMaskingState_SCHEDULED_SENSOR_MASKING(policy);
        // MASKED gives begin 1 / end 0. Any other state, null included, gives the reverse, and
        // inversion swaps them again.
        if (maskingState == MaskingState.MASKED) {
            beginMode = inverted ? 0 : 1;
            endMode = inverted ? 1 : 0;
        } else {
            beginMode = inverted ? 1 : 0;
            endMode = inverted ? 0 : 1;
        }
        // the policy is carried out by a triggered procedure
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                1,  //  mask MP
                0,              //  bits 08-13 chan
                0,   // mp offset
                mpNumber,
                beginMode));
        // As in the actuator policy, begin and end share procedureNums.get(0) and differ only by
        // 0x100.
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_END_OFFSET
                1,  //  mask MP
                0x100,              //  bits 08-13 chan
                0,   // mp offset
                mpNumber,
                endMode));

        // register triggers that run the procedure at schedule begin and end
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId, true,
                beginTriggerNum,  // MP_SCHED_BEGIN_TRIGGER_OFFSET
                policyTracker.procedureNums.get(0), // PROC_PROCEDURE_BEGIN_OFFSET
                schedNumber));     // schedule number
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId, false,
                endTriggerNum,  // MP_SCHED_END_TRIGGER_OFFSET
                policyTracker.procedureNums.get(0), // PROC_PROCEDURE_END_OFFSET
                schedNumber));     // schedule number

        return retval;
    }

    /**
     * Sets control point cpNumber to mode 2 on the begin trigger and to mode 1 on the end trigger.
     * Unlike the scheduled policies, the modes are fixed and cpNumber comes from the caller, not
     * the DownloadMap.
     */
    static List<String> toSensorCommonPolicyTriggeredProcedure(ScpState state,
                                                               Policy policy,
                                                               Sensor sensor,
                                                               ProcedureTriggerDownloadTracker policyTracker,
                                                               int cpNumber,
                                                               @NonNull Session session)
            throws UnconvertableDomainObjectException,
            MissingObjectException {
        final List<String> retval = new ArrayList<>();
        // These stay "0 0 0 0" except for a door contact under SENSOR_ACTUATOR_LINK.
        String triggerArgumentsBegin = "0 0 0 0";
        String triggerArgumentsEnd = "0 0 0 0";
        final Integer devNumber;
        final int beginCodeMap, endCodeMap, tranType, tranSrc;

        if (sensor.getDevUse() == DevUse.SENSOR_REX) {
            if (policy.getTemplateType() != PolicyTemplateType.SUPERVISION_FAULT_ALARM)
                throw new UnconvertableDomainObjectException("Only PolicyTemplateType SUPERVISION_FAULT_ALARM is supported for REX sensors");
            final Dev logicalParent = sensor.getLogicalParent();
            if (logicalParent == null || logicalParent.getDevType() != DevType.DOOR)
                throw new MissingObjectException("REX " + new SensorRef(sensor) + " has no parent door");
            // A REX is reported through its parent door, so the trigger carries the door's number,
            // not the sensor's.
            devNumber = state.dlMap.doorNumbers.get((Door) logicalParent);
            if (devNumber == null)
                throw new MissingObjectException(String.format("%s not in DownloadMap", new DoorRef((Door) logicalParent)));
            // Code maps are single bits: 2^5 = 32 (bit 5) on begin and 2^3 = 8 (bit 3) on end.
            // Math.pow is exact for these small powers before the int cast.
            beginCodeMap = (int) Math.pow(2, 5);
            endCodeMap = (int) Math.pow(2, 3);
            tranType = 7;
            // getRex results are compared by reference, so the sensor must be the very instance
            // getRex returns. Index 0 gives tranSrc 13 and index 1 gives 14.
            if (MercuryDriver.getRex((Door) logicalParent, 0, session) == sensor)
                tranSrc = 13;
            else if (MercuryDriver.getRex((Door) logicalParent, 1, session) == sensor)
                tranSrc = 14;
            else
                throw new UnconvertableDomainObjectException("Rex is not Rex1 or Rex2 for its parent Door");
        } else if (sensor.getDevUse() == DevUse.SENSOR_DOOR_CONTACT) {
            final Dev logicalParent = sensor.getLogicalParent();
            if (logicalParent == null || logicalParent.getDevType() != DevType.DOOR)
                throw new MissingObjectException(String.format("DOOR_CONTACT %s has no parent door", new SensorRef(sensor)));
            devNumber = state.dlMap.doorNumbers.get((Door) logicalParent);
            if (devNumber == null)
                throw new MissingObjectException(String.format("%s not in DownloadMap", new DoorRef((Door) logicalParent)));
            if (policy.getTemplateType() == PolicyTemplateType.SUPERVISION_FAULT_ALARM) { // supervision type alarm
                beginCodeMap = (int) Math.pow(2, 5);
                endCodeMap = (int) Math.pow(2, 3);
            } else if (policy.getTemplateType() == PolicyTemplateType.SENSOR_ACTUATOR_LINK) { // standard sensor actuator link type policy
                beginCodeMap = (int) Math.pow(2, 3);
                // Begin and end share code map 8 here, so only the trigger arguments (6 versus 5)
                // tell them apart.
                triggerArgumentsBegin = "6 0 0 0";
                endCodeMap = (int) Math.pow(2, 3);
                triggerArgumentsEnd = "5 0 0 0";
            } else
                throw new UnconvertableDomainObjectException("Only PolicyTemplateTypes SUPERVISION_FAULT_ALARM and SENSOR_ACTUATOR_LINK are supported for Door Contact sensors");
            // Door contacts use tranSrc 11 and tranType 9, the same pair the door beeper triggers
            // use with the door number.
            tranType = 9;
            tranSrc = 11;
        } else { // regular monitor point
            devNumber = state.dlMap.monitorPointNumbers.get(sensor);
            if (devNumber == null)
                throw new MissingObjectException(String.format("%s not in DownloadMap", new SensorRef(sensor)));
            if (policy.getTemplateType() == PolicyTemplateType.SUPERVISION_FAULT_ALARM) { // supervision type alarm
                beginCodeMap = (int) Math.pow(2, 5);
                endCodeMap = (int) Math.pow(2, 3);
            } else if (policy.getTemplateType() == PolicyTemplateType.SENSOR_ACTUATOR_LINK) { // standard sensor actuator link type policy
                // For a plain monitor point, the link policy begins on bit 4 (16) and ends on bit
                // 3 (8).
                beginCodeMap = (int) Math.pow(2, 4);
                endCodeMap = (int) Math.pow(2, 3);
            } else
                throw new UnconvertableDomainObjectException("Only PolicyTemplateTypes SUPERVISION_FAULT_ALARM and SENSOR_ACTUATOR_LINK are supported for Monitor Point sensors");
            tranType = 7;
            tranSrc = 7;
        }
        // the policy is carried out by a triggered procedure
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                2,  //  control CP
                0,              //  bits 08-13 chan
                0,   // cp offset
                cpNumber,
                2, 0, 0, 0));
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_END_OFFSET
                2,  //  control CP
                0x100,              //  bits 08-13 chan
                0,   // cp offset
                cpNumber,
                1, 0, 0, 0));
        // register triggers that run the procedure on the sensor's transactions
        retval.add(ScpCommands.assembleCommand(117,
                0,
                state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0), // procedureNum
                tranSrc,            // tranSrc
                devNumber,          // device number
                tranType,           // tranType
                beginCodeMap,       // codeMap specifying the "from" bits being xmitted
                1,
                "0 0 0 0",
                triggerArgumentsBegin
        ));
        // The end trigger takes triggerNums.get(1), so the tracker needs two trigger numbers.
        retval.add(ScpCommands.assembleCommand(117,
                0,
                state.scpId,
                policyTracker.triggerNums.get(1),
                4,
                policyTracker.procedureNums.get(0),          // procedureNum
                tranSrc,                      // tranSrc
                devNumber,          // device number
                tranType,           // tranType
                endCodeMap,         // codeMap
                1,
                "0 0 0 0",
                triggerArgumentsEnd
        ));
        return retval;
    }

    /**
     * produce commands to implement DOOR_BEEPER_COMMON policy at scpId
     */
    static List<String> toDoorBeeperCommonPolicyTriggeredProcedure(ScpState state,
                                                                   PolicyTemplateType policyTemplateType,
                                                                   Door door,
                                                                   ProcedureTriggerDownloadTracker policyTracker,
                                                                   boolean templated) throws UnconvertableDomainObjectException, MissingObjectException {

        final List<String> retval = new ArrayList<>();
        final Integer acrNumber = state.dlMap.doorNumbers.get(door);
        if (acrNumber == null)
            throw new MissingObjectException(String.format("%s not in DownloadMap", new DoorRef(door)));

        final int codeMapBegin, codeMapEnd;
        final String triggerArgumentsBegin, triggerArgumentsEnd;
        // DOOR_HELD_BEEPER begins with argument 2 when templated and 4 otherwise; the other types
        // ignore templated. A null type throws NullPointerException.
        switch (policyTemplateType) {
            case DOOR_HELD_BEEPER:
                codeMapBegin = (int) Math.pow(2, 4);
                triggerArgumentsBegin = (templated) ? "2 0 0 0" : "4 0 0 0";
                codeMapEnd = (int) Math.pow(2, 3);
                triggerArgumentsEnd = "3 0 0 0";
                break;
            case DOOR_FORCED_BEEPER:
                codeMapBegin = (int) Math.pow(2, 4);
                triggerArgumentsBegin = "1 0 0 0";
                codeMapEnd = (int) Math.pow(2, 3);
                triggerArgumentsEnd = "2 0 0 0";
                break;
            case DOOR_HELD_WARNING_BEEPER:
                codeMapBegin = (int) Math.pow(2, 3);
                triggerArgumentsBegin = "1 0 0 0";
                codeMapEnd = (int) Math.pow(2, 3);
                triggerArgumentsEnd = "5 0 0 0";
                break;
            default:
                throw new UnconvertableDomainObjectException(String.format("unsupported Policy TemplateType " + policyTemplateType));
        }

        // the policy is carried out by a triggered procedure
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                19,                                         //  configure beeper
                0,                                          //  bits 08-13 chan
                0,                                          // atc offset
                acrNumber, 0, 0, 0,                         // src address
                1, 1,                                       // halfsecs on, halfsecs off
                2                                           // count
        ));
        // All three actions go into procedureNums.get(0). They configure the beeper on the door (1
        // half-second on, 1 off, count 2), set ATC point bits with value 1, then run a procedure;
        // the run action names that same procedure number.
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                127,                                         //  set atc point bits
                0,                                          //  bits 08-13 chan
                1  // bits to set
        ));
        retval.add(ScpCommands.actionSpec(state.scpId,
                policyTracker.procedureNums.get(0),  // PROC_PROCEDURE_BEGIN_OFFSET
                7,                                         //  run procedure
                0,                                          //  bits 08-13 chan
                0,                                          // procedure offset
                policyTracker.procedureNums.get(0),

                2
        ));
        // register triggers that run the beep procedure on the door's transactions
        retval.add(ScpCommands.assembleCommand(117,
                0,
                state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),         // procedureNum
                11,                                         // tranSrc
                acrNumber,                                  // acrNumber
                9,                                          // tranType
                codeMapBegin,       // codeMap specifying the "from" bits being xmitted
                1,
                "0 0 0 0",
                triggerArgumentsBegin
        ));
        retval.add(ScpCommands.assembleCommand(117,
                0,
                state.scpId,
                policyTracker.triggerNums.get(1),
                1,
                policyTracker.procedureNums.get(0),  // running the same beep procedure
                11,                                  // tranSrc
                acrNumber,                 // offset
                9,                         // tranType
                codeMapEnd,         // codeMap
                1,
                "0 0 0 0",
                triggerArgumentsEnd
        ));

        // Only DOOR_HELD_WARNING_BEEPER adds a third trigger, so its tracker must hold three
        // trigger numbers. This trigger fires on bit 4 (16) with argument 2.
        if (policyTemplateType == PolicyTemplateType.DOOR_HELD_WARNING_BEEPER)
            retval.add(ScpCommands.assembleCommand(117,
                    0,
                    state.scpId,
                    policyTracker.triggerNums.get(2),
                    1,
                    policyTracker.procedureNums.get(0),  // running the same beep procedure
                    11,                                  // tranSrc
                    acrNumber,                 // offset
                    9,                         // tranType
                    (int) Math.pow(2, 4),         // codeMap
                    1,
                    "0 0 0 0",
                    "2 0 0 0"
            ));

        return retval;
    }

    /*
    * Turns door, sensor, actuator and controller policies into lists of controller command strings.
    * Each builder takes its procedure and trigger numbers from a tracker by fixed index.
    */
    /**
     * Assemble the set of procedures/triggers to set Access Mode on a schedule and save
     * state as last-known AccessMode so that, in the event of a communications loss, the Controller
     * will unlock/lock at proper time.
     * @param policy where ScheduledDoorModePolicy
     */
    static List<String> toSchedledDoorModeTemplatedPolicyProceduresAndTriggers(ScpState state,
                                                                                    ScheduledDoorModePolicy policy,
                                                                                    Door door,
                                                                                    int acrNumber,
                                                                                    int default_mode,
                                                                                    ProcedureTriggerDownloadTracker policyTracker,
                                                                                    SchedDownloadTracker schedTracker,
                                                                                    String logPrefix) throws MaxNumberException{
       List<String> retval = new ArrayList<String>();

       // Determine how many of the schedule levels in the schedTracker are FirstCredUnlock and how many Normal.
       int normalElementCount = 0;
       int firstCredElementCount = 0;
       // The counts only size the index offsets below, so this loop and the next must visit the
       // same entries. An entry with a null schedule number counts as normal here, but the next
       // loop aborts on it anyway.
       for(Map.Entry<Integer,Integer> entry : schedTracker.acrModesAndSchedNums()){
           Integer schedNum = entry.getKey();
           if(schedNum != null && schedTracker.isFirstCredUnlockBySchedNum(schedNum)){
               firstCredElementCount++;
           }
           else{
               normalElementCount++;
           }
       }

       // Loop through each schedule
       // If the schedule is Normal:
       //   - Generate an ActionSpec and set of Triggers
       //   - Increase the normalProcIndex and normalTriggerIndex pointers
       // If the schedule is FirstCredUnlock:
       //   - Generate two procedures and three Triggers
       //   - Increase the firstCredProcIndex, firstCredTrigVarIndex and firstCredTriggerIndex pointers
       int normalProcIndex = 0;
       int normalTriggerIndex = 0;
       // Procedure numbers are laid out with all normal levels first, one each, and the
       // FirstCredUnlock levels after them, two each. Triggers follow the same pattern, with two
       // per normal level and then three per FirstCredUnlock level. With 2 normal and 1
       // FirstCredUnlock level, procedures 0-1 are normal and 2-3 FirstCredUnlock, and triggers
       // 0-3 are normal and 4-6 FirstCredUnlock. The tracker must hold at least normal + 2 x
       // firstCred procedure numbers, 2 x normal + 3 x firstCred trigger numbers, and one trigger
       // variable per FirstCredUnlock level.
       int firstCredProcIndex = normalElementCount;
       // Starts after the two triggers, enter and leave, that each normal level uses.
       int firstCredTriggerIndex = normalElementCount * 2;
       // Only FirstCredUnlock levels use trigger variables, so this index starts at zero.
       int firstCredTrigVarIndex = 0;
       Integer firstNormalProcNum = null;
       Integer firstFirstCredProcNum = null;
       for(Map.Entry<Integer,Integer> entry : schedTracker.acrModesAndSchedNums()){
           Integer schedNum = entry.getKey();
           Integer acrMode = entry.getValue();
           if(acrMode == null || schedNum == null){
               logger.warn(state.logPrefix + "Null acrMode or SchedNum in a SchedLevelMapping in a multi-level Sched used in ScheduledDoorModePolicy");
               // Commands already built for earlier levels are discarded, so a bad mapping yields
               // an empty list rather than a partial schedule.
               retval.clear();
               return retval;
           }
           if(schedTracker.isFirstCredUnlockBySchedNum(schedNum)){
               // FirstCardUnlock
               int procANum = policyTracker.procedureNums.get(firstCredProcIndex);
               int procBNum = policyTracker.procedureNums.get(firstCredProcIndex + 1);
               int triggerVariableNum = policyTracker.triggerVariableNums.get(firstCredTrigVarIndex);
               // The trigger variable is declared before any action spec or trigger below refers
               // to it.
               retval.add(ScpCommands.triggerVariableCommand(state.scpId,
                                                 triggerVariableNum,
                                                 true));
               // Records procedure A of the first FirstCredUnlock level visited. Every
               // FirstCredUnlock level's end trigger runs this procedure, and only this procedure
               // receives the header-end actions.
               if(firstFirstCredProcNum == null){
                   firstFirstCredProcNum = procANum;
               }
               // Set the schedule's ACR mode at schedule start time
               retval.add(ScpCommands.actionSpec(state.scpId,
                                     procANum,
                                     3,
                                     0,
                                     0,
                                     acrNumber,
                                     acrMode));
               // Set the trigger variable
               retval.add(ScpCommands.actionSpec(state.scpId,
                                     procANum,
                                     8,
                                     0,
                                     0,
                                     triggerVariableNum,
                                     1));
               // True only for the first FirstCredUnlock level, provided the tracker's procedure
               // numbers are distinct. The default mode and trigger variable are therefore added
               // once, not once per level.
               if(firstFirstCredProcNum.equals(procANum)) {
                   // schedule.startDatetime behavior.  Set the default mode and trigger variable at header end.
                   retval.add(ScpCommands.actionSpec(state.scpId,
                           procANum,
                           3,
                           256,
                           0,
                           acrNumber,
                           default_mode));
                   retval.add(ScpCommands.actionSpec(state.scpId,
                                         procANum,
                                         8,
                                         256,
                                         0,
                                         triggerVariableNum,
                                         1));
               }
               // Procedure B unlocks the door and clears the trigger variable.
               final int UNLOCKED_ACR_MODE = 2;
               // Procedure B runs only through the access-granted trigger below, which also
               // requires the trigger variable that procedure A sets.
               retval.add(ScpCommands.actionSpec(state.scpId,
                                     procBNum,
                                     3,
                                     0,
                                     0,
                                     acrNumber,
                                     UNLOCKED_ACR_MODE));
               // Clear the trigger variable.
               retval.add(ScpCommands.actionSpec(state.scpId,
                                     procBNum,
                                     8,
                                     0,
                                     0,
                                     triggerVariableNum,
                                     0));
               // Trigger which executes the schedule's proc when the schedule enters this schedule level.
               retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                        true,
                                                        policyTracker.triggerNums.get(firstCredTriggerIndex),
                                                        procANum,
                                                        schedNum));
               // Trigger which executes the schedule's procBNum when access is granted at the door
               // while the trigger variable is set.
               retval.add(toFirstCredUnlockAccessGrantedTrigger(state,
                                                                acrNumber,
                                                                policyTracker.triggerNums.get(firstCredTriggerIndex + 1),
                                                                procBNum,
                                                                schedNum,
                                                                triggerVariableNum));
               // Trigger which executes the first FirstCred procedure when the schedule level ends.
               retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                        false,
                                                        policyTracker.triggerNums.get(firstCredTriggerIndex + 2),
                                                        firstFirstCredProcNum,
                                                        schedNum));
               // These increments must match the per-level widths assumed by the starting offsets
               // above: three triggers, two procedures and one trigger variable per
               // FirstCredUnlock level.
               firstCredTriggerIndex++;
               firstCredTriggerIndex++;
               firstCredTriggerIndex++;
               firstCredProcIndex++;
               firstCredProcIndex++;
               firstCredTrigVarIndex++;
           }
           else{
               // Normal Schedule
               int procNum = policyTracker.procedureNums.get(normalProcIndex);
               // The end trigger of every normal level reverts to this first normal procedure.
               if(firstNormalProcNum == null){
                   firstNormalProcNum = procNum;
               }
               retval.add(ScpCommands.actionSpec(state.scpId,
                                     procNum,
                                     3,
                                     0,
                                     0,
                                     acrNumber,
                                     acrMode));
               // Only the first normal level's procedure carries the default mode at header end.
               if(normalProcIndex == 0){
                   //schedule.startDatetime behavior. at header end set the acrmode.
                   retval.add(ScpCommands.actionSpec(state.scpId,
                                         procNum,
                                         3,
                                         256,
                                         0,
                                         acrNumber,
                                         default_mode));
               }
               // Trigger which executes this procedure when the schedule enters this schedule level
               retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                        true,
                                                        policyTracker.triggerNums.get(normalTriggerIndex),
                                                        procNum,
                                                        schedNum));
               // The enter trigger takes index k and the leave trigger index k + 1, so each normal
               // level consumes two trigger numbers.
               normalTriggerIndex++;
               // Trigger which executes the first procedure when the schedule level ends (reversion to first level in schedule)
               retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                        false,
                                                        policyTracker.triggerNums.get(normalTriggerIndex),
                                                        firstNormalProcNum,
                                                        schedNum));
               normalProcIndex++;
               normalTriggerIndex++;
           }
       }


            return retval;
    }

    /**
     * Builds the commands that lock out a door for a cooldown period after too many access denials
     * within a time window.
     */
    static List<String> toDoorBruteForceLockoutCommands(int scpId, Door door, int acrNumber,
            ProcedureTriggerDownloadTracker tracker, String logPrefix) {
        List<String> retval = new ArrayList<String>();
        int nLpdLimit = 10;     // number of denies(N) that triggers lockout
        int nLpdTimeSeconds = 60; // within this window(m seconds)
        int cooldownMinutes = 5; // lockout duration in minutes
        // Keeps the lockout at least one minute even if the value above is changed to zero or
        // less.
        cooldownMinutes = Math.max(1, cooldownMinutes);

        final int nLpdFlags = 15;
        retval.add(ScpCommands.acrLogDeny(scpId, acrNumber, nLpdFlags, nLpdLimit, nLpdTimeSeconds));

        // Procedure that puts the ACR into lockout for the cooldown period.
        final int denyProcNum = tracker.procedureNums.get(0);
        // Uses the tracker's first procedure here and its first trigger below, so the tracker must
        // hold at least one of each.
        retval.add(ScpCommands.actionSpec(scpId, denyProcNum, 24, 0, 0,
                acrNumber, 3, cooldownMinutes, 0));
        final int codeMap = 0x800;
        int trigNum = tracker.triggerNums.get(0);
        retval.add(ScpCommands.triggerSpec_noVarsOrArgs(scpId, trigNum, 2, denyProcNum, 9, acrNumber, 5, 0x800, 1));

        // The check avoids building the message string when debug output is off.
        if (logger.isDebugEnabled()) {
            logger.debug(logPrefix + "Door brute-force lockout: door=" + door.getUnid()
                    + " acr=" + acrNumber + " denyLimit=" + nLpdLimit
                    + " window=" + nLpdTimeSeconds + "s cooldown=" + cooldownMinutes
                    + "min (proc=" + denyProcNum + " trigger=" + trigNum + ")");
        }

        return retval;
    }

    /**
     * Creates a Trigger that will execute in the event that an Access Granted event is received at an Acr in a particular ScpState.
     * This trigger will only execute if the trigger variable is set.
     * This is used so that on FirstCardUnlock ActionSpecs, only a FirstCred will unlock the door.
     *
     * @param state Proxy for the ScpState for the current controller
     * @param acrNumber The number of the port that this trigger needs to listen for changes to
     * @param triggerNum An unused trigger number on the controller
     * @param procNum The procedure number to execute
     * @param schedNum The schedule number the trigger is bound to
     * @param triggerVariableNum The number on the trigger variable where the true/false state is to be checked.
     */
    static String toFirstCredUnlockAccessGrantedTrigger(ScpState state, int acrNumber,
                                                        int triggerNum, int procNum,
                                                        int schedNum, int triggerVariableNum) {
        // The code map is passed as two separate arguments, low part first.
        int codeMap_lowerBits = 0x3D83;
        int codeMap_upperBits = 0x0003;

        // The trigger variable number followed by three zero fields; for variable 5 this gives "5
        // 0 0 0".
        String triggerVarCondition = triggerVariableNum + " 0 0 0";
        String triggerArgCondition = "-1 0 -1 0";

        return ScpCommands.assembleCommand(1117, 0,
                     state.scpId,
                     triggerNum,
                     2,
                     procNum,
                     9,
                     acrNumber,
                     6,
                     codeMap_lowerBits,
                     codeMap_upperBits,
                     schedNum,
                     triggerVarCondition,
                     triggerArgCondition);
    }

    /**
     * Builds the commands for a sensor's templated policy. Only SENSOR_MOMENTARY_UNLOCK is
     * handled; any other type returns an empty list after a warning.
     */
    static List<String> toSensorTemplatedPolicyProceduresAndTriggers(ScpState state,
                                                                     TemplatedPolicy policy,
                                                                     Sensor sensor,
                                                                     int mpNum,
                                                                     ProcedureTriggerDownloadTracker policyTracker,
                                                                     String logPrefix) throws MaxNumberException
    {
        List<String> retval = new ArrayList<String>();
        Door parentDoor = null;
        if(sensor.getLogicalParent().getDevType() == DevType.DOOR) {
            parentDoor = ObjectModel.proxySafeCast(sensor.getLogicalParent(), Door.class);
            // Registers the parent door in the download map's door numbers before the builder
            // runs. parentDoor stays null when the parent is not a door and is passed on as null.
            state.dlMap.doorNumbers.findOrPutNext(parentDoor);
        }
        try {
            switch(policy.getType()){
                case SENSOR_MOMENTARY_UNLOCK:
                    retval = toSensorMomentaryUnlockPolicyTriggeredProcedure(state,
                                                                             policy,
                                                                             parentDoor,
                                                                             policyTracker,
                                                                             mpNum);
                    break;
                default:
                    logger.warn(state.logPrefix + "Unsupported Policy TemplateType " +
                                String.valueOf(policy.getType()) +
                                " in toSensorTemplatedPolicyProceduresAndTriggers");
                    break;
            }
        } catch (MissingObjectException e) {
            // retval is only reassigned after the builder returns, so on this exception the method
            // returns the empty list created above.
            logger.warn(state.logPrefix + "Unable to configure Sensor Templated policy for " +
                        String.valueOf(new SensorRef(sensor)) + " logicalParent Door/Sensor not found in download map");
        }

        return retval;
    }

    /**
     * Builds commands for an actuator's templated policy according to its logical parent. At most
     * one of parentDoor, parentSensor and parentController is set, since the parent has a single
     * device type.
     */
    static List<String> toActuatorTemplatedPolicyProceduresAndTriggers(ScpState state,
                                                                       TemplatedPolicy policy,
                                                                       Actuator actuator,
                                                                       int cpNum,
                                                                       ProcedureTriggerDownloadTracker policyTracker,
                                                                       String logPrefix) throws MaxNumberException
    {
        List<String> retval = new ArrayList<String>();

        // Handle 0-1 ProcsAndTrigs Per Door
        Door parentDoor = null;
        if(actuator.getLogicalParent().getDevType() == DevType.DOOR) {
            parentDoor = ObjectModel.proxySafeCast(actuator.getLogicalParent(), Door.class);
            state.dlMap.doorNumbers.findOrPutNext(parentDoor);
        }

        // Handle 0-1 ProcsAndTrigs Per Sensor
        Sensor parentSensor = null;
        if(actuator.getLogicalParent().getDevType() == DevType.SENSOR) {
            // Actuator policies are not configured for REX or door contact sensors.
            if (actuator.getLogicalParent().getDevUse() == DevUse.SENSOR_REX || actuator.getLogicalParent().getDevUse() == DevUse.SENSOR_DOOR_CONTACT)
            {
                logger.warn(state.logPrefix + "Unable to configure Actuator Templated policy for " +
                            String.valueOf(new ActuatorRef(actuator)) + " logicalParent Sensor has DevUse " +
                            String.valueOf(actuator.getLogicalParent().getDevUse()));
                // Returns the empty list before the sensor is given a monitor point number.
                return retval;
            }
            parentSensor = ObjectModel.proxySafeCast(actuator.getLogicalParent(), Sensor.class);
            // The sensor actuator link builder looks this number up and throws if it is absent, so
            // the sensor must be registered first.
            state.dlMap.monitorPointNumbers.findOrPutNext(parentSensor);
        }

        // Handle 0-1 ProcsAndTrigs Per Controller
        Controller parentController = null;
        // The controller needs no registration here. The builders resolve an SIO controller
        // through sioNumbers and throw if it is missing.
        if(actuator.getLogicalParent().getDevType() == DevType.IO_CONTROLLER) {
            parentController = ObjectModel.proxySafeCast(actuator.getLogicalParent(), Controller.class);
        }

        try {
            switch(policy.getType()){
                case EVT_ACTUATOR_LINK:
                    if (parentDoor != null){
                        // The overload is chosen by the static type of the argument: door, sensor
                        // or controller.
                        retval = toEvtActuatorLinkPolicyTriggeredProcedure(state,
                                                                           policy,
                                                                           parentDoor,
                                                                           policyTracker,
                                                                           cpNum);
                    } else if (parentSensor != null){
                        retval = toEvtActuatorLinkPolicyTriggeredProcedure(state,
                                                                           policy,
                                                                           parentSensor,
                                                                           policyTracker,
                                                                           cpNum);
                    } else if (parentController != null) {
                        retval = toEvtActuatorLinkPolicyTriggeredProcedure(state,
                                                                           policy,
                                                                           parentController,
                                                                           policyTracker,
                                                                           cpNum);
                    } else {
                        logger.warn(state.logPrefix + "Unsupported Policy LogicalParentType " +
                                    String.valueOf(actuator.getLogicalParent().getDevType()) +
                                    " in toActuatorTemplatedPolicyTriggers");
                    }
                    break;
                case TAMPER_ALARM:
                    // parentController is null unless the parent is an I/O controller. In that
                    // case the builder throws MissingObjectException, which is caught below and
                    // leaves the result empty.
                    retval = toControllerActuatorLinkPolicyTriggeredProcedure(state,
                                                                              policy,
                                                                              parentController,
                                                                              policyTracker,
                                                                              cpNum);
                    break;
                case SENSOR_ACTUATOR_LINK:
                    // parentSensor is likewise null unless the parent is a sensor, and the builder
                    // throws on null.
                    retval = toSensorActuatorLinkPolicyTriggeredProcedure(state,
                                                                          policy,
                                                                          parentSensor,
                                                                          policyTracker,
                                                                          cpNum);
                    break;
                case DOOR_FORCED_ALARM:
                case DOOR_HELD_ALARM:
                case DOOR_HELD_WARNING_ALARM:
                    retval = toActuatorTemplatedForDoorPolicyTriggeredProcedure(state,
                                                                                policy,
                                                                                parentDoor,
                                                                                policyTracker,
                                                                                cpNum);
                    break;
                default:
                    logger.warn(state.logPrefix + "Unsupported Policy TemplateType " +
                                String.valueOf(policy.getType()) +
                                " in toActuatorTemplatedPolicyTriggers");
                    break;
            }
        } catch (MissingObjectException e) {
            logger.warn(state.logPrefix + "Unable to configure Actuator Templated policy for " +
                        String.valueOf(new ActuatorRef(actuator)) + " logicalParent Door/Sensor not found in download map");
        }

        return retval;
    }

    /**
     * Builds one procedure with two action specs, plus two triggers that both run it, for a main
     * controller or an SIO sub-controller. The tracker must hold at least one procedure number and
     * two trigger numbers.
     */
    static List<String> toControllerActuatorLinkPolicyTriggeredProcedure(ScpState state,
                                                                         TemplatedPolicy policy,
                                                                         Controller controller,
                                                                         ProcedureTriggerDownloadTracker policyTracker,
                                                                         int cpNumber) throws MissingObjectException {
        List<String> retval = new ArrayList<String>();
        if (controller == null) {
            throw new MissingObjectException("Controller is null");
        }
        int sourceID;
        int tranSrc;
        // The transaction source and source ID depend on the controller type. An SIO
        // sub-controller's number must already be in the download map, while the main controller
        // always uses source 0.
        if (controller.getDevSubType() == DevSubType.IO_CONTROLLER_SUB) {
            // Sio based controller
            Integer sourceNumber = state.dlMap.sioNumbers.get(controller);
            if (sourceNumber == null) {
                throw new MissingObjectException(String.format("%s not in DownloadMap", new ControllerRef(controller)));
            }
            sourceID = sourceNumber;
            tranSrc = 5;
        } else {
            // the main controller itself
            sourceID = 0;
            tranSrc = 2;
        }

        int scheduleID = getScheduleID(state, policy);
        // Both action specs go into the same procedure. They differ only in 0 versus 256 and in
        // the argument after cpNumber.
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 2, 0, 0, 0));
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 256, 0, cpNumber, 1, 0, 0, 0));
        // 2^4 = 16 (bit 4) is used for the first trigger and 2^3 = 8 (bit 3) for the second. The
        // double results are exact, cast to int and then widened to long.
        long beginCodeMap = (int) Math.pow(2.0, 4.0);
        long endCodeMap = (int) Math.pow(2.0, 3.0);
        retval.add(ScpCommands.assembleCommand(Integer.valueOf(117), Integer.valueOf(0), Integer.valueOf(state.scpId),
                policyTracker.triggerNums.get(0),
                Integer.valueOf(2),
                policyTracker.procedureNums.get(0),
                Integer.valueOf(tranSrc),
                Integer.valueOf(sourceID),
                Integer.valueOf(7),
                Long.valueOf(beginCodeMap),
                Integer.valueOf(scheduleID),
                "0 0 0 0",
                "0 0 0 0")

        );
        // The second trigger, using trigger number 1, runs the same procedure on the end code map.
        retval.add(ScpCommands.assembleCommand(Integer.valueOf(117), Integer.valueOf(0), Integer.valueOf(state.scpId),
                policyTracker.triggerNums.get(1),
                Integer.valueOf(4),
                policyTracker.procedureNums.get(0),
                Integer.valueOf(tranSrc),
                Integer.valueOf(sourceID),
                Integer.valueOf(7),
                Long.valueOf(endCodeMap),
                Integer.valueOf(scheduleID),
                "0 0 0 0",
                "0 0 0 0")
        );

        return retval;
    }

    /**
     * Same shape as the controller variant, but with the sensor's monitor point number as the
     * source under a fixed transaction source. The tracker must hold one procedure number and two
     * trigger numbers.
     */
    static List<String> toSensorActuatorLinkPolicyTriggeredProcedure(ScpState state,
                                                                     TemplatedPolicy policy,
                                                                     Sensor sensor,
                                                                     ProcedureTriggerDownloadTracker policyTracker,
                                                                     int cpNumber) throws MissingObjectException {
        List<String> retval = new ArrayList<String>();
        if (sensor == null) {
            throw new MissingObjectException("Sensor is null");
        }
        Integer mpNumber = state.dlMap.monitorPointNumbers.get(sensor);
        // The sensor must already be registered in monitorPointNumbers, as the actuator caller
        // does when the parent is a sensor.
        if (mpNumber == null) {
            throw new MissingObjectException(String.format("%s not in DownloadMap", new SensorRef(sensor)));
        }
        int scheduleID = getScheduleID(state, policy);
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 2, 0, 0, 0));
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 256, 0, cpNumber, 1, 0, 0, 0));
        // Gives 16 and 8, as in the controller variant.
        long beginCodeMap = (int) Math.pow(2.0, 4.0);
        long endCodeMap = (int) Math.pow(2.0, 3.0);
        retval.add(ScpCommands.assembleCommand(Integer.valueOf(117), Integer.valueOf(0), Integer.valueOf(state.scpId),
                policyTracker.triggerNums.get(0),
                Integer.valueOf(2),
                policyTracker.procedureNums.get(0),
                Integer.valueOf(7),
                mpNumber,
                Integer.valueOf(7),
                Long.valueOf(beginCodeMap),
                Integer.valueOf(scheduleID),
                "0 0 0 0",
                "0 0 0 0")

        );
        retval.add(ScpCommands.assembleCommand(Integer.valueOf(117), Integer.valueOf(0), Integer.valueOf(state.scpId),
                policyTracker.triggerNums.get(1),
                Integer.valueOf(4),
                policyTracker.procedureNums.get(0),
                Integer.valueOf(7),
                mpNumber,
                Integer.valueOf(7),
                Long.valueOf(endCodeMap),
                Integer.valueOf(scheduleID),
                "0 0 0 0",
                "0 0 0 0")
        );

        return retval;
    }

    /**
     * Builds one action spec and, for the TAMPER event code only, one trigger that runs it. Any
     * other code returns the action spec alone after a warning.
     */
    static List<String> toEvtActuatorLinkPolicyTriggeredProcedure(ScpState state,
                                                                  TemplatedPolicy policy,
                                                                  Controller controller,
                                                                  ProcedureTriggerDownloadTracker policyTracker,
                                                                  int cpNumber) throws MissingObjectException {
        List<String> retval = new ArrayList<String>();
        if (controller == null) {
            throw new MissingObjectException("Controller is null");
        }
        int sourceID;
        int tranSrc;
        if (controller.getDevSubType() == DevSubType.IO_CONTROLLER_SUB) {
            // Sio based controller
            Integer sourceNumber = state.dlMap.sioNumbers.get(controller);
            if (sourceNumber == null) {
                throw new MissingObjectException(String.format("%s not in DownloadMap", new ControllerRef(controller)));
            }
            sourceID = sourceNumber;
            tranSrc = 5;
        } else {
            // the main controller itself
            sourceID = 0;
            tranSrc = 2;
        }

        int scheduleID = getScheduleID(state, policy);

        //This comes in, in seconds; and will be no timeout if absent.
        EvtActuatorLinkPolicy evtPolicy = ObjectModel.proxySafeCast(policy, EvtActuatorLinkPolicy.class);
        int pulse_time;
        // A missing duration becomes 0, which the note above treats as no timeout.
        if (evtPolicy.getDurationSecs() != null){
            pulse_time = evtPolicy.getDurationSecs().intValue();
        } else {
            pulse_time = 0;
        }

        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 3, pulse_time, 0, 0));
        if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.TAMPER) {
            // 2^4 = 16, the same begin code map the link builders use.
            long codeMap = (int) Math.pow(2.0, 4.0);
            retval.add(ScpCommands.assembleCommand(Integer.valueOf(117), Integer.valueOf(0), Integer.valueOf(state.scpId),
                                       policyTracker.triggerNums.get(0),
                                       Integer.valueOf(2),
                                       policyTracker.procedureNums.get(0),
                                       Integer.valueOf(tranSrc),
                                       Integer.valueOf(sourceID),
                                       Integer.valueOf(7),
                                       Long.valueOf(codeMap),
                                       Integer.valueOf(scheduleID),
                                       "0 0 0 0",
                                       "0 0 0 0")

            );
        } else {
            logger.warn(state.logPrefix + "Unsupported Policy EvtCodeAndSubCode " +
                        String.valueOf(evtPolicy.getEvtCodeAndSubCode()) +
                        " in toEvtActuatorLinkPolicyTriggeredProcedure");
        }

        return retval;
    }

    /*
    * Converts policies and templated policies into Mercury controller command lists.
    * This section covers actuator-link and momentary-unlock triggers for sensors and
    * doors, schedule lookup, and door policy templates.
    */


    //------------------------------ Policy Methods ------------------------------

    /**
     * create commands to handle an EvtActuatorLinkPolicy triggered procedure for a sensor
     *
     * @param state The ScpState for this Action
     * @param policy The EvtActuatorLinkPolicy
     * @param sensor The sensor whose monitor point triggers this procedure
     * @param policyTracker The tracker associated with the procedure we are processing
     * @param cpNumber the Mercury CP Number of the control point this procedure drives
     * @return List of command Strings
     */
    static List<String> toEvtActuatorLinkPolicyTriggeredProcedure(
        final ScpState state, TemplatedPolicy policy, final Sensor sensor,
        final ProcedureTriggerDownloadTracker policyTracker, int cpNumber) throws MissingObjectException
    {
        final List<String> retval = new ArrayList<>();

        // Both lookups throw before anything is added to retval, so a failure never yields a
        // partial command list.
        if (sensor == null)
            throw new MissingObjectException("Sensor is null");

        final Integer mpNumber =
            state.dlMap.monitorPointNumbers.get(sensor);

        if (mpNumber == null)
            throw new MissingObjectException(String.format(
                "%s not in DownloadMap",
                new SensorRef(sensor)));

        // The schedule is resolved before the policy is cast. Any restriction that cannot be
        // mapped falls back to 1 rather than failing.
        int scheduleID = getScheduleID(state, policy);

        EvtActuatorLinkPolicy evtPolicy =
            (EvtActuatorLinkPolicy)ObjectModel.proxySafeCast(policy, EvtActuatorLinkPolicy.class);

        //
        // Now create the procedure we use these monitor points
        // to trigger.
        //
        int pulse_time = 0;

        // A null duration leaves a pulse time of 0; the check also keeps the Integer from being
        // unboxed while null.
        if (evtPolicy.getDurationSecs() != null)
            pulse_time = evtPolicy.getDurationSecs();

        // row 0, 2 actions required, Other(control point mode), ??, ??, CP#, State(start|end), Pulse Time
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 3, pulse_time, 0, 0));

        if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.SENSOR_ACTIVE)
        {
            // 2^4 is 16, so only bit 4 is set, leaving bit 0 clear for the NOT condition.
            long codeMap = (int)Math.pow(2, 4);     // Open (Secure)

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, MP#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags (6), Action Arg
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                7,
                mpNumber,
                7,
                codeMap,
                scheduleID,
                "0 0 0 0", "0 0 0 0"));
        }
        else
        {
            // The list returned here still holds the row-0 action spec but no trigger row, so no
            // monitor-point event starts the procedure.
            logger.warn(state.logPrefix+"Unsupported Policy EvtCodeAndSubCode "+
                        evtPolicy.getEvtCodeAndSubCode()+" in toEvtActuatorLinkPolicyTriggeredProcedure");
        }

        return retval;
    }   // toEvtActuatorLinkPolicyTriggeredProcedure


    //------------------------------ Policy Methods ------------------------------

    /**
     * create commands to handle an EvtActuatorLinkPolicy triggered procedure for a door
     *
     * @param state The ScpState for this Action
     * @param policy The EvtActuatorLinkPolicy
     * @param door The door whose events trigger this procedure
     * @param policyTracker The tracker associated with the procedure we are processing
     * @param cpNumber the CP Number of the control point this procedure drives
     * @return List of command Strings
     */
    static List<String> toEvtActuatorLinkPolicyTriggeredProcedure(
        final ScpState state, TemplatedPolicy policy, final Door door,
        final ProcedureTriggerDownloadTracker policyTracker, int cpNumber) throws MissingObjectException
    {
        final List<String> retval = new ArrayList<>();

        // Both lookups throw before anything is added to retval, so a failure never yields a
        // partial command list.
        if (door == null)
            throw new MissingObjectException("Door is null");

        final Integer acrNumber =
            state.dlMap.doorNumbers.get(door);

        if (acrNumber == null)
            throw new MissingObjectException(String.format(
                "%s not in DownloadMap",
                new DoorRef(door)));

        int scheduleID = getScheduleID(state, policy);

        EvtActuatorLinkPolicy evtPolicy =
            (EvtActuatorLinkPolicy)ObjectModel.proxySafeCast(policy, EvtActuatorLinkPolicy.class);

        //
        // Now create the procedure the door events
        // trigger.
        //
        int pulse_time = 0;

        // A null duration leaves a pulse time of 0; the check also keeps the Integer from being
        // unboxed while null.
        if (evtPolicy.getDurationSecs() != null)
            pulse_time = evtPolicy.getDurationSecs();

        // row 0, 2 actions required, Other(control point mode), ??, ??, CP#, State(start|end), Pulse Time
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 3, pulse_time, 0, 0));

        if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DOOR_FORCED)
        {
            // Bit 4 gives 16, the same map as door held; the two branches differ only in their
            // trigger arguments, 1 0 0 0 versus 2 0 0 0.
            long codeMap = (int)Math.pow(2, 4);     // Door Forced

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                11,
                acrNumber,
                9,
                codeMap,
                scheduleID,
                "0 0 0 0",
                "1 0 0 0"));
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DOOR_HELD)
        {
            long codeMap = (int)Math.pow(2, 4);     // Door Held

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                11,
                acrNumber,
                9,
                codeMap,
                scheduleID,
                "0 0 0 0",
                "2 0 0 0"));
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DOOR_HELD_WARNING)
        {
            // Held warning watches bit 3 (8) rather than bit 4 (16), but shares trigger arguments
            // 1 0 0 0 with door forced.
            long codeMap = (int)Math.pow(2, 3);     // Door Held Warning

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                11,
                acrNumber,
                9,
                codeMap,
                scheduleID,
                "0 0 0 0",
                "1 0 0 0"));
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DURESS)
        {
            // Bits 9, 10 and 11 sum to 3584, used with sub type 9 and map type 6.
            long codeMap = 0;

            codeMap |= (int)Math.pow(2, 9);
            codeMap |= (int)Math.pow(2, 10);
            codeMap |= (int)Math.pow(2, 11);

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                6,
                codeMap,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "-1 0 -1 0"));     // Security Level
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.MOMENTARY_UNLOCK)
        {
            // Bits 4, 5 and 6 sum to 112, used with map type 8.
            long codeMap = 0;

            codeMap |= (int)Math.pow(2, 4);     // Access granted via RTE device
            codeMap |= (int)Math.pow(2, 5);     // Door momentary unlocked successfully
            codeMap |= (int)Math.pow(2, 6);     // Request to exit door momentary unlocked successfully

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                8,
                codeMap,
                scheduleID,
                "0 0 0 0",
                "0 0 0 0"));
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DOOR_ACCESS_GRANTED)
        {
            long codeMap = 0;

            // Bits 7, 8 and 10 to 13 sum to 15744; bits 31 and 32 add 6442450944, giving
            // 6442466688. This row uses command 0x45D, which takes an extra 0 before the schedule,
            // unlike the 0x75 rows.
            codeMap |= (int)Math.pow(2, 7);
            codeMap |= (int)Math.pow(2, 8);
            codeMap |= (int)Math.pow(2, 10);
            codeMap |= (int)Math.pow(2, 11);
            codeMap |= (int)Math.pow(2, 12);
            codeMap |= (int)Math.pow(2, 13);
            // The long cast is required here: 2^31 does not fit in an int, and Java's
            // double-to-int narrowing would clamp it to Integer.MAX_VALUE, setting bits 0 to 30
            // instead of bit 31. Bit 32 fits only in a long, so this codeMap must stay a long.
            codeMap |= (long)Math.pow(2, 31);
            codeMap |= (long)Math.pow(2, 32);

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x45D, 0, state.scpId,             // 1117
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                6,
                codeMap,
                0,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "-1 0 -1 0"));     // Security Level
        }
        else if (evtPolicy.getEvtCodeAndSubCode() == EvtCodeAndSubCode.DOOR_ACCESS_DENIED)
        {
            // Make four rows to take care of the individual bits

            // row 1
            int codeMap = 0;

            // This map is an int, which holds because the highest bit set is 30. Adding bit 31
            // would need a long and a (long) cast, as in the access-granted branch. Bits 1 to 6,
            // 9, 14 to 20, 22 to 24 and 28 to 30 sum to 1910489726.
            codeMap |= (int)Math.pow(2, 1);
            codeMap |= (int)Math.pow(2, 2);
            codeMap |= (int)Math.pow(2, 3);
            codeMap |= (int)Math.pow(2, 4);
            codeMap |= (int)Math.pow(2, 5);
            codeMap |= (int)Math.pow(2, 6);
            codeMap |= (int)Math.pow(2, 9);
            codeMap |= (int)Math.pow(2, 14);
            codeMap |= (int)Math.pow(2, 15);
            codeMap |= (int)Math.pow(2, 16);
            codeMap |= (int)Math.pow(2, 17);
            codeMap |= (int)Math.pow(2, 18);
            codeMap |= (int)Math.pow(2, 19);
            codeMap |= (int)Math.pow(2, 20);
            codeMap |= (int)Math.pow(2, 22);
            codeMap |= (int)Math.pow(2, 23);
            codeMap |= (int)Math.pow(2, 24);
            codeMap |= (int)Math.pow(2, 28);
            codeMap |= (int)Math.pow(2, 29);
            codeMap |= (int)Math.pow(2, 30);

            // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(0),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                6,
                codeMap,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "-1 0 -1 0"));     // Security Level

            // row 2
            int codeMap1 = 0;

            // Bits 1, 3 to 6, 9 and 11 to 13 sum to 14970. This row uses trigger 1 and map type 5,
            // so the access-denied branch needs at least four entries in triggerNums. Missing
            // entries throw IndexOutOfBoundsException after earlier rows are already in retval.
            codeMap1 |= (int)Math.pow(2, 1);
            codeMap1 |= (int)Math.pow(2, 3);
            codeMap1 |= (int)Math.pow(2, 4);
            codeMap1 |= (int)Math.pow(2, 5);
            codeMap1 |= (int)Math.pow(2, 6);
            codeMap1 |= (int)Math.pow(2, 9);
            codeMap1 |= (int)Math.pow(2, 11);
            codeMap1 |= (int)Math.pow(2, 12);
            codeMap1 |= (int)Math.pow(2, 13);

            // Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(1),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                5,
                codeMap1,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "-1 0 -1 0"));     // Security Level

            // row 3
            int codeMap2 = 0;

            // The map is 2 (bit 1 only). With map type 3, it is the only access-denied row whose
            // last argument is all zeros.
            codeMap2 |= (int)Math.pow(2, 1);

            // Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(2),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                3,
                codeMap2,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "0 0 0 0"));       // Security Level

            // row 4
            int codeMap3 = 0;

            // Bits 1 and 2 give 6, used with map type 4 on trigger 3.
            codeMap3 |= (int)Math.pow(2, 1);
            codeMap3 |= (int)Math.pow(2, 2);

            // Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(3),
                2,
                policyTracker.procedureNums.get(0),
                9,
                acrNumber,
                4,
                codeMap3,
                scheduleID,
                "0 0 0 0",         // Valid PIN/Invalid PIN/Unresponsive
                "0 0 0 0"));       // Security Level

        }
        else
        {
            // As in the sensor variant, only the row-0 action spec is returned for an unsupported
            // code, with no trigger row.
            logger.warn(state.logPrefix+"Unsupported Policy EvtCodeAndSubCode "+
                        evtPolicy.getEvtCodeAndSubCode()+" in toEvtActuatorLinkPolicyTriggeredProcedure");
        }

        return retval;
    }   // toEvtActuatorLinkPolicyTriggeredProcedure


    /**
     * get scheduleID to use in the policy
     */
    static int getScheduleID(final ScpState state, final TemplatedPolicy policy)
    {
        // The default of 1 is what the log messages below call ALWAYS.
        int scheduleID = DownloadMap.ALWAYS_SCHED_NUMBER;

        if (policy.getRestrictToSched() != null)
        {
            try
            {
                Integer schedNumber =
                    state.dlMap.singleSchedNum(policy.getRestrictToSched().getUnid());
                if (schedNumber != null)
                    scheduleID = schedNumber;
                else
                    logger.warn(state.logPrefix+"Unable to find Mercury Sched, defaulting to ALWAYS for TemplatedPolicy");
            }
            catch (IllegalArgumentException ex)
            {
                logger.warn(state.logPrefix+"Muti-level Sched not supported in Policies, defaulting to ALWAYS for TemplatedPolicy");
            }
        }

        return scheduleID;
    }   // getScheduleID


    /**
     * Builds a procedure that momentarily unlocks the door when the caller's monitor point reports
     * the bit-4 state. Only the door is looked up. mpNumber is used as given, and the door's ACR
     * number goes into the action spec row.
     */
    static List<String> toSensorMomentaryUnlockPolicyTriggeredProcedure(
        final ScpState state, TemplatedPolicy policy, final Door door,
        final ProcedureTriggerDownloadTracker policyTracker, int mpNumber) throws MissingObjectException
    {
        final List<String> retval = new ArrayList<>();

        if (door == null)
            throw new MissingObjectException("Door is null");

        final Integer acrNumber = state.dlMap.doorNumbers.get(door);

        if (acrNumber == null)
            throw new MissingObjectException(String.format(
                "%s not in DownloadMap",
                new DoorRef(door)));

        // The door's ACR number is unboxed once here for the action spec; the null check above
        // ensures it is present.
        int acrInt = acrNumber.intValue();
        int scheduleID = getScheduleID(state, policy);

        // row 0, 6 actions required, Other(control point mode), ??, ??, ??, CT#, Momentary Unlock
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 6, 0, 0, acrInt, 0, 0, 0, 0));

        // Bit 4 gives a code map of 16, watched on sub type 7 and map type 7, the same as the
        // sensor actuator-link trigger.
        long codeMap = (int)Math.pow(2, 4);     // Open(Secure) state of MP goes to OFF

        // row 1: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, MP#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
        retval.add(ScpCommands.assembleCommand(
            0x75, 0, state.scpId,
            policyTracker.triggerNums.get(0),
            2,
            policyTracker.procedureNums.get(0),
            7,
            mpNumber,
            7,
            codeMap,
            scheduleID,
            "0 0 0 0",
            "0 0 0 0"));

        return retval;
    }   // toSensorMomentaryUnlockPolicyTriggeredProcedure

    //-------------------------- ActuatorTemplatedForDoorPolicy Methods ----------------------------

    /**
     * create commands to handle an TemplatedPolicy for an Actuator, with an ActuatorTemplatedPolicy
     *
     * @param state The ScpState for this Action
     * @param policy The Policy object
     * @param door The door whose events trigger this procedure
     * @param policyTracker The tracker associated with the procedure we are processing
     * @param cpNumber the CP Number of the control point this procedure drives
     * @return List of command Strings
     */
    static List<String> toActuatorTemplatedForDoorPolicyTriggeredProcedure(
        final ScpState state, TemplatedPolicy policy, final Door door,
        final ProcedureTriggerDownloadTracker policyTracker, int cpNumber) throws MissingObjectException
    {
        int scheduleID = getScheduleID(state, policy);

        // Passes templated as true, which selects the 2 0 0 0 begin argument for a held door.
        return toDoorCommonPolicyTriggeredProcedure(state, policy.getType(), door, policyTracker, cpNumber, true, scheduleID);
    }   // toActuatorTemplatedForDoorPolicyTriggeredProcedure

    //-------------------------- ActuatorTemplatedForDoorPolicy Methods ----------------------------

    /**
     * Create common commands to handle door triggered procedures for a templated based policy.
     * @param state The ScpState for this Action
     * @param policyTemplateType The type of policy
     * @param door The door whose events trigger this procedure
     * @param policyTracker The tracker associated with the procedure we are processing
     * @param cpNumber the CP Number of the control point this procedure drives
     * @param templated True if this procedure is part of a templated based policy.
     * @param scheduleID Restriction schedule ID
     * @return List of command Strings
     */
    static List<String> toDoorCommonPolicyTriggeredProcedure(
        final ScpState state, PolicyTemplateType policyTemplateType, final Door door,
        final ProcedureTriggerDownloadTracker policyTracker, int cpNumber, boolean templated, int scheduleID) throws MissingObjectException
    {
        // Uses procedureNums entry 0 for every row and triggerNums entries 0 and 1, plus entry 2
        // for held warning.
        final List<String>  retval = new ArrayList<>();

        if (door == null)
            throw new MissingObjectException("Door is null");

        final Integer acrNumber = state.dlMap.doorNumbers.get(door);

        if (acrNumber == null)
            throw new MissingObjectException(String.format(
                "%s not in DownloadMap",
                new DoorRef(door)));

        int         codeMapBegin = 0, codeMapEnd = 0;
        // These strings are left unassigned on purpose. Every case must set both trigger-argument
        // strings, and the default returns early. Otherwise Java's definite-assignment check
        // rejects their use in the rows below.
        String      triggerArgumentsBegin, triggerArgumentsEnd, actionFlags;

        switch (policyTemplateType)
        {
        case DOOR_FORCED_ALARM:     // From Door point DOOR FORCED
            // Begin watches bit 4 (16) and end watches bit 3 (8). The two rows use triggers 0 and
            // 1, with priorities 2 and 4.
            codeMapBegin = (int)Math.pow(2, 4);     // Door forced region condition goes into insecure state
            triggerArgumentsBegin = "1 0 0 0";
            codeMapEnd = (int)Math.pow(2, 3);       // Door forced region condition returns to secure state
            triggerArgumentsEnd = "2 0 0 0";
            break;
        case DOOR_HELD_ALARM:       // From Door point DOOR HELD
            codeMapBegin = (int)Math.pow(2, 4);     // Door Held region condition goes into insecure state

            // The templated flag changes only the begin argument for a held door: 2 when
            // templated, 4 otherwise.
            if (templated)
                triggerArgumentsBegin = "2 0 0 0";
            else
                triggerArgumentsBegin = "4 0 0 0";

            codeMapEnd = (int)Math.pow(2, 3);       // Door Held region condition returns to secure state
            triggerArgumentsEnd = "3 0 0 0";
            break;
        case DOOR_HELD_WARNING_ALARM:       // From Door point HELD WARNING
            // For held warning both begin and end watch bit 3 (8). They differ only by trigger
            // arguments, 1 0 0 0 and 5 0 0 0.
            codeMapBegin = (int)Math.pow(2, 3);     // Door Held Warning region condition goes into insecure state
            triggerArgumentsBegin = "1 0 0 0";
            codeMapEnd = (int)Math.pow(2, 3);       // Door Held Warning region condition returns to secure state
            triggerArgumentsEnd = "5 0 0 0";
            break;
        default:
            logger.warn(state.logPrefix+"Unsupported Policy TemplateType "+
                        policyTemplateType+
                        " in toDoorCommonPolicyTriggeredProcedure");
            // Unsupported template types return an empty list before any action spec is built. The
            // EvtActuatorLinkPolicy methods differ: they still return the row-0 action spec.
            return retval;
        }

        // row 0, 2 actions required, Other(control point mode), ??, ??, CP#, State(start|end), Pulse Time
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 0, 0, cpNumber, 2, 0, 0, 0));

        // Restart the continuous mode on the CT after it has been triggered
        // row 1, 1 action required, Other(control point mode), ??, ??, CP#, State(start|end), Pulse Time
        retval.add(ScpCommands.actionSpec(state.scpId, policyTracker.procedureNums.get(0), 2, 256, 0, cpNumber, 1, 0, 0, 0));

        actionFlags = "0 0 0 0";

        // row 2: Cmd, Type, Controller, Trigger#, Priority, Procedure#, Sub Type, ACR#, Map Type, Code Mapping (1st bit reserved for NOT condition bit), Schedule, Action Flags bits (4) (Momentary Unlock + Audible Warning + Trigger Expedited Xaction + Signal CardHolder...)
        retval.add(ScpCommands.assembleCommand(
            0x75, 0, state.scpId,
            policyTracker.triggerNums.get(0),
            2,
            policyTracker.procedureNums.get(0),
            11,
            acrNumber,
            9,
            codeMapBegin,
            scheduleID,
            actionFlags,
            triggerArgumentsBegin));

        // row 3
        retval.add(ScpCommands.assembleCommand(
            0x75, 0, state.scpId,
            policyTracker.triggerNums.get(1),
            4,
            policyTracker.procedureNums.get(0),
            11,
            acrNumber,
            9,
            codeMapEnd,
            scheduleID,
            actionFlags,
            triggerArgumentsEnd));

        // Only the held-warning type adds a third trigger on bit 4 (16). Its policyTracker must
        // therefore hold at least three trigger numbers; the other types need two.
        if (policyTemplateType == PolicyTemplateType.DOOR_HELD_WARNING_ALARM)
        {
            // row 4
            retval.add(ScpCommands.assembleCommand(
                0x75, 0, state.scpId,
                policyTracker.triggerNums.get(2),
                4,
                policyTracker.procedureNums.get(0),
                11,
                acrNumber,
                9,
                (int)Math.pow(2, 4),
                scheduleID,
                actionFlags,
                "2 0 0 0"));
        }

        return retval;
    }





    //-- possible ACR Procedure Actions
    /**
     * Generate the list of controller commands holding the begin and end Action specs and the begin and
     * end schedule Trigger specs for the given scheduled door Policy (door mode, forced masking or held
     * masking).
     * 
     * @param state
     *            Current ACR Download state.
     * @param policy
     *            domain {@link Policy} defining the Trigger.
     * @param door
     *            {@link Door} to Action by the Policy.
     * @param policyTracker
     *            {@link ProcedureTriggerDownloadTracker} holding the trigger and procedure numbers to use.
     * @param schedNumber
     *            TimeSchedule number.
     * @return ordered list of controller commands to download
     * @throws UnconvertableDomainObjectException
     *             if the Policy template type is not supported
     * @throws MissingObjectException
     *             if the Door is not in the download map
     */
    static List<String> toSchedDoorCommonPolicyTriggeredProcedure(ScpState state,
                                                                  Policy policy,
                                                                  Door door,
                                                                  ProcedureTriggerDownloadTracker policyTracker,
                                                                  int schedNumber)
            throws UnconvertableDomainObjectException,
                MissingObjectException
    {
        List<String> retval = new ArrayList<String>();

        // The door lookup happens before anything is added, so a missing door fails without
        // building a partial command list.
        Integer acrNumber = state.dlMap.doorNumbers.get(door);
        if (acrNumber == null)
            throw new MissingObjectException(String.format("%s not in DownloadMap", new DoorRef(door)));

        // The tracker must hold at least two trigger numbers, begin at index 0 and end at index 1.
        // Only procedureNums index 0 is used, and every command in this method shares that
        // procedure.
        final int beginTriggerNum = policyTracker.triggerNums.get(0).intValue();
        final int endTriggerNum = policyTracker.triggerNums.get(1).intValue();

        // Only the first condition is read, and it must be a SchedPolicyCondition. The policy must
        // have at least one condition.
        final SchedPolicyCondition cond =
            (SchedPolicyCondition) ObjectModel.proxySafeCast(policy.getConditions().get(0),
                                                             SchedPolicyCondition.class);
        final boolean inverted = cond.getSchedRestriction().getInvert();

        // compute action modes with truth table as necessary
        switch(policy.getTemplateType())
        {
            case SCHEDULED_DOOR_MODE:
            {
                // Only the first assertion is read, and it must be a
                // DevAspectStatePolicyAssertion.
                final DevAspectStatePolicyAssertion assertion =
                    (DevAspectStatePolicyAssertion) ObjectModel.proxySafeCast(policy.getAssertions().get(0),
                                                                              DevAspectStatePolicyAssertion.class);
                int schedMode = doorModeToAcrMode(assertion.getDoorMode());

                final DoorConfig doorConfig = door.getDoorConfig();
                // A door without a DoorConfig passes null as the default mode.
                final int defaultMode = doorModeToAcrMode(doorConfig == null ? null :
                                                                               doorConfig.getDefaultDoorMode());

                // Inversion swaps the begin and end modes. For example, with scheduled mode S and
                // default mode D, begin=S and end=D normally, and begin=D and end=S when inverted.
                final int beginMode = inverted ? defaultMode : schedMode;
                final int endMode = inverted ? schedMode : defaultMode;

                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  3, // door mode change
                                                  0,
                                                  0,
                                                  acrNumber.intValue(),
                                                  beginMode));
                // The end action shares the begin action's procedure number and differs only in
                // the 256 argument and in the mode value.
                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  3, // door mode change
                                                  256,
                                                  0,
                                                  acrNumber.intValue(),
                                                  endMode));
                break;
            }
            case SCHEDULED_DOOR_FORCED_MASKING:
            {
                final MaskingState maskingState =
                    CommonPolicies.extractMaskingState_SCHEDULED_DOOR_FORCED_MASKING(policy);

                int beginMode, endMode;

                // Masking truth table: MASKED gives begin 1 and end 0, or begin 0 and end 1 when
                // inverted. Any other state, including null, is handled as unmasked and gives the
                // opposite values.
                if (maskingState == MaskingState.MASKED)
                {
                    beginMode = inverted ? 0 : 1;
                    endMode = inverted ? 1 : 0;
                }
                else
                {
                    beginMode = inverted ? 1 : 0;
                    endMode = inverted ? 0 : 1;
                }

                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  4, // forced mask
                                                  0,
                                                  0,
                                                  acrNumber.intValue(),
                                                  beginMode));
                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  4, // forced mask
                                                  256,
                                                  0,
                                                  acrNumber.intValue(),
                                                  endMode));

                break;
            }
            case SCHEDULED_DOOR_HELD_MASKING:
            {
                final MaskingState maskingState =
                    CommonPolicies.extractMaskingState_SCHEDULED_DOOR_HELD_MASKING(policy);

                int beginMode, endMode;

                // Same truth table as forced masking: MASKED gives begin 1 and end 0, the
                // inversion swaps them, and any other state, including null, takes the unmasked
                // branch.
                if (maskingState == MaskingState.MASKED)
                {
                    beginMode = inverted ? 0 : 1;
                    endMode = inverted ? 1 : 0;
                }
                else
                {
                    beginMode = inverted ? 1 : 0;
                    endMode = inverted ? 0 : 1;
                }

                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  5, // held mask
                                                  0,
                                                  0,
                                                  acrNumber.intValue(),
                                                  beginMode));
                retval.add(ScpCommands.actionSpec(state.scpId,
                                                  policyTracker.procedureNums.get(0).intValue(),
                                                  5, // held mask
                                                  256,
                                                  0,
                                                  acrNumber.intValue(),
                                                  endMode));

                break;
            }
            // An unsupported template type throws before any command list is returned, so no
            // partial list reaches the caller.
            default:
                throw new UnconvertableDomainObjectException(
                                                             new PolicyRef(policy)
                                                                     + " unsupported Policy TemplateType "
                                                                     + policy.getTemplateType());
        }

        // Both triggers follow the two action specs and point at the same procedure and schedule.
        // Only the boolean begin/end flag and the trigger number differ.
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                             true, // begin trigger
                                                             beginTriggerNum,
                                                             policyTracker.procedureNums.get(0).intValue(),
                                                             schedNumber));
        retval.add(ScpCommands.triggerSpecOnSchedule_AnyTime(state.scpId,
                                                             false, // end trigger
                                                             endTriggerNum,
                                                             policyTracker.procedureNums.get(0).intValue(),
                                                             schedNumber));

        return retval;
    }






    /**
     * Convert the duration of Door Mode Action parameters to whole minutes.
     * 
     * @param params
     * @return duration in minutes, at least 1 when a positive duration is given, otherwise 0
     */
    static int toMercuryDoorModeDevActionParamsDurationMinutes(DoorModeDevActionParams params)
    {
        // The method returns 0 when params, the assertion conditions or the duration expression is
        // null, and also when the constant value is null, zero or negative. Callers treat 0 as no
        // duration.
        int ret = 0;
        if ((params != null) && (params.getAssertionConditions() != null)
            && (params.getAssertionConditions().getDurationSecsExpression() != null))
        {
            Integer durationSeconds = params.getAssertionConditions().getDurationSecsExpression().getConstantValue();
            if ((durationSeconds != null) && (durationSeconds > 0))
            {
                // convert to minutes.. at minimum 1 minute
                ret = durationSeconds / 60;
                if (ret == 0)
                    ret = 1;
            }
        }

        return ret;
    }



    /**
     * Parameters needed by Mercury to commission Momentary Door Unlock Devices Actions
     */
    public static class MercuryMomentaryUnlockParams
    {
        /**
         * All fields start at 0, and a field that receives no value stays 0.
         */
        public int floor_number     = 0;
        public int strike_time      = 0;
        public int held_time        = 0;
        public int held_pre_time    = 0;
    }



    /**
     * Convert Door Momentary Unlock Action parameters to the equivalent Mercury parameters
     * 
     * @param doorMomentaryUnlockDevActionParams
     * @param door
     * @return MercuryMomentaryUnlockParams
     * @throws IllegalArgumentException
     *             if the elevator floor cannot be resolved
     */
    static MercuryMomentaryUnlockParams toMercuryMomentaryUnlockParams(DoorMomentaryUnlockDevActionParams doorMomentaryUnlockDevActionParams,
                                                                       Door door)
        throws IllegalArgumentException
    {
        MercuryMomentaryUnlockParams mercParms = new MercuryMomentaryUnlockParams();
        // With null params all four fields stay 0.
        if (doorMomentaryUnlockDevActionParams != null)
        {
            // determine if use extended door timings
            final boolean usExtDoorTime;
            // A null extended door time flag counts as false.
            if (NullSafe.equals(doorMomentaryUnlockDevActionParams.getExtDoorTime(), true))
            {
                usExtDoorTime = true;
            }
            else
            {
                usExtDoorTime = false;
            }

            final DoorConfig doorConfig = door.getDoorConfig();

            // get Strike time with defaulting
            if (doorMomentaryUnlockDevActionParams.getStrikeTime() != null)
            {
                mercParms.strike_time = doorMomentaryUnlockDevActionParams.getStrikeTime();
            }
            else if (usExtDoorTime && (doorConfig != null) &&
                     (doorConfig.getExtendedStrikeTime() != null))
            {
                mercParms.strike_time = doorConfig.getExtendedStrikeTime();
            }

            // get Held time with defaulting
            if (doorMomentaryUnlockDevActionParams.getHeldTime() != null)
            {
                mercParms.held_time = doorMomentaryUnlockDevActionParams.getHeldTime();
            }
            else if (usExtDoorTime && (doorConfig != null) &&
                     (doorConfig.getExtendedHeldTime() != null))
            {
                mercParms.held_time = doorConfig.getExtendedHeldTime();
            }

            // The held pre-alarm time has no fallback to the door configuration.
            if (doorMomentaryUnlockDevActionParams.getHeldPreAlarmWarnTime() != null)
            {
                mercParms.held_pre_time = doorMomentaryUnlockDevActionParams.getHeldPreAlarmWarnTime();
            }

            Set<Dev> elevatorFloors = doorMomentaryUnlockDevActionParams.getElevatorFloors();
            if (elevatorFloors != null && !elevatorFloors.isEmpty())
            {
                // Only one floor is used. When several are given, which one is taken depends on
                // the set's iteration order.
                Dev elevatorFloor = elevatorFloors.iterator().next();
    
                // Each check below throws IllegalArgumentException. The floor must be an
                // ELEVATOR_FLOOR, and the door's logical parent must exist and be an ELEVATOR.
                if (elevatorFloor.getDevType() != DevType.ELEVATOR_FLOOR)
                {
                    throw new IllegalArgumentException("Expected ELEVATOR_FLOOR: " + elevatorFloor.getDevType());
                }
                if (door.getLogicalParent() == null)
                {
                    throw new IllegalArgumentException("Door has no parent");
                }
                if (door.getLogicalParent().getDevType() != DevType.ELEVATOR)
                {
                    throw new IllegalArgumentException("Expected ELEVATOR logicalParent: " +
                                                       door.getLogicalParent().getDevType());
                }
    
                Elevator elevator = (Elevator) ObjectModel.proxySafeCast(door.getLogicalParent(), Elevator.class);
                ElevatorConfig elevatorConfig = elevator.getElevatorConfig();
                
                Integer floorNumber = null;
                // Floors are matched by unid, and the first matching element wins. Elements
                // without a floor are skipped.
                for (ElevatorConfigElement e : elevatorConfig.getElements())
                {
                    if ((e.getFloor() != null) &&
                        NullSafe.equals(e.getFloor().getUnid(), elevatorFloor.getUnid()))
                    {
                        floorNumber = e.getNum();
                        break;
                    }
                }
    
                // For example, a matching element numbered 0 gives floor_number 1, and 0 is left
                // for "no floor".
                if (floorNumber == null)
                {
                    throw new IllegalArgumentException("Could not find matching floor");
                }
    
                // Zero is no floor, otherwise the elevator config element number plus one
                mercParms.floor_number = floorNumber + 1;
            }
        }
        return mercParms;
    }



    /**
     * Generate the String encoding of a ACR Procedure Action for the given {@link Dev} with the given Action
     * Type and parameters.
     * 
     * Returns null if Action should be ignored.
     * 
     * @param state
     *            Current ACR Download state.
     * @param proc_id
     *            ACR Procedure ordinal number.
     * @param action_prefix
     *            Mercury Action prefix.
     * @param dev
     *            Primary {@link Dev} which the Action is being performed on. Can be DOOR, DEV_GROUP,
     *            IO_CONTROLLER.
     * @param type
     *            DevActionType to perform.
     * @param params
     *            {@link DevActionParams} holding parameters applicable to the given Action. Can be
     *            <code>null</code> for Actions that take no explict parameters.
     * @param policy
     *            {@link Policy} the Action belongs to, used for logging.
     * @return Command string or <code>null</code> for Action to ignore.
     */
    static String toDoorProcedureAction(ScpState state,
                                        int proc_id,
                                        int action_prefix,
                                        Dev dev,
                                        DevActionType type,
                                        DevActionParams params,
                                        Policy policy)
    {
        // Only DOOR, DEV_GROUP and IO_CONTROLLER are accepted. Each is expanded to its member
        // doors, and any other type is logged and yields null.
        if (dev.getDevType() == DevType.DOOR || dev.getDevType() == DevType.DEV_GROUP ||
            dev.getDevType() == DevType.IO_CONTROLLER)
        {
            Set<Door> set = DbFacade.<Door>getDevOrMembers(dev, new DevType[]
                { DevType.DOOR });
            Iterator<Door> doorIterator = set.iterator();
            // The loop returns on the first enabled door that has an ACR number and yields a
            // command, so a DEV_GROUP or IO_CONTROLLER gets at most one Action per call. Which
            // door that is depends on the set's iteration order. A door that yields no command
            // passes control to the next door.
            while (doorIterator.hasNext())
            {
                Door door = doorIterator.next();
                // Disabled doors are skipped silently.
                if (!door.getEnabled())
                    continue;

                Integer acrNumber = state.dlMap.doorNumbers.get(door);

                // A door without an ACR number in the download map is skipped with a warning
                // rather than failing the whole Action.
                if (acrNumber == null)
                {
                    logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Door Action for " +
                                new DevRef(dev) + " that is not an ACR");
                    continue;
                }

                switch(type)
                {
                    case DOOR_MOMENTARY_UNLOCK:
                    {
                        MercuryMomentaryUnlockParams mercparams;
                        try
                        {
                            // Missing params, or params of another type, give a momentary unlock
                            // with all values 0.
                            if ((params != null) && (params.getType() == DevActionParamsType.DOOR_MOMENTARY_UNLOCK))
                            {
                                DoorMomentaryUnlockDevActionParams modeparams =
                                    (DoorMomentaryUnlockDevActionParams) ObjectModel.proxySafeCast(params,
                                                                                                   DoorMomentaryUnlockDevActionParams.class);
                                mercparams = toMercuryMomentaryUnlockParams(modeparams, door);
                            }
                            else
                            {
                                mercparams = new MercuryMomentaryUnlockParams();
                            }
                            return ScpCommands.actionSpec(state.scpId,
                                                          proc_id,
                                                          6, // momentary unlock
                                                          action_prefix,
                                                          0,
                                                          acrNumber,
                                                          mercparams.floor_number,
                                                          mercparams.strike_time,
                                                          mercparams.held_time,
                                                          mercparams.held_pre_time);
                        }
                        catch (Exception e)
                        {
                            logger.warn(state.logPrefix + new PolicyRef(policy) + "Door Momentary Unlock Dev Action cfg error. " +
                                        "Ignoring Door Action for " + new DevRef(dev) + e, e);
                        }
                        break;
                    }
                        
                    case DOOR_MODE_CHANGE:
                        
                        // Without DOOR_MODE params no command is built for this door, and the loop
                        // continues with the next door.
                        if ((params != null) && (params.getType() == DevActionParamsType.DOOR_MODE))
                        {
                            DoorModeDevActionParams modeparams =
                                (DoorModeDevActionParams) ObjectModel.proxySafeCast(params,
                                                                                    DoorModeDevActionParams.class);
                                                                        
                            final int durationMinutes = toMercuryDoorModeDevActionParamsDurationMinutes(modeparams);

                            // A zero duration sends a plain mode change. A positive duration sends
                            // the timed variant with the minutes and a trailing 0.
                            if (durationMinutes == 0)
                            {
                                return ScpCommands.actionSpec(state.scpId,
                                                              proc_id,
                                                              3, // door mode change
                                                              action_prefix,
                                                              0,
                                                              acrNumber,
                                                              doorModeToAcrMode(modeparams.getDoorMode()));
                            }
                            else
                            {
                                return ScpCommands.actionSpec(state.scpId,
                                                              proc_id,
                                                              24, // door mode change for a duration in minutes
                                                              action_prefix,
                                                              0,
                                                              acrNumber,
                                                              doorModeToAcrMode(modeparams.getDoorMode()),
                                                              durationMinutes,
                                                              0);
                            }
                        }
                        break;
                        
                    case DOOR_HELD_MASK:
                        // Mask actions pass 1 and unmask actions pass 0, the same values the
                        // scheduled masking procedures use.
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      5, // held mask
                                                      action_prefix,
                                                      0,
                                                      acrNumber,
                                                      1);
                        
                    case DOOR_FORCED_MASK:
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      4, // forced mask
                                                      action_prefix,
                                                      0,
                                                      acrNumber,
                                                      1);
                                    
                    case DOOR_FORCED_UNMASK:
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      4, // forced mask
                                                      action_prefix,
                                                      0,
                                                      acrNumber,
                                                      0);
                            
                    case DOOR_HELD_UNMASK:
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      5, // held mask
                                                      action_prefix,
                                                      0,
                                                      acrNumber,
                                                      0);
                        
                    // An unsupported action type is logged once per door and does not end the
                    // loop.
                    default:
                        logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Door Action for " +
                                    new DevRef(dev) + " and invalid action type " + type);
                }

            }
        }
        else
        {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring Door Action for " + new DevRef(dev) + " of unsupported Type " +
                        dev.getDevType());
        }

        // The method returns null when the type is unsupported, when no door qualifies, or when no
        // qualifying door produced a command.
        return null;
    }



    /**
     * Generate the String encoding of a ACR Procedure Action for the given {@link Dev} with the given Action
     * Type and parameters.
     * 
     * Returns null if Action should be ignored.
     * 
     * @param state
     *            Current ACR Download state.
     * @param proc_id
     *            ACR Procedure ordinal number.
     * @param action_prefix
     *            Mercury Action prefix.
     * @param dev
     *            Primary {@link Dev} which the Action is being performed on. Can be SENSOR, DEV_GROUP.
     * @param type
     *            DevActionType to perform.
     * @param params
     *            {@link DevActionParams} holding parameters applicable to the given Action. Can be
     *            <code>null</code> for Actions that take no explict parameters.
     * @param policy
     *            {@link Policy} the Action belongs to, used for logging.
     * @return Command string or <code>null</code> for Action to ignore.
     */
    static String toSensorProcedureAction(ScpState state,
                                          int proc_id,
                                          int action_prefix,
                                          Dev dev,
                                          DevActionType type,
                                          DevActionParams params,
                                          Policy policy)
    {
        if (dev.getDevType() == DevType.SENSOR || dev.getDevType() == DevType.DEV_GROUP)
        {
            Set<Sensor> set = DbFacade.<Sensor>getDevOrMembers(dev, new DevType[]
                { DevType.SENSOR });
            Iterator<Sensor> sensorIterator = set.iterator();
            // The first enabled monitor point whose Action is built ends the call, so at most one
            // Action is produced per call even for a DEV_GROUP.
            while (sensorIterator.hasNext())
            {
                Sensor sensor = sensorIterator.next();

                // ignore disabled sensors
                if (!sensor.getEnabled())
                {
                    continue;
                }
                
                // ignore intrusion area sensors! They are not Monitor Points on the ACR
                if ((sensor.getControlledArea() != null) &&
                     (sensor.getControlledArea().getDevUse() == DevUse.CONTROLLED_AREA_INTRUSION_ONLY))
                {
                    logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Sensor Action for " + new DevRef(dev) + " that is an intrusion point ");
                    continue;
                }

                // Sensors without a monitor point number in the download map are skipped with a
                // warning.
                Integer mpNumber = state.dlMap.monitorPointNumbers.get(sensor);
                if (mpNumber == null)
                {
                    logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Sensor Action for " + new DevRef(dev) + " that is not a monitor point");
                    continue;
                }

                switch(type)
                {
                    case SENSOR_MASK:
                    case SENSOR_UNMASK:
                        // Mask and unmask share one command, with value 1 for SENSOR_MASK and 0
                        // for SENSOR_UNMASK.
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      1, // monitor point mask
                                                      action_prefix,
                                                      0,
                                                      mpNumber,
                                                      (type == DevActionType.SENSOR_MASK ? 1 : 0));

                    default:
                        logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Sensor Action for " + new DevRef(dev) +
                                    " and invalid action type " + type);
                }
            }
        }
        else
        {
            logger.warn(state.logPrefix + new PolicyRef(policy) +" ignoring Sensor Action for " + new DevRef(dev) +
                        " of unsupported Type " + dev.getDevType());
        }
        return null;
    }
    
    

    /**
     * Parameters needed by Mercury to commission Repeating Pulse Actuator Actions
     */
    public static class MercuryRepatingPulseParams
    {
        /**
         * The defaults give a 0.5 s on time, a 0.5 s off time and 3 repeats, and each field is
         * kept whenever the pattern leaves its value null.
         */
        public int on_time     = 5;    //// 1/10 seconds
        public int off_time    = 5;    //// 1/10 seconds
        public int repeat      = 3;
    }



    /**
     * Convert Repeating Pulse Action parameters to equivilent parameters
     * 
     * @param pulseparams
     * @return MercuryRepatingPulseParams
     */
    static MercuryRepatingPulseParams toMercuryRepatingPulseParams(ActuatorRepeatingPulseDevActionParams pulseparams)
    {
        MercuryRepatingPulseParams mercParms = new MercuryRepatingPulseParams();
        if (pulseparams != null)
        {
            // Each pattern field overrides its default independently, so a partial pattern mixes
            // given values with defaults.
            RepeatingPulseConfig repeatingConfig = pulseparams.getRepeatingPulseConfig();
            if (repeatingConfig != null && repeatingConfig.getPattern() != null)
            {
                // convert milliseconds to 1/10 seconds for mercury
                if (repeatingConfig.getPattern().getSubPulseWidth() != null)
                {
                    // Integer division truncates. For example 250 ms gives 2 (0.2 s), and anything
                    // under 100 ms gives 0.
                    mercParms.on_time = repeatingConfig.getPattern().getSubPulseWidth() / 100;
                }

                if (repeatingConfig.getPattern().getPulseSpacing() != null)
                {
                    mercParms.off_time = repeatingConfig.getPattern().getPulseSpacing() / 100;
                }

                if (repeatingConfig.getPattern().getPulseLimit() != null)
                {
                    // The pulse limit is copied without conversion.
                    mercParms.repeat = repeatingConfig.getPattern().getPulseLimit();
                }
            }
        }

        return mercParms;
    }



    /**
     * Generate the String encoding of a ACR Procedure Action for the given {@link Dev} with the given Action
     * Type and parameters.
     * 
     * Returns null if Action should be ignored.
     * 
     * @param state
     *            Current ACR Download state.
     * @param proc_id
     *            ACR Procedure ordinal number.
     * @param action_prefix
     *            Mercury Action prefix.
     * @param dev
     *            Primary {@link Dev} which the Action is being performed on. Can be ACTUATOR, DEV_GROUP.
     * @param type
     *            DevActionType to perform.
     * @param params
     *            {@link DevActionParams} holding parameters applicable to the given Action. Can be
     *            <code>null</code> for Actions that take no explict parameters.
     * @param identifier
     *            text identifying the Action's source, used for logging.
     * @return Command string or <code>null</code> for Action to ignore.
     */
    static String toActuatorProcedureAction(ScpState state,
                                            int proc_id,
                                            int action_prefix,
                                            Dev dev,
                                            DevActionType type,
                                            DevActionParams params,
                                            String identifier)
    {
        // Only ACTUATOR and DEV_GROUP are accepted. Any other type is logged and yields null.
        if (dev.getDevType() == DevType.ACTUATOR || dev.getDevType() == DevType.DEV_GROUP)
        {
            // The rewritten type and params are kept apart from the arguments. The switch and the
            // PULSE branch read these copies, not type and params.
            DevActionType type_ = type;
            DevActionParams params_ = params;

            // An ACTIVATE with a constant duration is performed as a PULSE
            
            if ((type == DevActionType.ACTUATOR_ACTIVATE) && (params != null) &&
                (params.getType() == DevActionParamsType.ASSERTION_CONDITIONS))
            {
                // An ACTIVATE is rewritten to a PULSE only when its duration is a non-null
                // CONSTANT expression. The value is not range checked, so a constant of 0 still
                // becomes a pulse. For example 5 seconds gives 5000 ms, which the PULSE branch
                // turns back into seconds with millisToSecondsCeil.
                AssertionConditionsDevActionParams paramsCast =
                    (AssertionConditionsDevActionParams) ObjectModel.proxySafeCast(params,
                                                                                   AssertionConditionsDevActionParams.class);
                if ((paramsCast.getAssertionConditions() != null) &&
                     (paramsCast.getAssertionConditions().getDurationSecsExpression() != null) &&
                     (paramsCast.getAssertionConditions().getDurationSecsExpression().getType() ==
                                                                    IntExpressionType.CONSTANT) &&
                     (paramsCast.getAssertionConditions().getDurationSecsExpression().getConstantValue() != null))
                {
                    // Got duration!
                    type_ = DevActionType.ACTUATOR_PULSE;
                    params_ =
                        new ActuatorPulseDevActionParams(paramsCast.getAssertionConditions().getDurationSecsExpression().getConstantValue() *
                                                         1000);
                }
            }



            // This aliases the possibly rewritten params_, so a converted ACTIVATE reaches the
            // PULSE branch with ActuatorPulseDevActionParams.
            Object o = params_;
            Set<Actuator> set = DbFacade.<Actuator>getDevOrMembers(dev, new DevType[]
                { DevType.ACTUATOR });
            Iterator<Actuator> actuatorIterator = set.iterator();
            // As with doors, the first enabled control point that yields a command ends the call,
            // so at most one Action is produced per call even for a DEV_GROUP.
            while (actuatorIterator.hasNext())
            {
                Actuator actuator = (Actuator) actuatorIterator.next();
                if (!actuator.getEnabled())
                    continue;

                // An actuator without a control point number in the download map is skipped with a
                // warning.
                Integer cpNumber = state.dlMap.controlPointNumbers.get(actuator);
                if (cpNumber == null)
                {
                    logger.warn(state.logPrefix + identifier + " ignoring Actuator Action for " + new DevRef(dev) +
                                " that is not a control point");
                    continue;
                }

                switch(type_)
                {
                    case ACTUATOR_ACTIVATE:
                    case ACTUATOR_DEACTIVATE:
                        // Activate and deactivate share one command, with value 2 for activate and
                        // 1 for deactivate.
                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      2, // output point
                                                      action_prefix,
                                                      0,
                                                      cpNumber,
                                                      (type_ == DevActionType.ACTUATOR_ACTIVATE ? 2 : 1),
                                                      0,
                                                      0,
                                                      0);

                    case ACTUATOR_PULSE:
                    {

                        int pulse_time = 0; // 0 when no pulse time is given

                        // Params of any other type leave the pulse time at 0.
                        if ((o != null) && (((DevActionParams) o).getType() == DevActionParamsType.ACTUATOR_PULSE))
                        {
                            ActuatorPulseDevActionParams pulseparams =
                                (ActuatorPulseDevActionParams) ObjectModel.proxySafeCast(o, ActuatorPulseDevActionParams.class);
                            if (pulseparams.getPulseMillis() != null)
                            {
                                // convert milliseconds to seconds for mercury
                                pulse_time = ScpCommands.millisToSecondsCeil(pulseparams.getPulseMillis());
                            }
                        }



                        return ScpCommands.actionSpec(state.scpId,
                                                      proc_id,
                                                      2, // output point
                                                      action_prefix,
                                                      0,
                                                      cpNumber,
                                                      3, // pulse
                                                      pulse_time,
                                                      0,
                                                      0);
                    }

                    case ACTUATOR_REPEATING_PULSE:
                    {
                        // Without repeating-pulse params no command is built for this actuator,
                        // and the loop continues with the next one.
                        if ((o != null) &&
                            (((DevActionParams) o).getType() == DevActionParamsType.ACTUATOR_REPEATING_PULSE))
                        {
                            ActuatorRepeatingPulseDevActionParams pulseparams =
                                (ActuatorRepeatingPulseDevActionParams) ObjectModel.proxySafeCast(o,
                                                                                                  ActuatorRepeatingPulseDevActionParams.class);
                            MercuryRepatingPulseParams mercparams = toMercuryRepatingPulseParams(pulseparams);
                            return ScpCommands.actionSpec(state.scpId,
                                                          proc_id,
                                                          2, // output point
                                                          action_prefix,
                                                          0,
                                                          cpNumber,
                                                          4, // repeating pulse
                                                          mercparams.on_time,
                                                          mercparams.off_time,
                                                          mercparams.repeat);
                        }

                        break;
                    }
                        
                    default:
                        logger.warn(state.logPrefix + identifier + " ignoring Actuator Action for " + new DevRef(dev) +
                                    " and invalid action type " + type_);
                }
            }
        }
        else
        {
            logger.warn(state.logPrefix + identifier + " ignoring Actuator Action for " + new DevRef(dev) +
                        " of unsupported Type " + dev.getDevType());
        }

        // The method returns null when the type is unsupported, when no actuator qualifies, or
        // when no qualifying actuator produced a command.
        return null;
    }
    


  /**
   * These three uses are handled as APB areas. CONTROLLED_AREA_INTRUSION_ONLY is handled
   * separately as an IPS group.
   */
  static boolean isAccessControlControlledArea(DevUse devUse)
  {
    return devUse == DevUse.CONTROLLED_AREA_ACCESS_CONTROL_ONLY
           || devUse == DevUse.CONTROLLED_AREA_LOCAL
           || devUse == DevUse.CONTROLLED_AREA_GLOBAL;
  }


  /**
   * Turns a controlled-area action into a procedure action string. It returns null when nothing
   * applies, and each skipped case is logged.
   */
  static String toControlledAreaProcedureAction(ScpState state, int proc_id, int action_prefix, Dev parentDev,
                                                DevActionType doAction, DevActionParams params, Policy policy)
  {
    if ((parentDev.getDevType() == DevType.CONTROLLED_AREA)
        || (parentDev.getDevType() == DevType.DEV_GROUP)){
      Set<ControlledArea> controlledAreas = DbFacade.getDevOrMembers(parentDev, DevType.CONTROLLED_AREA);
      // Returns a command for the first enabled area that has a number. With a DEV_GROUP, any
      // later members are never reached. Disabled areas and areas that produce no command fall
      // through to the next one. If no area matches, the method returns null.
      for (ControlledArea controlledArea : controlledAreas) {
        if(!controlledArea.getEnabled()) continue;
        DevUse devUse = controlledArea.getDevUse();
        if(isAccessControlControlledArea(devUse)){
          Integer apbAreaId = state.dlMap.apbAreaNumbers.get(controlledArea);
          if( apbAreaId != null){

            // Any action other than ACCESS_CONTROL_DISABLE counts as enable here, including the
            // arm and disarm types.
            int cmdCode =
            ( doAction == DevActionType.CONTROLLED_AREA_ACCESS_CONTROL_DISABLE)
              ? 1  // disable
              : 2;  // enable

            return ScpCommands.actionSpec(state.scpId, proc_id, 17, action_prefix,
                                          0, apbAreaId, cmdCode, 0);
          }
          else
            logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring ControlledArea APB Action for " + String.valueOf(new DevRef(parentDev)) + " that is not an APB Area");
        }
        else if(devUse == DevUse.CONTROLLED_AREA_INTRUSION_ONLY){
          Integer ipsGroupId = state.dlMap.ipsGroupNumbers.get(controlledArea);
          if( ipsGroupId != null){

            int cmdCode;
            int cmdArg1;
            switch (doAction) {
              case CONTROLLED_AREA_ARM_AWAY:
                cmdCode = 2;  // arm
                cmdArg1 = 1;  // away mode
                break;
              case CONTROLLED_AREA_ARM_STAY:
                cmdCode = 2;  // arm
                cmdArg1 = 2;  // stay mode
                break;
              case CONTROLLED_AREA_ARM_INSTANT:
                cmdCode = 2;  // arm
                cmdArg1 = 3;  // instant mode
                break;
              case CONTROLLED_AREA_DISARM:
                cmdCode = 1;  // disarm
                cmdArg1 = 0;  // unused
                break;
              // An unmatched action leaves cmdCode at 0, so no command is returned and the loop
              // moves on to the next area.
              default:
                cmdCode = 0;  // unused
                cmdArg1 = 0;  // unused
                logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring ControlledArea APB Action for " + String.valueOf(new DevRef(parentDev)) + " invalid action " + doAction);
                break;
            }

            if(cmdCode > 0){
              return ScpCommands.actionSpec(state.scpId, proc_id, 23, action_prefix,
                                            0, ipsGroupId, cmdCode, cmdArg1, 0, 0);
            }
          }
          else
            logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring ControlledArea APB Action for " + String.valueOf(new DevRef(parentDev)) + " that is not an IPS Group");
        }
        else{
          logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring ControlledArea Action for " + String.valueOf(new DevRef(parentDev)) + " of unsupported DevUse " + devUse);
        }
      }
    }
    else{
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring ControlledArea Action for " + String.valueOf(new DevRef(parentDev)) + " of unsupported Type " + parentDev.getDevType());
    }
    return null;
  }



  /**
   * Only a SPECIFIC expression that resolves to a single device is converted. Every other case is
   * logged and returns null.
   */
  static String toProcedureAction(ScpState state,
                                  int proc_id, int action_prefix,
                                  Policy policy, DevActionPolicyAction devaction)
  {
    if (NullSafe.equals(devaction.getDevExpression().getType(), DevExpressionType.SPECIFIC)){
      DevActionType actionType = devaction.getDevActionType();
      Dev dev = RestrictionEvaluator.getSingleSpecificDev(devaction.getDevExpression().getGeneralDevRestriction());
      if(dev != null){
        switch(actionType){
          case DOOR_MOMENTARY_UNLOCK:
          case DOOR_MODE_CHANGE:
          case DOOR_HELD_MASK:
          case DOOR_FORCED_MASK:
          case DOOR_FORCED_UNMASK:
          case DOOR_HELD_UNMASK:
            return toDoorProcedureAction(state, proc_id, action_prefix, dev, actionType, devaction.getDevActionParams(), policy);

          case SENSOR_MASK:
          case SENSOR_UNMASK:
            return toSensorProcedureAction(state, proc_id, action_prefix, dev, actionType, devaction.getDevActionParams(), policy);

          case ACTUATOR_ACTIVATE:
          case ACTUATOR_DEACTIVATE:
          case ACTUATOR_PULSE:
          case ACTUATOR_REPEATING_PULSE:
            // The actuator path takes the policy name, not the Policy.
            return toActuatorProcedureAction(state, proc_id, action_prefix, dev, actionType, devaction.getDevActionParams(), policy.getName());

          case CONTROLLED_AREA_ARM_AWAY:
          case CONTROLLED_AREA_ARM_STAY:
          case CONTROLLED_AREA_ARM_INSTANT:
          case CONTROLLED_AREA_DISARM:
          case CONTROLLED_AREA_ACCESS_CONTROL_ENABLE:
          case CONTROLLED_AREA_ACCESS_CONTROL_DISABLE:
            return toControlledAreaProcedureAction(state, proc_id, action_prefix, dev, actionType, devaction.getDevActionParams(), policy);

          default:
            logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring unsupported Action with Type " + devaction.getDevActionType());
            break;
        }
      }
      else{
        logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Action with non single specific dev restriction");
      }
    }
    else{
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Action with non single specific dev restriction");
    }

    return null;
  }



  /**
   * The delay is sent in seconds, derived as millis / 1000.
   */
  static String toProcedureAction(ScpState state,
                                  int proc_id, int action_prefix,
                                  DelayPolicyAction delayAction)
  {
    return ScpCommands.actionSpec(state.scpId, proc_id, 127, action_prefix, delayAction.getDelayMillis() / 1000);
  }



  static String toSchedTrigger(ScpState state,
                               int trigger_id,
                               SchedPolicyCondition schedCondition,
                               int proc_id,
                               int proc_command,
                               boolean oppositeCondition, Policy policy)
  {
    int transition;
    Sched sched = schedCondition.getSchedRestriction().getSched();
    if (sched == null) {
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Schedule Condition with no Schedule in the ScheduleRestriction.");
      return null;
    }

    Integer schedNumber = null;
    // A multi-level schedule makes singleSchedNum throw IllegalArgumentException. That is reported
    // and skipped rather than passed on. A null result means the schedule has no number.
    try {
      schedNumber = state.dlMap.singleSchedNum(sched.getUnid());
    } catch (IllegalArgumentException e) {
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Schedule Condition for " + String.valueOf(new SchedRef(sched)) + " which is a multi-level schedule");
      return null;
    }
    if (schedNumber == null) {
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Schedule Condition for " + String.valueOf(new SchedRef(sched)) + " unable to determine mercury ID");
      return null;
    } else{
      // Transition is 1 when exactly one of oppositeCondition and the restriction's invert is set,
      // and 2 when both or neither are set, so the two flags cancel each other out.
      if (oppositeCondition) {
        transition = (schedCondition.getSchedRestriction().getInvert()) ? 2 : 1;
      } else {
        transition = (schedCondition.getSchedRestriction().getInvert()) ? 1 : 2;
      }
      // Bit mask from the transition: transition 1 gives codeMap 2 and transition 2 gives 4.
      // Math.pow returns a double, and the cast is exact for these small powers.
      final int codeMap = (int)Math.pow(2, transition);

      return ScpCommands.triggerSpec_noVarsOrArgs(state.scpId, trigger_id, proc_command, proc_id,
                                                  15, schedNumber, 12,
                                                  codeMap, 1);
    }
  }

  /**
   * Only the first state in the restriction is read, and any others are ignored. Invert flips the
   * result. A null or empty restriction, or a first value that is neither ARMED nor DISARMED,
   * gives null.
   */
  static ArmingState getSingleArmingState(ArmingStateRestriction restriction)
  {
    if(restriction != null && !restriction.isEmpty()){
      ArmingState ret = null;
      ArmingState e = restriction.getArmingStates().iterator().next();
      if(NullSafe.equals(e, ArmingState.ARMED)){
        if(restriction.getInvert()){
          ret = ArmingState.DISARMED;
        }
        else{
          ret = ArmingState.ARMED;
        }
      }
      else if(NullSafe.equals(e, ArmingState.DISARMED)){
        if(restriction.getInvert()){
          ret = ArmingState.ARMED;
        }
        else{
          ret = ArmingState.DISARMED;
        }
      }

      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * Only the first state is read, and invert flips it. A null or empty restriction, or an
   * unmatched value, gives null.
   */
  static SecurityState getSingleSecurityState(SecurityStateRestriction restriction)
  {
    if(restriction != null && !restriction.isEmpty()){
      SecurityState ret = null;
      SecurityState e = restriction.getSecurityStates().iterator().next();
      if(NullSafe.equals(e, SecurityState.ALARM)){
        if(restriction.getInvert()){
          ret = SecurityState.SECURE;
        }
        else{
          ret = SecurityState.ALARM;
        }
      }
      else if(NullSafe.equals(e, SecurityState.SECURE) || NullSafe.equals(e, SecurityState.ALARM_CANCELLED)){
        if(restriction.getInvert()){
          ret = SecurityState.ALARM;
        }
        else{
          ret = SecurityState.SECURE;
        }
      }

      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * Only the first state is read, and invert flips it. A null or empty restriction, or an
   * unmatched value, gives null.
   */
  static ArmingReadyState getSingleArmingReadyState(ArmingReadyStateRestriction restriction)
  {
    if(restriction != null && !restriction.isEmpty()){
      ArmingReadyState ret = null;
      ArmingReadyState e = restriction.getArmingReadyStates().iterator().next();
      if(NullSafe.equals(e, ArmingReadyState.READY)){
        if(restriction.getInvert()){
          ret = ArmingReadyState.NOT_READY;
        }
        else{
          ret = ArmingReadyState.READY;
        }
      }
      else if(NullSafe.equals(e, ArmingReadyState.NOT_READY)){
        if(restriction.getInvert()){
          ret = ArmingReadyState.READY;
        }
        else{
          ret = ArmingReadyState.NOT_READY;
        }
      }

      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * The restriction must not be null. Only the first state is read. Invert is applied first, then
   * oppositeCondition flips the result again, so setting both gives back the stated value.
   */
  static ActivityState singleActivityState(ActivityStateRestriction restriction, boolean oppositeCondition)
  {
    if(!restriction.isEmpty()){
      ActivityState ret = null;
      ActivityState e = restriction.getActivityStates().iterator().next();
      if(NullSafe.equals(e, ActivityState.ACTIVE)){
        if(restriction.getInvert()){
          ret = ActivityState.INACTIVE;
        }
        else{
          ret = ActivityState.ACTIVE;
        }
      }
      else if (NullSafe.equals(e, ActivityState.INACTIVE)) {
        if (restriction.getInvert()) {
          ret = ActivityState.ACTIVE;
        }
        else {
          ret = ActivityState.INACTIVE;
        }
      }
      if (ret != null && oppositeCondition) {
        if (ret == ActivityState.INACTIVE)
          ret = ActivityState.ACTIVE;
        else
          ret = ActivityState.INACTIVE;
      }
      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * The restriction must not be null. Any first value other than NORMAL, including null, counts as
   * FAULT. oppositeCondition flips the result after invert.
   */
  static SupervisionState singleSupervisionState(SupervisionStateRestriction restriction, boolean oppositeCondition)
  {
    if(!restriction.isEmpty()){
      SupervisionState ret = null;
      SupervisionState e = restriction.getSupervisionStates().iterator().next();
      if(NullSafe.equals(e, SupervisionState.NORMAL)){
        if(restriction.getInvert()){
          ret = SupervisionState.FAULT;
        }
        else{
          ret = SupervisionState.NORMAL;
        }
      }
      else{
        if(restriction.getInvert()){
          ret = SupervisionState.NORMAL;
        }
        else{ // must be fault
          ret = SupervisionState.FAULT;
        }
      }
      if (ret != null && oppositeCondition) {
        if (ret == SupervisionState.NORMAL)
          ret = SupervisionState.FAULT;
        else
          ret = SupervisionState.NORMAL;
      }
      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * The restriction must not be null. Only OFFLINE and ONLINE are recognised, and anything else
   * gives null. oppositeCondition flips the result after invert.
   */
  static CommState singleCommState(CommStateRestriction restriction, boolean oppositeCondition)
  {
    if(!restriction.isEmpty()){
      CommState ret = null;
      CommState e = restriction.getCommStates().iterator().next();
      if(NullSafe.equals(e, CommState.OFFLINE)){
        if(restriction.getInvert()){
          ret = CommState.ONLINE;
        }
        else{
          ret = CommState.OFFLINE;
        }
      }
      else if(NullSafe.equals(e, CommState.ONLINE)){
        if(restriction.getInvert()){
          ret = CommState.OFFLINE;
        }
        else{
          ret = CommState.ONLINE;
        }
      }
      if (ret != null && oppositeCondition) {
        if (ret == CommState.ONLINE)
          ret = CommState.OFFLINE;
        else
          ret = CommState.ONLINE;
      }
      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * The restriction must not be null. There is no oppositeCondition flip here, only invert.
   */
  static MaskingState singleMaskingState(MaskingStateRestriction restriction)
  {
    if(!restriction.isEmpty()){
      MaskingState e = restriction.getMaskingStates().iterator().next();
      if(NullSafe.equals(e, MaskingState.MASKED)){
        if(restriction.getInvert()){
          return MaskingState.UNMASKED;
        }
        else{
          return MaskingState.MASKED;
        }
      }
      else if(NullSafe.equals(e, MaskingState.UNMASKED)){
        if(restriction.getInvert()){
          return MaskingState.MASKED;
        }
        else{
          return MaskingState.UNMASKED;
        }
      }
    }
    return null;
  }


  /**
   * The restriction must not be null. Any first value other than NORMAL, including null, counts as
   * TAMPER. oppositeCondition flips the result after invert.
   */
  static TamperState singleTamperState(TamperStateRestriction restriction, boolean oppositeCondition)
  {
    if(!restriction.isEmpty()){
      TamperState ret = null;
      TamperState e = restriction.getTamperStates().iterator().next();
      if(NullSafe.equals(e, TamperState.NORMAL)){
        if(restriction.getInvert()){
          ret = TamperState.TAMPER;
        }
        else{
          ret = TamperState.NORMAL;
        }
      }
      else{
        if(restriction.getInvert()){
          ret = TamperState.NORMAL;
        }
        else{ // must be tamper
          ret = TamperState.TAMPER;
        }
      }
      if (ret != null && oppositeCondition) {
        if (ret == TamperState.TAMPER)
          ret = TamperState.NORMAL;
        else
          ret = TamperState.TAMPER;
      }
      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * The restriction must not be null. Any first value other than PRIMARY_POWER, including null,
   * counts as OFF_PRIMARY_POWER. oppositeCondition flips the result after invert.
   */
  static PowerState singlePowerState(PowerStateRestriction restriction, boolean oppositeCondition)
  {
    if(!restriction.isEmpty()){
      PowerState ret = null;
      PowerState e = restriction.getPowerStates().iterator().next();
      if(NullSafe.equals(e, PowerState.PRIMARY_POWER)){
        if(restriction.getInvert()){
          ret = PowerState.OFF_PRIMARY_POWER;
        }
        else{
          ret = PowerState.PRIMARY_POWER;
        }
      }
      else{
        if(restriction.getInvert()){
          ret = PowerState.PRIMARY_POWER;
        }
        else{ // must be off primary power
          ret = PowerState.OFF_PRIMARY_POWER;
        }
      }
      if (ret != null && oppositeCondition) {
        if (ret == PowerState.PRIMARY_POWER)
          ret = PowerState.OFF_PRIMARY_POWER;
        else
          ret = PowerState.PRIMARY_POWER;
      }
      return ret;
    }
    else{
      return null;
    }
  }


  /**
   * Builds a trigger for a door contact from its PRIMARY aspect state. It returns null, with a
   * warning, when the aspect, the parent door number or the state cannot be used.
   */
  static String toDoorContactTrigger(ScpState state,
                                     int trigger_id,
                                     DevAspectStatePolicyCondition devAspectCondition,
                                     int proc_id,
                                     int proc_command,
                                     int schedNumber,
                                     Sensor doorContact,
                                     boolean oppositeCondition,
                                     Policy policy)
  {
    if(devAspectCondition.getDevAspect() != DevAspect.PRIMARY){
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Sensor (DoorContact) DevAspectStatePolicyCondition for " + String.valueOf(new SensorRef(doorContact))
                          + " with invalid configuration - non PRIMARY dev aspect");
      return null;
    }

    Integer doorNumber = null;
    // The ACR number comes from the contact's logical parent, which must be a Door with a number
    // in doorNumbers.
    Dev logicalParent = doorContact.getLogicalParent();
    if(logicalParent != null && logicalParent.getDevType() == DevType.DOOR){
      Door door = ObjectModel.proxySafeCast(logicalParent, Door.class);
      doorNumber = state.dlMap.doorNumbers.get(door);
    }
    if(doorNumber == null){
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Sensor (DoorContact) DevAspectStatePolicyCondition for " + String.valueOf(new SensorRef(doorContact))
                         + " with invalid configuration - can't find parent ACR number");
      return null;
    }

    int codeMap = 0;
    String triggerArguments = "0 0 0 0";

    // Activity takes precedence, then supervision, then comm state. Only the first restriction
    // that gives a non-null state shapes the trigger. Each of the three restrictions must be
    // non-null, because the single* helpers dereference it.
    ActivityState activyState = singleActivityState(devAspectCondition.getActivityStateRestriction(), oppositeCondition);
    if(activyState != null){
      if(activyState == ActivityState.ACTIVE){
        // Active and inactive use the same codeMap (8). Only the first trigger argument tells them
        // apart.
        codeMap = (int)Math.pow(2, 3);
        triggerArguments = "6 0 0 0";
      }
      else{
        codeMap = (int) Math.pow(2, 3);
        triggerArguments = "5 0 0 0";
      }
    }

    else{
      SupervisionState supervisionState = singleSupervisionState(devAspectCondition.getSupervisionStateRestriction(), oppositeCondition);
      if(supervisionState != null){
        if (supervisionState == SupervisionState.NORMAL) {
          codeMap = (int)Math.pow(2, 3);
          triggerArguments = "0 0 0 0";
        }
        else{
          // Fault uses codeMap 32 and keeps the all-zero trigger arguments.
          codeMap = (int)Math.pow(2, 5);
        }
      }
      else{
        CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
        if (NullSafe.equals(commState, CommState.OFFLINE)) {
          codeMap = (int)Math.pow(2, 2);
        }
        else if (NullSafe.equals(commState, CommState.ONLINE)) {
          // Online sets three bits: 8 | 16 | 32 = 56.
          codeMap = (int)Math.pow(2, 3) |
                    (int)Math.pow(2, 4) |
                    (int)Math.pow(2, 5);
        }
      }
    }

    // codeMap stays 0 when no restriction gives a state. In that case no command is built and null
    // is returned.
    if (codeMap != 0) {
      return ScpCommands.assembleCommand(117, 0, state.scpId,
                                         trigger_id, proc_command, proc_id,
                                         11, doorNumber,
                                         9, codeMap,
                                         schedNumber, "0 0 0 0", triggerArguments);
    }
    else{
      logger.warn(state.logPrefix + String.valueOf(new PolicyRef(policy)) + " ignoring Sensor (DoorContact) DevAspectStatePolicyCondition for " + String.valueOf(new SensorRef(doorContact))
                         + " with invalid configuration");
      return null;
    }
  }




    /**
     * Builds the command 117 trigger string for a REX sensor. The source is the number of the door
     * that is the sensor's logical parent, and the tran src says which of that door's two REX
     * inputs the sensor is. Returns null after logging a warning when the condition can't be
     * expressed.
     */
    static String toRexTrigger(
        ScpState                       state,
        int                            trigger_id,
        DevAspectStatePolicyCondition  devAspectCondition,
        int                            proc_id,
        int                            proc_command,
        int                            schedNumber,
        Sensor                         sensor,
        boolean                        oppositeCondition,
        Policy                         policy,
        @NonNull Session               session
    ) {
        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (REX) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid configuration - non PRIMARY dev aspect"
            );
            return null;
        }

        // Null marks "not resolved"; both must be set before a command can be built.
        Integer sourceNumber = null;
        Integer tranSrc      = null;

        Dev logicalParent = sensor.getLogicalParent();
        if (logicalParent != null  &&  logicalParent.getDevType() == DevType.DOOR) {

            // Cast through ObjectModel.proxySafeCast rather than a plain cast, because a lazily
            // loaded parent from the Hibernate session may be a proxy of Dev and not a Door
            // instance.
            Door door = (Door)ObjectModel.proxySafeCast(logicalParent, Door.class);
            sourceNumber = state.dlMap.doorNumbers.get(door);

            // the tran src depends on which of the door's two REX inputs this sensor is
            Sensor rex = MercuryDriver.getRex(door, 0, session);
            // Matched by unid rather than by reference, so a separately loaded instance of the
            // same sensor still matches. Input 0 maps to tran src 13 and input 1 to 14.
            if (
                rex != null
                &&  NullSafe.equals(rex.getUnid(), sensor.getUnid())
            ) {
                tranSrc = 13;
            } else {
                rex = MercuryDriver.getRex(door, 1, session);
                if (
                    rex != null
                    &&  NullSafe.equals(rex.getUnid(), sensor.getUnid())
                ) {
                    tranSrc = 14;
                }
            }
        }

        // Both stay null when the sensor has no door parent, the door has no number in
        // doorNumbers, or the sensor is neither of the door's REX inputs.
        if (sourceNumber == null  ||  tranSrc == null) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (REX) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid configuration"
            );
            return null;
        }

        // codeMap 0 marks "nothing matched" and causes the rejection below, so every accepted
        // branch must set at least one bit.
        int codeMap = 0;
        String triggerArguments = "0 0 0 0";

        // A single supervision state takes precedence. The comm state is only consulted when the
        // supervision restriction does not reduce to one state. If neither reduces, codeMap stays
        // 0 and the condition is rejected.
        SupervisionState supervisionState =
            singleSupervisionState(
                devAspectCondition.getSupervisionStateRestriction(),
                oppositeCondition
            );

        if (supervisionState != null) {
            if (supervisionState == SupervisionState.NORMAL) {
                // (int)Math.pow(2.0, n) is exact for these small n and equals 1 << n, so this is
                // 8.
                codeMap           = (int)Math.pow(2.0, 3);    // >=
                triggerArguments  = "5 0 0 0";
            } else {
                codeMap           = (int)Math.pow(2.0, 5);    // bit 5 == Logical OR (different SS than indicated)
            }

        } else {

            CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
            if (NullSafe.equals(commState, CommState.OFFLINE)) {
                codeMap = (int)Math.pow(2.0, 2);            // bit 2 == Logical NAND (SS not indicated)

            } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                // ONLINE sets bits 3, 4 and 5: 8 | 16 | 32 = 56.
                codeMap = (    (int)Math.pow(2.0, 3)        // bit 3 == Logical AND (SS is greater than or equal to indicated)
                               |
                               (int)Math.pow(2.0, 4)        // bit 4 == Logical OR (same SS was indicated)
                               |
                               (int)Math.pow(2.0, 5)        // bit 5 == Logical OR (different SS than indicated)
                );
            }
        }

        if (codeMap != 0) {
            return
                ScpCommands.assembleCommand(
                    117,
                    0,
                    state.scpId,
                    trigger_id,
                    proc_command,
                    proc_id,
                    tranSrc,                    // tran src
                    sourceNumber,               // src
                    7,                          // tran type (any tran)
                    codeMap,                    // code map
                    schedNumber,                // sched
                    "0 0 0 0",                  // code mask 0-3
                    triggerArguments            // trigger arguments
                );

        } else {

            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (REX) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid configuration"
            );

            return null;
        }
    }


    /**
     * Builds the trigger for a sensor condition. Elevator floor buttons are rejected. Door
     * contacts and REX inputs are routed to their own builders, and everything else is treated as
     * a general purpose monitor point. Returns null after logging a warning when the condition
     * can't be expressed.
     */
    static String toSensorTrigger(
        ScpState                       state,
        int                            trigger_id,
        DevAspectStatePolicyCondition  devAspectCondition,
        int                            proc_id,
        int                            proc_command,
        int                            schedNumber,
        Sensor                         sensor,
        boolean                        oppositeCondition,
        Policy                         policy,
        @NonNull Session               session
    ) {
        if (sensor.getDevUse() != null  &&  sensor.getDevUse() == DevUse.SENSOR_ELEVATOR_FLOOR_BUTTON) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid DevUse "
                + sensor.getDevUse()
            );
            return null;
        }

        // These DevUse checks must stay ahead of the monitorPointNumbers lookup, so door contacts
        // and REX inputs are routed before a missing monitor point number could reject them.
        if (sensor.getDevUse() != null  &&  sensor.getDevUse() == DevUse.SENSOR_DOOR_CONTACT) {
            return
                toDoorContactTrigger(
                    state,
                    trigger_id,
                    devAspectCondition,
                    proc_id,
                    proc_command,
                    schedNumber,
                    sensor,
                    oppositeCondition,
                    policy
                );
        }

        if (sensor.getDevUse() != null  &&  sensor.getDevUse() == DevUse.SENSOR_REX) {
            return
                toRexTrigger(
                    state,
                    trigger_id,
                    devAspectCondition,
                    proc_id,
                    proc_command,
                    schedNumber,
                    sensor,
                    oppositeCondition,
                    policy,
                    session
                );
        }

        Integer sourceNumber = state.dlMap.monitorPointNumbers.get(sensor);
        if (sourceNumber == null) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (general purpose) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " that is not a control point"
            );
            return null;
        }

        // Points in an intrusion-only controlled area are not used for triggers, even when they
        // have a monitor point number.
        if (
            sensor.getControlledArea() != null
            &&  sensor.getControlledArea().getDevUse() == DevUse.CONTROLLED_AREA_INTRUSION_ONLY
        ) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (general purpose) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " that is an intrusion point"
            );
            return null;
        }

        // This check comes after the number lookups, so a sensor failing several checks logs only
        // the first reason.
        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (general purpose) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid configuration - non PRIMARY dev aspect"
            );
            return null;
        }

        int codeMap = 0;
        String triggerArguments = "0 0 0 0";

        // Precedence is a single activity state first, then a single supervision state, then a
        // single comm state. Only the first one that reduces to one state decides the code map.
        ActivityState activyState =
            singleActivityState(
                devAspectCondition.getActivityStateRestriction(),
                oppositeCondition
            );

        if (activyState != null) {

            // Masking is read only when an activity state is given. Unlike the other restrictions,
            // it is not flipped by oppositeCondition.
            MaskingState maskingState = singleMaskingState(devAspectCondition.getMaskingStateRestriction());
            final boolean masking;
            if (NullSafe.equals(maskingState, MaskingState.MASKED)) {
                masking = true;
            } else {
                masking = false;
            }

            // ACTIVE masked gives 8 with argument 2, and ACTIVE unmasked gives 16. INACTIVE always
            // gives 8, with argument 1 only when masked. Any other activity state leaves codeMap
            // 0, and the condition is rejected.
            if (activyState == ActivityState.ACTIVE) {
                if (masking) {
                    codeMap           = (int)Math.pow(2.0, 3);      // bit 3 == Logical AND (SS is greater than or equal to indicated)
                    triggerArguments  = "2 0 0 0";      // (wired) masked
                } else {
                    codeMap           = (int)Math.pow(2.0, 4);      // bit 4 == Logical OR (same SS was indicated)
                }
            } else if (activyState == ActivityState.INACTIVE) {
                codeMap = (int)Math.pow(2.0, 3);                    // bit 3 == Logical AND (SS is greater than or equal to indicated)
                if (masking) {
                    triggerArguments = "1 0 0 0";       // (wired) unmasked
                }
            }

        } else {

            SupervisionState supervisionState =
                singleSupervisionState(
                    devAspectCondition.getSupervisionStateRestriction(),
                    oppositeCondition
                );

            if (supervisionState != null) {
                if (supervisionState == SupervisionState.NORMAL) {
                    codeMap           = (int)Math.pow(2.0, 3);    // >=
                    triggerArguments  = "5 0 0 0";
                } else {
                    codeMap           = (int)Math.pow(2.0, 5);    // bit 5 == Logical OR (different SS than indicated)
                }

            } else {

                CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
                if (NullSafe.equals(commState, CommState.OFFLINE)) {
                    codeMap = (int)Math.pow(2.0, 2);            // bit 2 == Logical NAND (SS not indicated)

                } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                    codeMap = (    (int)Math.pow(2.0, 3)        // bit 3 == Logical AND (SS is greater than or equal to indicated)
                                   |
                                   (int)Math.pow(2.0, 4)        // bit 4 == Logical OR (same SS was indicated)
                                   |
                                   (int)Math.pow(2.0, 5)        // bit 5 == Logical OR (different SS than indicated)
                    );
                }
            }
        }

        if (codeMap != 0) {
            return
                ScpCommands.assembleCommand(
                    117,
                    0,
                    state.scpId,
                    trigger_id,
                    proc_command,
                    proc_id,
                    7,                          // tran src
                    sourceNumber,               // src
                    7,                          // tran type (any tran)
                    codeMap,                    // code map
                    schedNumber,                // sched
                    "0 0 0 0",                  // code mask 0-3
                    triggerArguments            // trigger arguments
                );

        } else {

            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Sensor (general purpose) DevAspectStatePolicyCondition for "
                + new SensorRef(sensor)
                + " with invalid configuration"
            );

            return null;
        }
    }


    /**
     * Builds the trigger for an actuator condition. Strikes, strike followers and elevator floor
     * outputs are rejected. Only activity state and comm state are mapped, with no supervision
     * branch. Returns null after logging a warning when the condition can't be expressed.
     */
    static String toActuatorTrigger(
        ScpState                       state,
        int                            trigger_id,
        DevAspectStatePolicyCondition  devAspectCondition,
        int                            proc_id,
        int                            proc_command,
        int                            schedNumber,
        Actuator                       actuator,
        boolean                        oppositeCondition,
        Policy                         policy
    ) {
        if (
            (actuator.getDevUse() != null  &&  actuator.getDevUse() == DevUse.ACTUATOR_DOOR_STRIKE)
            ||  actuator.getDevUse() == DevUse.ACTUATOR_ELEVATOR_FLOOR_CONTROL
            ||  actuator.getDevUse() == DevUse.ACTUATOR_ELEVATOR_FLOOR_BUTTON
            ||  actuator.getDevUse() == DevUse.ACTUATOR_DOOR_STRIKE_FOLLOWER
        ) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Actuator DevAspectStatePolicyCondition for "
                + new ActuatorRef(actuator)
                + " with invalid DevUse "
                + actuator.getDevUse()
            );
            return null;
        }

        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Actuator DevAspectStatePolicyCondition for "
                + new ActuatorRef(actuator)
                + " with invalid configuration - non PRIMARY dev aspect"
            );
            return null;
        }

        Integer sourceNumber = state.dlMap.controlPointNumbers.get(actuator);
        if (sourceNumber == null) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Actuator DevAspectStatePolicyCondition for "
                + new ActuatorRef(actuator)
                + " that is not a control point"
            );
            return null;
        }

        int codeMap = 0;

        ActivityState activyState =
            singleActivityState(
                devAspectCondition.getActivityStateRestriction(),
                oppositeCondition
            );

        if (activyState != null) {

            if (activyState == ActivityState.ACTIVE) {
                codeMap = (int)Math.pow(2.0, 4);      // bit 4 == Logical OR (same SS was indicated)

            } else if (activyState == ActivityState.INACTIVE) {
                codeMap = (int)Math.pow(2.0, 3);                    // bit 3 == Logical AND (SS is greater than or equal to indicated)
            }

        } else {

            CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
            if (NullSafe.equals(commState, CommState.OFFLINE)) {
                codeMap = (int)Math.pow(2.0, 2);            // bit 2 == Logical NAND (SS not indicated)

            } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                // Unlike sensors and REX inputs, ONLINE for an actuator leaves out bit 5: 8 | 16 =
                // 24.
                codeMap = (    (int)Math.pow(2.0, 3)        // bit 3 == Logical AND (SS is greater than or equal to indicated)
                               |
                               (int)Math.pow(2.0, 4)        // bit 4 == Logical OR (same SS was indicated)
                );
            }
        }

        if (codeMap != 0) {
            // Code mask and trigger arguments go as one eight-field string. All fields are zero,
            // the same as the two four-field strings passed elsewhere.
            return
                ScpCommands.assembleCommand(
                    117,
                    0,
                    state.scpId,
                    trigger_id,
                    proc_command,
                    proc_id,
                    8,                          // tran src
                    sourceNumber,               // src
                    7,                          // tran type (any tran)
                    codeMap,                    // code map
                    schedNumber,                // sched
                    "0 0 0 0 0 0 0 0"           // code mask 0-3 and trigger arguments
                );

        } else {

            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Actuator DevAspectStatePolicyCondition for "
                + new ActuatorRef(actuator)
                + " with invalid configuration"
            );

            return null;
        }
    }


    /**
     * Builds the trigger for a door condition. PRIMARY maps door modes (tran type 13, src 9).
     * DOOR_FORCED and DOOR_HELD map activity states (tran type 9, src 11). The switch lists only
     * the eight modes that have code map bits, hence the suppressed warning.
     */
    @SuppressWarnings("incomplete-switch")
    static String toDoorTrigger(
        ScpState                       state,
        int                            trigger_id,
        DevAspectStatePolicyCondition  devAspectCondition,
        int                            proc_id,
        int                            proc_command,
        int                            schedNumber,
        Door                           door,
        boolean                        oppositeCondition,
        Policy                         policy
    ) {
        // The door must have an ACR number; without it no tran src/src pair can be formed.
        Integer sourceNumber = state.dlMap.doorNumbers.get(door);
        if (sourceNumber == null) {
            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Door DevAspectStatePolicyCondition for "
                + new DoorRef(door)
                + " that is not an ACR"
            );
            return null;
        }

        int codeMap = 0;
        String triggerArguments = "0 0 0 0";
        Integer tranType = null;
        Integer tranSrc = null;

        // An empty door mode restriction leaves tranType and tranSrc null, so the condition is
        // rejected below.
        if (devAspectCondition.getDevAspect() == DevAspect.PRIMARY) {

            if (!devAspectCondition.getDoorModeTypeRestriction().isEmpty()) {
                tranType = 13;      // access tran types (0xD)
                tranSrc  = 9;       // door

                // This is oppositeCondition XOR the restriction's invert flag, so asking for the
                // opposite of an already inverted restriction gives the plain mode list.
                final boolean invertTheCondition;
                if (oppositeCondition) {

                    if (devAspectCondition.getDoorModeTypeRestriction().getInvert()) {
                        invertTheCondition = false;
                    } else {
                        invertTheCondition = true;
                    }
                } else {
                    if (devAspectCondition.getDoorModeTypeRestriction().getInvert()) {
                        invertTheCondition = true;
                    } else {
                        invertTheCondition = false;
                    }
                }

                // Inverted means "any mode except the listed ones". Start with all eight mode bits
                // set (2+4+...+256 = 510) and clear each listed mode. Otherwise start at 0 and set
                // each listed mode. Example with only CARD_ONLY listed: inverted gives 510 & ~32 =
                // 478, plain gives 32. Listing all eight modes while inverted leaves 0, and the
                // condition is rejected below.
                if (invertTheCondition) {
                    codeMap =
                        (    (int)Math.pow(2.0,  1)  // STATIC_STATE_LOCKED_NO_REX
                             |  (int)Math.pow(2.0,  2)  // STATIC_STATE_UNLOCKED
                             |  (int)Math.pow(2.0,  3)  // STATIC_STATE_LOCKED
                             |  (int)Math.pow(2.0,  4)  // FACILITY_CODE_ONLY
                             |  (int)Math.pow(2.0,  5)  // CARD_ONLY
                             |  (int)Math.pow(2.0,  6)  // UNIQUE_PIN_ONLY
                             |  (int)Math.pow(2.0,  7)  // CARD_AND_CONFIRMING_PIN
                             |  (int)Math.pow(2.0,  8)  // CARD_ONLY_OR_UNIQUE_PIN
                        );
                } else {
                    codeMap = 0;
                }

                // Setting or clearing a bit is idempotent, so a duplicated mode in the restriction
                // changes nothing. Modes without a case here add no bit.
                for (DoorModeType e : devAspectCondition.getDoorModeTypeRestriction().getDoorModeTypes()) {
                    switch (e) {
                        case STATIC_STATE_LOCKED_NO_REX:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  1));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  1));
                            }
                            break;

                        case STATIC_STATE_UNLOCKED:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  2));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  2));
                            }
                            break;

                        case STATIC_STATE_LOCKED:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  3));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  3));
                            }
                            break;

                        case FACILITY_CODE_ONLY:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  4));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  4));
                            }
                            break;

                        case CARD_ONLY:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  5));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  5));
                            }
                            break;

                        case UNIQUE_PIN_ONLY:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  6));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  6));
                            }
                            break;

                        case CARD_AND_CONFIRMING_PIN:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  7));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  7));
                            }
                            break;

                        case CARD_ONLY_OR_UNIQUE_PIN:
                            if (invertTheCondition) {
                                codeMap = codeMap & ~((int)Math.pow(2,  8));
                            } else {
                                codeMap = (codeMap | (int)Math.pow(2,  8));
                            }
                            break;
                    }
                }
            }

        } else if (devAspectCondition.getDevAspect() == DevAspect.DOOR_FORCED) {
            // Only applies when the activity restriction reduces to one state. ACTIVE maps to
            // FORCED (16, argument 1) and INACTIVE to NORMAL (8, argument 2). codeMap is 0 here,
            // so the |= below sets the same value as =. Other states leave codeMap 0.
            ActivityState activyState =
                singleActivityState(
                    devAspectCondition.getActivityStateRestriction(),
                    oppositeCondition
                );

            if (activyState != null) {
                tranType = 9;           // annunciation tran types (0x9)
                tranSrc  = 11;          // door lock

                if (activyState == ActivityState.ACTIVE) {
                    codeMap          = (int)Math.pow(2.0, 4);   // FORCED
                    triggerArguments = "1 0 0 0";               // * == yes
                } else if (activyState == ActivityState.INACTIVE) {
                    codeMap          |= (int)Math.pow(2.0, 3);  // NORMAL
                    triggerArguments = "2 0 0 0";               // * == no
                }
            }

        } else if (devAspectCondition.getDevAspect() == DevAspect.DOOR_HELD) {
            if (!devAspectCondition.getActivityStateRestriction().isEmpty()) {
                tranType = 9;           // annunciation tran types (0x9)
                tranSrc  = 11;          // door lock

                final boolean invertTheCondition;
                if (oppositeCondition) {

                    if (devAspectCondition.getDoorModeTypeRestriction().getInvert()) {
                        invertTheCondition = false;
                    } else {
                        invertTheCondition = true;
                    }
                } else {
                    if (devAspectCondition.getDoorModeTypeRestriction().getInvert()) {
                        invertTheCondition = true;
                    } else {
                        invertTheCondition = false;
                    }
                }

                final ActivityState activyState;

                activyState = devAspectCondition.getActivityStateRestriction().getActivityStates().iterator().next();

                if (NullSafe.equals(activyState, ActivityState.ACTIVE)) {
                    if (invertTheCondition) {
                        codeMap          = (int)Math.pow(2.0, 3);   // NORMAL
                        triggerArguments = "3 0 0 0";               // * == true
                    } else {
                        codeMap          = (int)Math.pow(2.0, 4);   // FORCED
                        triggerArguments = "4 0 0 0";               // * == false
                    }
                } else if (NullSafe.equals(activyState, ActivityState.INACTIVE)) {
                    if (invertTheCondition) {
                        codeMap          = (int)Math.pow(2.0, 4);   // FORCED
                        triggerArguments = "4 0 0 0";               // * == false
                    } else {
                        codeMap          = (int)Math.pow(2.0, 3);   // NORMAL
                        triggerArguments = "3 0 0 0";               // * == true
                    }
                } else if (NullSafe.equals(activyState, ActivityState.WARNING)) {
                    if (invertTheCondition) {
                        codeMap          = (int)Math.pow(2.0, 3);   // NORMAL
                        triggerArguments = "5 0 0 0";               // * == false
                    } else {
                        codeMap          = (int)Math.pow(2.0, 3);   // NORMAL
                        triggerArguments = "1 0 0 0";               // * == true
                    }
                }
            }
        }

        // All three must be set. An aspect other than PRIMARY, DOOR_FORCED or DOOR_HELD, or an
        // empty or unmatched restriction, leaves at least one unset.
        if (codeMap != 0  &&  tranSrc != null  &&  tranType != null) {
            return
                ScpCommands.assembleCommand(
                    117,
                    0,
                    state.scpId,
                    trigger_id,
                    proc_command,
                    proc_id,
                    tranSrc,                    // tran src
                    sourceNumber,               // src
                    tranType,                   // tran type
                    codeMap,                    // code map
                    schedNumber,                // sched
                    "0 0 0 0",                  // code mask 0-3
                    triggerArguments            // trigger arguments
                );

        } else {

            logger.warn(
                state.logPrefix
                + new PolicyRef(policy)
                + " ignoring Door DevAspectStatePolicyCondition for "
                + new DoorRef(door)
                + " with invalid configuration"
            );

            return null;
        }
    }



    /**
     * Builds a trigger command string for an intrusion controlled area. Arming state, delay state
     * and security state are tried in that order, and the first that yields bits is used. Returns
     * null, after logging, when the area, aspect or restrictions cannot be mapped.
     */
    static String toControlledAreaTrigger(final ScpState state, final int trigger_id,
                                          final DevAspectStatePolicyCondition devAspectCondition,
                                          final int proc_id, final int proc_command,
                                          final int schedNumber, final ControlledArea area,
                                          final boolean oppositeCondition, final Policy policy) {
        // Only intrusion-only areas with the INTRUSION aspect are handled. Each rejection is
        // logged and returns null.
        if (area.getDevUse() != DevUse.CONTROLLED_AREA_INTRUSION_ONLY) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring ControlledArea " +
                    "DevAspectStatePolicyCondition for " + new ControlledAreaRef(area) + " only " +
                    "devuse of CONTROLLED_AREA_INTRUSION_ONLY is supported");
            return null;
        }
        if (devAspectCondition.getDevAspect() != DevAspect.INTRUSION) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring Intrusion " +
                    "ControlledArea DevAspectStatePolicyCondition for " + new ControlledAreaRef(area) + " " +
                    "with invalid DevAspect " + devAspectCondition.getDevAspect());
            return null;
        }
        // Only areas that have an IPS group number can act as a trigger source.
        Integer sourceNumber = state.dlMap.ipsGroupNumbers.get(area);
        if (sourceNumber == null) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring Door " +
                    "DevAspectStatePolicyCondition for Intrusion " +
                    new ControlledAreaRef(area) + " that is not IPS Group");
            return null;
        }
        int code_map = 0;
        ArmingState armingState = getSingleArmingState(devAspectCondition.getArmingStateRestriction());
        if (armingState != null) {
            if (armingState == ArmingState.DISARMED) {
                ArmingReadyState armingReadyState = getSingleArmingReadyState(devAspectCondition.getArmingReadyStateRestriction());
                if (armingReadyState == null) {
                    // Disarmed with no ready restriction matches both ready and not-ready: 2 + 4 +
                    // 2048 = 2054.
                    code_map = (int) pow(2, 1) + (int) pow(2, 2) +
                            (int) pow(2, 11);
                } else if (armingReadyState == ArmingReadyState.READY) {
                    code_map = (int) pow(2, 1);
                } else if (armingReadyState == ArmingReadyState.NOT_READY) {
                    code_map = (int) pow(2, 2) + (int) pow(2, 11);
                }
            } else if (armingState == ArmingState.ARMED) {
                // Starts with all three arming-type bits (8 + 16 + 32 = 56). A missing or empty
                // type restriction keeps all of them, so "armed" matches any arming type.
                int invert_code_map = (int) pow(2, 3) + (int) pow(2, 4) +
                        (int) pow(2, 5);
                if (devAspectCondition.getArmingTypeStateRestriction() != null) {
                    if (!devAspectCondition.getArmingTypeStateRestriction().isEmpty()) {
                        for (ArmingTypeState armingTypeState : devAspectCondition.getArmingTypeStateRestriction().getArmingTypeStates()) {
                            switch (armingTypeState) {
                                case AWAY:
                                    code_map += (int) pow(2, 3);
                                    invert_code_map -= (int) pow(2, 3);
                                    break;
                                case STAY:
                                    code_map += (int) pow(2, 4);
                                    invert_code_map -= (int) pow(2, 4);
                                    break;
                                case INSTANT:
                                    code_map += (int) pow(2, 5);
                                    invert_code_map -= (int) pow(2, 5);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // When inverted, the arming types that were not listed are used instead.
                        // For example, AWAY inverted gives 56 - 8 = 48.
                        if (devAspectCondition.getArmingTypeStateRestriction().getInvert()) {
                            code_map = invert_code_map;
                        }
                    } else {
                        code_map = invert_code_map;
                    }
                } else {
                    code_map = invert_code_map;
                }
            }
        }
        // Delay state is considered only when the arming restriction produced no bits, so arming
        // takes precedence over delay.
        if (code_map == 0) {
            if (devAspectCondition.getDelayStateRestriction() != null) {
                int condition_code_map = 0;
                int invert_code_map = (int) pow(2, 6) + (int) pow(2, 7);
                if (!devAspectCondition.getDelayStateRestriction().isEmpty()) {
                    for (DelayState delayState : devAspectCondition.getDelayStateRestriction().getDelayStates()) {
                        switch (delayState) {
                            case EXIT_DELAY:
                                condition_code_map += (int) pow(2, 7);
                                invert_code_map -= (int) pow(2, 7);
                                break;
                            case ENTRY_DELAY:
                                condition_code_map += (int) pow(2, 6);
                                invert_code_map -= (int) pow(2, 6);
                                break;
                            case NONE:
                                // NONE takes both delay bits out of the inverted map. On its own
                                // and not inverted it adds nothing, so code_map stays 0 and the
                                // security-state check below still runs.
                                invert_code_map -= (int) pow(2, 6) + (int) pow(2, 7);
                                break;
                            default:
                                break;
                        }
                    }
                    // The inverted map holds the delay bits not named. For example, ENTRY_DELAY
                    // inverted gives 192 - 64 = 128, the exit-delay bit only.
                    if (devAspectCondition.getDelayStateRestriction().getInvert()) {
                        condition_code_map = invert_code_map;
                    }
                }
                code_map += condition_code_map;
            }
        }
        // Security state is the last fallback and is read only when neither arming nor delay set
        // any bit.
        if (code_map == 0) {
            SecurityState securityState = getSingleSecurityState(devAspectCondition.getSecurityStateRestriction());
            if (securityState != null) {
                // Any single security state other than ALARM maps to bit 9.
                if (securityState == SecurityState.ALARM) {
                    code_map += (int) pow(2, 8);
                } else {
                    code_map += (int) pow(2, 9);
                }
            }
        }

        // A zero map means no restriction could be mapped, and then no trigger is built.
        if (code_map > 0) {
            if (oppositeCondition) {
                // complement against every code bit used above
                int temp_code_map = (int) pow(2, 1) + (int) pow(2, 2) +
                        (int) pow(2, 11) + (int) pow(2, 3) + (int) pow(2, 4) + (int) pow(2, 5)
                        + (int) pow(2, 6) + (int) pow(2, 7) + (int) pow(2, 8) + (int) pow(2, 9);
                // Subtracting works as a bitwise complement only while every bit in code_map is
                // also in the mask, set at most once. The full mask is 3070, so a READY condition
                // (2) becomes 3068 when opposite.
                temp_code_map -= code_map;
                code_map = temp_code_map;
            }
            return ScpCommands.assembleCommand(117, 0, state.scpId,
                    trigger_id, proc_command, proc_id, 22, sourceNumber,
                    23, code_map, schedNumber, "0 0 0 0",
                    "0 0 0 0");
        }
        return null;
    }

    /**
     * Builds a trigger command string for a credential reader from its tamper or comm state. Only
     * the PRIMARY aspect is supported. Returns null, after logging, when the reader cannot be tied
     * to a numbered door.
     */
    static String toReaderTrigger(final ScpState state, final int trigger_id,
                                  final DevAspectStatePolicyCondition devAspectCondition,
                                  final int proc_id, final int proc_command,
                                  final int schedNumber, final CredReader reader,
                                  final boolean oppositeCondition, final Policy policy,
                                  @NonNull final Session session) {
        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring CredReader " +
                    "DevAspectStatePolicyCondition for " + new CredReaderRef(reader) + " " +
                    "with invalid configuration - non PRIMARY dev aspect");
            return null;
        }
        Integer sourceNumber = null;
        Integer tranSrc = null;
        // A reader whose logical parent is not a door may sit under another CredReader. In that
        // case the door is taken from that parent reader's logical parent.
        Dev logicalParent = reader.getLogicalParent();
        if ((logicalParent == null) || (logicalParent.getDevType() != DevType.DOOR)) {
            Dev physicalParent = reader.getPhysicalParent();
            if ((physicalParent != null) && (physicalParent.getDevType() == DevType.CRED_READER)) {
                logicalParent = physicalParent.getLogicalParent();
            }
        }
        if ((logicalParent != null) && (logicalParent.getDevType() == DevType.DOOR)) {
            Door door = ObjectModel.proxySafeCast(logicalParent, Door.class);
            sourceNumber = state.dlMap.doorNumbers.get(door);
            // the transaction source depends on which of the door's two reader slots holds this reader
            CredReader rdr = MercuryDriver.getCredReader(door, 0, session);
            if ((rdr != null) && NullSafe.equals(rdr.getUnid(), reader.getUnid())) {
                tranSrc = 10;
            } else {
                rdr = MercuryDriver.getCredReader(door, 1, session);
                if ((rdr != null) && NullSafe.equals(rdr.getUnid(), reader.getUnid())) {
                    tranSrc = 21;
                }
            }
        }
        // The reader must belong to a door that has a door number and must fill one of that door's
        // two reader slots. Otherwise there is no source to trigger on.
        if ((sourceNumber == null) || (tranSrc == null)) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring CredReader " +
                    "DevAspectStatePolicyCondition for " + new CredReaderRef(reader) + " with invalid configuration");
            return null;
        }
        int codeMap = 0;
        TamperState tamperState = singleTamperState(devAspectCondition.getTamperStateRestriction(),
                oppositeCondition);
        if (tamperState != null) {
            if (tamperState == TamperState.TAMPER) {
                // TAMPER sets bits 4 and 5 (48) and NORMAL sets bit 3 (8). OFFLINE and ONLINE
                // below reuse the same two values.
                codeMap = (int) pow(2, 4) | (int) pow(2, 5);
            } else if (tamperState == TamperState.NORMAL) {
                codeMap = (int) pow(2, 3);
            }
        }
        // Comm state is checked unless tamper is TAMPER. A result from it replaces a NORMAL tamper
        // map, so OFFLINE still gives 48 in that case.
        if (!NullSafe.equals(tamperState, TamperState.TAMPER)) {
            CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
            if (NullSafe.equals(commState, CommState.OFFLINE)) {
                codeMap = (int) pow(2, 4) | (int) pow(2, 5);
            } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                codeMap = (int) pow(2, 3);
            }
        }
        if (codeMap != 0) {
            return ScpCommands.assembleCommand(117, 0, state.scpId,
                    trigger_id, proc_command, proc_id, tranSrc, sourceNumber,
                    7, codeMap, schedNumber,
                    "0 0 0 0 0 0 0 0");
        }
        // Reached when neither tamper nor comm state gave a usable value.
        logger.warn(state.logPrefix + new PolicyRef(policy) +
                " ignoring CredReader DevAspectStatePolicyCondition for " + new CredReaderRef(reader) + " with invalid configuration");
        return null;
    }

    /**
     * Builds a trigger command string for a sub-controller from its power, tamper or comm state,
     * using the sub-controller number as the source. Only the PRIMARY aspect is supported. Returns
     * null, after logging, when nothing can be mapped.
     */
    static String toSIOTrigger(final ScpState state, final int trigger_id,
                               final DevAspectStatePolicyCondition devAspectCondition,
                               final int proc_id, final int proc_command,
                               final int schedNumber, final Controller controller,
                               final boolean oppositeCondition, final Policy policy) {
        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring SubController " +
                    "DevAspectStatePolicyCondition for " + new ControllerRef(controller) + " " +
                    "with invalid configuration - non PRIMARY DevAspect");
            return null;
        }
        // The sub-controller must already have a number assigned in the download map.
        Integer sourceNumber = state.dlMap.sioNumbers.get(controller);
        if (sourceNumber == null) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring SubController " +
                    "DevAspectStatePolicyCondition for " + new ControllerRef(controller) + " " +
                    "with invalid configuration - can't find SIO number");
            return null;
        }
        Integer tranSrc = null,
                tranType = null;
        int codeMap = 0;
        // power takes precedence over tamper, tamper over comm state
        PowerState powerState = singlePowerState(devAspectCondition.getPowerStateRestriction(), oppositeCondition);
        if (powerState != null) {
            tranSrc = 6;
            tranType = 7;
            if (powerState == PowerState.PRIMARY_POWER) {
                // PRIMARY_POWER sets bit 3 (8). Any other single power state sets bit 4 (16).
                codeMap = (int) pow(2, 3);
            } else {
                codeMap = (int) pow(2, 4);
            }
        } else {
            TamperState tamperStateTamperState = singleTamperState(devAspectCondition.getTamperStateRestriction(),
                    oppositeCondition);
            if (tamperStateTamperState != null) {
                tranSrc = 5;
                tranType = 7;
                if (tamperStateTamperState == TamperState.TAMPER) {
                    codeMap = (int) pow(2, 4);
                } else if (tamperStateTamperState == TamperState.NORMAL) {
                    codeMap = (int) pow(2, 3);
                }
            } else {
                CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(),
                        oppositeCondition);
                if (commState != null) {
                    tranSrc = 4;
                    tranType = 2;
                    if (NullSafe.equals(commState, CommState.OFFLINE)) {
                        // OFFLINE sets bits 2, 3 and 4 (28). ONLINE sets bit 5 (32).
                        codeMap = (int) pow(2, 2) | (int) pow(2, 3) | (int) pow(2, 4);
                    } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                        codeMap = (int) pow(2, 5);
                    }
                }
            }
        }
        // codeMap stays 0 when a tamper or comm state other than the two handled values comes
        // back, so this check also rejects those.
        if ((codeMap != 0) && (tranSrc != null) && (tranType != null)) {
            return ScpCommands.assembleCommand(117, 0, state.scpId,
                    trigger_id, proc_command, proc_id, tranSrc, sourceNumber, tranType, codeMap,
                    schedNumber, "0 0 0 0 0 0 0 0");
        }
        logger.warn(state.logPrefix + new PolicyRef(policy) +
                " ignoring SubController DevAspectStatePolicyCondition for " +
                new ControllerRef(controller) + " with invalid configuration");
        return null;
    }

    /**
     * Builds a trigger command string for the main controller from its power, tamper or comm
     * state. No number lookup is done here: the source number is fixed by which state is used.
     */
    static String toSCPTrigger(final ScpState state, final int trigger_id,
                               final DevAspectStatePolicyCondition devAspectCondition,
                               final int proc_id, final int proc_command,
                               final int schedNumber, final Controller controller,
                               final boolean oppositeCondition, final Policy policy) {
        if (devAspectCondition.getDevAspect() != DevAspect.PRIMARY) {
            logger.warn(state.logPrefix + new PolicyRef(policy) + " ignoring Controller " +
                    "DevAspectStatePolicyCondition for " + new ControllerRef(controller) + " " +
                    "with invalid configuration - can't find SIO number");
            return null;
        }
        Integer sourceNumber = null;
        Integer tranSrc = null,
                tranType = null;
        int codeMap = 0;
        // power takes precedence over tamper, tamper over comm state
        PowerState powerState = singlePowerState(devAspectCondition.getPowerStateRestriction(), oppositeCondition);
        if (powerState != null) {
            tranSrc = 2;
            tranType = 7;
            // Power uses source number 1. Tamper and comm state use 0.
            sourceNumber = 1;
            if (powerState == PowerState.PRIMARY_POWER) {
                codeMap = (int) pow(2, 3);
            } else {
                codeMap = (int) pow(2, 4);
            }
        } else {
            TamperState tamperState = singleTamperState(devAspectCondition.getTamperStateRestriction(),
                    oppositeCondition);
            if (tamperState != null) {
                tranSrc = 2;
                tranType = 7;
                sourceNumber = 0;
                if (tamperState == TamperState.TAMPER) {
                    codeMap = (int) pow(2, 4);
                } else if (tamperState == TamperState.NORMAL) {
                    codeMap = (int) pow(2, 3);
                }
            } else {
                CommState commState = singleCommState(devAspectCondition.getCommStateRestriction(), oppositeCondition);
                if (commState != null) {
                    tranSrc = 0;
                    tranType = 1;
                    sourceNumber = 0;
                    if (NullSafe.equals(commState, CommState.OFFLINE)) {
                        // OFFLINE sets bit 2 (4) and ONLINE sets bit 3 (8), which differs from the
                        // sub-controller mapping.
                        codeMap = (int) pow(2, 2);
                    } else if (NullSafe.equals(commState, CommState.ONLINE)) {
                        codeMap = (int) pow(2, 3);
                    }
                }
            }
        }

        if ((codeMap != 0) && (tranSrc != null) && (tranType != null) && (sourceNumber != null)) {
            return ScpCommands.assembleCommand(117, 0, state.scpId,
                    trigger_id, proc_command, proc_id, tranSrc, sourceNumber, tranType, codeMap,
                    schedNumber, "0 0 0 0 0 0 0 0");
        }
        logger.warn(state.logPrefix + new PolicyRef(policy) +
                " ignoring Controller DevAspectStatePolicyCondition for " +
                new ControllerRef(controller) + " with invalid configuration");
        return null;
    }

    /**
     * Entry point that turns a device-aspect condition into one trigger command string. Only
     * conditions that name exactly one specific device are handled. The handler is chosen by
     * device type, and every unsupported case is logged and returns null.
     */
    static String toTrigger(final ScpState state, final int trigger_id,
                            final DevAspectStatePolicyCondition devAspectCondition,
                            final int proc_id, final int proc_command, final Sched triggerSched,
                            final boolean oppositeCondition,
                            final Policy policy, @NonNull final Session session) {
        // Schedule number 1 is used when no schedule is given and when its number cannot be
        // resolved.
        int schedNumber = DownloadMap.ALWAYS_SCHED_NUMBER;
        if (triggerSched != null) {
            Integer schedID = null;
            try {
                // A schedule that does not resolve to a single number throws
                // IllegalArgumentException. That is logged and the default is kept rather than
                // dropping the trigger.
                schedID = state.dlMap.singleSchedNum(triggerSched.getUnid());
            } catch (IllegalArgumentException ex) {
                logger.warn(state.logPrefix + new PolicyRef(policy) + " is musing a multi-level " +
                        "Sched which is not supported");
            }
            if (schedID != null) {
                schedNumber = schedID;
            }
        }
        if (NullSafe.equals(devAspectCondition.getDevExpression().getType(),
                DevExpressionType.SPECIFIC)) {
            Dev dev = RestrictionEvaluator.getSingleSpecificDev(
                    devAspectCondition.getDevExpression().getGeneralDevRestriction());
            if (dev != null) {
                switch (dev.getDevType()) {
                    case CONTROLLED_AREA:
                        return toControlledAreaTrigger(state, trigger_id, devAspectCondition,
                                proc_id, proc_command, schedNumber,
                                ObjectModel.proxySafeCast(dev, ControlledArea.class),
                                oppositeCondition, policy);
                    case DOOR:
                        return toDoorTrigger(state, trigger_id, devAspectCondition,
                                proc_id, proc_command, schedNumber,
                                ObjectModel.proxySafeCast(dev, Door.class),
                                oppositeCondition, policy);
                    case CRED_READER:
                        return toReaderTrigger(state, trigger_id, devAspectCondition, proc_id,
                                proc_command, schedNumber,
                                ObjectModel.proxySafeCast(dev, CredReader.class),
                                oppositeCondition, policy, session);
                    case ACTUATOR:
                        return toActuatorTrigger(state, trigger_id, devAspectCondition,
                                proc_id, proc_command, schedNumber,
                                ObjectModel.proxySafeCast(dev, Actuator.class),
                                oppositeCondition, policy);
                    case SENSOR:
                        return toSensorTrigger(state, trigger_id, devAspectCondition,
                                proc_id, proc_command, schedNumber,
                                ObjectModel.proxySafeCast(dev, Sensor.class),
                                oppositeCondition, policy, session);
                    // Sub-controllers and main controllers share a device type and are told apart
                    // only by subtype.
                    case IO_CONTROLLER:
                        if (dev.getDevSubType() == DevSubType.IO_CONTROLLER_SUB) {
                            return toSIOTrigger(state, trigger_id, devAspectCondition,
                                    proc_id, proc_command, schedNumber,
                                    (ObjectModel.proxySafeCast(dev, Controller.class)),
                                    oppositeCondition, policy);
                        } else {
                            return toSCPTrigger(state, trigger_id, devAspectCondition,
                                    proc_id, proc_command, schedNumber,
                                    (ObjectModel.proxySafeCast(dev, Controller.class)),
                                    oppositeCondition, policy);
                        }
                    // Unsupported device types fall out of the switch to the null return below.
                    default:
                        logger.warn(state.logPrefix + new PolicyRef(policy) +
                                " ignoring Condition for " + new DevRef(dev) +
                                " with invalid DevType " + dev.getDevType());
                }
            } else {
                logger.warn(state.logPrefix + new PolicyRef(policy) +
                        " ignoring Condition with non single specific dev restriction");
            }
        } else {
            logger.warn(state.logPrefix + new PolicyRef(policy) +
                    " ignoring Condition with non single specific dev restriction");
        }
        return null;
    }


    // Converts domain objects into Mercury controller data: event triggers, elevator floor and
    // configuration data, language and code page mappings, and device models.

    /**
     * Returns a 1117 command string, or null when the trigger cannot be expressed. Only EVT
     * triggers qualify. They need a restriction on one specific dev, a non-null and non-inverted
     * code restriction, and at least one supported code.
     */
    static String toTrigger(ScpState state, int trigger_id, PolicyTrigger trigger, int proc_id, int proc_command, String argument, int schedNumber, Policy policy) {
        if (trigger.getType() != PolicyTriggerType.EVT) {
            // if this is not an EvtPolicyTrigger then we cannot process it
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with unsupported type "+trigger.getType());
            return null;
        }
        EvtPolicyTrigger et = ObjectModel.proxySafeCast(trigger, EvtPolicyTrigger.class);

        Dev dev = RestrictionEvaluator.getSingleSpecificDev(et.getEvtRestriction().getGeneralDevRestriction());
        if (dev == null) {
            // if this is not a GeneralDevRestriction on a single specific Door or ControlledArea we cannot process it
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with non single specific dev restriction");
            return null;
        }

        EvtCodeRestriction ecr = et.getEvtRestriction().getEvtCodeRestriction();
        if (ecr == null) {
            // if this not an EvtCodeRestriction we cannot process it
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with no EvtCodeRestriction");
            return null;
        }
        if (ecr.getInvert()) {
            // this inversion of the selected evt codes is not supported.
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with inverted EvtCodeRestriction");
            return null;
        }

        Integer sourceNumber = null;
        Integer tranType = null;
        Integer tranSrc = null;
        // The value is a long because bit 32 is set for access granted, and that bit does not fit
        // in an int. The granted bits 7, 8, 10 to 13, 31 and 32 give 6442466688.
        long codeMap = 0;

        String variables = "0 0 0 0";
        if (dev.getDevType() == DevType.DOOR) {
            Door door = ObjectModel.proxySafeCast(dev, Door.class);
            sourceNumber = state.dlMap.doorNumbers.get(door);
            tranType = 6;	// door
            tranSrc = 9;
            // Door triggers send these variables, while area triggers keep the default set above.
            variables = "-1 0 -1 0";

            if (!ecr.getEvtCodes().isEmpty()) {
                // Unsupported codes are skipped with a warning, and the supported codes in the
                // same restriction still set their bits.
                for (EvtCode code : ecr.getEvtCodes()) {
                    if (code == EvtCode.DOOR_ACCESS_GRANTED) {
                        // each bit selects one transaction code that counts as access granted
                        codeMap |= (long)Math.pow(2, 7);
                        codeMap |= (long)Math.pow(2, 8);
                        codeMap |= (long)Math.pow(2, 10);
                        codeMap |= (long)Math.pow(2, 11);
                        codeMap |= (long)Math.pow(2, 12);
                        codeMap |= (long)Math.pow(2, 13);
                        codeMap |= (long)Math.pow(2, 31);
                        codeMap |= (long)Math.pow(2, 32);

                    } else if (code == EvtCode.DOOR_ACCESS_DENIED) {
                        // each bit selects one transaction code that counts as access denied
                        codeMap |= (long)Math.pow(2, 1);
                        codeMap |= (long)Math.pow(2, 2);
                        codeMap |= (long)Math.pow(2, 3);
                        codeMap |= (long)Math.pow(2, 4);
                        codeMap |= (long)Math.pow(2, 5);
                        codeMap |= (long)Math.pow(2, 6);
                        codeMap |= (long)Math.pow(2, 9);
                        codeMap |= (long)Math.pow(2, 14);
                        codeMap |= (long)Math.pow(2, 15);
                        codeMap |= (long)Math.pow(2, 16);
                        codeMap |= (long)Math.pow(2, 17);
                        codeMap |= (long)Math.pow(2, 18);
                        codeMap |= (long)Math.pow(2, 19);
                        codeMap |= (long)Math.pow(2, 20);
                        codeMap |= (long)Math.pow(2, 22);
                        codeMap |= (long)Math.pow(2, 23);
                        codeMap |= (long)Math.pow(2, 24);
                        codeMap |= (long)Math.pow(2, 28);
                        codeMap |= (long)Math.pow(2, 29);
                        codeMap |= (long)Math.pow(2, 30);
                    } else {
                        logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring an unsupported EvtCode "+code+" in a PolicyTrigger EvtCodeRestriction");
                    }
                }
            } else {
                logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with EvtCodeRestriction containing no EvtCodes");
            }

        } else if (dev.getDevType() == DevType.CONTROLLED_AREA && isAccessControlControlledArea(dev.getDevUse())) {
            ControlledArea apbArea = ObjectModel.proxySafeCast(dev, ControlledArea.class);
            sourceNumber = state.dlMap.apbAreaNumbers.get(apbArea);
            tranType = 15;	// area
            tranSrc = 20;

            if (!ecr.getEvtCodes().isEmpty()) {
                for (EvtCode code : ecr.getEvtCodes()) {
                    switch(code) {
                    case CONTROLLED_AREA_ACCESS_CONTROL_ENABLED:
                        codeMap |= (long)Math.pow(2, 2);
                        break;
                    case CONTROLLED_AREA_ACCESS_CONTROL_DISABLED:
                        codeMap |= (long)Math.pow(2, 1);
                        break;
                    case CONTROLLED_AREA_AT_MAX_OCCUPANCY:
                        codeMap |= (long)Math.pow(2, 6);
                        break;
                    case CONTROLLED_AREA_AT_SOFT_MAX_OCCUPANCY:
                        codeMap |= (long)Math.pow(2, 5);
                        break;
                    case CONTROLLED_AREA_AT_SOFT_MIN_OCCUPANCY:
                        codeMap |= (long)Math.pow(2, 4);
                        break;
                    case CONTROLLED_AREA_OCCUPANCY_ZERO:
                        codeMap |= (long)Math.pow(2, 3);
                        break;
                    default:
                        logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring an unsupported EvtCode "+code+" in a PolicyTrigger EvtCodeRestriction");
                    }
                }
            } else {
                logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with EvtCodeRestriction containing no EvtCodes");
            }

        } else {
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with Dev "+dev.getDevType()+" with unsupported DevType "+dev.getDevType());
        }

        // Every failed lookup ends here. An unmapped door or area leaves sourceNumber null, and an
        // unsupported dev type leaves tranSrc and tranType null. An empty code list, or one
        // holding only unsupported codes, leaves codeMap at 0.
        if ((codeMap == 0) || (tranSrc == null) || (tranType == null) || (sourceNumber == null)) {
            logger.warn(state.logPrefix+new PolicyRef(policy)+" ignoring PolicyTrigger with invalid configuration");
            return null;
        }

        return ScpCommands.assembleCommand(1117, 0, state.scpId, trigger_id, proc_command, proc_id, tranSrc, sourceNumber, tranType, codeMap, 0, schedNumber, argument, variables);
    }

    /**
     * Null and any mode not listed map to 1. ON_CLOSE and ON_CLOSE_OR_END_OF_STRIKE_TIME share the
     * value 2.
     */
    public static int toStrikeMode(DoorStrikeReleaseMode m) {
        if (m == null) {
            return 1;
        }
        switch(m) {
        case END_OF_STRIKE_TIME:
            return 0;
        case ON_CLOSE:
        case ON_CLOSE_OR_END_OF_STRIKE_TIME:
            return 2;
        default:
            return 1;
        }
    }

    /**
     * Each array has 128 slots indexed by floor logical address. Floors not named by a list stay
     * null.
     */
    public static class MercuryElevatorFloorLists {
        Integer[] freeFloorSchedules = new Integer[128];
        Integer[] faccodeFloorSchedules = new Integer[128];
    }

    /**
     * Writes into the passed array in place and returns that same array. If an exception is thrown
     * partway, earlier members are already written. Every member must be an ELEVATOR_FLOOR with a
     * logical address from 0 to 127. A floor listed twice is just written twice with the same
     * value.
     */
    private static Integer[] setFloors(Integer[] initialFloors, final int scheduleUnid, final DevGroup elevatorFloorList) throws UnconvertableDomainObjectException {
        Integer[] ret = initialFloors;
        Integer floornumber;
        for (final Dev devInGroup : elevatorFloorList.getMembers()) {
            if (devInGroup.getDevType() == DevType.ELEVATOR_FLOOR) {
                floornumber = devInGroup.getLogicalAddress();
                if (floornumber != null) {
                    // The bound 128 matches the array length in MercuryElevatorFloorLists.
                    if ((floornumber >= 0) && (floornumber <128)) {
                        ret[floornumber]= scheduleUnid;
                    }
                    else {
                        throw new UnconvertableDomainObjectException(String.format("Elevator Floor exists with invalid logical address for  %s",ElevatorConfig.class.getSimpleName()));
                    }
                }
                else {
                    throw new UnconvertableDomainObjectException(String.format("Elevator Floor with no logical address for  %s",ElevatorConfig.class.getSimpleName()));
                }
            }
            else {
                throw new UnconvertableDomainObjectException(String.format("tDefaultFreeAccessFloors only supported for Elevator Floors for  %s",ElevatorConfig.class.getSimpleName()));
            }
        }
        return ret;
    }
    /**
     * Both lists use schedule 1. A floor in both lists gets an entry in each array.
     */
    public static MercuryElevatorFloorLists toMercuryFreeAndFaccodeAccessFloors(Session s, Door theDoor, ElevatorConfig eConfig) throws UnconvertableDomainObjectException {

        // build arrays of floor schedules, indexed by floor number
        MercuryElevatorFloorLists floorLists = new MercuryElevatorFloorLists();

        // Set GOTO FACCODE

        floorLists.faccodeFloorSchedules = setFloors(floorLists.faccodeFloorSchedules, 1, eConfig.getDefaultFacilityCodeFloors());

        // Set GOTO FREE

        floorLists.freeFloorSchedules = setFloors(floorLists.freeFloorSchedules, 1, eConfig.getDefaultFreeAccessFloors());

        return floorLists;
    }

    /**
     * All lists and numbers stay null when the config has no elements. The door fields are filled
     * only in WITH_FLOOR_FEEDBACK mode.
     */
    public static class MercuryElevatorData {
        public int numFloors = 0;
        public Integer elStrkNumber = null;
        public List<Controller> elStrkSios = null;
        public Integer elDoorNumber = null;
        public List<Controller> elDoorSios = null;
    }

    public static MercuryElevatorData toMercuryElevatorConfig(ElevatorConfig eConfig) throws UnconvertableDomainObjectException {

        // build numFloors, the strike and door numbers and the distinct SIO controllers used by the floors

        MercuryElevatorData theData = new MercuryElevatorData();
        theData.numFloors = eConfig.getElements().size();
        if (!eConfig.getElements().isEmpty()){
            List<Controller> elStrkSiosWorkingSet = new ArrayList<Controller>(eConfig.getElements().size());
            List<Controller> elDoorSiosWorkingSet = null;	// only created when the control mode is WITH_FLOOR_FEEDBACK

            if(eConfig.getControlMode()== ElevatorControlMode.WITH_FLOOR_FEEDBACK){
                elDoorSiosWorkingSet = new ArrayList<Controller>(eConfig.getElements().size());
            }

            for (int index = 0; index < eConfig.getElements().size();index++){
                ElevatorConfigElement element = eConfig.getElements().get(index);

                int floorNumber = element.getNum();

                // Num must lie from 0 to the element count minus 1, so with 4 elements the valid
                // floors are 0 to 3.
                if ((floorNumber < 0) || (floorNumber >= eConfig.getElements().size())) {
                    throw new UnconvertableDomainObjectException("ElevatorConfigElement Num out of range "+floorNumber);
                }

                Actuator elevatorOutput;
                Sensor elevatorInput;

                if (eConfig.getControlMode() == ElevatorControlMode.BASIC) {
                    elevatorOutput = element.getButtonActuator();
                    elevatorInput = null;
                    // note, in basic mode, the use of button contacts are to simulate BOTH the control and the floor feedback
                }
                else {
                    elevatorOutput = element.getControlActuator();
                    // Every mode except BASIC requires a sensor, but only WITH_FLOOR_FEEDBACK uses
                    // it for the door number and door sios.
                    elevatorInput = element.getButtonSensor();
                    if (elevatorInput == null) {
                        throw new UnconvertableDomainObjectException("Null ElevatorConfigElement Sensor");
                    }
                }
                if (elevatorOutput == null) {
                    throw new UnconvertableDomainObjectException("Null ElevatorConfigElement Actuator");
                }

                if (floorNumber == 0) {
                    // Strike is always at door/floor 0
                    theData.elStrkNumber = Integer.parseInt(elevatorOutput.getAddress());

                    if(eConfig.getControlMode()== ElevatorControlMode.WITH_FLOOR_FEEDBACK){
                        // door is the sensor at floor 0, checked non-null above
                        theData.elDoorNumber = Integer.parseInt(elevatorInput.getAddress());
                    }
                }

                // the sio is the physical parent of the output (and of the input in feedback mode)
                Controller siooutcontroller = new Controller();
                // Only unid and uuid are copied into the new Controller, and the dedupe below
                // compares only those two fields.
                siooutcontroller.setUnid(elevatorOutput.getPhysicalParent().getUnid());
                siooutcontroller.setUuid(elevatorOutput.getPhysicalParent().getUuid());
                // List.add at an index shifts later entries right and throws
                // IndexOutOfBoundsException when the index exceeds the current size. Elements must
                // therefore arrive with each Num no greater than the count already added, as
                // ascending order 0, 1, 2 does. Nums arriving 1 then 0 throw on the first add.
                elStrkSiosWorkingSet.add(floorNumber, siooutcontroller);

                if(eConfig.getControlMode()== ElevatorControlMode.WITH_FLOOR_FEEDBACK){
                    Controller sioincontroller = new Controller();
                    sioincontroller.setUnid(elevatorInput.getPhysicalParent().getUnid());
                    sioincontroller.setUuid(elevatorInput.getPhysicalParent().getUuid());
                    elDoorSiosWorkingSet.add(floorNumber, sioincontroller);
                }
            }

            // the working sets are in floor order; keep only entries whose controller differs from the last one kept

            if (!elStrkSiosWorkingSet.isEmpty()) {
                theData.elStrkSios = new ArrayList<Controller>();
                Controller lastAddedController = elStrkSiosWorkingSet.get(0);
                theData.elStrkSios.add(lastAddedController);
                for (int index = 1; index < elStrkSiosWorkingSet.size(); index++) {
                    if ((!NullSafe.equals(elStrkSiosWorkingSet.get(index).getUnid(), lastAddedController.getUnid())) ||
                        (!NullSafe.equals(elStrkSiosWorkingSet.get(index).getUuid(), lastAddedController.getUuid()))) {
                        lastAddedController = elStrkSiosWorkingSet.get(index);
                        theData.elStrkSios.add(lastAddedController);
                    }
                }
            }
            // The mode check comes first, so the null working set in other modes is never
            // dereferenced.
            if(eConfig.getControlMode()== ElevatorControlMode.WITH_FLOOR_FEEDBACK && elDoorSiosWorkingSet.size()>0) {
                // same thing for elDoorSios
                theData.elDoorSios = new ArrayList<Controller>();
                Controller lastAddedController = elDoorSiosWorkingSet.get(0);
                theData.elDoorSios.add(lastAddedController);
                for (int index = 1; index < elDoorSiosWorkingSet.size(); index++) {
                    if ((!NullSafe.equals(elDoorSiosWorkingSet.get(index).getUnid(), lastAddedController.getUnid())) ||
                        (!NullSafe.equals(elDoorSiosWorkingSet.get(index).getUuid(), lastAddedController.getUuid()))) {
                        lastAddedController = elDoorSiosWorkingSet.get(index);
                        theData.elDoorSios.add(lastAddedController);
                    }
                }
            }
        }
        return theData;
    }
    /** Returns the character encoding (Java name) that should be used for this language (ISO 639 code). */
    public static String characterEncodingForLanguage(@CheckForNull String lang) {
        if (lang != null) {
            if (lang.equals("cs") || lang.equals("pl")) {
                return "ISO-8859-2";
            } else if (lang.equals("ru")) {
                return "windows-1251";
            } else if (lang.equals("el")) {
                return "ISO-8859-7";
            }
        }
        return "ISO-8859-1";
    }

    /** Returns the Mercury code page for this given character encoding (Java name) */
    public static int mercuryCodePageForCharacterEncoding(@CheckForNull String characterEncoding) {
        if (characterEncoding != null) {
            if (characterEncoding.equals("ISO-8859-2")){
                return 0x02;
            } else if (characterEncoding.equals("windows-1251")){
                return 0x01;
            } else if (characterEncoding.equals("ISO-8859-7")){
                return 0x03;
            }
        }
        return 0x00;
    }

    /**
     * The array must hold exactly 16 entries, or the result is null. A null array throws
     * NullPointerException on the length check. Null entries are written as 0, so scpId 5 with all
     * entries null gives "129 5" followed by sixteen zeros.
     */
    public static String toMercuryLanguageCodePageMap(int scpId, Integer[] languageToCodePageArray) {
        if (languageToCodePageArray.length == 16){
            StringBuilder b = new StringBuilder();
            b.append(String.format("%d %d", 129, scpId));
            for (int i = 0; i < languageToCodePageArray.length; i++){
                if (languageToCodePageArray[i] != null){
                    b.append(String.format(" %d", languageToCodePageArray[i]));
                } else {
                    b.append(" 0");
                }
            }
            return b.toString();
        }
        logger.error("toMercuryLanguageCodePageMap: invalid languageToCodePageArray for scp "+scpId);
        return null;
    }

    /** Returns the appropriate DevMod for the given Mercury device id and version, or null if unknown */
    @CheckForNull
    public static DevMod toDevMod(short device_id, short device_ver) {
        if (device_id == 2) {
            switch (device_ver) {
                case 7:  return DevMod.IO_CONTROLLER_MERCURY_EP2500;
                case 8:  return DevMod.IO_CONTROLLER_MERCURY_EP1502;
                case 9:  return DevMod.IO_CONTROLLER_MERCURY_EP1501;
                case 19: return DevMod.IO_CONTROLLER_MERCURY_EP4502;
                default:
                    logger.warn("toDevMod: unknown device_ver "+device_ver+" for device_id "+device_id);
                    return null;
            }
        } else if (device_id == 3) {
            switch (device_ver) {
                case 7:  return DevMod.IO_CONTROLLER_MERCURY_LP2500;
                case 8:  return DevMod.IO_CONTROLLER_MERCURY_LP1502;
                case 9:  return DevMod.IO_CONTROLLER_MERCURY_LP1501;
                case 19: return DevMod.IO_CONTROLLER_MERCURY_LP4502;
                case 27: return DevMod.IO_CONTROLLER_MERCURY_AERO_X1100;
                default:
                    logger.warn("toDevMod: unknown device_ver "+device_ver+" for device_id "+device_id);
                    return null;
            }
        } else if (device_id == 4) {
            switch (device_ver) {
                case 7:  return DevMod.IO_CONTROLLER_MERCURY_MP2500;
                case 8:  return DevMod.IO_CONTROLLER_MERCURY_MP1502;
                case 9:  return DevMod.IO_CONTROLLER_MERCURY_MP1501;
                case 19: return DevMod.IO_CONTROLLER_MERCURY_MP4502;
                default:
                    logger.warn("toDevMod: unknown device_ver "+device_ver+" for device_id "+device_id);
                    return null;
            }
        } else {
            logger.warn("toDevMod: unknown device_id "+device_id+", device_ver "+device_ver);
            return null;
        }
    }
}
