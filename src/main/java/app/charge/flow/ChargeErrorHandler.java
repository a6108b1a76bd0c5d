/*
 * Handles a failed load by scheduling a back press on the interactor's handler two seconds later,
 * and shows the error's message if the presenter still has a view attached.
 */
package app.charge.flow;

import io.reactivex.functions.Consumer;

public final class ChargeErrorHandler implements Consumer<Throwable> {

  public final ChargeInteractor interactor;
  public final ChargePresenter presenter;

  public ChargeErrorHandler(ChargeInteractor interactor, ChargePresenter presenter) {
    this.interactor = interactor;
    this.presenter = presenter;
  }

  @Override
  public void accept(Throwable throwable) {
    // Leave the screen shortly after the error is shown.
    interactor.handler.postDelayed(() -> interactor.pressBack(), 2000);
    // The message may be null, and it is passed to the view unchanged.
    String message = throwable.getMessage();
    // With no view attached the message is skipped, but the delayed back press is already queued
    // and still runs.
    if (presenter.getView() != null) {
      presenter.getView().showErrorMessage(message);
    }
  }
}
