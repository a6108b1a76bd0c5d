/*
 * Builds the buzzing unit as a Compose bottom-sheet dialog. It gives the base builder the
 * interactor class, new view and router instances, and the business DI components used for
 * injection.
 */
package cab.snapp.cab.units.buzzing.presentation

import android.content.Context
import cab.snapp.arch.framework.bottomSheetCompose.BottomSheetDialogComposeBuilder
import buzzingdi.BuzzingComponentProvider
import dicomponent.BusinessDIComponent
import buzzingunit.BuzzingInteractor
import buzzingunit.BuzzingRouter
import buzzingunit.BuzzingView
import dependencies.DependencyProvider

class BuzzingBuilder(dependencyProvider: DependencyProvider) :
    BottomSheetDialogComposeBuilder<BuzzingBuilder, BuzzingRouter, BuzzingInteractor, BuzzingView>(dependencyProvider) {

    override fun getInteractorClass(): Class<BuzzingInteractor> {
        return BuzzingInteractor::class.java
    }

    /**
     * The parent component is looked up first and then passed in to get the business component. A
     * null context, or a null from either lookup, leaves a single null entry in the list.
     */
    override fun getBusinessDIComponents(context: Context?): List<BusinessDIComponent<BuzzingInteractor>?> {
        return listOf(
            context?.let { BuzzingComponentProvider.getBuzzingParentComponent(it) }
                ?.let { BuzzingComponentProvider.getBuzzingBusinessComponent(it) }
        )
    }

    override fun buildUI(): BuzzingView = BuzzingView()

    override fun buildRouter(): BuzzingRouter = BuzzingRouter()
}
