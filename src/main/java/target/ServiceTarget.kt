package target

/** Service tag of the Pro subscription API; HeaderProvider resolves its base URL and headers. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceTarget
