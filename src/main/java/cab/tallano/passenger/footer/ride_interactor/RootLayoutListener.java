/*
 * Runs on each global layout pass. When the presenter's view and its root view both exist, it
 * reads the view's visible display frame into a fresh Rect and reads the root view's height.
 */
package cab.tallano.passenger.footer.ride_interactor;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class RootLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RideRequestFooterPresenter presenter;

    public RootLayoutListener(RideRequestFooterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onGlobalLayout() {
        RideRequestFooterPresenter presenter = this.presenter;
        if (presenter.getView() != null && presenter.getView().getRootView() != null) {
            Rect rect = new Rect();
            presenter.getView().getWindowVisibleDisplayFrame(rect);
            // The measured frame and height are not used any further.
            presenter.getView().getRootView().getHeight();
        }
    }


}
