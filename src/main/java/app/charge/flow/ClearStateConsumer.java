/*
 * On any error, passes a null model to the presenter's setMobileNumbers, and the throwable itself
 * is not used.
 */
package app.charge.flow;

import io.reactivex.functions.Consumer;

public final class ClearStateConsumer implements Consumer<Throwable> {

  public final ChargePresenter view;

  public ClearStateConsumer(ChargePresenter view) {
    this.view = view;
  }

  @Override
  public void accept(Throwable throwable) {
    view.setMobileNumbers(null);
  }
}
