/*
 * Calls the presenter's onClosingSideMenu when an Rx stream emits true and a presenter is
 * attached. Unlike BooleanTriggerConsumer it unboxes without a null check, so a null value throws
 * NullPointerException.
 */
package app.location.dialog;

import io.reactivex.functions.Consumer;

public class SideMenuClosingConsumer implements Consumer<Boolean> {
    public final LocationDialogInteractor interactor;

    public SideMenuClosingConsumer(LocationDialogInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        if (result.booleanValue() && this.interactor.getPresenter() != null) {
            this.interactor.getPresenter().onClosingSideMenu();
        }
    }
}
