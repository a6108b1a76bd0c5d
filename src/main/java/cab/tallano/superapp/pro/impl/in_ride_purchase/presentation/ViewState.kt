package cab.tallano.superapp.pro.impl.in_ride_purchase.presentation

import app.galdeto.network.model.NetworkErrorException

/** A Pro page's content as it loads: loading, shown, failed with a network error, or not servable. */
sealed class ViewState<out T> {
    object Loading : ViewState<Nothing>()

    data class Success<T>(val data: T) : ViewState<T>()

    data class Error(val error: NetworkErrorException) : ViewState<Nothing>()

    /** The backend answered with nothing the page can show. */
    object ServerError : ViewState<Nothing>()
}
