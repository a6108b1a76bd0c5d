package featureapp

/**
 * The registered feature apps; an app event goes to each of them in registration order.
 */
class FeatureAppManager {
    private val apps = mutableListOf<CoreFeatureApp>()

    fun register(app: CoreFeatureApp) {
        if (app !in apps) apps.add(app)
    }

    fun broadcastAppEvent(event: String) {
        apps.forEach { it.onAppEvent(event) }
    }
}
