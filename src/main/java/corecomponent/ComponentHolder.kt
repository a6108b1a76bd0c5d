package corecomponent

/**
 * Holds the core component for code that cannot reach the Application.
 */
object ComponentHolder {
    @Volatile
    private var component: CoreComponent? = null

    fun setComponent(coreComponent: CoreComponent) {
        component = coreComponent
    }

    fun getComponentOrThrow(): CoreComponent =
        component ?: throw IllegalStateException("The core component is not set yet")
}
