/*
 * Assembles the see-more fragment for the framework builder. It names the interactor class,
 * creates a new router and UI on each call, and provides business and UI DI components that are
 * both derived from the see-more component for the given context.
 */
package cab.tallano.superapp.seemore.impl.seemore.presentation

import seemoredi.SeeMoreComponentProvider
import seemoredi.SeeMoreDiComponents
import seemorescreen.SeeMoreInteractor
import seemorescreen.SeeMoreRouter
import seemorescreen.SeeMoreUI
import android.content.Context
import cab.tallano.arch.framework.fragment.FragmentBuilder
import dependencies.DependencyProvider

class SeeMoreBuilder(dependencyProvider: DependencyProvider) :
    FragmentBuilder<SeeMoreBuilder, SeeMoreRouter, SeeMoreInteractor, SeeMoreUI>(dependencyProvider) {
    override fun getInteractorClass() = SeeMoreInteractor::class.java
    override fun buildRouter() = SeeMoreRouter()
    override fun buildUI() = SeeMoreUI()
    /**
     * A null context gives an empty list instead of failing; otherwise the list holds exactly one
     * component.
     */
    override fun getBusinessDIComponents(context: Context?) = context?.run {
        listOf(SeeMoreDiComponents.getSeeMoreDiBusinessComponent(SeeMoreComponentProvider.getSeeMoreComponent(context)))
    } ?: emptyList()

    /**
     * Mirrors the business list, but wraps the same context-derived component as a UI component.
     */
    override fun getUiDIComponents(context: Context?) = context?.run {
        listOf(SeeMoreDiComponents.getSeeMoreDiUIComponent(SeeMoreComponentProvider.getSeeMoreComponent(context)))
    } ?: emptyList()
}
