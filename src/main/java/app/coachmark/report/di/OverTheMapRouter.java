package app.coachmark.report.di;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.galdeto.passenger.R;
import app.deeplink.CrashReporter;

import cab.snapp.arch.protocol.BaseRouter;

/**
 * Routes within the over-the-map navigation host. Every method does nothing when the controller is
 * null.
 */
public class OverTheMapRouter extends BaseRouter<RideInteractor> {
    public void navigateToChangeDestination(NavController navController) {
        if (navController != null) {
            // A null current destination still navigates. Being on change-destination already
            // skips the call, so the screen is not stacked twice.
            if ((navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != R.id.changeDestinationController)) {
                try {
                    navController.navigate(R.id.action_overTheMapEmptyController_to_changeDestinationController);
                } catch (Exception e) {
                    // A navigation failure, such as the action not being valid from the current
                    // destination, is logged as non-fatal and never rethrown.
                    CrashReporter.getInstance().logNonfatalException(e);
                }
            }
        }
    }

    public void navigateToRideOptions(NavController navController, Bundle bundle) {
        if (navController != null) {
            // Uses the same already-there check as change destination.
            if ((navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != R.id.rideOptionsController)) {
                try {
                    navController.navigate(R.id.action_overTheMapEmptyController_to_rideOptionsController, bundle);
                } catch (Exception exception) {
                    CrashReporter.getInstance().logNonfatalException(exception);
                }
            }
        }
    }

    public void navigateToSafety(NavController navController) {
        if (navController != null) {
            try {
                // Unlike the two methods above, this has no check for the current destination, so
                // repeated calls navigate again.
                navController.navigate(R.id.action_overTheMapEmptyController_to_safetyCenterController);
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
    }

    public void navigateToSafetyOnboarding(NavController navController) {
        if (navController != null) {
            try {
                navController.navigate(R.id.action_overTheMapEmptyController_to_safetyCenterOnboardingController);
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
    }

    public void routeBackToIdleFooter(NavController navController, Bundle bundle) {
        if (navController != null) {
            try {
                // Navigates by destination id rather than by an action.
                navController.navigate(R.id.mainFooterController, bundle);
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
    }

    public void routeBackToRequestFooter(NavController navController, Bundle bundle) {
        if (navController != null) {
            // Pops one level with navigateUp. This call is not wrapped in try/catch.
            navController.navigateUp();
        }
    }

    public void routeToPayment(NavController navController, Bundle bundle) {
        if (navController != null) {
            try {
                navController.navigate(R.id.action_overTheMapEmptyController_to_paymentController, bundle);
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
    }

    /** The call picker (VoIP or the dialer) for the ride's driver. */
    public void routeToCallPicker(NavController navController, Bundle bundle) {
        if (navController != null) {
            try {
                navController.navigate(R.id.callPickerController, bundle);
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
    }

    /** The ride's chat with the driver. */
    public void routeToChat(NavController navController) {
        if (navController != null) {
            try {
                navController.navigate(R.id.chatController);
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
    }

    /** The finished ride's rating, over the map; not stacked twice. */
    public void routeToRideRating(NavController navController) {
        if (navController != null && (navController.getCurrentDestination() == null
                || navController.getCurrentDestination().getId() != R.id.rideRatingController)) {
            try {
                navController.navigate(R.id.rideRatingController);
            } catch (Exception e) {
                CrashReporter.getInstance().logNonfatalException(e);
            }
        }
    }
}
