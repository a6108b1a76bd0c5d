/*
 * Gives the about-us fragment framework a new router and UI on each call, plus the interactor
 * class it should use. It also builds business and UI injection components from a component
 * derived from the supplied context. When no context is available, both component lists come back
 * empty.
 */
package cab.tallano.superapp.profile.impl.about_us.presentation

import android.content.Context
import aboutusdi.AboutUsSuperAppDi
import cab.tallano.arch.framework.fragment.FragmentBuilder
import aboutus.AboutUsSuperAppInteractor
import aboutus.AboutUsSuperAppRouter
import aboutus.AboutUsSuperAppUI
import dicomponent.BusinessDIComponent
import dicomponent.UiDIComponent
import dependency.DependencyProvider

internal class AboutUsSuperAppBuilder(dependencyProvider: DependencyProvider) :
    FragmentBuilder<AboutUsSuperAppBuilder, AboutUsSuperAppRouter, AboutUsSuperAppInteractor, AboutUsSuperAppUI>(dependencyProvider) {
    override fun buildRouter(): AboutUsSuperAppRouter {
        return AboutUsSuperAppRouter()
    }

    override fun getInteractorClass(): Class<AboutUsSuperAppInteractor> {
        return AboutUsSuperAppInteractor::class.java
    }

    override fun buildUI(): AboutUsSuperAppUI {
        return AboutUsSuperAppUI()
    }

    /**
     * With a non-null context the result holds exactly one component, which wraps the component
     * obtained for that context; with a null context it is an empty list.
     */
    override fun getBusinessDIComponents(context: Context?): List<BusinessDIComponent<AboutUsSuperAppInteractor>> {
        return context?.let { listOf(AboutUsSuperAppDi.getAboutUsSuperAppDiComponent(AboutUsSuperAppDi.getAboutUsSuperAppComponent(it))) } ?: emptyList()
    }

    override fun getUiDIComponents(context: Context?): List<UiDIComponent<AboutUsSuperAppUI>> {
        // Mirrors the business list. It is empty on a null context, and otherwise holds one UI
        // component wrapping the context's component.
        return context?.let { listOf(AboutUsSuperAppDi.getAboutUsSuperAppDiUIComponent(AboutUsSuperAppDi.getAboutUsSuperAppComponent(it))) } ?: emptyList()
    }
}
