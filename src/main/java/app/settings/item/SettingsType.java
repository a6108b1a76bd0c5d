/*
 * Lists the settings sections, and each constant gives the string resource for its title through
 * getTitleRes. The presenter dispatches row clicks by the ordinal of a row's type, so reordering
 * these constants changes which action a click triggers.
 */
package app.settings.item;

import app.galdeto.passenger.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SettingsType {
    PAYMENT(null) {
        public final int titleRes = R.string.super_app_settings_payment_management_title;

        @Override
        public int getTitleRes() {
            return titleRes;
        }
    },
    LANGUAGE(null) {
        public final int titleRes = R.string.super_app_settings_select_language_title;

        @Override
        public int getTitleRes() {
            return titleRes;
        }
    };

    SettingsType(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public abstract int getTitleRes();
}
