/* Our stand-in for the chat SDK's date helpers (the SDK is not served by Maven Central). */
package im.crisp.client.internal.ui;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    private DateUtils() { }

    public static boolean isSameDay(Date a, Date b) {
        Calendar first = Calendar.getInstance();
        first.setTime(a);
        Calendar second = Calendar.getInstance();
        second.setTime(b);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
