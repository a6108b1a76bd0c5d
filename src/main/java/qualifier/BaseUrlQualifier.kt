package qualifier

/** Marks an API served under the app's main base URL (HeaderProvider.getBaseUrl). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BaseUrlQualifier
