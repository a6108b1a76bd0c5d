package app.deeplink;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * A listener for a {@link ValueAnimator} that applies the animated integer value as the height
 * of the given view.
 */
public final class HeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public HeightAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt, or this
        // cast throws. setLayoutParams requests a new layout on every frame.
        int val = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = val;
        view.setLayoutParams(layoutParams);
    }
}
