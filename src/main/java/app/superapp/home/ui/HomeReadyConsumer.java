/*
 * Runs the home-ready steps in order: it reports the home view to metrics, updates the status bar
 * color, looks for visible dynamic cards and then calls the interactor's onHomeReady.
 */
package app.superapp.home.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handle home ready state
 */
public final class HomeReadyConsumer implements Consumer<Boolean> {

    public final HomeInteractor interactor;

    public HomeReadyConsumer(HomeInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Boolean isHomeReady) {
        HomeInteractor homeInteractor = this.interactor;
        HomeInteractor.Companion companion = HomeInteractor.Companion;
        Intrinsics.checkNotNullParameter(homeInteractor, "this$0");
        // The presenter is fetched again before each step and null-checked each time, so a missing
        // presenter skips only that step.
        HomePresenter homePresenter = (HomePresenter) homeInteractor.getPresenter();
        if (homePresenter != null) {
            // The promotion-section flag from the data manager is sent with the metrics report.
            homePresenter.reportHomeShowToAppMetrica(homeInteractor.getSuperAppDataManager().isPromotionSectionEnabled());
        }
        HomePresenter homePresenter2 = (HomePresenter) homeInteractor.getPresenter();
        if (homePresenter2 != null) {
            homePresenter2.updateStatusBarColor(homeInteractor.getSuperAppDataManager().isSuperAppNewDesignEnabled());
        }
        HomePresenter homePresenter3 = (HomePresenter) homeInteractor.getPresenter();
        if (homePresenter3 != null) {
            homePresenter3.findVisibleDynamicCards();
        }
        // Runs last and whether or not a presenter exists.
        homeInteractor.onHomeReady();
    }
}
