/*
 * Holds the settings screen's state, turns view events into interactor calls, and turns interactor
 * results into view updates. The list holds two rows, payment at index 0 and language at index 1.
 * To change a row, a method replaces the item at its index and asks the view to refresh that
 * position. Choosing a language takes two steps: onLanguageSelected records a pending choice, and
 * selectedLanguageConfirmed applies it to the row and passes a locale code to the interactor. The
 * view or the interactor may be null, and each call that needs one is skipped when it is.
 */
package app.superapp.settings;

import app.galdeto.passenger.R;

import app.settings.item.SelectableSetting;
import app.settings.item.SettingsItem;
import app.settings.item.SettingsType;

import cab.snapp.arch.protocol.BasePresenter;
import cab.tallano.passenger.data.models.Wallet;
import cab.tallano.superapp.units.profile_menu.settings.SuperAppSettingsView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuperAppSettingsPresenter extends BasePresenter<SuperAppSettingsView, SuperAppSettingsInteractor> {

    public static final Companion Companion = new Companion(null);

    /**
     * Dialog indexes follow this order, 0 for Arabic and 1 for English; onLanguageSelected and the
     * index search in onSettingItemClick both depend on it.
     */
    public final List<Integer> languageOptions = CollectionsKt.listOf(
            Integer.valueOf(R.string.super_app_language_arabic), Integer.valueOf(R.string.super_app_language_english));

    /**
     * Pending dialog choice; it is null until onLanguageSelected runs, and confirming does nothing
     * while it is null.
     */
    public Integer selectedLanguageRes;

    /**
     * Row positions are fixed: updateWalletItem writes index 0 and updateLanguageItem writes index
     * 1, so reordering this list breaks both. Summaries start as null, so neither row shows a
     * selected value until it is filled.
     */
    public List<SettingsItem> settingsItems = CollectionsKt.mutableListOf(
            new SelectableSetting(SettingsType.PAYMENT, R.string.super_app_settings_payment_management_label, null, SelectableSetting.VIEW_TYPE),
            new SelectableSetting(
                    SettingsType.LANGUAGE,
                    R.string.super_app_settings_select_language_label,
                    null, SelectableSetting.VIEW_TYPE));

    /**
     * Language the dialog opens on; setupCurrentLanguage sets it, and it is the fallback when a
     * dialog index is out of range.
     */
    public int currentLanguageRes = R.string.super_app_language_arabic;

    /**
     * Rebuilds the language row with the given name as its summary, then notifies position 1 so
     * only that row is rebound.
     */
    public final void updateLanguageItem(int languageRes) {
        this.settingsItems.set(1,
                new SelectableSetting(SettingsType.LANGUAGE, R.string.super_app_settings_select_language_label, Integer.valueOf(languageRes), SelectableSetting.VIEW_TYPE));
        SuperAppSettingsView view = getView();
        if (view != null) {
            view.notifyAdapterPositionChange(1);
        }
    }

    public final void fillSettingsItems() {
        SuperAppSettingsView view = getView();
        if (view != null) {
            view.setupAdapter(this.settingsItems);
        }
    }

    public final void onBackPressed() {
        SuperAppSettingsInteractor interactor = getInteractor();
        if (interactor != null) {
            interactor.onBackPressed();
        }
    }

    public final void onFetchError() {
        SuperAppSettingsView view = getView();
        if (view != null) {
            view.showErrorToast();
        }
    }

    public final void onFetchFinished() {
        SuperAppSettingsView view = getView();
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * onFetchSettings shows loading and onFetchFinished hides it; onFetchError only shows a toast,
     * so hiding the loading indicator after an error still needs onFetchFinished.
     */
    public final void onFetchSettings() {
        SuperAppSettingsView view = getView();
        if (view != null) {
            view.showLoading();
        }
    }

    public final void onLanguageSelected(int i) {
        // An index at or past the end of the options keeps the current language; for example, 1
        // gives the English resource and 5 gives currentLanguageRes.
        this.selectedLanguageRes = i < this.languageOptions.size() ? this.languageOptions.get(i) : Integer.valueOf(this.currentLanguageRes);
    }

    public final void onSettingItemClick(SettingsItem settingsItem) {
        Intrinsics.checkNotNullParameter(settingsItem, "settingsItem");
        // Ordinal 0 is PAYMENT, which starts the wallet dialog flow through the interactor, and
        // ordinal 1 is LANGUAGE; any other type is ignored.
        int ordinal = settingsItem.getSettingsType().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            // Index of the current language in the options, -1 when absent
            int size = this.languageOptions.size();
            int currentIndex = -1;
            int index = 0;
            while (true) {
                if (index >= size) {
                    break;
                }
                // With Arabic as the current language, the loop stops at index 0, so the dialog
                // preselects the first option.
                if (this.languageOptions.get(index).intValue() == this.currentLanguageRes) {
                    currentIndex = index;
                    break;
                }
                index++;
            }
            SuperAppSettingsView view = getView();
            if (view != null) {
                view.showSelectLanguageDialog(languageOptions, currentIndex);
                return;
            }
            return;
        }
        SuperAppSettingsInteractor interactor = getInteractor();
        if (interactor != null) {
            interactor.prepareWalletDialogData();
        }
    }

    /**
     * Only forwards the dialog index; the choice is applied later by selectedWalletConfirmed.
     */
    public final void onWalletSelected(int walletIndex) {
        SuperAppSettingsInteractor interactor = getInteractor();
        if (interactor != null) {
            interactor.selectWallet(walletIndex);
        }
    }

    /**
     * Updates the language row first and then the interactor; the pending choice stays set
     * afterwards, and currentLanguageRes is not changed here.
     */
    public final void selectedLanguageConfirmed() {
        Integer selectedLanguageRes = this.selectedLanguageRes;
        if (selectedLanguageRes == null) {
            return;
        }
        selectedLanguageRes.intValue();
        Integer languageRes = this.selectedLanguageRes;
        if (languageRes != null) {
            updateLanguageItem(languageRes.intValue());
        }
        SuperAppSettingsInteractor interactor = getInteractor();
        if (interactor != null) {
            Integer selectedRes = this.selectedLanguageRes;
            // Locale code 20 for English, 50 otherwise
            boolean isEnglish = false;
            // True only when the pending value equals the English resource; for example, picking
            // Arabic yields false and so the code 50.
            if ((selectedRes == null || selectedRes.intValue() != R.string.super_app_language_arabic) && selectedRes != null && selectedRes.intValue() == R.string.super_app_language_english) {
                isEnglish = true;
            }
            interactor.updateLocaleWithSelectedLanguage(isEnglish ? 20 : 50);
        }
    }

    public final void selectedWalletConfirmed() {
        SuperAppSettingsInteractor interactor = getInteractor();
        if (interactor != null) {
            interactor.updateActiveWalletWithSelected();
        }
    }

    /**
     * Only code 20 selects English; 10 and every other code fall back to Arabic, so 50, for
     * example, gives the Arabic row.
     */
    public final void setupCurrentLanguage(int localeCode) {
        int languageRes = R.string.super_app_language_arabic;
        if (localeCode != 10) {
            if (localeCode == 20) {
                languageRes = R.string.super_app_language_english;
            }
        }
        updateLanguageItem(languageRes);
        this.currentLanguageRes = languageRes;
    }

    /**
     * Passes the wallets and the preselected position straight to the view's selection dialog.
     */
    public final void showWalletsSelectDialog(List<? extends Wallet> wallets, int selectedPosition) {
        Intrinsics.checkNotNullParameter(wallets, "wallets");
        SuperAppSettingsView view = getView();
        if (view != null) {
            view.showSelectWalletLanguage(wallets, selectedPosition);
        }
    }

    public final void updateWalletItem(Wallet wallet) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // Rebuilds the payment row with the wallet's name as its summary and refreshes position 0
        // only.
        this.settingsItems.set(0, new SelectableSetting(SettingsType.PAYMENT, R.string.super_app_settings_payment_management_label, Integer.valueOf(wallet.getName()), SelectableSetting.VIEW_TYPE));
        SuperAppSettingsView view = getView();
        if (view != null) {
            view.notifyAdapterPositionChange(0);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
