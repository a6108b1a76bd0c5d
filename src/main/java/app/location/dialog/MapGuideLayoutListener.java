/*
 * On each global layout pass, computes map paddings from the position of a tagged guide view
 * inside the footer and pushes them into the view's mapPaddingsSubject. It acts only while the
 * presenter reports over-the-map navigation in its empty state. A set skipMapGuideLayout flag
 * makes one such pass do nothing and is then cleared, so the next pass computes.
 */
package app.location.dialog;

import android.view.View;
import android.view.ViewTreeObserver;

import app.galdeto.passenger.R;

import app.ui.animation.ViewResourcesKt;
import app.map.ride.MapPaddings;

import cab.snapp.cab.units.main.MainView;

public final class MapGuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainView mainView;

    @Override
    public final void onGlobalLayout() {
        boolean skipLayout = mainView.skipMapGuideLayout;
        boolean isOverTheMapNavigationInEmptyState = mainView.presenter.isOverTheMapNavigationInEmptyState();
        if (isOverTheMapNavigationInEmptyState && skipLayout) {
            mainView.skipMapGuideLayout = false;
        }
        if (isOverTheMapNavigationInEmptyState && !skipLayout) {
            View findViewWithTag = mainView.getFooterContainerView().findViewWithTag(ViewResourcesKt.getString(mainView, R.string.map_guid_tag));
            if (findViewWithTag != null) {
                // round is twice the status bar height in whole pixels. It is passed to
                // MapPaddings and also reserved from the usable height below.
                int round = Math.round(mainView.getResources().getDimension(R.dimen.status_bar_normal_height)) * 2;
                float measuredHeight = ((float) mainView.getMeasuredHeight()) - findViewWithTag.getY();
                float height = (float) findViewWithTag.getHeight();
                // Distance from the bottom of this view to the centre of the guide view
                float distanceFromBottom = measuredHeight - (height / 2.0f);
                height = ((float) mainView.getMeasuredHeight()) - ((float) round);
                // Paddings are emitted only when the guide's centre lies strictly between the
                // bottom edge and the view height minus round. For example, with round 96 the
                // bound is 1904, so 450 passes.
                if (distanceFromBottom > 0.0f && distanceFromBottom < height) {
                    int buttonHeight = Math.round(mainView.getResources().getDimension(R.dimen.button_height));
                    mainView.mapPaddingsSubject.onNext(new MapPaddings((float) buttonHeight, round, (float) buttonHeight, distanceFromBottom));
                }
            }
        }
    }

    public MapGuideLayoutListener(MainView mainView) {
        this.mainView = mainView;
    }
}
