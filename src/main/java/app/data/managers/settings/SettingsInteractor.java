/*
 * Sits between the settings screens and the repository. The boolean getters read each flag from
 * the repository on every call. Each setter returns early when the value is unchanged, and
 * otherwise calls the matching repository update; server-backed updates are subscribed here with
 * an error consumer built around this instance. Failures and locale changes reach callers as
 * integer codes on two publish subjects, which are exposed read-only. fetchSettings adds a step
 * built with this instance to the repository's fetch, and the list of available wallets is built
 * from the app config and then cached.
 */
package app.data.managers.settings;

import android.annotation.SuppressLint;

import cab.tallano.passenger.data.models.CreditWalletInfo;
import cab.tallano.passenger.data.models.Wallet;
import cab.snapp.passenger.data_access_layer.core.TallanoDataLayerError;
import cab.snapp.passenger.data_access_layer.network.responses.SettingsResponse;

import app.core.passenger.data.SnappConfigDataManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;

public final class SettingsInteractor {
    /**
     * Integer codes carried on the two subjects. handleError and notifyLocaleChange emit the
     * literals 400 and 200, which equal EMAIL_NOT_VERIFIED_ERROR_KEY and LOCALE_CHANGE_KEY.
     * Editing these constants therefore does not change what those two methods emit.
     */
    public static final int AUTH_2FA_ERROR_KEY = 105;
    public static final int DEFAULT_WALLET_ERROR_KEY = 107;
    public static final int EMAIL_NOT_VERIFIED_ERROR_KEY = 400;
    public static final int LOCALE_CHANGE_KEY = 200;
    public static final int NEWS_LETTER_EMAIL_ERROR_KEY = 100;
    public static final int NUMBER_MASKING_ERROR_KEY = 106;
    public static final int RIDE_INFO_EMAIL_ERROR_KEY = 101;
    public static final int RIDE_INFO_SMS_ERROR_KEY = 102;
    public static final int STATICS_IFO_SMS_ERROR_KEY = 104;
    public static final int TRANSACTION_SMS_ERROR_KEY = 103;
    /**
     * Single holder instance with no members of its own.
     */
    public static final Companion Companion = new Companion();
    public final SnappConfigDataManager configDataManager;
    /**
     * Stays null until something assigns it. While it is null, changeDefaultWallet sends every
     * request.
     */
    public Wallet defaultWallet;
    public final SettingsRepository settingsRepository;
    /**
     * A PublishSubject keeps no history, so a subscriber sees only codes emitted after it
     * subscribes. Callers reach it only through getLocaleChangeSignals.
     */
    public final io.reactivex.subjects.PublishSubject<Integer> localeChangeSignals;
    /**
     * Receives the caller's error code from handleError, plus 400 for server error 1014.
     */
    public final io.reactivex.subjects.PublishSubject<Integer> settingErrors;
    /**
     * These fields are snapshots copied once in the constructor. The public getters below query
     * the repository instead of reading them.
     */
    public boolean auth2faEnabled;
    public boolean mapTrafficEnabled;
    public boolean newsLetterEmailEnabled;
    public boolean numberMaskingEnabled;
    public boolean rideInfoEmailEnabled;
    public boolean rideInfoSmsEnabled;
    public boolean snapToRoadEnabled;
    public boolean staticsInfoSmsEnabled;
    public boolean transactionSmsEnabled;
    /**
     * An empty list here means "not built yet", so getAvailableWallets rebuilds whenever it finds
     * this list empty.
     */
    public List<? extends Wallet> availableWallets;
    @Inject
    public SettingsInteractor(SettingsRepository settingsRepository, SnappConfigDataManager tallanoConfigDataManager) {
        this.settingsRepository = settingsRepository;
        this.configDataManager = tallanoConfigDataManager;
        this.newsLetterEmailEnabled = settingsRepository.getNewsLetterEmailEnabled();
        this.rideInfoEmailEnabled = settingsRepository.getRideInfoEmailEnabled();
        this.rideInfoSmsEnabled = settingsRepository.getRideInfoSMSEnabled();
        this.transactionSmsEnabled = settingsRepository.getTransactionSMSEnabled();
        this.staticsInfoSmsEnabled = settingsRepository.getStaticsInfoSMSEnabled();
        this.auth2faEnabled = settingsRepository.getAuth2faEnabled();
        this.numberMaskingEnabled = settingsRepository.getNumberMaskingEnabled();
        this.mapTrafficEnabled = settingsRepository.getMapTrafficEnabled();
        this.snapToRoadEnabled = settingsRepository.getSnapToRoadEnabled();
        // Starting empty makes the first getAvailableWallets call build the list from the config.
        this.availableWallets = CollectionsKt.emptyList();
        io.reactivex.subjects.PublishSubject<Integer> errorsSubject = io.reactivex.subjects.PublishSubject.create();
        this.settingErrors = errorsSubject;
        io.reactivex.subjects.PublishSubject<Integer> localeSubject = io.reactivex.subjects.PublishSubject.create();
        this.localeChangeSignals = localeSubject;
    }

