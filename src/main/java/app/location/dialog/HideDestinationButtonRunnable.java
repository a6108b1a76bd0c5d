/*
 * The view is fetched when the runnable runs, not when it is built, so a posted runnable acts on
 * whichever MainView is attached at that moment.
 */
package app.location.dialog;

import android.view.View;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.cab.units.main.MainView;

/**
 * Hides the destination selector button (View.GONE). Does nothing without a view.
 */
public final class HideDestinationButtonRunnable implements Runnable {
    public final MainPresenter presenter;

    @Override
    public final void run() {
        BasePresenter basePresenter = this.presenter;
        if (basePresenter.getView() != null) {
            ((MainView) basePresenter.getView()).getDestinationSelectorBtn().setVisibility(View.GONE);
        }
    }

    public HideDestinationButtonRunnable(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }
}
