/*
 * Static helpers that turn Mercury library card structures and raw numeric values into the
 * program's own types and text: card data to strings and bit buffers, times and dates to and from
 * the controller's second counts, schedule days to bit positions, packed version numbers to dotted
 * strings, and card format numbers to a normalized form. The methods share no state and can be
 * called in any order.
 */
package z9.drivers.mercury;

import java.math.BigInteger;
import java.sql.Time;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import z9.drivers.access.dataformat.BitBuffer;
import z9.drivers.mercury.mpl.tagTypeCardBcd;
import z9.drivers.mercury.mpl.tagTypeCardBin;
import z9.obfuscation.Obfuscate;
import z9.om.sched.SchedDay;
import z9.util.Bytes;
import z9.util.Dates;

@Obfuscate
public final class MercuryUtil
{
	private MercuryUtil() { }

	private static final Short NO_FORMAT = null;

	public static String toBcdString(tagTypeCardBcd data)
	{
		// Only the first digit_count entries of bcd_array are read. Each entry is printed as
		// lowercase hex with at least one character, so entries 1, 2, 3 with digit_count 3 give "3
		// digits: 123".
		StringBuilder sb = new StringBuilder(data.digit_count);

		for (int x = 0; x < data.digit_count; x++)
		{
			sb.append(String.format("%01x", data.bcd_array[x]));
		}

		return String.format("%d digits: %s", data.digit_count, sb.toString());
	}

	/**
	 * Converts a Mercury tagTypeCardBin structure to a BitBuffer.
	 */
	public static BitBuffer toBitBuffer(tagTypeCardBin data)
	{
		byte[] bit_array = data.bit_array;
		int bit_count = data.bit_count;
		return toBitBuffer(bit_count, bit_array);
	}

	/**
	 * Bits are read most significant first within each byte. For i = 10 the byte is bit_array[1]
	 * and the mask is 1 << 5 (0x20). bit_array must hold at least (bit_count + 7) / 8 bytes, and a
	 * bit_count of 0 gives an empty buffer.
	 */
	public static BitBuffer toBitBuffer(int bit_count, byte[] bit_array)
	{
		BitBuffer bb = new BitBuffer(bit_count);
		for (int i = 0; i < bit_count; i++)
		{
			int b_index = i / 8;
			byte b = bit_array[b_index];
			int b_sub_index = 7 - (i % 8);
			boolean bit_value = ((b & (1 << b_sub_index)) != 0);
			bb.append(bit_value);
		}
		return bb;
	}

	public static int sqlTimeToMins(Time value)
	{
		// Minutes since midnight, so 13:45 gives 13 * 60 + 45 = 825.
		return Dates.extractHours(value) * 60 + Dates.extractMinutes(value);
	}

	public static DateTime transactionTimeToDateTime(int time)
	{
		// time is in seconds; multiplying by the long 1000L keeps large values from overflowing
		// int before they become milliseconds.
		return new DateTime(1000L * time);
	}

	/**
	 * Converts a date to local seconds for the controller's time zone, clamped to the range 0..2000000000.
	 */
	public static int toMercuryLocalTime(Date date, String controllerTimeZone, Boolean controllerIgnoreDaylightSavings)
	{
		long l;
		// The JVM default zone, with daylight saving applied, is used unless a zone ID is given
		// and parses. An unknown ID makes forID throw; the exception is swallowed, so the default
		// zone is kept and the ignore-daylight-saving flag stays false.
		DateTimeZone timezoneToUse = DateTimeZone.getDefault();
		boolean ignoreDaylightSavingsToUse = false;
		if (controllerTimeZone != null && !controllerTimeZone.isEmpty())
		{
			try
			{
				timezoneToUse = DateTimeZone.forID(controllerTimeZone);
				if (controllerIgnoreDaylightSavings != null)
				{
					ignoreDaylightSavingsToUse = controllerIgnoreDaylightSavings;
				}
			}
			catch (IllegalArgumentException e) {}
		}
		// The zone offset is added to UTC milliseconds to get local time, then divided down to
		// seconds. getStandardOffset leaves out any daylight saving shift.
		if (!ignoreDaylightSavingsToUse)
			l = (date.getTime() + timezoneToUse.getOffset(date.getTime())) / 1000L;
		else
			l = (date.getTime() + timezoneToUse.getStandardOffset(date.getTime())) / 1000L;

		// The clamp keeps the result non-negative and within int range. For example, UTC
		// millisecond 3600000 in a zone at UTC-5 gives (3600000 - 18000000) / 1000 = -14400, which
		// becomes 0.
		if (l < 0)
			l = 0;
		else if (l > 2000000000L)
			l = 2000000000L;

		return (int) l;
	}

	public static int schedDayToBit(SchedDay d) {
		// Sunday is bit 0 through Saturday at bit 6. Any other SchedDay throws
		// IllegalArgumentException.
		switch (d)
		{
			case SUN:   return 0;
			case MON:   return 1;
			case TUES:  return 2;
			case WED:   return 3;
			case THUR:  return 4;
			case FRI:   return 5;
			case SAT:   return 6;
			default: throw new IllegalArgumentException(""+d);
		}
	}
	
	public static BigInteger credNumToBigInteger(double credNum)
	{
		// The cast drops any fractional part toward zero.
		return BigInteger.valueOf((long) credNum);
	}

	public static String dllVersionToString(int dllVersion)
	{
		int d = (dllVersion >> 0) & 255;
		int c = (dllVersion >> 8) & 255;
		int b = (dllVersion >> 16) & 255;
		int a = (dllVersion >> 24) & 255;

		return String.format("%d.%d.%d.%d", a, b, c, d);
	}

	// lob scp sends the card_format_number with 0x8X. 
	// For easier manipulation in all layers beside the code using lib, 
	// format numeber is sent normalized (not flipping high order bit)
	public static Short toNormalizedFormatNumber(short format_number)
	{
		// Only the low 7 bits are kept, so 0x85 becomes 5 and any upper-byte bits are dropped.
		return (short)(Bytes.unsignedShortToInt(format_number) & 0x7F);
	}
	
}
