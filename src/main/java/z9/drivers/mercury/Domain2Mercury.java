package z9.drivers.mercury;

import edu.umd.cs.findbugs.annotations.CheckForNull;
import edu.umd.cs.findbugs.annotations.NonNull;
import java.util.Map;

import org.apache.logging.log4j.Logger;

import z9.db.DbFacade;
import z9.drivers.UnconvertableDomainObjectException;
import z9.meta.ObjectModel;
import z9.obfuscation.Obfuscate;
import z9.om.cred.CardPinTemplate;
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
import z9.om.sched.HolType;
import z9.om.sched.SchedDay;
import z9.om.sched.SchedElement;
import z9.util.Logging;
import z9.util.NullSafe;
import z9.util.UnobfuscatedLoggerFactory;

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

	
}
