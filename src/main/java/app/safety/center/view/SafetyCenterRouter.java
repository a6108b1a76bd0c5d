/*
 * Moves the safety center unit to other screens through the over-the-map NavController of its
 * interactor's controller. Each route walks from interactor to controller to NavController and
 * does nothing if any of them is null. The destinations are action ids from the app's navigation
 * graph resource.
 */
package app.safety.center.view;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BaseRouter;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyCenterRouter extends BaseRouter<SafetyCenterInteractor>
{
    /**
     * navigateUp on the over-the-map navigation takes the user back out of the safety center.
     */
    public final void navigateBack()
    {
        final SafetyCenterInteractor interactor = this.getInteractor();
        if (interactor != null) {
            BaseController controller = interactor.getController();
            if (controller != null) {
                NavController navController = controller.getOvertheMapNavigationController();
                if (navController != null) {
                    navController.navigateUp();
                }
            }
        }
    }

    /**
     * Opens the call support screen by the graph action that starts at the safety center
     * destination.
     */
    public final void routeToSafetyCallSupport()
    {
        final SafetyCenterInteractor interactor = this.getInteractor();
        if (interactor != null) {
            BaseController controller = interactor.getController();
            if (controller != null) {
                NavController navController = controller.getOvertheMapNavigationController();
                if (navController != null) {
                    navController.navigate(R.id.action_safetyCenterController_to_safetyCallSupportController);
                }
            }
        }
    }

    public final void routeToShareTrip()
    {
    }

    /**
     * The bundle becomes the destination's arguments;
     * SafetyCenterInteractor.navigateToEducationalContent fills it with the content URL and
     * display flags.
     */
    public final void routeToWebHost(final Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        final SafetyCenterInteractor interactor = this.getInteractor();
        if (interactor != null) {
            BaseController controller = interactor.getController();
            if (controller != null) {
                NavController navController = controller.getOvertheMapNavigationController();
                if (navController != null) {
                    navController.navigate(R.id.action_safetyCenterController_to_webHostController, bundle);
                }
            }
        }
    }
}
