package passkeyres

import app.galdeto.passenger.R

/** Navigation of the passkey login host. */
object LoginNavigationIds {
    @JvmField
    val login_by_passkey_navigation = R.navigation.login_by_passkey_navigation
}
