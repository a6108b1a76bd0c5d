package X9

/** Service tag of the map, log and routing APIs; HeaderProvider resolves its base URL. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PassengerClass
