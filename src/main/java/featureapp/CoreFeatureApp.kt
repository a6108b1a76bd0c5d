package featureapp

/**
 * One feature part of the app (core, cab, super app, map) that follows app-wide events.
 */
open class CoreFeatureApp {
    val receivedEvents: MutableList<String> = mutableListOf()

    open fun onAppEvent(event: String) {
        receivedEvents.add(event)
    }
}
