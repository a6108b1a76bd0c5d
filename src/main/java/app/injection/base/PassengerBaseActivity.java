/*
 * Base for passenger screens that wraps the context with a locale. In onCreate it injects
 * dependencies, reapplies night mode and locale, sets the layout direction, inflates and binds the
 * subclass layout, then calls initialize. Subclasses supply the layout id and initialize, and
 * onResume registers the activity with the location data manager.
 */
package app.injection.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import app.rider.passenger.BaseApplication;

import app.data.managers.TallanoLocationDataManager;
import app.deeplink.LocaleUtils;
import app.ui.navigation.BaseActivity;

import javax.inject.Inject;

/**
 * Activity with locale change support.
 */

public abstract class PassengerBaseActivity extends BaseActivity {

    @Inject
    public TallanoLocationDataManager tallanoLocationDataManager;


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleUtils.changeLocaleInContext(base));
    }

    /**
     * Does nothing if the activity is finishing. Otherwise it stores the mode as the process-wide
     * default and recreates the activity so the new mode takes effect.
     */
    public void applyNightMode(final Activity activity,
                                  @AppCompatDelegate.NightMode int currentNightMode) {
        if (!activity.isFinishing()) {
            AppCompatDelegate.setDefaultNightMode(currentNightMode);
            activity.recreate();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the locale to the application context after each configuration change.
        LocaleUtils.setLocale(getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes right after super.onCreate. onResume reads tallanoLocationDataManager, so
        // this must run first.
        BaseApplication.get().getDataManagerComponent().inject(this);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode());

        LocaleUtils.changeAppLocaleFromSharedPrefIfNeeded(this, true);

        // Set layout direction based on locale
        LocaleUtils.setLayoutDirectionBasedOnLocale(getWindow().getDecorView());

        // A layout id of 0 skips both inflation and view binding. Binding must follow
        // setContentView because it looks up views in the inflated layout.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
            ButterKnife.bind(this);
        }

        initialize(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        tallanoLocationDataManager.setCurrentActivity(this);
    }

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract void initialize(Bundle savedInstanceState);
}
