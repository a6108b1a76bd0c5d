/*
 * Runs on each global layout pass of the service-type view's tree. When the view has a root view,
 * it reads the visible window frame and the root height, then checks that the presenter is not
 * null.
 */
package app.footer.service.type;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cab.tallano.passenger.units.footer.cab_service_type.CabServiceTypeView;

import java.util.Objects;

public final class CabServiceTypeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CabServiceTypeView view;
    public final CabServiceTypePresenter presenter;

    public CabServiceTypeLayoutListener(CabServiceTypeView view, CabServiceTypePresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public final void onGlobalLayout() {
        ViewGroup view = this.view;
        // Reads the visible frame and root height; the results are not used further.
        if (view.getRootView() != null) {
            view.getWindowVisibleDisplayFrame(new Rect());
            view.getRootView().getHeight();
            // Throws NullPointerException if the listener was built with a null presenter, but
            // only on a pass where a root view exists.
            Objects.requireNonNull(presenter);
        }
    }
}
