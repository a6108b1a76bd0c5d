/*
 * Animator callback for the hurry animation that decides, when the animation ends or is cancelled,
 * whether to ask the presenter to animate again or to re-enable the confirm-hurry-price button.
 */
package app.riderequest.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class HurryAnimationListener extends AnimatorListenerAdapter {
    public final RequestRideWaitingPresenter presenter;
    public final boolean enableButton;

    public HurryAnimationListener(RequestRideWaitingPresenter presenter, boolean enableButton) {
        this.presenter = presenter;
        this.enableButton = enableButton;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With hurry not enabled, the presenter is asked to animate again with enableButton
        // inverted.
        if (!presenter.isHurryEnabled) {
            presenter.enableHurryAnimation(!enableButton);
        } else if (presenter.getView() != null) {
            presenter.getView().enableConfirmHurryPriceButton();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (presenter.getView() != null) {
            presenter.getView().enableConfirmHurryPriceButton();
        }
    }
}
