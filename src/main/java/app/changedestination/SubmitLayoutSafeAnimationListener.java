/*
 * Slides the submit layout sideways to each integer the animator yields, skipping frames while the
 * layout is null.
 */
package app.changedestination;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import cab.tallano.passenger.units.change_destination.ChangeDestinationView;

public final class SubmitLayoutSafeAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChangeDestinationView view;

    public SubmitLayoutSafeAnimationListener(ChangeDestinationView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an integer-valued animator, such as one from ValueAnimator.ofInt.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        LinearLayout submitLayout = view.submitLayout;
        if (submitLayout != null) {
            submitLayout.setX(intValue);
        }
    }
}
