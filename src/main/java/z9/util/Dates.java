package z9.util;

import java.sql.Date;
import java.sql.Time;
import java.time.LocalDate;

import org.joda.time.DateTime;

/**
 * Calendar fields of java.sql dates and times, read in the default time zone as JDBC does.
 */
public final class Dates {
	private Dates() {}

	/** Compares the calendar days only. */
	public static int compareSqlDates(Date a, Date b) {
		// toLocalDate reads the date in the default time zone, so any time of day is ignored.
		return a.toLocalDate().compareTo(b.toLocalDate());
	}

	/** The start of the date's day. */
	public static DateTime sqlDateToDateTime(Date date) {
		LocalDate d = date.toLocalDate();
		// Midnight in Joda's default zone; a zone whose daylight-saving gap skips midnight makes
		// this constructor throw.
		return new DateTime(d.getYear(), d.getMonthValue(), d.getDayOfMonth(), 0, 0);
	}

	public static int extractYear(Date date) {
		return date.toLocalDate().getYear();
	}

	/** 1 to 12. */
	public static int extractMonth(Date date) {
		return date.toLocalDate().getMonthValue();
	}

	public static int extractDay(Date date) {
		return date.toLocalDate().getDayOfMonth();
	}

	public static int extractHours(Time time) {
		return time.toLocalTime().getHour();
	}

	public static int extractMinutes(Time time) {
		return time.toLocalTime().getMinute();
	}
}
