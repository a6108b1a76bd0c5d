package servicetag

/** Service tag of the ride location call; HeaderProvider resolves its base URL. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RideLocationScope
