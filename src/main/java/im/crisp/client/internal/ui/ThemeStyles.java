package im.crisp.client.internal.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import java.util.Locale;

import im.crisp.client.Crisp;
import im.crisp.client.internal.event.MessageListEvent;
import im.crisp.client.internal.image.MessageCache;

import com.google.gson.annotations.SerializedName;

/**
 * Manages style configuration based on the current theme.
 *
 */
public final class ThemeStyles {
    /**
     * Defines available theme colors.
     */
    public enum ThemeColor {
        /**
         * Default theme.
         */
        @SerializedName("default")
        DEFAULT("blue"),
        /**
         * Amber theme.
         */
        @SerializedName("amber")
        AMBER("amber"),
        /**
         * Black theme.
         */
        @SerializedName("black")
        BLACK("black"),
        /**
         * Blue theme.
         */
        @SerializedName("blue")
        BLUE("blue"),
        /**
         * Blue grey theme.
         */
        @SerializedName("blue_grey")
        BLUE_GREY("bluegrey"),
        /**
         * Light blue theme.
         */
        @SerializedName("light_blue")
        LIGHT_GLUE("lightblue"),
        /**
         * Brown theme.
         */
        @SerializedName("brown")
        BROWN("brown"),
        /**
         * Cyan theme.
         */
        @SerializedName("cyan")
        CYAN("cyan"),
        /**
         * Green theme.
         */
        @SerializedName("green")
        GREEN("green"),
        /**
         * Light green theme.
         */
        @SerializedName("light_green")
        LIGHT_GREEN("lightgreen"),
        /**
         * Grey theme.
         */
        @SerializedName("grey")
        GREY("grey"),
        /**
         * Indigo theme.
         */
        @SerializedName("indigo")
        INDIGO("indigo"),
        /**
         * Orange theme.
         */
        @SerializedName("orange")
        ORANGE("orange"),
        /**
         * Deep orange theme.
         */
        @SerializedName("deep_orange")
        DEEP_ORANGE("deeporange"),
        /**
         * Pink theme.
         */
        @SerializedName("pink")
        PINK("pink"),
        /**
         * Purple theme.
         */
        @SerializedName("purple")
        PURPLE("purple"),
        /**
         * Deep purple theme.
         */
        @SerializedName("deep_purple")
        DEEP_PURPLE("deeppurple"),
        /**
         * Red theme.
         */
        @SerializedName("red")
        RED("red"),
        /**
         * Teal theme.
         */
        @SerializedName("teal")
        TEAL("teal");

        /**
         * Color resource names are THEME plus the key plus one suffix, so the 700 shade of
         * BLUE_GREY is "crisp_theme_bluegrey_shade700".
         */
        private static final String THEME = "crisp_theme_";
        private static final String REGULAR = "_regular";
        private static final String SHADE_600 = "_shade600";
        private static final String SHADE_700 = "_shade700";
        private static final String SHADE_800 = "_shade800";
        private static final String SHADE_900 = "_shade900";

        /**
         * DEFAULT shares the key "blue" with BLUE, so both resolve to the same colors and styles.
         */
        private final String key;

        /**
         * Gets color object from current theme.
         *
         * @return ThemeColor enum value that represent current theme.
         */
        public static ThemeColor getThemeColor() {
            // DEFAULT is used only when there is no cache instance or no cached settings.
            // Otherwise the theme color from the settings is returned as stored.
            final MessageCache messageCache = MessageCache.getInstance();
            if (messageCache != null) {
                final MessageListEvent messageList = messageCache.getSettings();
                if (messageList != null) {
                    return messageList.settings.themeColor;
                }
            }
            return DEFAULT;
        }

        /**
         * Generates a color value with applied alpha channel.
         *
         * @param color The color base value.
         * @param alpha The alpha opacity in range 0 for transparent and 1 for full color.
         * @return Generated color value.
         */
        public static int addAlpha(int color, float alpha) {
            // Alpha is scaled from 0..1 to 0..255 and rounded, so 0.5 gives 128. The color's own
            // alpha is discarded. Nothing clamps the input, so callers keep it within 0..1.
            return Color.argb(Math.round(alpha * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
        }

        ThemeColor(String key) {
            this.key = key;
        }

        /**
         * Gets the color resource key identifier.
         *
         * @return the key.
         */
        public final String getKey() {
            return key;
        }

        private int getColor(String name) {
            final Context context = Crisp.getContext();
            if (context == null) {
                return 0;
            }
            final Resources resources = context.getResources();
            final int colorId = resources.getIdentifier(name, "color", context.getPackageName());
            // getIdentifier returns 0 for an unknown name, and 0 equals Color.TRANSPARENT, so a
            // missing color resource yields transparent. The same 0 is returned when there is no
            // context.
            return colorId != Color.TRANSPARENT ? resources.getColor(colorId) : Color.TRANSPARENT;
        }

        /**
         * Gets the primary color.
         *
         * @return The primary color.
         */
        public final int getRegular() {
            return getColor(new StringBuilder(THEME).append(key).append(REGULAR).toString());
        }

        /**
         * Gets the 600th primary shade color.
         *
         * @return The 600th primary shade color.
         */
        public final int getShade600() {
            return getColor(new StringBuilder(THEME).append(key).append(SHADE_600).toString());
        }

        /**
         * Gets the 700th primary shade color.
         *
         * @return The 700th primary shade color.
         */
        public final int getShade700() {
            return getColor(new StringBuilder(THEME).append(key).append(SHADE_700).toString());
        }

        /**
         * Gets the 800th primary shade color.
         *
         * @return The 800th primary shade color.
         */
        public final int getShade800() {
            return getColor(new StringBuilder(THEME).append(key).append(SHADE_800).toString());
        }

        /**
         * Gets the 900th primary shade color.
         *
         * @return The 900th primary shade color.
         */
        public final int getShade900() {
            return getColor(new StringBuilder(THEME).append(key).append(SHADE_900).toString());
        }
    }

    /**
     * Gets the resource identifier for the style used as modal dialog.
     *
     * @return the resource identifier.
     */
    public static int getDialogTheme() {
        final Context context = Crisp.getContext();
        if (context == null) {
            return Resources.ID_NULL;
        }
        final ThemeColor color = ThemeColor.getThemeColor();
        // The style name is the prefix plus the key with its first letter upper-cased. For
        // example, "bluegrey" gives "CrispTheme.Dialog.Bluegrey" and DEFAULT gives
        // "CrispTheme.Dialog.Blue". The result is ID_NULL (0) without a context or when no such
        // style exists. substring(0, 1) relies on every key being non-empty.
        final String name = new StringBuilder("CrispTheme.Dialog.").append(color.getKey().substring(0, 1)
                .toUpperCase(Locale.ROOT)).append(color.getKey().substring(1)).toString();
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    /**
     * Gets the resource identifier for the style used as no action bar.
     *
     * @return the resource identifier.
     */
    public static int getNoActionBarTheme() {
        final Context context = Crisp.getContext();
        if (context == null) {
            return Resources.ID_NULL;
        }
        final ThemeColor color = ThemeColor.getThemeColor();
        // The name is built the same way as the dialog style, so DEFAULT gives
        // "CrispTheme.NoActionBar.Blue". A missing style or context yields ID_NULL.
        final String name = new StringBuilder("CrispTheme.NoActionBar.").append(color.getKey().substring(0, 1)
                .toUpperCase(Locale.ROOT)).append(color.getKey().substring(1)).toString();
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

}
