package app.ui.navigation;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import cab.tallano.arch.protocol.BackPressActivity;
import cab.tallano.arch.protocol.ControllerContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the activities that host controllers in a NavHostFragment of their own layout: it hands
 * out the host's navigation controller, and gives back presses to the controllers that registered
 * for them (the last one first) before the activity's own handling.
 */
public abstract class BaseActivity extends AppCompatActivity implements BackPressActivity {

    private final List<ControllerContract> backPressListeners = new ArrayList<>();

    /** The id of the NavHostFragment that holds this activity's controllers. */
    @IdRes
    public abstract int getContainerId();

    @Override
    public NavController getNavigationController() {
        Fragment host = getSupportFragmentManager().findFragmentById(getContainerId());
        return host instanceof NavHostFragment ? ((NavHostFragment) host).getNavController() : null;
    }

    /** Activities without a separate area over the map use their main navigation controller. */
    @Override
    public NavController getOverTheMapNavController() {
        return getNavigationController();
    }

    @Override
    public void addBackPressedListener(ControllerContract listener) {
        if (!backPressListeners.contains(listener)) {
            backPressListeners.add(listener);
        }
    }

    @Override
    public void removeBackPressedListener(ControllerContract listener) {
        backPressListeners.remove(listener);
    }

    @Override
    public void removeAllBackPressListeners() {
        backPressListeners.clear();
    }

    @Override
    public void onBackPressed() {
        for (int i = backPressListeners.size() - 1; i >= 0; i--) {
            if (backPressListeners.get(i).handlesBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
