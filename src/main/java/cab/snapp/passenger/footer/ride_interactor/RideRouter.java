/*
 * Navigation for the ride request footer flow. Each method does nothing when the NavController is
 * null. Any exception from navigate is logged as a nonfatal crash report instead of being thrown
 * to the caller.
 */
package cab.snapp.passenger.footer.ride_interactor;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.galdeto.passenger.R;

import app.deeplink.CrashLogger.CrashReporter;

import cab.snapp.arch.protocol.BaseRouter;

public class RideRouter extends BaseRouter<PromoController> {
    public void navigateToDriverAssignedFooter(NavController navController) {
        if (navController != null) {
            try {
                // The destination is navigated to directly by its id, from whatever screen is
                // current.
                navController.navigate(R.id.driverAssignedFooterController);
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
    }

    public void navigateUpToMainFooter(NavController navController) {
        if (navController != null) {
            // NavController resolves an action id against the current destination and throws if it
            // is not found there. So the action is used only from the ride request footer, and any
            // other screen navigates to the main footer by its destination id.
            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.rideRequestFooterController) {
                try {
                    navController.navigate(R.id.action_rideRequestFooterController_to_mainFooterController);
                } catch (Exception e) {
                    CrashReporter.getInstance().logNonfatalException(e);
                }
            } else {
                try {
                    navController.navigate(R.id.mainFooterController);
                } catch (Exception e) {
                    CrashReporter.getInstance().logNonfatalException(e);
                }
            }
        }
    }


    public void navigateToRideOptions(NavController navController, Bundle args) {
        if (navController != null) {
            // This is skipped when ride options is already showing, which avoids pushing it twice.
            // A null current destination still attempts the navigation.
            if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != R.id.rideOptionsController) {
                try {
                    // This action starts at the empty over-the-map screen, so calling it from
                    // another destination can throw, and the catch block logs that.
                    navController.navigate(R.id.action_overTheMapEmptyController_to_rideOptionsController, args);
                } catch (Exception e) {
                    CrashReporter.getInstance().logNonfatalException(e);
                }
            }
        }
    }

    /**
     * Unlike the ride options route, there is no check for being on box options already, so a
     * repeated call can try to navigate again.
     */
    public void navigateToBoxOptions(NavController navController) {
        if (navController != null) {
            try {
                navController.navigate(R.id.action_overTheMapEmptyController_to_boxOptionsController);
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
    }

}
