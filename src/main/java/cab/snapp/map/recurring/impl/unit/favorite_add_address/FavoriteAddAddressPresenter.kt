/*
 * Turns the add-favorite screen's events into interactor calls and the interactor's results into
 * view updates. A save with a name shows loading until onSaved or onSaveError turns it off, and a
 * chosen place fills the form.
 */
package cab.snapp.map.recurring.impl.unit.favorite_add_address

import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BasePresenter
import qe.FavoriteAddAddressView

/** Passes the add-favorite screen's clicks to the interactor and its outcomes to the view. */
class FavoriteAddAddressPresenter : BasePresenter<FavoriteAddAddressView, FavoriteAddAddressInteractor>() {

    fun onBackClicked() {
        interactor?.close()
    }

    fun onSearchClicked() {
        interactor?.openSearch()
    }

    fun onSaveClicked(name: String, detail: String) {
        // An empty name stops here with an error on the name field, so no loading is shown and
        // nothing is saved.
        if (name.isEmpty()) {
            view?.showNameError(R.string.telrinix_title_error)
            return
        }
        view?.showLoading(true)
        interactor?.save(name, detail)
    }

    fun onPlaceChosen(name: String?, address: String?) {
        // A place with no name keeps the name the user typed, but the address is set even when it
        // is null.
        if (!name.isNullOrEmpty()) view?.setName(name)
        view?.setAddress(address)
    }

    fun onSaved() {
        view?.showLoading(false)
        view?.let { it.showMessage(it.context.getString(R.string.telrinix_edit_success)) }
    }

    fun onSaveError(message: String?) {
        view?.showLoading(false)
        // A null message falls back to the generic save error text.
        view?.let { it.showMessage(message ?: it.context.getString(R.string.telrinix_save_error)) }
    }
}
