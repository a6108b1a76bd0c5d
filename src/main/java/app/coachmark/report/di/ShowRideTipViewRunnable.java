package app.coachmark.report.di;

import android.view.View;

public final class ShowRideTipViewRunnable implements Runnable {
    public final LayoutTransitionListener transitionListener;

    public ShowRideTipViewRunnable(LayoutTransitionListener layoutTransitionListener) {
        this.transitionListener = layoutTransitionListener;
    }

    @Override
    public final void run() {
        // Same effect as ShowRideTipRunnable, reached through the transition listener's view.
        this.transitionListener.view.rideTipView.setVisibility(View.VISIBLE);
    }
}
