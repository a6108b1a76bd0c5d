package onboardingmodel

/** A page of the Pro onboarding: what it tells the passenger. */
data class OnboardingSlide(val title: String, val description: String)
