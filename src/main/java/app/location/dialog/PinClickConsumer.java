/*
 * Dispatches pin-click codes to the presenter: Integer 1 calls onHandleClickOfOriginPin, 2 calls
 * onHandleClickOfDestinationPin and 3 calls onMyLocationClicked.
 */
package app.location.dialog;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class PinClickConsumer implements Consumer {
    public final LocationDialogInteractor interactor;

    @Override
    public final void accept(Object pinType) {
        // Throws NullPointerException if the consumer was built without an interactor.
        Objects.requireNonNull(interactor);
        // Non-Integer values, codes other than 1 to 3, and emissions while no presenter is
        // attached do nothing.
        if (pinType != null && (pinType instanceof Integer) && interactor.getPresenter() != null) {
            if (((Integer) pinType).intValue() == 1) {
                ((MainPresenter) interactor.getPresenter()).onHandleClickOfOriginPin();
            } else if (((Integer) pinType).intValue() == 2) {
                ((MainPresenter) interactor.getPresenter()).onHandleClickOfDestinationPin();
            } else if (((Integer) pinType).intValue() == 3) {
                ((MainPresenter) interactor.getPresenter()).onMyLocationClicked();
            }
        }
    }

    public PinClickConsumer(LocationDialogInteractor locationDialogInteractor) {
        this.interactor = locationDialogInteractor;
    }
}
