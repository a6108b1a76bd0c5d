package servicetag

/** Service tag of the chat, call and support APIs. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiServiceTag
