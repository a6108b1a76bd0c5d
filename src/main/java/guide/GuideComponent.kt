package guide

/**
 * The guide feature's component, created on demand through its factory.
 */
interface GuideComponent {
    interface Factory {
        fun create(): GuideComponent
    }
}
