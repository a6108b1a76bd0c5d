package X9

/** Service tag of the loyalty club API; HeaderProvider resolves its base URL. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class LoyaltyClub
