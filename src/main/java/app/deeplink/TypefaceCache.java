/*
 * Lazily loads asset fonts into static fields so each is created once and then reused. Each getter
 * checks its field, loads the font from the given context's assets on the first call, and returns
 * the cached instance from then on.
 */
package app.deeplink;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceCache {
    public static Typeface mediumTypeface;
    public static Typeface lightTypeface;
    public static Typeface boldTypeface;

    public static Typeface getBoldTypeface(Context context) {
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_semi_bold.ttf");
        }
        return boldTypeface;
    }

    public static Typeface getLightTypeface(Context context) {
        if (lightTypeface == null) {
            lightTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_light.ttf");
        }
        return lightTypeface;
    }

    public static Typeface getMediumTypeface(Context context) {
        if (mediumTypeface == null) {
            mediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/cairo_semi_bold.ttf");
        }
        return mediumTypeface;
    }
}
