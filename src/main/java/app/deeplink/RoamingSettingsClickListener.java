/*
 * Click listener that closes the no-internet dialog and opens the system data-roaming settings; if
 * either step throws, the error is logged and Wi-Fi settings are opened instead, with any failure
 * there ignored.
 */
package app.deeplink;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;


public final class RoamingSettingsClickListener implements View.OnClickListener {

    public final NoInternetDialog dialog;
    public RoamingSettingsClickListener(NoInternetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        try {
            dialog.dismissNoInternetDialog();
            // startActivity throws ActivityNotFoundException when nothing handles the action,
            // which leads to the fallback.
            dialog.context.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
        } catch (Exception e) {
            CrashLogger.getInstance().logNonfatalException(e);
            try {
                dialog.context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } catch (Exception ignored) {
            }
        }
    }

}
