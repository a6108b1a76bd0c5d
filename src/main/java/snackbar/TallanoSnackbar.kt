package snackbar

/** The kit's snackbar, under the name the active tickets page uses. */
typealias TallanoSnackbar = snackbar.SnappSnackbar
