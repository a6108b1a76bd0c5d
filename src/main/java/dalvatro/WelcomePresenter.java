/*
 * Presenter for the welcome screen. Once ready, it records the first alternative locale the
 * interactor offers and sets the language button text. It then animates the lower buttons and
 * colours the status bar, but only while a view is attached.
 */
package dalvatro;

import android.app.Activity;

import app.galdeto.passenger.R;
import app.ui.animation.AndroidUtilsKt;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.passenger.units.welcome.WelcomeView;

public class WelcomePresenter extends BasePresenter<WelcomeView, WelcomeInteractor> {

    public int otherLocaleOptionIndex = -1;

    @Override
    public void onReady() {
        if (getInteractor() != null) {
            // Element 0 of the options for the current locale is taken, so the array must hold at
            // least one entry. The index keeps its -1 default when no view is attached.
            final int otherLocaleOption = getInteractor().getOtherLocaleOptions(getInteractor().getCurrentLocale())[0];
            if (getView() != null) {
                otherLocaleOptionIndex = otherLocaleOption;
                getView().setFirstLanguage(R.string.signup_revamp_welcome_change_language);
            }
        }

        if (getView() != null) {
            getView().animateLowerPartButtons();
            setStatusBarColor();
        } else {
            return;
        }
    }


    public void setStatusBarColor() {
        if (getView() != null && getView().getContext() instanceof Activity) {
            AndroidUtilsKt.setStatusBarColorRes(((Activity) getView().getContext()), R.color.colorAccent);
        }
    }

}
