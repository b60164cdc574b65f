/*
 * Builds schedules and holiday calendars by hand and compares Domain2Mercury's time-zone, daylight
 * and holiday command strings with fixed strings. Schedule numbers come from SchedDownloadTracker,
 * which draws on the state's download map, so several trackers in one state get numbers in
 * sequence. The element and holType helpers cut down the setup, and doorModeSched builds a
 * level-mapped schedule for door modes.
 */
package z9.drivers.mercury;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.sql.Time;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.Test;

import z9.om.dev.DevMod;
import z9.om.dev.types.DoorModeType;
import z9.om.sched.Hol;
import z9.om.sched.HolCal;
import z9.om.sched.HolType;
import z9.om.sched.Sched;
import z9.om.sched.SchedDay;
import z9.om.sched.SchedElement;
import z9.om.sched.SchedLevel;

/** Schedules become time zones (3103) and the daylight table (1116); holidays become 1104. */
class ScheduleConversionTest {

	/**
	 * Times are parsed as "HH:MM:SS"; level is null for single-level schedules.
	 */
	static SchedElement element(int unid, Integer level, String start, String stop, SchedDay... days) {
		SchedElement e = new SchedElement();
		e.setUnid(unid);
		e.setLevel(level);
		e.setStart(Time.valueOf(start));
		e.setStop(Time.valueOf(stop));
		e.getSchedDays().addAll(List.of(days));
		return e;
	}

	static HolType holType(int unid) {
		HolType t = new HolType();
		t.setUnid(unid);
		return t;
	}

	@Test
	void singleAndMultiLevelSchedsBecomeTimeZones() throws Exception {
		ScpState state = Fixtures.state(DevMod.IO_CONTROLLER_MERCURY_EP1502);
		// Holiday type unid 100 maps to Mercury holiday type 1, which sets bit 9 of the day mask.
		Map<Integer, Integer> holTypeNumbers = Map.of(100, 1);

		Sched weekdays = new Sched();
		weekdays.setUnid(10);
		SchedElement office = element(1, null, "08:00:00", "17:00:00",
				SchedDay.MON, SchedDay.TUES, SchedDay.WED, SchedDay.THUR, SchedDay.FRI);
		office.setHolidays(true);
		office.getHolTypes().add(holType(100));
		weekdays.getElements().add(office);
		// getSchedNum(0) is the first number this schedule takes in the map.
		int number = new SchedDownloadTracker(weekdays, state.dlMap).getSchedNum(0);
		assertEquals(2, number); // 1 is kept for "always"
		// days: Mon..Fri bits 1-5 (62) + holiday type 1 at bit 9 (512); 08:00-17:00 in minutes
		assertEquals("3103 0 7 2 2 0 0 1 574 480 1020 \"\"",
				Domain2Mercury.toMercurySingleLevelSchedCommand(Fixtures.SCP, number, holTypeNumbers, weekdays));

		// a one-day validity window gives mode 3 and the day
		weekdays.setValidFromDate(Date.valueOf("2025-07-04"));
		// From and through fall on the same day, so the command ends with that single date.
		weekdays.setValidThroughDate(Date.valueOf("2025-07-04"));
		assertTrue(Domain2Mercury.toMercurySingleLevelSchedCommand(Fixtures.SCP, number, holTypeNumbers, weekdays)
				.endsWith(" 574 480 1020 \"2025-07-04\""));
		// The always time zone uses DownloadMap.ALWAYS_SCHED_NUMBER, which the string shows as 1.
		assertEquals("3103 0 7 1 1 0 0 0 \"\"", ScpCommands.timeZoneSpec_Always(Fixtures.SCP, DownloadMap.ALWAYS_SCHED_NUMBER));

		Sched levels = new Sched();
		levels.setUnid(11);
		levels.setMultiLevel(true);
		levels.getElements().add(element(21, 1, "06:00:00", "12:00:00", SchedDay.SAT));
		levels.getElements().add(element(22, 2, "12:00:00", "18:00:00", SchedDay.SUN));
		SchedDownloadTracker tracker = new SchedDownloadTracker(levels, state.dlMap);
		// The tracker shares state.dlMap with weekdays, which already holds 2, so the two levels
		// get 3 and 4; Saturday gives 64 and Sunday 1, bits 6 and 0 beside the Mon to Fri bits 1
		// to 5, and 06:00, 12:00 and 18:00 become 360, 720 and 1080 minutes.
		assertEquals(List.of("3103 0 7 3 2 0 0 1 64 360 720 \"\"", "3103 0 7 4 2 0 0 1 1 720 1080 \"\""),
				Domain2Mercury.toMercuryMultiLevelSchedCommand(Fixtures.SCP, tracker, holTypeNumbers, levels));
	}

