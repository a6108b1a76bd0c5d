/*
 * Builds the no-internet dialog from string resources and wires its try-again and settings buttons
 * to the interactor, which may call back here to show the dialog again.
 */
package nointernet

import cab.snapp.arch.protocol.BasePresenter
import cab.tallano.passenger.impl.noInternet.NoInternetView
import resources.R

/** Shows the no-internet dialog and hands its two buttons to the interactor. */
internal class NoInternetPresenter : BasePresenter<NoInternetView, NoInternetInteractor>() {

    fun onNoInternet() {
        // Without an attached view nothing is shown and no button gets wired.
        val view = view ?: return
        val context = view.context
        view.showDialog(
            title = context.getString(R.string.no_internet_title),
            desc = context.getString(R.string.no_internet_description),
            positiveBtnLabel = context.getString(R.string.no_internet_try_again),
            negativeBtnLabel = context.getString(R.string.no_internet_settings),
            logo = R.drawable.ic_no_internet,
            onPosBtnClick = { interactor?.onTryAgainClicked() },
            onNegBtnClick = { interactor?.onSettingsClicked() }
        )
    }
}
