package appcomponent

import corecomponent.CoreComponent

/**
 * Creates the application's component once for the core component (so once per process) and
 * keeps it.
 */
object AppComponentFactory {
    @Volatile
    private var appComponent: AppComponent? = null

    @Synchronized
    fun createAndGet(coreComponent: CoreComponent, onCrash: (Throwable) -> Unit): AppComponent =
        appComponent?.takeIf { it.coreComponent === coreComponent }
            ?: AppComponent(coreComponent, onCrash).also { appComponent = it }

    fun getAppComponent(): AppComponent? = appComponent
}
