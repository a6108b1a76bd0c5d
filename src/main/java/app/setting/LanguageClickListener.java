/*
 * Confirms a language choice. If the language dialog exists, it is dismissed and the presenter
 * receives the index the view last recorded as selected; otherwise the click is ignored.
 */
package app.setting;

import android.view.View;

import cab.snapp.passenger.units.setting.SettingView;

@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
public final class LanguageClickListener implements View.OnClickListener {
    public final SettingView settingView;

    public LanguageClickListener(SettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void onClick(View v) {
        if (settingView.languageDialog != null) {
            settingView.languageDialog.dismiss();
            settingView.presenter.languageSelectedAtIndex(settingView.selectedLanguageIndex);
        }
    }
}
