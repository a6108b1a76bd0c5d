/*
 * Drives the sort view's save button through loading and enabled states and relays drags, saves
 * and cancel to the interactor.
 */
package sortfavorites

import cab.snapp.passenger.data.models.FavoriteModel
import cab.tallano.arch.protocol.BasePresenter
import cab.tallano.map.recurring.impl.unit.sort_favorite_addresses.SortFavoriteAddressesView

/** Shows the favorites to sort; save is on once the order changed, and shows its outcome. */
class SortFavoriteAddressesPresenter : BasePresenter() {
    /**
     * BasePresenter is untyped here, so the view and interactor are cast, and are null if absent.
     */
    private val sortView get() = view as SortFavoriteAddressesView?
    private val sortInteractor get() = interactor as SortFavoriteAddressesInteractor?

    fun onInitialize(favorites: MutableList<FavoriteModel>) {
        sortView?.initView(favorites)
        // Off until the first drag reports a change.
        sortView?.disableSaveSortBtn()
    }

    fun onSortUpdated(list: List<FavoriteModel>) {
        sortInteractor?.onOrderChanged(list)
        sortView?.enableSaveSortBtn()
    }

    fun onSave() {
        sortView?.startLoadingSaveSortBtn()
        sortInteractor?.save()
    }

    fun onCancel() {
        sortInteractor?.close()
    }

    fun onSaved() {
        sortView?.stopLoadingSaveSortBtn()
        // Off again after a save, until the next drag.
        sortView?.disableSaveSortBtn()
        sortView?.onSaveSortedListSuccess()
    }

    fun onSaveError(message: String?) {
        sortView?.stopLoadingSaveSortBtn()
        // A null or empty message falls back to the general server error.
        if (message.isNullOrEmpty()) sortView?.showGeneralServerError() else sortView?.showServerError(message)
    }
}
