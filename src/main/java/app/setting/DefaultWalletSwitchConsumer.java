/*
 * Handles an error from a settings change made through a switch, and runs only while both
 * presenter and activity exist. It flips the switch back and hides progress. If the default-wallet
 * key failed, it restores the previously saved wallet. It then shows an error dialog for a known
 * data-layer error, or a generic toast otherwise. The value field holds the value that was being
 * sent, so its opposite is the switch's earlier state.
 */
package app.setting;

import app.galdeto.passenger.R;

import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;
import cab.snapp.snappuikit_old.TallanoSwitch;

import app.core.widget.CustomToast;

import io.reactivex.functions.Consumer;

@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
public final class DefaultWalletSwitchConsumer implements Consumer {
    public final SettingInteractor interactor;
    public final TallanoSwitch switchView;
    public final String key, value;

    public DefaultWalletSwitchConsumer(SettingInteractor interactor, TallanoSwitch switchView, String key, String value) {
        this.interactor = interactor;
        this.switchView = switchView;
        this.key = key;
        this.value = value;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (interactor.getPresenter() != null && interactor.getActivity() != null) {
            // put the switch back to the state it had before the failed change
            boolean isChecked = !this.value.equals("1");
            // For example, a failed attempt to send "1" gives isChecked false, and any other
            // value, such as "0", gives true.
            interactor.getPresenter().revertSwitchState(switchView, isChecked);
            interactor.hideProgress();

            // SettingResponseConsumer updates defaultWalletId only after a successful save, so
            // here it still names the last saved wallet.
            if (key.equals("default_wallet") && interactor.getPresenter() != null)
                interactor.getPresenter().setDefaultWallet(interactor.findWallet(interactor.defaultWalletId));

            // Only data-layer errors carry an error code; any other throwable, or a null one,
            // falls through to the generic toast.
            TallanoDataLayerError dataLayerError = null;
            if (throwable instanceof TallanoDataLayerError) {
                dataLayerError = (TallanoDataLayerError) throwable;
            }

            // 1014: e-mail for two-factor authentication is not verified
            if (dataLayerError != null && dataLayerError.getErrorCode() == 1014 && interactor.getPresenter() != null) {
                interactor.getPresenter().showErrorDialog(R.string.signup_revamp_twoFA_email_not_verified_error);
            } else {
                CustomToast.makeText(interactor.getActivity(), interactor.getActivity().getString(R.string.error_on_change_setting))
                        .textColor(interactor.getActivity().getResources().getColor(R.color.cherry))
                        .show();
            }


        }
    }
}
