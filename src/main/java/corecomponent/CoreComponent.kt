package corecomponent

import account.AccountHelper
import app.deeplink.DeepLinkOpener
import app.rider.core.base.AuthenticatorActivity
import app.rider.core.foreground.PassengerForegroundService
import app.rider.passenger.BaseApplication
import android.app.Application
import apphelpers.AppLocaleHelper
import argus.ArgusApi
import crashreport.CrashlyticsLogger
import io.reactivex.Observable
import logging.Logger
import navigator.SnappNavigator
import preferences.SharedPreferencesManager
import userprofile.UserProfileComponent

/**
 * The core graph: the app-wide singletons every feature shares, built once per process from the
 * application.
 */
class CoreComponent(val application: Application) : UserProfileComponent {
    val logger: Logger by lazy { Logger() }
    val crashlyticsLogger: CrashlyticsLogger by lazy { CrashlyticsLogger() }
    val argusApi: ArgusApi by lazy { ArgusApi() }
    val sharedPreferencesManager: SharedPreferencesManager by lazy { SharedPreferencesManager(application) }
    val accountHelper: AccountHelper by lazy { AccountHelper(application) }
    val appLocaleHelper: AppLocaleHelper by lazy { AppLocaleHelper(sharedPreferencesManager) }

    val tallanoNavigator: SnappNavigator by lazy { SnappNavigator(DeepLinkOpener(application.packageName)) }

    fun inject(activity: AuthenticatorActivity) {
        activity.accountHelper = accountHelper
        activity.tallanoNavigator = tallanoNavigator
    }

    /** The ride foreground service reads the app's config and posts through its notification manager. */
    fun inject(service: PassengerForegroundService) {
        service.configDataManager = (application as BaseApplication).configDataManager
        service.notificationManager = BaseApplication.notificationManager!!
    }

    /** Emits the new locale tag each time the app's locale changes. */
    val localeChangeSignals: Observable<String>
        get() = appLocaleHelper.localeChanges
}
