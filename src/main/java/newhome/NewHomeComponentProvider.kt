package newhome

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface NewHomeComponentProvider {
    fun newHomeComponent(): NewHomeComponent?
}
