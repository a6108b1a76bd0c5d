package guide

/**
 * Implemented by the Application; the guide screens ask it for a new guide component.
 */
interface GuideComponentProvider {
    fun provideTallanoGuideComponent(): GuideComponent
}
