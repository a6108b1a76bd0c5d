package cab.snapp.map.recurring.impl.unit.favorite_add_address

import android.os.Bundle
import app.galdeto.passenger.R
import cab.snapp.arch.protocol.BaseRouter

/** Routes of the add-favorite screen: the address search, and back. */
class FavoriteAddAddressRouter : BaseRouter<FavoriteAddAddressInteractor>() {
    fun routeToSearch(arguments: Bundle) {
        navigateTo(R.id.action_favoriteAddAddressController_to_searchController, arguments)
    }
}
