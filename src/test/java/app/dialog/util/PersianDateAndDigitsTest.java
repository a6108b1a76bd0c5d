/*
 * Checks digit conversion in LocaleTextKt and DigitConverter, and the Gregorian-to-Jalali mapping
 * of IranianCalendar. Conversion must round trip: a date string converted and converted back
 * equals the input. This includes output from DigitConverter's Arabic conversion.
 */
package app.dialog.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.ui.animation.LocaleTextKt;

public class PersianDateAndDigitsTest {

    @Test
    public void digitsConvertBothWays() {
        String persian = LocaleTextKt.convertToPersianNumber("1403/09/26");
        assertEquals("\u0661\u06f4\u0660\u0663/\u0660\u0669/\u0662\u06f6", persian);
        assertEquals("1403/09/26", LocaleTextKt.convertToEnglishNumber(persian));
        assertEquals("1403/09/26", LocaleTextKt.convertToEnglishNumber(DigitConverter.convertEnglishToArabic("1403/09/26")));
    }

    @Test
    public void gregorianDaysMapToTheirJalaliDates() {
        // Nowruz falls on 20 March in 2024 and on 21 March in 2025.
        assertJalali(new IranianCalendar(2024, 3, 20), 1403, 1, 1);
        // 20 March 2025 is the day before the 2025 Nowruz, so it is the last day of 1403, month 12
        // day 30.
        assertJalali(new IranianCalendar(2025, 3, 20), 1403, 12, 30);
        assertJalali(new IranianCalendar(2025, 3, 21), 1404, 1, 1);
        // The first day of the 30-day months.
        assertJalali(new IranianCalendar(2024, 9, 22), 1403, 7, 1);
    }

    /**
     * Comparing one joined year/month/day string makes a failure show the whole date, not one
     * field.
     */
    private static void assertJalali(IranianCalendar calendar, int year, int month, int day) {
        assertEquals(year + "/" + month + "/" + day,
                calendar.getIranianYear() + "/" + calendar.getIranianMonth() + "/" + calendar.getIranianDay());
    }
}
