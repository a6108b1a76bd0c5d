package uistate

import app.galdeto.network.model.NetworkErrorException

/** What a Pro screen shows: loading, nothing, the data, or the error that stopped it. */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    object Empty : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val error: NetworkErrorException) : UiState<Nothing>()
}
