package cab.tallano.arch.protocol;

import androidx.navigation.NavController;

/**
 * An activity hosting controllers: it hands out its navigation controllers and passes back
 * presses to the controllers registered with it.
 */
public interface BackPressActivity {

    NavController getNavigationController();

    NavController getOverTheMapNavController();

    void addBackPressedListener(ControllerContract listener);

    void removeBackPressedListener(ControllerContract listener);

    void removeAllBackPressListeners();
}
