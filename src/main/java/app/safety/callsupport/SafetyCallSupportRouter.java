/*
 * Moves the call-support screen through the over-the-map navigation controller, reached via
 * interactor, then controller. Back pops one destination; silent SOS follows an action to the
 * silent SOS screen.
 */
package app.safety.callsupport;

import androidx.navigation.NavController;

import app.galdeto.passenger.R;

import cab.snapp.arch.protocol.BaseController;
import cab.snapp.arch.protocol.BaseRouter;

public final class SafetyCallSupportRouter extends BaseRouter<SafetyCallSupportInteractor> {
    public final void navigateBack() {
        BaseController controller;
        NavController overtheMapNavigationController;
        SafetyCallSupportInteractor interactor = getInteractor();
        // If interactor, controller or navigation controller is null, the call quietly does
        // nothing.
        if (!(interactor == null || (controller = interactor.getController()) == null || (overtheMapNavigationController = controller.getOvertheMapNavigationController()) == null)) {
            overtheMapNavigationController.navigateUp();
        }
    }

    /** Opens the silent SOS over the call support. */
    public final void routeToSilentSOS() {
        BaseController controller;
        NavController overtheMapNavigationController;
        SafetyCallSupportInteractor interactor = getInteractor();
        if (!(interactor == null || (controller = interactor.getController()) == null || (overtheMapNavigationController = controller.getOvertheMapNavigationController()) == null)) {
            // The action id ties this to the call-support destination, so it must be current when
            // this runs.
            overtheMapNavigationController.navigate(R.id.action_safetyCallSupportController_to_safetyCenterSilentSOSController);
        }
    }
}
