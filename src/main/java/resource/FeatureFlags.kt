package resource

/**
 * Build-time switches of the app-starter screens.
 */
object FeatureFlags {
    /** Whether the QUIC network engine may be used (and its QA regions listed). */
    @JvmField
    val QUIC_SUPPORT: Boolean = app.injection.BuildConfig.QUIC_SUPPORT

    /** Whether the client-buddy option of the QA endpoint dialog starts checked. */
    const val CLIENT_BUDDY_ACTIVE_DEFAULT: Boolean = false
}
