package appstarter

import app.rider.app_starter.LauncherActivity
import splash.SplashInteractor

/**
 * Injection targets of the app-starter screens. The application's component implements it and
 * hands it out through AppStarterComponentProvider.
 */
interface AppStarterComponent {
    fun inject(launcherActivity: LauncherActivity)

    fun inject(splashInteractor: SplashInteractor)
}
