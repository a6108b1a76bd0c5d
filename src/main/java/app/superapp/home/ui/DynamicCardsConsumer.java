/*
 * Receives the fetched cards for one named home section and passes the items to the presenter as
 * ready cards, or reports an error for that section when there are none.
 */
package app.superapp.home.ui;

import app.superapp.syribex.CardItemResponse;
import app.superapp.syribex.SyriBexResponse;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handle fetched cards
 */
public final class DynamicCardsConsumer implements Consumer<SyriBexResponse> {

    public final HomeInteractor interactor;
    /**
     * Identifies which section the result belongs to; it is passed to the presenter on success and
     * on error.
     */
    public final String sectionName;

    public DynamicCardsConsumer(HomeInteractor interactor, String sectionName) {
        this.interactor = interactor;
        this.sectionName = sectionName;
    }

    @Override
    public final void accept(SyriBexResponse syriBexResponse) {
        HomeInteractor.Companion companion = HomeInteractor.Companion;
        Intrinsics.checkNotNullParameter(interactor, "this$0");
        Intrinsics.checkNotNullParameter(sectionName, "$sectionName");

        List<CardItemResponse> cardItemResponseList = syriBexResponse.getItems();
        // A null list and an empty list are treated alike, so a section that returns zero cards
        // gets onDynamicCardsError, just as a failed fetch does.
        if (cardItemResponseList == null || cardItemResponseList.isEmpty()) {
            HomePresenter homePresenter = interactor.getPresenter();
            if (homePresenter != null) {
                homePresenter.onDynamicCardsError(sectionName);
                return;
            }
            return;
        }

        HomePresenter homePresenter2 = interactor.getPresenter();
        if (homePresenter2 != null) {
            // getItems() is called again here; the not-null check relies on it returning the same
            // non-empty list tested above.
            List<CardItemResponse> items = syriBexResponse.getItems();
            Intrinsics.checkNotNull(items);
            homePresenter2.onDynamicCardsReady(sectionName, items);
        }
    }
}
