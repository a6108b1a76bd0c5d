/*
 * Supplies the framework's FragmentBuilder with the parts of the referral home screen: a new
 * router and a new UI on each call, the interactor's class, and the business and UI dependency
 * components. Both component lists are built from the referral component that
 * ReferralComponentProvider returns for the given context.
 */
package cab.snapp.retention.referral.impl.home.presentation

import referralcomponent.ReferralComponentProvider
import referralhomedi.getReferralHomeDiComponent
import referralhomedi.getReferralHomeDiUIComponent
import referralhome.ReferralHomeInteractor
import referralhome.ReferralHomeRouter
import referralhome.ReferralHomeUI
import android.content.Context
import cab.snapp.arch.framework.fragment.FragmentBuilder
import dicomponents.BusinessDiComponent
import dicomponents.UiDiComponent
import dependencies.DependencyProvider

class ReferralHomeBuilder(dependencyProvider: DependencyProvider) :
    FragmentBuilder<ReferralHomeBuilder, ReferralHomeRouter, ReferralHomeInteractor, ReferralHomeUI>(dependencyProvider) {

    override fun buildRouter(): ReferralHomeRouter {
        return ReferralHomeRouter()
    }

    override fun buildUI(): ReferralHomeUI {
        return ReferralHomeUI()
    }

    override fun getInteractorClass(): Class<ReferralHomeInteractor> {
        return ReferralHomeInteractor::class.java
    }

    /**
     * A null context creates no component and returns an empty list. Otherwise the list holds
     * exactly one component.
     */
    override fun getBusinessDIComponents(context: Context?): List<BusinessDiComponent<ReferralHomeInteractor>> {
        return context?.let {
            listOf(getReferralHomeDiComponent(ReferralComponentProvider.getReferralComponent(it)))
        } ?: emptyList()
    }

    override fun getUiDIComponents(context: Context?): List<UiDiComponent<ReferralHomeUI>> {
        return context?.let {
            listOf(getReferralHomeDiUIComponent(ReferralComponentProvider.getReferralComponent(it)))
        } ?: emptyList()
    }
}
