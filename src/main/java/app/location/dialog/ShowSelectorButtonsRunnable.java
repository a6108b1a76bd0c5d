package app.location.dialog;

import cab.snapp.arch.protocol.BasePresenter;
import cab.snapp.cab.units.main.MainView;

/**
 * Hides the origin selector button (View.GONE, 8) and shows the destination selector button
 * (View.VISIBLE, 0).
 */
public final class ShowSelectorButtonsRunnable implements Runnable {
    public final MainPresenter presenter;

    @Override
    public final void run() {
        BasePresenter basePresenter = this.presenter;
        // Does nothing when the view has already been detached.
        if (basePresenter.getView() != null) {
            ((MainView) basePresenter.getView()).getOriginSelectorBtn().setVisibility(8);
            ((MainView) basePresenter.getView()).getDestinationSelectorBtn().setVisibility(0);
        }
    }

    public ShowSelectorButtonsRunnable(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }
}
