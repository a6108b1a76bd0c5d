/*
 * Error callback for the loyalty points subscription in HomePager2Interactor. It ignores the error
 * value and tells the interactor's current presenter, if any, that the points failed to load.
 */
package home.pager2;

public final class LoyaltyPointErrorConsumer implements io.reactivex.functions.Consumer {
    public final HomePager2Interactor interactor;

    @Override public final void accept(Object error) {
        HomePager2Presenter presenter = interactor.getPresenter();
        if (presenter != null) {
            presenter.onLoyaltyPointError();
        }
    }

    public LoyaltyPointErrorConsumer(HomePager2Interactor interactor) {
        this.interactor = interactor;
    }
}
