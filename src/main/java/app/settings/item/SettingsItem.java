/*
 * Contract for one settings row: which settings section it belongs to, and the view type the
 * adapter uses for it.
 */
package app.settings.item;

public interface SettingsItem {
    SettingsType getSettingsType();

    int getViewHolderType();
}
