package apphelpers

import app.injection.BuildConfig

/**
 * What the build flavor turns on.
 */
object FlavorConfig {
    val isDev: Boolean = BuildConfig.FLAVOR == "dev"

    /** Crash report files for visual monitoring, in debug builds only. */
    val isClientVisualMonitoringEnabled: Boolean = BuildConfig.DEBUG

    /** The production flavor serves every tenant, so the tenant is chosen at run time. */
    val isFlavorTenantFixed: Boolean = false
}
