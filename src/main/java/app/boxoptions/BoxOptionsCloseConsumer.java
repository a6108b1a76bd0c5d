/*
 * Turns integer events from an RxJava stream into a close request for the box-options sheet,
 * checking the ride state through the interactor before calling the presenter.
 */
package app.boxoptions;

import io.reactivex.functions.Consumer;

public final class BoxOptionsCloseConsumer implements Consumer {

    public final BoxOptionsInteractor interactor;

    public BoxOptionsCloseConsumer(BoxOptionsInteractor interactor) {
        this.interactor = interactor;
    }

    // Closes the sheet on event 2000 unless the ride is in state 2
    @Override public final void accept(Object o) {
        // A non-Integer item makes this cast throw ClassCastException, while a null item passes
        // the cast and is ignored.
        Integer integer = (Integer) o;
        if (integer != null && integer.intValue() == 2000
                && interactor.rideDataManager.getCurrentState() != 2
                && interactor.getPresenter() != null) {
            interactor.getPresenter().onClose();
        }
    }
}
