/*
 * Finishes a ride view show or hide animation for the footer presenter. When it ends, it either
 * updates visibility or re-enables the UI. A cancel always re-enables the UI.
 */
package cab.snapp.passenger.footer.ride_interactor;

import android.animation.Animator;

public class RideViewAnimatorListener implements Animator.AnimatorListener {

    public final RideRequestFooterPresenter view;
    public final boolean visible;

    public RideViewAnimatorListener(RideRequestFooterPresenter view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When the presenter's ride view is not marked visible, visibility is set to the opposite
        // of the stored flag; otherwise the UI is re-enabled.
        if (!view.rideViewVisible) {
            view.setRideViewVisible(!visible);
        } else {
            view.enableUI();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel only re-enables the UI and leaves visibility unchanged.
        view.enableUI();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
