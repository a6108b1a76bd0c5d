/*
 * On creation, injects its managers, reads the config and hands the presenter the shareable text
 * and the code. Copying puts the code on the clipboard and shows a toast, and going back navigates
 * up through the router.
 */
package app.referral.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import app.core.passenger.data.ConfigDataManager;
import app.deeplink.ReportManagerHelper;
import app.galdeto.passenger.R;
import app.rider.passenger.BaseApplication;
import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data_access_layer.network.responses.config.ConfigResponse;

/**
 * The cab's referral screen: the config's referral text and the passenger's referral code (its
 * profile in the config); the code can be copied and shared with the referral link.
 */
public class ReferralInteractor extends BaseInteractor<ReferralRouter, ReferralPresenter> {
    public ConfigDataManager configDataManager;
    public ReportManagerHelper reportManagerHelper;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Injection has to come first, because configDataManager is only set by it and is read on
        // the next line.
        BaseApplication.get().getDataManagerComponent().inject(this);
        ConfigResponse config = configDataManager.getConfig();
        if (getPresenter() != null) {
            // A null config gives null text, and referralCode gives null for the code too.
            getPresenter().onReferralDataReady(config == null ? null : config.getReferralShareableText(), referralCode());
        }
    }

    private String referralCode() {
        ConfigResponse config = configDataManager.getConfig();
        // The code comes back only when both the config and its profile exist; a config without a
        // profile gives null.
        return config == null || config.getProfileResponse() == null ? null : config.getProfileResponse().getReferralCode();
    }

    void copyReferralCode() {
        Activity activity = getActivity();
        String code = referralCode();
        // With no activity or no code nothing is copied and no toast appears.
        if (activity == null || code == null) return;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code serves as both the clip's label and its text.
        clipboard.setPrimaryClip(ClipData.newPlainText(code, code));
        Toast.makeText(activity, R.string.referral_code_copied, Toast.LENGTH_SHORT).show();
    }

    void goBack() {
        if (getRouter() != null) getRouter().navigateUp();
    }
}
