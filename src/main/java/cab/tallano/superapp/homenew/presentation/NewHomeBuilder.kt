/*
 * Assembles the home tab as a framework fragment. It supplies a fresh router and UI, the
 * interactor class, and one UI and one business DI component. Both components wrap the
 * NewHomeComponent returned for the given context. getFragment hands this builder and the
 * dependency provider to FragmentFactory and returns null when there is no provider. With a null
 * context, both DI lists are empty.
 */
package cab.tallano.superapp.homenew.presentation

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.Fragment
import cab.tallano.arch.framework.fragment.FragmentBuilder
import cab.tallano.superapp.homepager.SuperAppTab
import di.NewHomeComponentProvider
import di.NewHomeDiModule
import feature.FeatureBuilder
import home.NewHomeInteractor
import home.NewHomeRouter
import home.NewHomeUI
import component.BusinessDiComponent
import component.UiDiComponent
import dependency.DependencyProvider
import factory.FragmentFactory

class NewHomeBuilder(dependencyProvider: DependencyProvider?) :
    FragmentBuilder<
        NewHomeBuilder?,
        NewHomeRouter?,
        NewHomeInteractor?,
        NewHomeUI?,
    >(dependencyProvider),
    FeatureBuilder {
    override fun buildRouter(): NewHomeRouter {
        return NewHomeRouter()
    }

    override fun buildUI(): NewHomeUI {
        return NewHomeUI()
    }

    override fun getInteractorClass(): Class<NewHomeInteractor?> {
        return NewHomeInteractor::class.java
    }

    /**
     * The UI and business methods each call NewHomeComponentProvider.getNewHomeComponent(context)
     * separately, then wrap the result through NewHomeDiModule.
     */
    override fun getUiDIComponents(context: Context?): List<UiDiComponent<NewHomeUI?>> {
        return if (context == null) {
            emptyList<UiDiComponent<NewHomeUI?>>()
        } else {
            listOf(
                NewHomeDiModule.getNewHomeDiUIComponent(
                    NewHomeComponentProvider.getNewHomeComponent(context),
                ),
            )
        }
    }

    override fun getBusinessDIComponents(context: Context?): List<BusinessDiComponent<NewHomeInteractor?>> {
        return if (context == null) {
            emptyList<BusinessDiComponent<NewHomeInteractor?>>()
        } else {
            listOf(
                NewHomeDiModule.getNewHomeDiBusinessComponent(
                    NewHomeComponentProvider.getNewHomeComponent(context),
                ),
            )
        }
    }

    /**
     * The RestrictedApi lint check is suppressed for the FragmentFactory call below.
     */
    @SuppressLint("RestrictedApi")
    override fun getFragment(dependencyProvider: DependencyProvider?): Fragment? {
        return dependencyProvider?.let {
            FragmentFactory.buildAndGetFragment(this, it)
        }
    }

    override fun getPageId(): Long {
        // The page id is HOME's enum position, so reordering SuperAppTab changes it.
        return SuperAppTab.HOME.ordinal.toLong()
    }
}
