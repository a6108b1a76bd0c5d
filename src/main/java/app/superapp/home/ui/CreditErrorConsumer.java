/*
 * Handles a failed credit fetch by setting the home presenter's credit to -1.
 */
package app.superapp.home.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handle credit fetching error
 */
public final class CreditErrorConsumer implements Consumer<Throwable> {
    public final HomeInteractor interactor;

    public CreditErrorConsumer(HomeInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Throwable it) {
        HomeInteractor.Companion companion = HomeInteractor.Companion;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        HomePresenter homePresenter = interactor.getPresenter();
        if (homePresenter != null) {
            // The Throwable is neither inspected nor logged; every failure ends up here as -1.
            homePresenter.setCurrentCredit(-1L);
        }
    }
}
