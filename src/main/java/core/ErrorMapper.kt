package core

import androidx.paging.LoadState
import app.galdeto.network.model.NetworkErrorException

/** The network error behind a failed page load of a Pro list. */
object ErrorMapper {
    fun toErrorType(state: LoadState.Error): NetworkErrorException =
        state.error as? NetworkErrorException ?: NetworkErrorException.UnknownErrorException(state.error.message)
}
