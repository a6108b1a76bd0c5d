/*
 * Drives the settings screen. On creation it injects its dependencies, has the presenter build the
 * items and show the saved language, loads the available wallets and starts a settings fetch whose
 * callbacks come back into this class. Wallet choice takes two steps: a dialog index is kept in
 * selectedWallet and becomes the default only on confirmation. A language change is applied,
 * reported as an event and passed on to the data manager. Every presenter call is skipped while no
 * presenter is attached.
 */
package app.superapp.settings;

import android.app.Activity;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.tallano.passenger.data.models.Wallet;

import app.data.managers.settings.SettingsInteractor;
import app.deeplink.LocaleManager;
import app.deeplink.ReportManagerHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuperAppSettingsInteractor extends BaseInteractor<SuperAppSettingsRouter, SuperAppSettingsPresenter> {
    @Inject
    public LocaleManager localeManager;
    @Inject
    public SettingsInteractor settingsDataManager;
    @Inject
    public ReportManagerHelper reportManagerHelper;
    /**
     * Starts empty and is replaced in onUnitCreated; selectWallet and prepareWalletDialogData
     * index into this list.
     */
    @NotNull
    public List<? extends Wallet> wallets = CollectionsKt.emptyList();
    /**
     * Set by the fetch callback and by updateActiveWalletWithSelected; null until a fetch delivers
     * one.
     */
    @Nullable
    public Wallet defaultWallet;
    /**
     * Pending choice from the wallet dialog; it becomes the default only when
     * updateActiveWalletWithSelected runs.
     */
    @Nullable
    public Wallet selectedWallet;

    @NotNull
    public final SettingsInteractor getSettingsDataManager() {
        final SettingsInteractor it = this.settingsDataManager;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsDataManager");
            return null;
        }

        return it;
    }

    public final void setSettingsDataManager(@NotNull SettingsInteractor settingsInteractor) {
        Intrinsics.checkNotNullParameter(settingsInteractor, "<set-?>");

        settingsDataManager = settingsInteractor;
    }

    @NotNull
    public final LocaleManager getLocaleManager() {
        final LocaleManager it = this.localeManager;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localeManager");
            return null;
        }

        return it;
    }

    public final void setLocaleManager(@NotNull LocaleManager localeManager) {
        Intrinsics.checkNotNullParameter(localeManager, "<set-?>");

        this.localeManager = localeManager;
    }

    @NotNull
    public final ReportManagerHelper getReportManagerHelper() {
        final ReportManagerHelper it = this.reportManagerHelper;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reportManagerHelper");
            return null;
        }

        return it;
    }

    public final void setReportManagerHelper(@NotNull ReportManagerHelper reportManagerHelper) {
        Intrinsics.checkNotNullParameter(reportManagerHelper, "<set-?>");

        this.reportManagerHelper = reportManagerHelper;
    }

    public final void onBackPressed() {
        final Activity it = getActivity();
        if (it != null) {
            it.onBackPressed();
        }
    }

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();

        // Without an activity the unit does no setup at all: no injection, no items and no fetch.
        if (getActivity() == null) {
            return;
        }

        // Injection has to come first, since every getter used below throws while its field is
        // still null.
        BaseApplication.get().getDataManagerComponent().inject(this);

        final SuperAppSettingsPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.fillSettingsItems();
        }

        SuperAppSettingsPresenter languagePresenter = getPresenter();
        if (languagePresenter != null) {
            languagePresenter.setupCurrentLanguage(getLocaleManager().getSavedLocale());
        }

        // The wallet list is read once here; the fetch callback does not refresh it.
        wallets = getSettingsDataManager().getAvailableWallets();
        final SuperAppSettingsPresenter fetchPresenter = getPresenter();
        if (fetchPresenter != null) {
            fetchPresenter.onFetchSettings();
        }

        // Success goes to SettingsFetchConsumer and failure to SettingsFetchErrorConsumer; the
        // subscription is handed to addDisposable.
        addDisposable(getSettingsDataManager().fetchSettings().subscribe(new SettingsFetchConsumer(this), new SettingsFetchErrorConsumer(this)));
    }

    /**
     * Shared failure path: the loading state ends before the error is shown, whether the fetch
     * threw or returned no default wallet.
     */
    public final void notifyFetchError() {
        final SuperAppSettingsPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onFetchFinished();
        }

        SuperAppSettingsPresenter errorPresenter = getPresenter();
        if (errorPresenter != null) {
            errorPresenter.onFetchError();
        }
    }

    public final void selectWallet(int n) {
        // Out-of-range indices fall back to the current default: with three wallets, n = 3 or n =
        // -1 selects defaultWallet, and n = 1 selects the second wallet.
        selectedWallet = n >= 0 && n < wallets.size() ? wallets.get(n) : defaultWallet;
    }

    public final void prepareWalletDialogData() {
        // No dialog is shown until a default wallet is known.
        if (defaultWallet == null) {
            return;
        }

        // index of the default wallet among the available wallets, or -1
        final Iterator<? extends Wallet> iterator = wallets.iterator();
        int n = 0;
        while (true) {
            if (!iterator.hasNext()) {
                n = -1;
                break;
            }

            // Wallets are matched by id: with ids [4, 7, 9] and default id 7 the loop stops at n =
            // 1, and with default id 5 it runs out and n becomes -1.
            final int id = iterator.next().getId();
            final Wallet defaultWallet = this.defaultWallet;
            if (defaultWallet != null && id == defaultWallet.getId()) {
                break;
            }

            ++n;
        }

        final SuperAppSettingsPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.showWalletsSelectDialog(wallets, n);
        }
    }

    public final void updateActiveWalletWithSelected() {
        final Wallet selectedWallet = this.selectedWallet;
        final Integer value = (selectedWallet == null) ? null : selectedWallet.getId();

        final Wallet defaultWallet = this.defaultWallet;
        // Ids are compared as nullable Integers, so a selection with the default's id, or no
        // selection and no default, changes nothing.
        if (Intrinsics.areEqual((Object) value, (Object) ((defaultWallet == null) ? null : Integer.valueOf(defaultWallet.getId())))) {
            return;
        }

        final Wallet selectedWallet2 = this.selectedWallet;
        if (selectedWallet2 == null) {
            return;
        }

        // The data manager is told first, then the local default and the wallet row are brought in
        // line with it.
        getSettingsDataManager().changeDefaultWallet(selectedWallet2);
        this.defaultWallet = selectedWallet2;
        SuperAppSettingsPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.updateWalletItem(selectedWallet2);
        }
    }

    public final void updateLocaleWithSelectedLanguage(final int n) {
        // Nothing is reported when the locale manager says the locale did not change.
        if (!getLocaleManager().changeAppLocale(getActivity(), n)) {
            return;
        }

        String language = "";
        // The saved locale code becomes the event's language name: 10 gives Persian, 20 English,
        // 50 Arabic, and any other code an empty name.
        final int savedLocale = getLocaleManager().getSavedLocale();
        if (savedLocale != 10) {
            if (savedLocale != 20) {
                if (savedLocale == 50) {
                    language = "Arabic";
                }
            } else {
                language = "English";
            }
        } else {
            language = "Persian";
        }

        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("language", language);
        getReportManagerHelper().reportWebengageEvent(ReportManagerHelper.RideRatingEvent.APP_LANGUAGE, hashMap);
        getSettingsDataManager().notifyLocaleChange();
    }

}
