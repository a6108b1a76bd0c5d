/*
 * Forwards a click on the settings screen's back control to the view's presenter, and does nothing
 * when no presenter is attached.
 */
package app.setting;

import android.view.View;

import cab.snapp.passenger.units.setting.SettingView;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public final class BackClickListener implements View.OnClickListener {
    public final SettingView settingView;

    public BackClickListener(SettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void onClick(View view) {
        if (settingView.presenter != null) settingView.presenter.onBackPressed();
    }
}