	@Test
	void daylightTableListsTenPeriodsFromLastYear() {
		// Noon on 1 June 2024 in New York; the table starts with the previous year, 2023.
		DateTime now = new DateTime(2024, 6, 1, 12, 0, DateTimeZone.forID("America/New_York"));
		List<String> table = Domain2Mercury.getDaylightTableCommands(Fixtures.SCP, now);
		assertEquals(10, table.size());
		// 2023: 02:00 on 12 March to 02:00 daylight (01:00 standard) on 5 November, in standard time
		assertEquals("1116 7 2023 3 12 2 0 0 2023 11 5 1 0 0", table.get(0));
		// UTC has no daylight saving, so no periods are produced.
		assertEquals(0, Domain2Mercury.getDaylightTableCommands(Fixtures.SCP, now.withZone(DateTimeZone.UTC)).size());
	}

	@Test
	void holidaysRepeatUpToTheirYearsAndBadOnesAreSkipped() {
		Hol christmas = new Hol();
		christmas.setDate(Date.valueOf("2024-12-25"));
		christmas.setRepeat(true);
		// One repeat year gives two rows, 2024 and 2025.
		christmas.setNumYearsRepeat(1);
		// Two days with the preserve flag give the extend value 2 - 1 + 128 = 129.
		christmas.setNumDays(2);
		christmas.setPreserveSchedDay(true);
		christmas.getHolTypes().add(holType(100));
		Hol broken = new Hol();
		broken.setDate(Date.valueOf("2024-01-01"));
		// With zero days this holiday yields no command, while the calendar's other holiday still
		// converts.
		broken.setNumDays(0);
		broken.setAllHolTypes(true);
		HolCal cal = new HolCal();
		cal.getElements().add(christmas);
		cal.getElements().add(broken);
		// extend = numDays - 1 + 128 (preserve), mask = holiday type 1
		assertEquals(List.of("1104 0 7 -1 2024 12 25 129 2", "1104 0 7 -1 2025 12 25 129 2"),
				Domain2Mercury.toMercuryCommands(Fixtures.SCP, 2030, Map.of(100, 1), cal));
	}

	/** Level 1 locked (mode 3), level 2 card only after the first credential (mode 5). */
	static Sched doorModeSched() {
		// The level numbers used in the level mappings, 1 and 2, match the levels of the two
		// Monday elements.
		Sched sched = new Sched();
		sched.setUnid(12);
		sched.setMultiLevel(true);
		sched.getUses().setDoorMode(true);
		sched.getElements().add(element(31, 1, "00:00:00", "08:00:00", SchedDay.MON));
		sched.getElements().add(element(32, 2, "08:00:00", "18:00:00", SchedDay.MON));
		SchedLevel locked = new SchedLevel();
		locked.setDoorModeType(DoorModeType.STATIC_STATE_LOCKED);
		SchedLevel firstCred = new SchedLevel();
		firstCred.setDoorModeType(DoorModeType.FIRST_CRED_UNLOCK_CARD_ONLY);
		sched.getLevelMappings().put(1, locked);
		sched.getLevelMappings().put(2, firstCred);
		return sched;
	}
}
