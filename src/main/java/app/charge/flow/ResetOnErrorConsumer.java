/*
 * Whatever the error, calls setMobileNumbers with null on the presenter and ignores what the
 * throwable contains.
 */
package app.charge.flow;

import io.reactivex.functions.Consumer;

public final class ResetOnErrorConsumer implements Consumer<Throwable> {

  public final ChargePresenter view;

  public ResetOnErrorConsumer(ChargePresenter view) {
    this.view = view;
  }

  @Override
  public void accept(Throwable throwable) {
    view.setMobileNumbers(null);
  }
}
