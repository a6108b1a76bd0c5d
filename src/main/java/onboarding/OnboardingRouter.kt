package onboarding

import cab.tallano.arch.protocol.BaseRouter

/** Router of the Pro onboarding: back to where it was opened. */
class OnboardingRouter : BaseRouter()
