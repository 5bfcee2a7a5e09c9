/*
 * Computes the signed gap between two dates in whole years, months or days, from the calendar
 * fields of the earlier and the later date. getDateDiff orders the pair with compareDay, reads the
 * year, month and day-of-year of each, picks a formula by the type letter and restores the sign
 * last. trimNonNull lets the type check accept null and surrounding spaces, and isLeapYear
 * corrects the day count.
 */
package com.velrato.edu.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 计算日期差
 */
public class DateUtils {

    /**
     * 比较两个日期的大小
     * @return 大于0表示date1晚于date2，等于0表示相同，小于0表示date1早于date2
     */
    private static int compareDay(Date date1, Date date2) {
        // Compares full instants, time of day included, so two times on the same day still differ.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.compareTo(c2);
    }

    /**
     * <p>
     * 取得两个日期之间的差距
     * </p>
     * @param date1 - 日期1
     * @param date2 - 日期2
     * @param type - 比较类型：Y=年份，M=月份，D=日期，其他类型返回0
     * @return int - 返回相差的年数、月数或天数，date1晚于date2时为负数。
     */
    public static int getDateDiff(Date date1, Date date2, String type) {

        boolean negative;
        // After this branch date1 holds the later date and date2 the earlier, so c1 and c2 below
        // are in order; equal dates take the else branch and give 0.
        if (compareDay(date1, date2) > 0) { //比较大小
            negative = true;
        } else {
            negative = false;
            Date otherDate = date2;
            date2 = date1;
            date1 = otherDate;
        }
        // 获得年月日信息，c1为较早的日期，c2为较晚的日期
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date2);
        int year1 = c1.get(Calendar.YEAR);
        int month1 = c1.get(Calendar.MONTH);
        int day1 = c1.get(Calendar.DAY_OF_YEAR);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date1);
        int year2 = c2.get(Calendar.YEAR);
        int month2 = c2.get(Calendar.MONTH);
        int day2 = c2.get(Calendar.DAY_OF_YEAR);

        int dateDiff;
        if (trimNonNull(type).equals("Y") || trimNonNull(type).equals("y")) {
            dateDiff = year2 - year1;
            // 如果c2月份小于c1则减一年
            if (month2 < month1) {
                dateDiff--;
            }
        } else if (trimNonNull(type).equals("M") || trimNonNull(type).equals("m")) {
            // Example: 2020-11 to 2021-02 gives 12 + (1 - 10) = 3, with Calendar months counted
            // from zero.
            dateDiff = (year2 - year1) * 12 + (month2 - month1);
        } else if (trimNonNull(type).equals("D") || trimNonNull(type).equals("d")) {
            // Example: 2019-12-31 to 2021-01-01 gives 2*365 + (1-365) = 366, and 2020 is leap, so
            // the loop below adjusts it to 367.
            dateDiff = (year2 - year1) * 365 + (day2 - day1);
            // 每个闰年加上一天
            for (int i = year1; i < year2; i++) {
                if (isLeapYear(i)) {
                    dateDiff++;
                }
            }
        } else {
            dateDiff = 0;
        }
        return negative ? -dateDiff : dateDiff;
    }

    /**
     * 去除首尾空白，null时返回空字符串
     */
    public static String trimNonNull(String d) {
        if (d != null) {
            return d.trim();
        }
        return "";

    }

    /**
     * 判断是否是闰年返回true闰年false 非闰年
     */
    private static boolean isLeapYear(int year) {

        // Gregorian rule: 2000 is leap (divisible by 400), 1900 is not (divisible by 100 only),
        // 2024 is leap.
        if ((year % 400) == 0) {
            return true;
        } else if ((year % 4) == 0) {
            if ((year % 100) == 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }

    }
}
