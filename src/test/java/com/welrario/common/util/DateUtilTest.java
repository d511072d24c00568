/*
 * Pins down DateUtil's conversions between Date values, integer dates and times, and strings,
 * together with its elapsed-time and month-range helpers. Integer dates are yyMMdd numbers, and
 * full integer times carry hours, minutes, seconds and hundredths. A sysformat other than the
 * default gives 0 or null.
 */
package com.welrario.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrario.common.CSFEException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DateUtilTest {

	private static Date at(String text) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(text);
	}

	@Test
	void intDatesAndTimesConvertBothWays() throws Exception {
		Date date = at("2024-03-07 13:45:20.127");
		// 240307 is 2024-03-07. 13452012 is 13:45:20 plus 12 hundredths, so the 7 ms of .127 are
		// lost, and converting back gives .120.
		assertEquals(240307, DateUtil.getIntDate(date));
		assertEquals(13452012, DateUtil.getIntTime(date));
		assertEquals(at("2024-03-07 13:45:20.120"), DateUtil.getDate(240307, 13452012));
		assertEquals(at("2024-03-07 13:45:20.120"), DateUtil.getDate(240307, (Object) 13452012));
		// A Short time holds only hours and minutes, so 905 is 09:05; a Long time gives null.
		assertEquals(at("2024-03-07 09:05:00.000"), DateUtil.getDate(240307, (Object) (short) 905));
		assertNull(DateUtil.getDate(240307, (Object) 905L));
		// 50102 stands for 050102, that is 2005-01-02, and 52012 is 00:05:20.12.
		assertEquals(at("2005-01-02 00:05:20.120"), DateUtil.getDate(50102, 52012, "fams"));
		assertEquals("050102", DateUtil.getDateStr(6, 50102));
		assertEquals("0905", DateUtil.getTimeStr(4, 905));
	}

	@Test
	void anotherSysformatGivesZeroOrNull() throws Exception {
		Date date = at("2024-03-07 13:45:20.127");
		// With another sysformat the conversions return 0 or null instead of throwing.
		assertEquals(0, DateUtil.getIntDate(date, "Other"));
		assertEquals(0, DateUtil.getIntTime(date, "Other"));
		assertNull(DateUtil.getDate(240307, 13452012, "Other"));
		assertNull(DateUtil.getDate(240307, (short) 905, "Other"));
	}

	@Test
	void nullOrZeroIntDateIsFirstOfJanuary2000() throws Exception {
		// A null or zero date stands for 2000-01-01, shown as 000101, and a zero time is midnight.
		assertEquals("000101", DateUtil.getDateStr(6, null));
		assertEquals(at("2000-01-01 00:00:00.000"), DateUtil.getDate(0, 0));
		assertEquals("0000", DateUtil.getTimeStr(4, 0));
	}

	@Test
	void dateStringsParseCheckAndFormat() throws Exception {
		assertEquals(at("2024-03-07 00:00:00.000"), DateUtil.parse("2024-03-07"));
		assertEquals(at("2024-03-07 13:45:00.000"), DateUtil.parse("2024-03-07 13:45"));
		assertEquals(at("2024-03-07 00:00:00.000"), DateUtil.parse("07/03/2024", "dd/MM/yyyy"));
		// Blank text gives null rather than a ParseException.
		assertNull(DateUtil.parse("  ", "dd/MM/yyyy"));
		assertTrue(DateUtil.isFormate("2024-03-07", "yyyy-MM-dd"));
		assertFalse(DateUtil.isFormate("07.03.2024", "yyyy-MM-dd"));

		Date date = at("2024-03-07 13:45:20.127");
		assertEquals("07/03/24", DateUtil.getFormatDate(date, "dd/MM/yy"));
		assertEquals("2024-03-07 13:45", DateUtil.formatDatetime(date));
		assertEquals("2024-03-07", DateUtil.formatSimpleDate(date));
		assertNull(DateUtil.formatSimpleDate(null));
		// The string formatters parse full datetime text and drop the seconds; text they cannot
		// parse, including a date with no time, gives an empty string.
		assertEquals("2024-03-07 13:45", DateUtil.formatDatetime("2024-03-07 13:45:20"));
		assertEquals("2024-03-07 13:45", DateUtil.getDate("2024-03-07 13:45:20"));
		assertEquals("", DateUtil.getDate("not a date"));
		assertEquals("", DateUtil.formatDatetime("2024-03-07"));

		assertEquals("2024-03-07 00:00:00.000", DateUtil.getFullBeginDateStr("2024-03-07"));
		assertEquals("2024-03-07 23:59:59.999", DateUtil.getFullEndDateStr("2024-03-07"));
		assertEquals(at("2024-03-07 00:00:00.000"), DateUtil.formatDatetimeFrom("2024-03-07"));
		// formatDatetimeTo ends at 23:59:59.998, one millisecond before getFullEndDateStr's .999.
		assertEquals(at("2024-03-07 23:59:59.998"), DateUtil.formatDatetimeTo("2024-03-07"));
		// Input with a time keeps its hour and minute.
		assertEquals(at("2024-03-07 13:45:59.998"), DateUtil.formatDatetimeTo("2024-03-07 13:45"));

		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -3);
		assertEquals(DateUtil.formatSimpleDate(cal.getTime()), DateUtil.getDateStr(-3));
	}

	@Test
	void nonLenientParseRejectsMonth13() {
		// Parsing is not lenient, so month 13 throws instead of rolling over into the next year.
		assertThrows(ParseException.class, () -> DateUtil.parse("2024-13-01"));
		assertThrows(ParseException.class, () -> DateUtil.parse("2024-13-01 10:00"));
		assertThrows(ParseException.class, () -> DateUtil.parse("13/2024", "MM/yyyy"));
	}

	@Test
	void elapsedTimeAsHoursAndMinutesAndInWords() throws Exception {
		// The second time is subtracted from the first and shown as hours and minutes; an empty
		// second argument gives an empty string, and unparseable text gives 00:00.
		assertEquals("02:15", DateUtil.getinterval("2024-03-07 12:15", "2024-03-07 10:00"));
		assertEquals("", DateUtil.getinterval("2024-03-07 12:15", ""));
		assertEquals("00:00", DateUtil.getinterval("garbage", "2024-03-07 10:00"));
		assertEquals("00:05", DateUtil.WaitingTimetoString("5"));
		// The input is minutes, so 1500 becomes 25:00, and the hours do not wrap at one day.
		assertEquals("25:00", DateUtil.WaitingTimetoString("1500"));
		assertEquals("1 Min 20 Sec", DateUtil.formatDatetimeInWord(at("2024-03-07 10:00:50.000"), at("2024-03-07 10:02:10.000")));
		assertEquals("", DateUtil.formatDatetimeInWord(at("2024-03-07 10:00:50.000"), at("2024-03-07 10:00:50.000")));
	}

	@Test
	void formatDatetimeInWordBorrowsFromTheNextUnitAndRejectsReversedDates() throws Exception {
		Date from = at("2023-11-20 22:00:00.000");
		Date to = at("2024-01-05 01:30:00.000");
		// Hour 1 is below 22, so a day is borrowed, giving 3 Hour. Day 4 is below 20, so
		// December's 31 days are borrowed, giving 15 Day. Thirteen months minus 11 minus that
		// borrow leaves 1 Month.
		assertEquals("1 Month 15 Day 3 Hour 30 Min ", DateUtil.formatDatetimeInWord(from, to));
		// The caller's dates are left unchanged by the borrow steps.
		assertEquals(at("2024-01-05 01:30:00.000"), to);
		assertEquals("3 Month ", DateUtil.formatDatetimeInWord(from, at("2024-02-20 22:00:00.000")));
		assertEquals("2 Year ", DateUtil.formatDatetimeInWord(from, at("2025-11-20 22:00:00.000")));
		// A from day past the end of the borrowed month counts as its last day, and no day rolls over.
		Date endOfJanuary = at("2025-01-31 00:00:00.000");
		assertEquals("1 Month 1 Day ", DateUtil.formatDatetimeInWord(endOfJanuary, at("2025-03-01 00:00:00.000")));
		assertEquals("1 Month 30 Day ", DateUtil.formatDatetimeInWord(endOfJanuary, at("2025-03-30 00:00:00.000")));
		assertEquals("11 Month 14 Day ", DateUtil.formatDatetimeInWord(at("2023-03-15 00:00:00.000"), at("2024-02-29 00:00:00.000")));
		// A to date before the from date throws CSFEException.
		assertThrows(CSFEException.class, () -> DateUtil.formatDatetimeInWord(to, from));
	}

	@Test
	void monthInRangeIsInclusiveAtMonthGranularity() throws Exception {
		// The check works by month: every day of the first and last months between min and max
		// counts, whatever the day or time.
		Calendar min = Calendar.getInstance();
		min.setTime(at("2023-11-30 23:00:00.000"));
		Calendar max = Calendar.getInstance();
		max.setTime(at("2024-02-01 00:00:00.000"));
		Calendar cal = Calendar.getInstance();
		cal.setTime(at("2023-11-01 00:00:00.000"));
		assertTrue(DateUtil.monthInRange(cal, min, max));
		cal.setTime(at("2024-02-29 00:00:00.000"));
		assertTrue(DateUtil.monthInRange(cal, min, max));
		cal.setTime(at("2023-10-31 00:00:00.000"));
		assertFalse(DateUtil.monthInRange(cal, min, max));
		cal.setTime(at("2024-03-01 00:00:00.000"));
		assertFalse(DateUtil.monthInRange(cal, min, max));
	}
}
