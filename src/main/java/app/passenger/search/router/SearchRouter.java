/*
 * Routes the search screen: going back reuses the activity's back-press handling, and adding a
 * favourite navigates by an action id, passing the bundle through.
 */
package app.passenger.search.router;

import android.app.Activity;
import android.os.Bundle;

import app.galdeto.passenger.R;

import cab.tallano.arch.protocol.BaseRouter;

public class SearchRouter extends BaseRouter {

    public void navigateUp(Activity activity) {
        if (activity != null)
            activity.onBackPressed();
    }

    public void routeToAddFavorite(Bundle bundle) {
        // Without a navigation controller the call silently does nothing.
        if (getNavigationController() != null)
            getNavigationController().navigate(R.id.action_searchController_to_favoriteAddAddressController, bundle);
    }
}
