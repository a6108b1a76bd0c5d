/*
 * Drives a four-position onboarding pager, moving forward or back and finishing the flow at either
 * end. Finishing stores a visited flag in SharedPreferences, asks the interactor to open the
 * safety center and reports the onboarding as passed. onInitialize must run first, since it
 * injects the preferences and sets up the adapter, indicators, page listener, transformer, start
 * page and status bar colour. Both navigation methods handle only positions 0 to 3; any other
 * position does nothing.
 */
package app.safety.center.onboarding

import android.app.Activity
import android.content.SharedPreferences
import app.galdeto.passenger.R
import app.deeplink.LocaleUtils
import app.ui.animation.setStatusBarColorRes
import cab.snapp.arch.protocol.BasePresenter
import app.rider.passenger.BaseApplication
import cab.tallano.passenger.units.safety_center_onboarding.SafetyCenterOnboardingView
import javax.inject.Inject

class SafetyCenterOnboardingPresenter : BasePresenter<SafetyCenterOnboardingView, SafetyCenterOnboardingInteractor>() {

    /**
     * Set by the inject call in onInitialize; writing the visited flag before then fails because
     * the lateinit field is unset.
     */
    @set:Inject
    lateinit var sharedPreferences: SharedPreferences

    fun onNextPageImageViewClick() {
        interactor?.requestNextPage()
    }

    /**
     * Skipping reports the onboarding as passed but does not write the visited flag here.
     */
    fun onCancelOnboardingClick() {
        interactor?.onOnboardingPageSkipped()
        interactor?.reportSafetyOnboardingPassed()
    }

    fun onOnboardingVisitedOrSkipped() {
        sharedPreferences.edit().putBoolean(IS_SAFETY_CENTER_VISITED_BEFORE, true).apply()
    }

    fun displayNextPage() {
        // With no view the position defaults to 3, so the finish path runs; from position 2 the
        // pager moves to item 3.
        val currentPosition = view?.getViewPagerCurrentPosition() ?: 3
        when (currentPosition) {
            0, 1, 2 -> {
                view?.setViewPagerCurrentItem(currentPosition + 1)
            }
            3 -> {
                onOnboardingVisitedOrSkipped()
                interactor?.navigateToSafetyCenter()
                interactor?.reportSafetyOnboardingPassed()
            }
        }
    }

    fun displayPreviousPage() {
        // With no view the position defaults to 0, so this also finishes the flow; from position 3
        // the pager moves to item 2.
        val currentPosition = view?.getViewPagerCurrentPosition() ?: 0
        when (currentPosition) {
            0 -> {
                onOnboardingVisitedOrSkipped()
                interactor?.navigateToSafetyCenter()
                interactor?.reportSafetyOnboardingPassed()
            }
            1, 2, 3 -> {
                view?.setViewPagerCurrentItem(currentPosition - 1)
            }
        }
    }

    fun onInitialize(onboardingItems: ArrayList<OnboardingPage>) {
        // Injection comes first so that sharedPreferences is set before any page action can write
        // the flag.
        BaseApplication.get().appComponent?.inject(this)
        view?.setViewPagerAdapter(OnboardingPagerAdapter(onboardingItems))
        view?.setPageIndicators(onboardingItems.size)
        view?.setViewPagerOnPageChangeListener(OnboardingPageChangeListener(this))
        // With saved locale 50, both the pager and the indicator start at position 3, the end that
        // displayNextPage finishes from.
        if (LocaleUtils.getSavedLocale() == 50) {
            view?.setViewPagerCurrentItem(3)
            view?.setPageIndicatorCurrentPage(3)
        } else {
            view?.setPageIndicatorCurrentPage(0)
        }
        view?.setCustomPageTransformer(OnboardingPageTransformer.INSTANCE)
        // Saved locales 50 and 10 both rotate the next image.
        if (LocaleUtils.getSavedLocale() == 50 || LocaleUtils.getSavedLocale() == 10) {
            view?.rotateNextImageViewForRTLLanguages()
        }
        setStatusBarColor()
    }

    fun updateStatusBarColor() {
        view?.updateStatusBarColor()
    }

    fun lastPageIsSelected(isLastPage: Boolean) {
        if (isLastPage) {
            view?.setNextButtonTextForFinalPage()
        } else {
            view?.setNextButtonTextForNonFinalPages()
        }
    }

    /**
     * The colour is applied only when the view's context is an Activity; other contexts leave the
     * status bar as it is.
     */
    fun setStatusBarColor() {
        val context = view?.context
        if (context != null) {
            if (context is Activity) {
                context.setStatusBarColorRes(R.color.pure_white)
            }
        }
    }

    companion object {
        private const val IS_SAFETY_CENTER_VISITED_BEFORE = "is_safety_center_visited_before"
    }
}
