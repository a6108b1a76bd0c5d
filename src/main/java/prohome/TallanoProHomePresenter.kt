/*
 * Passes the interactor's results to TallanoProHomeView and the view's taps to the interactor, and
 * reports events under names that start with pro_home_. view and interactor are read through safe
 * casts, so each call does nothing when either is missing or of another type.
 */
package prohome

import cab.tallano.superapp.pro.impl.home.presentation.TallanoProHomeView
import core.SnappProBasePresenter
import homecontent.ContentItem
import homelist.ListItem
import homestate.CtaAction
import homestate.FooterModel
import homestate.HomeState

/** Presenter of the Pro home: the interactor's states to the view, the view's taps to the interactor. */
class TallanoProHomePresenter : SnappProBasePresenter() {
    override val screenName = "pro_home"

    private val homeView get() = view as? TallanoProHomeView
    private val homeInteractor get() = interactor as? TallanoProHomeInteractor

    fun onHomeState(state: HomeState<List<ListItem>>, footer: FooterModel?) {
        homeView?.onHomeContentReady(state)
        // A null footer hides the footer, so each state change either shows the footer it carries
        // or removes the old one.
        if (footer != null) homeView?.showFooter(footer) else homeView?.hideFooter()
    }

    fun onPurchaseRunning(packageId: Long, running: Boolean, footer: FooterModel?) {
        homeView?.showHidePackageItemCtaLoading(packageId, running)
        // Here a null footer leaves the footer as it is, while the package's own row still has its
        // loading toggled.
        footer?.let { homeView?.showFooter(it) }
    }

    fun onPurchaseFailed(message: String) {
        homeView?.showSnackBar(message)
    }

    fun reportTapOnViewAllFaqEvent() = report("pro_home_faq_view_all")

    /**
     * The event name carries the item's id, for example pro_home_cta_status for the subscription
     * card the interactor builds.
     */
    fun reportTapOnContentCtaEvent(contentItem: ContentItem) = report("pro_home_cta_${contentItem.id}")

    fun reportTapOnMultiPackageSubscribeEvent(packageId: Long) = report("pro_home_subscribe_$packageId")

    fun reportFooterCtaTapEvent(paymentId: Long) = report("pro_home_footer_subscribe_$paymentId")

    fun onClickContentCta(contentItem: ContentItem) {
        homeInteractor?.onContentCta(contentItem)
    }

    /** The terms come with the purchase's answer; the home shows none of its own. */
    fun showTermsBottomSheet() = report("pro_home_terms_shown")

    fun navigateToFaq() {
        homeInteractor?.navigateToFaq()
    }

    fun navigateUp() {
        homeInteractor?.navigateUp()
    }

    fun subscribe(packageId: Long) {
        homeInteractor?.subscribe(packageId)
    }

    /**
     * The footer's action carries the package id as paymentId, so it buys exactly as a card's
     * button does.
     */
    fun performAction(ctaAction: CtaAction) = subscribe(ctaAction.paymentId)

    /**
     * Retrying reloads the whole home.
     */
    override fun onRetry() {
        homeInteractor?.fetchHome()
    }
}
