package app.coachmark.report.di;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.galdeto.passenger.R;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final RideInteractor interactor;

    public DestinationChangedListener(RideInteractor rideInteractor) {
        this.interactor = rideInteractor;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        // Any destination other than the empty over-the-map controller (or, where the over-the-map
        // layer is the main graph, the main screen itself) counts as open. The flag is set before
        // the callback, and UnreadMessagesRunnable reads it.
        if (navDestination.getId() == R.id.overTheMapEmptyController || navDestination.getId() == R.id.mainController) {
            interactor.isOverTheMapOpen.set(false);
            interactor.onOverTheMapClosed();
        } else {
            interactor.isOverTheMapOpen.set(true);
            interactor.onOverTheMapOpened();
        }
    }
}
