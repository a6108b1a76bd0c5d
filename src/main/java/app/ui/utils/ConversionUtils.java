package app.ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Formatter;

public class ConversionUtils {
    /**
     * @param bytes bytes of data to be hexed
     * @return hexed string of bytes
     */
    public static String convertByteToHex(byte[] bytes) {
        // Writes each byte as two lowercase hex digits, using its unsigned value: {0x0A, (byte)
        // 0xFF} gives "0aff". An empty array gives "".
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }

        String hexValue = formatter.toString();
        formatter.close();
        return hexValue;
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param context Context to get resources and device specific display metrics
     * @param dp      A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return A float value to represent px equivalent to dp depending on device density
     */
    public static float convertDpToPixel(Context context, float dp) {
        // Without a context the input is returned unchanged, so callers still get a usable number.
        if (context == null || context.getResources() == null) {
            return dp;
        }

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline density. At 480 dpi the factor is 3, so 10dp becomes 30px.
        float densityPixel = dp * (metrics.densityDpi / 160f);
        return densityPixel;
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     *
     * @param context Context to get resources and device specific display metrics
     * @param px      A value in px (pixels) unit. Which we need to convert into dp
     * @return A float value to represent dp equivalent to px value
     */
    public static float convertPixelToDp(Context context, float px) {
        if (context == null || context.getResources() == null) {
            return px;
        }

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // This is the inverse of convertDpToPixel: at 480 dpi, 30px becomes 10dp.
        float dps = px / (metrics.densityDpi / 160f);
        return dps;
    }
}
