/*
 * Wires the referral screen into FragmentBuilder the same way the home builder does. It returns
 * fresh ReferralRouter and ReferralUI instances, the ReferralInteractor class, and one business
 * and one UI dependency component, each taken from ReferralComponentProvider's referral component
 * for the context.
 */
package cab.snapp.retention.referral.impl.referral.presentation

import referralcomponent.ReferralComponentProvider
import referraldi.getReferralDiComponent
import referraldi.getReferralDiUIComponent
import referral.ReferralInteractor
import referral.ReferralRouter
import referral.ReferralUI
import android.content.Context
import cab.snapp.arch.framework.fragment.FragmentBuilder
import dicomponents.BusinessDiComponent
import dicomponents.UiDiComponent
import dependencies.DependencyProvider

class ReferralBuilder(dependencyProvider: DependencyProvider) :
    FragmentBuilder<ReferralBuilder, ReferralRouter, ReferralInteractor, ReferralUI>(
        dependencyProvider
    ) {

    override fun buildRouter(): ReferralRouter {
        return ReferralRouter()
    }

    override fun buildUI(): ReferralUI {
        return ReferralUI()
    }

    override fun getInteractorClass(): Class<ReferralInteractor> {
        return ReferralInteractor::class.java
    }

    override fun getBusinessDIComponents(context: Context?): List<BusinessDiComponent<ReferralInteractor>> {
        return context?.let {
            listOf(getReferralDiComponent(ReferralComponentProvider.getReferralComponent(it)))
        } ?: emptyList()
    }

    /**
     * A null context yields an empty list, so no UI component is supplied. Otherwise exactly one
     * is returned, built from the same referral component as the business one.
     */
    override fun getUiDIComponents(context: Context?): List<UiDiComponent<ReferralUI>> {
        return context?.let {
            listOf(getReferralDiUIComponent(ReferralComponentProvider.getReferralComponent(it)))
        } ?: emptyList()
    }
}
