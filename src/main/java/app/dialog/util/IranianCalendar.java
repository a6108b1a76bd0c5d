package app.dialog.util;

import java.util.Calendar;

/**
 * A Gregorian date together with the same day in the Iranian (Jalali) calendar.
 */
public class IranianCalendar {
    private static final int[] DAYS_BEFORE_GREGORIAN_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private final int gregorianYear;
    private final int gregorianMonth;
    private final int gregorianDay;
    private int iranianYear;
    private int iranianMonth;
    private int iranianDay;

    /** Today. */
    public IranianCalendar() {
        this(Calendar.getInstance());
    }

    public IranianCalendar(Calendar calendar) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The Gregorian date year/month/day, month counted from 1. */
    public IranianCalendar(int year, int month, int day) {
        gregorianYear = year;
        gregorianMonth = month;
        gregorianDay = day;
        toIranian();
    }

    private void toIranian() {
        int gy2 = gregorianMonth > 2 ? gregorianYear + 1 : gregorianYear;
        // Days since a fixed epoch, counted so that 33-year Jalali cycles (12053 days) line up.
        int days = 355666 + 365 * gregorianYear + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gregorianDay + DAYS_BEFORE_GREGORIAN_MONTH[gregorianMonth - 1];
        int year = -1595 + 33 * (days / 12053);
        days %= 12053;
        year += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            year += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // The first six months have 31 days, the next five 30, the last 29 or 30.
        if (days < 186) {
            iranianMonth = 1 + days / 31;
            iranianDay = 1 + days % 31;
        } else {
            iranianMonth = 7 + (days - 186) / 30;
            iranianDay = 1 + (days - 186) % 30;
        }
        iranianYear = year;
    }

    public int getIranianYear() {
        return iranianYear;
    }

    public int getIranianMonth() {
        return iranianMonth;
    }

    public int getIranianDay() {
        return iranianDay;
    }

    public int getGregorianYear() {
        return gregorianYear;
    }

    public int getGregorianMonth() {
        return gregorianMonth;
    }

    public int getGregorianDay() {
        return gregorianDay;
    }
}
