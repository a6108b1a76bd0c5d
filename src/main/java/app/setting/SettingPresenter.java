/*
 * Sits between the settings view and the SettingInteractor. It forwards user actions such as
 * switch toggles, list selections, and the about, back and wallet clicks to the interactor. It
 * also pushes interactor results back to the view: switch states, the language summary, the
 * default wallet, dialogs, and a loading dialog shown by startToFetchData and hidden by
 * finishedFetchData. Every view or interactor call is skipped when that side is null, so calls
 * made after detachment do nothing.
 */
package app.setting;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.data.models.Wallet;
import cab.snapp.passenger.units.setting.SettingView;
import cab.snapp.snappuikit_old.TallanoSwitch;

import java.util.List;

public class SettingPresenter extends BasePresenter<SettingView, SettingInteractor> {

    /**
     * Each activate method only forwards to the matching set switch method, which does its own
     * view null check.
     */
    public void activateNewsLetterEmail(boolean isEnable) {
        setNewsLetterSwitch(isEnable);
    }

    public void activateRideInfoEmail(boolean isEnable) {
        setRideInfoEmailSwitch(isEnable);
    }

    public void activateRideInfoSMS(boolean isEnable) {
        setRideInfoSMSSwitch(isEnable);
    }

    public void activateStatisticalInfo(boolean isEnable) {
        setStatisticalSwitch(isEnable);
    }

    public void activateTransactionSMS(boolean isEnable) {
        setRideTransactionSMSSwitch(isEnable);
    }

    public void activeTrafficMap(boolean isEnable) {
        if (getView() == null) {
            return;
        }

        setTrafficMapSwitch(isEnable);
    }

    public void defaultWalletSelectTextViewClicked() {
        if (getInteractor() == null) {
            return;
        }

        getInteractor().defaultWalletSelectTextViewClicked();
    }

    public void finishedFetchData() {
        if (getView() != null) {
            getView().hideLoadingDialog();
        }
    }

    public void languageSelectTextViewClicked() {
        if (getInteractor() == null) {
            return;
        }

        getInteractor().languageSelectTextViewClicked();
    }

    /**
     * An index of -1 is taken as no selection and is not forwarded.
     */
    public void languageSelectedAtIndex(int index) {
        if (index == -1) {
            return;
        }

        if (getInteractor() != null) {
            getInteractor().languageSelectedAtIndex(index);
        }
    }

    public void onAboutClick() {
        if(getInteractor() != null) {
            getInteractor().aboutClicked();
        }
    }

    public void onBackPressed() {
        if (getInteractor() != null) {
            getInteractor().goBack();
        }
    }

    public void onDefaultWalletSelected(Wallet wallet) {
        if (getInteractor() != null) {
            getInteractor().onDefaultWalletSelected(wallet);
        }
    }

    /**
     * Flips the switch and then runs the same dispatch as a direct toggle, so tapping a row's
     * title acts like tapping its switch.
     */
    public void onItemsTitleClick(TallanoSwitch tallanoSwitch) {
        if (tallanoSwitch == null) {
            return;
        }

        tallanoSwitch.setChecked(!tallanoSwitch.isChecked());
        switchCheckedChanged(tallanoSwitch);
    }

    /**
     * Resets a switch to a given state, for example when the interactor undoes a toggle. A null
     * switch is ignored.
     */
    public void revertSwitchState(TallanoSwitch tallanoSwitch, boolean checkState) {
        if (tallanoSwitch != null) {
            tallanoSwitch.setChecked(checkState);
        }

        getView();
    }

    public void setDefaultWallet(Wallet selectedWallet) {
        if (getView() != null) {
            getView().setSelectedDefaultWallet(selectedWallet);
        }
    }

    public void setLanguageSummary(String text) {
        if (getView() == null) {
            return;
        }

        getView().setLanguageSummary(text);
    }

    public void setNewsLetterSwitch(boolean checkState) {
        if (getView() == null) {
            return;
        }

        getView().setNewsLetterSwitch(checkState);
    }

    public void setRideInfoEmailSwitch(boolean checkState) {
        if (getView() == null) {
            return;
        }

        getView().setRideInfoEmailSwitch(checkState);
    }

    public void setRideInfoSMSSwitch(boolean checkState) {
        if (getView() == null) {
            return;
        }

        getView().setRideInfoSMSSwitch(checkState);
    }

    public void setRideTransactionSMSSwitch(boolean checkState) {
        if (getView() == null) {
            return;
        }

        getView().setTransactionSwitch(checkState);
    }

    public void setStatisticalSwitch(boolean checkState) {
        if (getView() == null) {
            return;
        }

        getView().setStatisticalInfoSwitch(checkState);
    }

    public void setTrafficMapSwitch(boolean checkState) {
        if (getView() == null) {
            return;
        }

        getView().setTrafficMapSwitch(checkState);
    }

    public void showErrorDialog(int message) {
        if (getView() != null) {
            getView().showErrorDialog(message);
        }
    }

    /**
     * The index marks the wallet that is preselected in the dialog.
     */
    public void showSelectDefaultWalletDialog(List<Wallet> wallets, int selectedItemIndex) {
        if (getView() != null) {
            getView().showSelectDefaultWalletDialog(wallets, selectedItemIndex);
        }
    }

    public void showSelectLanguageDialog() {
        SettingView settingView = getView();
        if (settingView == null) {
            return;
        }

        settingView.showSelectLanguageDialog();
    }

    public void startToFetchData() {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
    }

    /**
     * Dispatches on the switch's view id to the interactor handler for that setting, passing the
     * switch itself. An id that matches none of the branches is ignored. The switch must be
     * non-null because getId is called without a check; onItemsTitleClick guarantees this for its
     * own calls.
     */
    public void switchCheckedChanged(TallanoSwitch tallanoSwitch) {
        if (getInteractor() == null) {
            return;
        }

        int id = tallanoSwitch.getId();

        if (id == R.id.view_setting_add_to_news_letter_switch) {
            getInteractor().newsLetterSwitchToggled(tallanoSwitch);
        }

        if (id == R.id.view_setting_receive_ride_emails_switch) {
            getInteractor().rideInfoEmailSwitchToggled(tallanoSwitch);
        }

        if (id == R.id.view_setting_receive_ride_sms_switch) {
            getInteractor().rideInfoSMSSwitchToggled(tallanoSwitch);
        }

        if (id == R.id.view_setting_access_to_statistic_info_switch) {
            getInteractor().statisticInfoSwitchToggled(tallanoSwitch);
        }

        if (id == R.id.view_setting_ride_transaction_sms_switch) {
            getInteractor().rideTransactionSwitchToggled(tallanoSwitch);
        }

        if (id == R.id.view_setting_show_traffic_switch) {
            getInteractor().trafficMapSwitchToggled(tallanoSwitch);
        }
    }
}
