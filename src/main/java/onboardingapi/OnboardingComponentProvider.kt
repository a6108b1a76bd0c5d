package onboardingapi

import onboarding.OnboardingComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface OnboardingComponentProvider {
    fun onboardingComponent(): OnboardingComponent?
}
