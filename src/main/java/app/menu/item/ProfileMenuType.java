/*
 * Lists three menu entries, each pairing a string resource for its title with a drawable resource
 * for its icon. Each constant has its own body that holds both resource ids. The abstract getters
 * at the bottom force any added constant to supply them, and callers read the ids only through
 * those getters.
 */
package app.menu.item;

import app.galdeto.passenger.R;

public enum ProfileMenuType {

    VOUCHERS {
        public final int titleRes = R.string.super_app_profile_menu_vouchers;
        public final int iconRes = R.drawable.ic_voucher;

        @Override
        public int getIconRes() {
            return iconRes;
        }

        @Override
        public int getTitleRes() {
            return titleRes;
        }
    },

    SETTINGS {
        public final int titleRes = R.string.super_app_profile_menu_settings;
        public final int iconRes = R.drawable.ic_setting;

        @Override
        public int getIconRes() {
            return iconRes;
        }

        @Override
        public int getTitleRes() {
            return titleRes;
        }
    },

    ABOUT {
        public final int titleRes = R.string.super_app_profile_menu_about;
        public final int iconRes = R.drawable.ic_about;

        @Override
        public int getIconRes() {
            return iconRes;
        }

        @Override
        public int getTitleRes() {
            return titleRes;
        }
    };

    public abstract int getIconRes();

    public abstract int getTitleRes();
}
