/*
 * Router for the favorite add-address unit that moves to the search unit by firing one navigation
 * action, passing the caller's bundle through unchanged as the destination's arguments.
 */
package app.alrivio;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseRouter;

import cab.snapp.map.recurring.impl.unit.favorite_add_address.FavoriteAddAddressInteractor;

public class AlriVioRouter extends BaseRouter<FavoriteAddAddressInteractor> {

    /**
     * Routes to search unit inside favorite address unit
     */
    public void routeToSearchUnit(@NonNull Bundle arguments) {
        navigateTo(R.id.action_favoriteAddAddressController_to_searchController, arguments);
    }
}
