/*
 * Handles a failed card fetch for one section: it tells the presenter the section failed, then
 * reports the error as non-fatal.
 */
package app.superapp.home.ui;

import app.deeplink.CrashReporter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handle error of fetching dynamic cards of a section
 */
public final class DynamicCardsErrorConsumer implements Consumer<Throwable> {

    public final HomeInteractor interactor;
    public final String sectionName;

    public DynamicCardsErrorConsumer(HomeInteractor interactor, String sectionName) {
        this.interactor = interactor;
        this.sectionName = sectionName;
    }

    @Override
    public final void accept(Throwable error) {
        HomeInteractor.Companion companion = HomeInteractor.Companion;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        Intrinsics.checkNotNullParameter(sectionName, "$sectionName");
        HomePresenter homePresenter = interactor.getPresenter();
        if (homePresenter != null) {
            // Uses the same error path as an empty card list, so the presenter cannot tell a
            // failed fetch from a section with no cards.
            homePresenter.onDynamicCardsError(sectionName);
        }
        // Runs whether or not a presenter exists, so every failure is reported even when no UI is
        // updated.
        CrashReporter.getInstance().logNonfatalException(error);
    }
}
