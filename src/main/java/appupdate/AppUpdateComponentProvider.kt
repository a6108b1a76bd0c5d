package appupdate

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface AppUpdateComponentProvider {
    fun appUpdateComponent(): AppUpdateComponent?
}
