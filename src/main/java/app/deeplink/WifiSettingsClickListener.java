/*
 * Click listener that closes the no-internet dialog and opens the system Wi-Fi settings; a failure
 * in either step is logged as non-fatal, with no fallback.
 */
package app.deeplink;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;


public final class WifiSettingsClickListener implements View.OnClickListener {

    public final NoInternetDialog dialog;
    public WifiSettingsClickListener(NoInternetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        try {
            dialog.dismissNoInternetDialog();
            dialog.context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            CrashLogger.getInstance().logNonfatalException(e);
        }
    }

}
