package app.coachmark.report.di;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import cab.tallano.passenger.units.footer.driver_assigned_footer.DriverAssignedFooterView;

/**
 * Transition listener of the footer's collapsing ETA view: once the collapse ends, a ride tip
 * that waited behind the expanded ETA view fades back in, so the two never overlap.
 */
public final class LayoutTransitionListener implements Transition.TransitionListener {
    public final DriverAssignedFooterView view;

    public LayoutTransitionListener(DriverAssignedFooterView driverAssignedFooterView) {
        this.view = driverAssignedFooterView;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        if (view.rideTipDisplayed && view.rideTipPending) {
            view.rideTipView.animate().alpha(1.0f).setDuration(view.RIDE_TIP_VIEW_ANIMATION_DURATION)
                    .withStartAction(new ShowRideTipViewRunnable(this)).start();
        }
    }

    @Override
    public void onTransitionStart(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionResume(@NonNull Transition transition) {
    }
}
