package resources

/**
 * Resource ids that the app-level screens name.
 */
object AppResources {
    @JvmField
    val launcher_navigation: Int = R.navigation.launcher_navigation
}
