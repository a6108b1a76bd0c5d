/*
 * Forwards a back-button tap to the presenter of the given favorite address view. That presenter
 * must be set before any click arrives.
 */
package favorite.address.handlers;

import android.view.View;

import cab.snapp.passenger.units.favorite_address.FavoriteAddressView;

public final class BackClickListener implements View.OnClickListener {
    public final FavoriteAddressView view;

    public BackClickListener(FavoriteAddressView view) {
        this.view = view;
    }

    @Override public final void onClick(View v) {
        view.presenter.onBackButtonClicked();
    }
}
