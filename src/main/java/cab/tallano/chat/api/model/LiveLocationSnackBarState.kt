/*
 * Three singleton states, closed by the sealed class, for the live-location snackbar.
 */
package cab.tallano.chat.api.model

sealed class LiveLocationSnackBarState {
    object IsShared : LiveLocationSnackBarState()

    object ReadyToShare : LiveLocationSnackBarState()

    object DismissAll : LiveLocationSnackBarState()
}
