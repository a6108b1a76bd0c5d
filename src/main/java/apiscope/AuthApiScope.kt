package apiscope

/** Service tag of the sign-in API; HeaderProvider resolves its base URL. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthApiScope
