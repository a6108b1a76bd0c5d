package newhomepager

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface NewHomePagerComponentProvider {
    fun newHomePagerComponent(): NewHomePagerComponent?
}
