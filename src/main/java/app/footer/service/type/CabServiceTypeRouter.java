/*
 * Moves the footer between navigation destinations of a NavController on behalf of the
 * service-type unit. Each method does nothing when the controller is null. Any exception from
 * navigate, such as the one thrown for an action the current destination lacks, is logged as a
 * non-fatal crash report instead of propagating. Some methods check the current destination first,
 * either to choose a route or to skip a repeat.
 */
package app.footer.service.type;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.galdeto.passenger.R;
import app.deeplink.CrashReporter;

import cab.snapp.arch.protocol.BaseRouter;

import java.util.Objects;

/**
 * The communicator between presenter and other units.
 */

public final class CabServiceTypeRouter extends BaseRouter<CabServiceTypeInteractor> {

    /**
     * Navigates to the driver assigned footer.
     */
    public final void navigateToDriverAssignedFooter(NavController navController) {
        if (navController != null) {
            try {
                navController.navigate(R.id.driverAssignedFooterController);
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
    }

    /**
     * Navigates up to the main footer, through the service type action
     * when the service type controller is the current destination.
     */
    public final void navigateUpToMainFooter(NavController navController) {
        if (navController != null) {
            // The action route is taken only when the current destination is the service-type
            // controller. With no current destination, or with any other one, the main footer id
            // is navigated to directly.
            if (navController.getCurrentDestination() != null &&
                    Objects.requireNonNull(navController.getCurrentDestination()).getId() ==
                            R.id.cabServiceTypeController) {
                try {
                    navController.navigate(R.id.action_cabServiceTypeController_to_mainFooterController);
                } catch (Exception exception) {
                    CrashReporter.getInstance().logNonfatalException(exception);
                }
            } else {
                try {
                    navController.navigate(R.id.mainFooterController);
                } catch (Exception exception) {
                    CrashReporter.getInstance().logNonfatalException(exception);
                }
            }
        }
    }

    /**
     * Follows the action from the service-type controller to the scheduled-ride destination
     * without checking the current destination. If navigate fails, the failure is only logged.
     */
    public final void navigateToScheduleRide(NavController navController) {
        if (navController != null) {
            try {
                navController.navigate(R.id.action_cabServiceTypeController_to_scheduleRideServiceTypeController);
            } catch (Exception exception) {
                CrashReporter.getInstance().logNonfatalException(exception);
            }
        }
    }

    public final void navigateToRideOptions(NavController navController, Bundle bundle) {
        if (navController != null) {
            // Returns early when ride options is already the current destination, so repeated
            // calls don't push it again.
            if (navController.getCurrentDestination() != null &&
                    Objects.requireNonNull(navController.getCurrentDestination()).getId() ==
                            R.id.rideOptionsController) return;
            try {
                navController.navigate(R.id.action_overTheMapEmptyController_to_rideOptionsController);
            } catch (Exception exception) {
                CrashReporter.getInstance().logNonfatalException(exception);
            }
        }
    }

    /**
     * Uses the action from the empty over-the-map controller without checking the current
     * destination. A failure is logged, not thrown.
     */
    public final void navigateToBoxOptions(NavController navController) {
        if (navController != null) {
            try {
                navController.navigate(R.id.action_overTheMapEmptyController_to_boxOptionsController);
            } catch (Exception exception) {
                CrashReporter.getInstance().logNonfatalException(exception);
            }
        }
    }

}
