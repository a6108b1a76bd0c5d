package servicetag

/** Service tag of the support and chat APIs; HeaderProvider resolves its base URL. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiServiceTag
