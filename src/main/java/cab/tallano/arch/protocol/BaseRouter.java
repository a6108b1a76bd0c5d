package cab.tallano.arch.protocol;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

/**
 * Router of a unit: moves between destinations of the navigation graph by their ids. This is the
 * untyped form that controllers name; routers name their interactor type through
 * {@code cab.snapp.arch.protocol.BaseRouter}.
 */
public class BaseRouter {
    private Object interactor;
    private NavController navigationController;
    private FragmentManager fragmentManager;

    public Object getInteractor() {
        return interactor;
    }

    public void setInteractor(Object interactor) {
        this.interactor = interactor;
    }

    public NavController getNavigationController() {
        return navigationController;
    }

    public void setNavigationController(NavController navigationController) {
        this.navigationController = navigationController;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Navigates to a destination or along an action; without a navigation controller nothing happens. */
    public void navigateTo(int id) {
        navigateTo(id, null);
    }

    public void navigateTo(int id, Bundle arguments) {
        navigateTo(id, arguments, null);
    }

    public void navigateTo(int id, Bundle arguments, NavOptions navOptions) {
        if (navigationController != null) {
            navigationController.navigate(id, arguments, navOptions);
        }
    }

    public void navigateUp() {
        if (navigationController != null) {
            navigationController.navigateUp();
        }
    }
}
