package onboarding

import cab.tallano.arch.protocol.BaseInteractor
import onboardingmodel.OnboardingSlide
import resources.R

/** The Pro onboarding: a few slides on what Pro gives; skipping or passing the last one leaves it. */
class OnboardingInteractor : BaseInteractor<OnboardingRouter, OnboardingPresenter>() {
    override fun onUnitCreated() {
        super.onUnitCreated()
        val context = activity ?: return
        val slides = SLIDES.map { (title, description) -> OnboardingSlide(context.getString(title), context.getString(description)) }
        presenter?.onSlides(slides)
    }

    fun finish() {
        router?.navigateUp()
    }

    private companion object {
        val SLIDES = listOf(
            R.string.pro_onboarding_title_1 to R.string.pro_onboarding_description_1,
            R.string.pro_onboarding_title_2 to R.string.pro_onboarding_description_2,
            R.string.pro_onboarding_title_3 to R.string.pro_onboarding_description_3,
        )
    }
}
