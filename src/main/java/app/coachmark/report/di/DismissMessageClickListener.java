package app.coachmark.report.di;

import android.view.View;

public final class DismissMessageClickListener implements View.OnClickListener {
    public final RidePresenter presenter;

    public DismissMessageClickListener(RidePresenter ridePresenter) {
        this.presenter = ridePresenter;
    }

    @Override
    public final void onClick(View view) {
        // Without an attached view the click does nothing. The dialog is dismissed only through
        // the view.
        if (presenter.getView() != null) {
            presenter.getView().dismissMessageToDriverDialog();
        }
    }
}
