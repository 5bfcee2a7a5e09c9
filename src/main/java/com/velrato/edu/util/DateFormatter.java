/*
 * Formats the day count between two dates as years, months and days, using fixed 365-day years and
 * 30-day months, omits leading zero parts and prints the result to stdout.
 */
package com.velrato.edu.util;

import java.util.Date;

public class DateFormatter {
	public static final String formatDuration(final Date fromDate, final Date toDate) {
		int diffDays =  DateUtils.getDateDiff(fromDate, toDate, "D");
		int year = diffDays/365;
		// Example: 400 days gives 1 year with 35 days left, then 1 month and 5 days, so "1岁1月5天".
		int month = (diffDays-365*year)/30;
		int day = diffDays-365*year-30*month;

		String newTime = "";

		if (year == 0) {
			if (month == 0) {
				newTime = day + "天";
			} else {
				newTime = month + "月" + day + "天";
			}
		} else {
			newTime = year + "岁" + month + "月" + day + "天";
		}

		System.out.println(newTime);
		return newTime;
	}
}
