/*
 * Declares the Dagger bindings for coach marks, the report helper, the key-value store, shared
 * preferences and Context, all built from the Application. The abstract @Binds method maps an
 * interface to its implementation; the static @Provides methods are called by the factory classes
 * in this package. Each @Provides method is @Singleton, so a component with that scope keeps one
 * instance of each.
 */
package app.di.provider;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.coachmark.CoachMarkManager;
import app.coachmark.CoachMarkManagerImpl;
import app.coachmark.CoachMarkPreferences;
import app.coachmark.CoachMarkRepository;
import app.coachmark.CoachMarkRepositoryImpl;
import app.deeplink.ReportManagerHelper;
import app.utils.KeyValueStore;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public abstract class AppModule {

    /**
     * Lets Dagger hand out CoachMarkRepositoryImpl wherever CoachMarkRepository is requested, so
     * Dagger must be able to build CoachMarkRepositoryImpl itself.
     */
    @Binds
    public abstract CoachMarkRepository bindCoachMarkRepository(CoachMarkRepositoryImpl coachMarkRepository);

    @Provides
    @Singleton
    public static CoachMarkManager provideCoachMarkManager(CoachMarkRepository coachMarkRepository) {
        // The Handler is bound to the main looper, so work the manager posts through it runs on
        // the UI thread, whatever thread built the manager.
        return new CoachMarkManagerImpl(coachMarkRepository,new Handler(Looper.getMainLooper()));
    }

    @Provides
    @Singleton
    public static CoachMarkPreferences provideCoachMarkSharedPreferencesAdapter(Application application,
                                                                                KeyValueStore keyValueStore) {
        // Coach-mark state gets its own private preferences file, separate from the file that
        // provideSharedPreferences opens.
        return new CoachMarkPreferences(application.getSharedPreferences("coach-mark-pref", Context.MODE_PRIVATE),
                keyValueStore);
    }

    @Provides
    @Singleton
    public static ReportManagerHelper provideReportHelper(Application application) {
        return new ReportManagerHelper(application);
    }

    @Provides
    @Singleton
    public static KeyValueStore provideSharedPreferenceManager(Application application) {
        return new KeyValueStore(application);
    }

    @Provides
    @Singleton
    public static SharedPreferences provideSharedPreferences(Application application) {
        return application.getSharedPreferences("tallano-passenger-pref", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public static Context provideContext(Application application) {
        // Injected Context is the Application itself, so it lives as long as the process rather
        // than an Activity.
        return application;
    }
}
