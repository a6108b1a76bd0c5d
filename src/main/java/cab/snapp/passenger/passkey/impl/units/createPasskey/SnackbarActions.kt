package cab.snapp.passenger.passkey.impl.units.createPasskey

import actions.SnackbarActionListener
import snackbar.SnappSnackbar

/** The snackbar action under the parameter name the create-passkey view passes. */
internal fun SnappSnackbar.setPrimaryAction(text: Int, onClickListener: SnackbarActionListener): SnappSnackbar =
    setPrimaryAction(text, listener = onClickListener)
