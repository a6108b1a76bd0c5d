package analytics

/**
 * Which analytics back ends the app reports to.
 */
interface AnalyticsConfigProvider {
    val isFirebaseEnabled: Boolean
    val isWebEngageEnabled: Boolean
}
