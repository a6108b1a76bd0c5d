/*
 * Receives the user's points and sends them to the home presenter as a long; a null response
 * changes nothing.
 */
package app.superapp.home.ui;

import app.superapp.syribex.PointsResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handle fetched points
 */
public final class PointConsumer implements Consumer<PointsResponse> {
    public final HomeInteractor interactor;

    public PointConsumer(HomeInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(PointsResponse pointsResponse) {
        HomeInteractor.Companion companion = HomeInteractor.Companion;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        if (pointsResponse != null) {
            HomePresenter homePresenter = interactor.getPresenter();
            if (homePresenter != null) {
                Number point = pointsResponse.getPoint();
                // A null point fails here instead of being treated as zero.
                Intrinsics.checkNotNullExpressionValue(point, "pointResponse.point");
                // longValue truncates fractional numbers, so a point of 12.7 becomes 12.
                homePresenter.setCurrentPoint(point.longValue());
            }
        }
    }
}
