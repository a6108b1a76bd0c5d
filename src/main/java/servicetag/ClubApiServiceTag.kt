package servicetag

/** Service tag of the club (loyalty points) API. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ClubApiServiceTag