    /**
     * Emits the caller's code first and the extra code second. For example, a data-layer error
     * with code 1014 and errorSignal 101 gives subscribers 101 and then 400. Any other Throwable
     * gives only 101.
     */
    public final void handleError(Throwable err, int errorSignal) {
        this.settingErrors.onNext(errorSignal);
        // Server error 1014 additionally signals an unverified e-mail
        if(err instanceof TallanoDataLayerError && ((TallanoDataLayerError)err).getErrorCode() == 1014) {
            this.settingErrors.onNext(400);
        }
    }

    /**
     * Sends the new wallet id to the server, unless the cached default already has the same id.
     * The returned Disposable is not kept, so the request cannot be cancelled from here. That is
     * why the CheckResult lint warning is suppressed on this and the other subscribing methods.
     */
    @SuppressLint({"CheckResult"})
    public final void changeDefaultWallet(Wallet wallet) {
        Wallet current = this.defaultWallet;
        // Compares ids, not instances, so an equal id skips the network call. The wallet argument
        // must be non-null, because its id is read in both branches.
        if(current != null && current.getId() == wallet.getId()) {
            return;
        }
        // Success goes to a consumer given this instance and the chosen wallet; errors go to a
        // consumer given this instance. This method itself never sets defaultWallet.
        this.settingsRepository.updateDefaultWallet(wallet.getId()).subscribe(new WalletSelectConsumer(this, wallet), new ErrorSignal107Consumer(this));
    }

    public final Observable<SettingsResponse> fetchSettings() {
        // The consumer built with this instance runs once for each emitted SettingsResponse, and
        // only while the caller keeps a subscription. It does not run if the stream errors.
        Observable<SettingsResponse> settings = this.settingsRepository.fetchAndSaveServerSettings().doOnNext(new DefaultWalletResolver(this));
        return settings;
    }

    public final boolean getAuth2faEnabled() {
        return this.settingsRepository.getAuth2faEnabled();
    }

    public final List<Wallet> getAvailableWallets() {
        if(this.availableWallets.isEmpty()) {
            // With no config loaded, the method returns a fresh empty list and caches nothing, so
            // a later call retries once the config exists.
            if(this.configDataManager.getConfig() == null) {
                return CollectionsKt.emptyList();
            }
            // Order is fixed as id 1, then 2, then 3. For example, online pay on, the other flag
            // off and a registered credit wallet give [create(1), create(3)].
            ArrayList<Wallet> wallets = new ArrayList<>();
            if(this.configDataManager.getConfig().isOnlinePayEnabled()) {
                Wallet tallanoWallet = Wallet.create(1);
                wallets.add(tallanoWallet);
            }
            if(this.configDataManager.getConfig().isApWalletEnabled()) {
                Wallet apWallet = Wallet.create(2);
                wallets.add(apWallet);
            }
            CreditWalletInfo creditWalletInfo = this.configDataManager.getConfig().getCreditWalletInfo();
            // A missing credit-wallet info object is treated the same as an unregistered one.
            if(creditWalletInfo != null && creditWalletInfo.isRegistered()) {
                Wallet creditWallet = Wallet.create(3);
                wallets.add(creditWallet);
            }
            // Once this list is non-empty it is never rebuilt, so later config changes are not
            // reflected. If all three conditions are false, it stays empty and is rebuilt on every
            // call.
            this.availableWallets = wallets;
        }
        // Returns the cached list instance itself, so every caller shares the same object.
        return (List<Wallet>) this.availableWallets;
    }

    public final Wallet getDefaultWallet() {
        return this.defaultWallet;
    }

    public final Observable<Integer> getLocaleChangeSignals() {
        // hide() hands out a plain Observable, so callers can subscribe but cannot push values
        // into the subject.
        Observable<Integer> signals = this.localeChangeSignals.hide();
        return signals;
    }

    public final boolean getMapTrafficEnabled() {
        return this.settingsRepository.getMapTrafficEnabled();
    }

    public final boolean getNewsLetterEmailEnabled() {
        return this.settingsRepository.getNewsLetterEmailEnabled();
    }

    public final boolean getNumberMaskingEnabled() {
        return this.settingsRepository.getNumberMaskingEnabled();
    }

