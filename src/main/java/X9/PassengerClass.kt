package X9

/** Service tag of the passenger services (reverse geo, map search and log); HeaderProvider takes it. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PassengerClass
