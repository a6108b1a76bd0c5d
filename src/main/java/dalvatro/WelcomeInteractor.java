package dalvatro;

import android.app.Activity;

import app.core.passenger.data.CreditDataManager;
import app.deeplink.LocaleManager;
import app.deeplink.ReportManagerHelper;
import app.rider.passenger.BaseApplication;
import cab.snapp.arch.protocol.BaseInteractor;
import cab.snapp.passenger.data.cab.profile.CabProfileDataManager;

/**
 * The welcome screen of the sign-up host: which language the app shows and which other language
 * the passenger may switch to (the app speaks English and Arabic).
 */
public class WelcomeInteractor extends BaseInteractor<WelcomeRouter, WelcomePresenter> {
    private static final int[] SUPPORTED_LOCALES = {LocaleManager.LOCALE_ENGLISH, LocaleManager.LOCALE_ARABIC};

    public ReportManagerHelper reportManagerHelper;
    public CabProfileDataManager cabProfileDataManager;
    public CreditDataManager creditDataManager;

    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        BaseApplication.get().getDataManagerComponent().inject(this);
    }

    /** The language the app shows now, from the activity's configuration. */
    public int getCurrentLocale() {
        Activity activity = getActivity();
        String language = activity == null ? "en" : activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
        return "ar".equals(language) ? LocaleManager.LOCALE_ARABIC : LocaleManager.LOCALE_ENGLISH;
    }

    /** The supported languages other than the given one, in their fixed order. */
    public int[] getOtherLocaleOptions(int currentLocale) {
        int[] others = new int[SUPPORTED_LOCALES.length - 1];
        int i = 0;
        for (int locale : SUPPORTED_LOCALES) {
            if (locale != currentLocale && i < others.length) others[i++] = locale;
        }
        return others;
    }
}