    public final boolean getRideInfoEmailEnabled() {
        return this.settingsRepository.getRideInfoEmailEnabled();
    }

    public final boolean getRideInfoSMSEnabled() {
        return this.settingsRepository.getRideInfoSMSEnabled();
    }

    public final Observable<Integer> getSettingErrors() {
        Observable<Integer> errors = this.settingErrors.hide();
        return errors;
    }

    public final boolean getSnapToRoadEnabled() {
        return this.settingsRepository.getSnapToRoadEnabled();
    }

    public final boolean getStaticsInfoSMSEnabled() {
        return this.settingsRepository.getStaticsInfoSMSEnabled();
    }

    public final boolean getTransactionSMSEnabled() {
        return this.settingsRepository.getTransactionSMSEnabled();
    }

    public final void notifyLocaleChange() {
        // Emits only to subscribers registered at this moment.
        this.localeChangeSignals.onNext(200);
    }

    /**
     * Compares the requested value with the stored one, not the cached field. Success is ignored
     * by a no-op consumer, and errors go to a consumer built with this instance.
     */
    @SuppressLint({"CheckResult"})
    public final void setAuth2faEnabled(boolean enabled) {
        if(getAuth2faEnabled() == enabled) {
            return;
        }
        this.settingsRepository.updateAuth2faEnabled(enabled).subscribe(NoOpResponseConsumer.INSTANCE, new OnError105Consumer(this));
    }

    /**
     * This flag is only stored locally. The repository update returns nothing, so no error code
     * can arise here.
     */
    @SuppressLint({"CheckResult"})
    public final void setMapTrafficEnabled(boolean enabled) {
        if(getMapTrafficEnabled() != enabled) {
            this.settingsRepository.updateMapTrafficEnabled(enabled);
        }
    }

    @SuppressLint({"CheckResult"})
    public final void setNewsLetterEmailEnabled(boolean enabled) {
        if(getNewsLetterEmailEnabled() != enabled) {
            // Same pattern as the other server-backed setters. The stored value only changes
            // through what the repository's returned stream does, so an immediate re-read may
            // still return the old value.
            this.settingsRepository.updateNewsLetterEmailEnabled(enabled).subscribe(NoOpResponseConsumer.INSTANCE, new OnError100Consumer(this));
        }
    }

    @SuppressLint({"CheckResult"})
    public final void setNumberMaskingEnabled(boolean enabled) {
        if(getNumberMaskingEnabled() != enabled) {
            this.settingsRepository.updateNumberMaskingEnabled(enabled).subscribe(NoOpResponseConsumer.INSTANCE, new OnError106Consumer(this));
        }
    }

    @SuppressLint({"CheckResult"})
    public final void setRideInfoEmailEnabled(boolean enabled) {
        if(getRideInfoEmailEnabled() != enabled) {
            this.settingsRepository.updateRideInfoEmailEnabled(enabled).subscribe(NoOpResponseConsumer.INSTANCE, new OnError101Consumer(this));
        }
    }

    @SuppressLint({"CheckResult"})
    public final void setRideInfoSMSEnabled(boolean enabled) {
        if(getRideInfoSMSEnabled() != enabled) {
            this.settingsRepository.updateRideInfoSMSEnabled(enabled).subscribe(NoOpResponseConsumer.INSTANCE, new OnError102Consumer(this));
        }
    }

    @SuppressLint({"CheckResult"})
    public final void setSnapToRoadEnabled(boolean enabled) {
        if(getSnapToRoadEnabled() != enabled) {
            // Local-only like map traffic, with no subscription and no error path.
            this.settingsRepository.updateSnapToRoadEnabled(enabled);
        }
    }

    @SuppressLint({"CheckResult"})
    public final void setStaticsInfoSMSEnabled(boolean enabled) {
        if(getStaticsInfoSMSEnabled() != enabled) {
            // The repository stores this flag under the key "privacy_setting", and the getter
            // reads that same key.
            this.settingsRepository.updateStaticsInfoSMSEnabled(enabled).subscribe(NoOpResponseConsumer.INSTANCE, new OnError104Consumer(this));
        }
    }

    @SuppressLint({"CheckResult"})
    public final void setTransactionSMSEnabled(boolean enabled) {
        if(getTransactionSMSEnabled() != enabled) {
            this.settingsRepository.updateTransactionSMSEnabled(enabled).subscribe(NoOpResponseConsumer.INSTANCE, new OnError103Consumer(this));
        }
    }

    /**
     * Only the enclosing class can construct it, and it does so once for the static Companion
     * field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
