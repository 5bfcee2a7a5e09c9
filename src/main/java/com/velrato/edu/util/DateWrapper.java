package com.velrato.edu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 包装一个日期
 */
public class DateWrapper {
	private final Date date;

	public DateWrapper(long millis) {
		this.date = new Date(millis);
	}

	public DateWrapper(Date date) {
		this.date = date;
	}

	/** Month is 1 to 12; the time is midnight. */
	public DateWrapper(String year, String month, String day) {
		// Month becomes 0-based for GregorianCalendar: "3" is March. Non-numeric parts throw
		// NumberFormatException, and the lenient calendar rolls "2","30" into March.
		this.date = new GregorianCalendar(Integer.parseInt(year.trim()),
				Integer.parseInt(month.trim()) - 1, Integer.parseInt(day.trim())).getTime();
	}

	/** dateOnly: "yyyy-MM-dd", otherwise "yyyy-MM-dd HH:mm". */
	public DateWrapper(String text, boolean dateOnly) {
		try {
			// Uses the default time zone. Text after the pattern is ignored, and text that fails
			// to parse becomes IllegalArgumentException.
			this.date = new SimpleDateFormat(dateOnly ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm").parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException(text, e);
		}
	}

	public Date getDate() {
		return date;
	}

	/** 例如 "2015-03-02 10:00" */
	public String formatDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}

	/** a - b in calendar days: above 0 means a is after b. */
	public static long daysBetween(DateWrapper a, DateWrapper b) {
		// Arguments go to getDateDiff reversed so the sign matches a - b.
		return DateUtils.getDateDiff(b.date, a.date, "D");
	}

	/** b - a in units of the Calendar field (SECOND, MINUTE, HOUR_OF_DAY; anything else: days). */
	public static long getTimeDiff(DateWrapper a, DateWrapper b, int field) {
		// Division truncates toward zero: 90 s with MINUTE gives 1, and -90 s gives -1.
		long diff = b.date.getTime() - a.date.getTime();
		switch (field) {
		case Calendar.SECOND:
			return diff / 1000;
		case Calendar.MINUTE:
			return diff / (60 * 1000);
		case Calendar.HOUR_OF_DAY:
			return diff / (60 * 60 * 1000);
		default:
			// Days here are fixed 86,400,000 ms blocks of elapsed time.
			return diff / (24 * 60 * 60 * 1000);
		}
	}
}
