/*
 * Swaps the selector buttons on the presenter's MainView. The view is looked up only when the
 * runnable runs, so a detached view makes it a no-op.
 */
package app.location.dialog;

import android.view.View;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.cab.units.main.MainView;

/**
 * Hides the origin selector button (View.GONE) and shows the destination selector button
 * (View.VISIBLE).
 */
public final class ShowSelectorButtonsRunnable implements Runnable {
    public final MainPresenter presenter;

    @Override
    public final void run() {
        BasePresenter basePresenter = this.presenter;
        // Both buttons change together or not at all.
        if (basePresenter.getView() != null) {
            ((MainView) basePresenter.getView()).getOriginSelectorBtn().setVisibility(View.GONE);
            ((MainView) basePresenter.getView()).getDestinationSelectorBtn().setVisibility(View.VISIBLE);
        }
    }

    public ShowSelectorButtonsRunnable(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }
}
