/*
 * Dialog show listener that calls handleCancelRideSeen on the presenter's interactor when the
 * dialog appears, and does nothing when no interactor is attached.
 */
package app.location.dialog;

import android.content.DialogInterface;

public final class RideCancelSeenListener implements DialogInterface.OnShowListener {
    public final MainPresenter presenter;

    public RideCancelSeenListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (null != presenter.getInteractor()) {
            presenter.getInteractor().handleCancelRideSeen();
        }
    }
}
