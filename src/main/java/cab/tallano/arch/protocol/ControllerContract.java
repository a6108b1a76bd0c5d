package cab.tallano.arch.protocol;

import androidx.navigation.NavController;

/**
 * What the host activity and the unit's parts may ask of a controller: its navigation
 * controllers, its view and its part in back-press handling.
 */
public interface ControllerContract {

    @SuppressWarnings("rawtypes")
    Class<? extends BaseInteractor> getInteractorClass();

    Object getControllerView();

    NavController getNavigationController();

    NavController hostNavController();

    NavController getOvertheMapNavigationController();

    boolean handlesBackPress();

    void doRemoveFromBackPressed();

    void removeFromBackPress();

    void removeAllFromBackPress();
}
