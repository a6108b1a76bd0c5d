/*
 * Forwards slides to the view and button taps to the interactor, and reports page events by name.
 */
package onboarding

import app.deeplink.ReportManagerHelper
import cab.snapp.superapp.pro.impl.onboarding.presentation.OnboardingView
import cab.tallano.arch.protocol.BasePresenter
import onboardingmodel.OnboardingSlide

/** Presenter of the Pro onboarding: its slides to the view; "next" turns the page, or ends on the last. */
class OnboardingPresenter : BasePresenter() {
    /**
     * With a view or interactor of another type these are null and the calls below do nothing.
     */
    private val onboardingView get() = view as? OnboardingView
    private val onboardingInteractor get() = interactor as? OnboardingInteractor

    fun onSlides(slides: List<OnboardingSlide>) {
        onboardingView?.setUpOnboardingPager(slides)
    }

    fun onNextClicked() {
        val view = onboardingView ?: return
        if (view.isLastSlide()) onboardingInteractor?.finish() else view.moveToNextSlide()
    }

    fun onSkipClicked() {
        onboardingInteractor?.finish()
    }

    /**
     * The page number goes into the event name, e.g. page 2 gives pro_onboarding_view_2.
     */
    fun reportOnboardingViewEvent(page: Int) = report("pro_onboarding_view_$page")

    fun reportOnboardingOnNextClickEvent(page: Int) = report("pro_onboarding_next_$page")

    fun reportOnboardingOnSkipClickEvent(page: Int) = report("pro_onboarding_skip_$page")

    /**
     * Nothing is reported when the helper has no instance.
     */
    private fun report(event: String) {
        ReportManagerHelper.getInstance()?.reportFirebaseAnalyticsEvent(event)
    }
}
