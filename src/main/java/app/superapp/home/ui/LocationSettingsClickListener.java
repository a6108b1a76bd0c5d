/*
 * Click handler that opens the system location source settings from the clicked view's context.
 */
package app.superapp.home.ui;

import android.content.Intent;
import android.view.View;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class LocationSettingsClickListener implements View.OnClickListener {
    // The handler holds no state, so one shared instance serves every view.
    public static final LocationSettingsClickListener INSTANCE = new LocationSettingsClickListener();

    @Override
    public final void onClick(View v) {
        final Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Without a context the intent cannot be started, so the click does nothing.
        if (v.getContext() != null) {
            v.getContext().startActivity(callGPSSettingIntent);
        }
    }
}
